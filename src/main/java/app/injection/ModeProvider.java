/*
 * Provider that ignores its stored module and always returns the Custom event reporter mode.
 */
package app.injection;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class ModeProvider implements ke.d_2 {
    public final ModeModule module;

    public ModeProvider(ModeModule module) {
        this.module = module;
    }

    @Override
    public final Object get() {
        return EventReporter.Mode.Custom;
    }
}
