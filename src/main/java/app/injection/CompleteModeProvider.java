/*
 * Stateless provider whose get always returns the Complete event reporter mode.
 */
package app.injection;

import com.stripe.android.paymentsheet.analytics.EventReporter;

public final class CompleteModeProvider implements ke.d_2 {
    public CompleteModeProvider() {
    }

    @Override
    public final Object get() {
        return EventReporter.Mode.Complete;
    }
}
