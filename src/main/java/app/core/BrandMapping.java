/*
 * Builds an int table indexed by Brand ordinal in which Unknown gets 1 and every other brand keeps
 * 0, and skips that entry if Unknown is absent at run time.
 */
package app.core;

import cards.Brand;

public abstract class BrandMapping {
    // Switch table indexed by Brand ordinal.
    public static final int[] $SwitchMap$cards$Brand;

    static {
        int[] switchMap = new int[Brand.values().length];
        try {
            switchMap[Brand.Unknown.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$cards$Brand = switchMap;
    }
}
