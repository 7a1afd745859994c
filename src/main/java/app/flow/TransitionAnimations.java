/*
 * Exposes the fade-in and fade-out animation resource ids as constants, set once at class load.
 */
package app.flow;

import com.stripe.android.uicore.R;

public abstract class TransitionAnimations {
    public static final int fadeIn;
    public static final int fadeOut;

    static {
        fadeIn = R.anim.stripe_transition_fade_in;
        fadeOut = R.anim.stripe_transition_fade_out;
    }
}
