package app.flow;

import resources.AnimResources;

/**
 * Copied once from the animation resources when the class loads.
 */
public abstract class TransitionAnimations {
    public static final int fadeIn;
    public static final int fadeOut;

    static {
        fadeIn = AnimResources.stripe_transition_fade_in;
        fadeOut = AnimResources.stripe_transition_fade_out;
    }
}
