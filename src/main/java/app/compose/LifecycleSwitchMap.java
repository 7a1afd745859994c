/*
 * Builds a table indexed by Lifecycle.Event ordinal, where ON_CREATE maps to 1, ON_DESTROY to 2,
 * and every other event to 0.
 */
package app.compose;

import androidx.lifecycle.Lifecycle;

/**
 * Case indices for switch statements over lifecycle events.
 */
public abstract class LifecycleSwitchMap {
    public static final int[] $SwitchMap$androidx$lifecycle$Lifecycle$Event;

    static {
        int[] map = new int[Lifecycle.Event.values().length];
        // A NoSuchFieldError is swallowed so that a missing constant leaves its slot 0 instead of
        // failing class initialization.
        try {
            map[Lifecycle.Event.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[Lifecycle.Event.ON_DESTROY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$androidx$lifecycle$Lifecycle$Event = map;
    }
}
