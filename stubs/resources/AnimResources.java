package resources;

/** The payment SDK's animation resources (its ui-core R.anim) under the name the code reads them by. */
public final class AnimResources {
    public static final int stripe_transition_fade_in = com.stripe.android.uicore.R.anim.stripe_transition_fade_in;
    public static final int stripe_transition_fade_out = com.stripe.android.uicore.R.anim.stripe_transition_fade_out;

    private AnimResources() {
    }
}
