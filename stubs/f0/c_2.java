package f0;

import foundation.LayoutHelpers;
import kotlin.jvm.functions.Function2;

/**
 * The R8 outlines of Compose's inlined Layout under their generated name (foundation.LayoutHelpers
 * under its readable names): s sets the composite key hash, q materializes the modifier and opens
 * the content's group, v closes four groups.
 */
public final class c_2 {
    private c_2() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void s(int keyHash, y0.o_2 composer, int value, Function2 setter) {
        LayoutHelpers.updateKeyHash(keyHash, composer, value, setter);
    }

    public static void q(int changed, G0.b_2 content, y0.t0_2 updater, y0.o_2 composer, int key) {
        LayoutHelpers.materialize(changed, content.lambda, updater, composer, key);
    }

    public static void v(y0.o_2 composer, boolean first, boolean second, boolean third, boolean fourth) {
        LayoutHelpers.endGroups(composer, first, second, third, fourth);
    }
}
