/*
 * Lookup table from a StripeIntent.Usage ordinal to a switch branch number, built once at class
 * load and sized to the enum's value count.
 */
package app.serializers;

import com.stripe.android.model.StripeIntent;

public abstract class UsageMappings {
    public static final int[] $SwitchMap$com$stripe$android$model$StripeIntent$Usage;

    // Maps usage ordinals to the branch numbers of a switch over StripeIntent.Usage.
    static {
        int[] ordinals = new int[StripeIntent.Usage.values().length];
        try {
            // Ordinal 2 maps to branch 1, ordinal 1 to branch 2 and ordinal 0 to branch 3; every
            // other slot stays 0.
            ordinals[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$stripe$android$model$StripeIntent$Usage = ordinals;
    }
}
