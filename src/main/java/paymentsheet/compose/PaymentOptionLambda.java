/*
 * Captures one payment option's display arguments and renders it in one of three ways chosen by
 * variant: 0 calls optionRow, 1 calls optionTile, and any other value calls d_2.o. The imageRes
 * slot is typed Object so it can hold a PaymentOption for variants 0 and 1, or a String for the
 * rest. invoke casts it to match the variant.
 */
package paymentsheet.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PaymentOptionLambda implements Function2 {
    public final int variant;

    /**
     * This constructor always fixes variant 0, so an object built here renders through optionRow.
     */
    public PaymentOptionLambda(PaymentOption paymentOption, boolean isSelected, boolean showLabel, Function0 onSelect, float size, int changed) {
        this.variant = 0;
        this.imageRes = paymentOption;
        this.isSelected = isSelected;
        this.showLabel = showLabel;
        this.onSelect = onSelect;
        this.size = size;
        this.changed = changed;
    }

    public final boolean isSelected;
    public final boolean showLabel;
    public final int changed;
    public final Function0 onSelect;
    public final float size;
    /**
     * The held type must agree with variant; a mismatch is caught only by the cast in invoke,
     * which throws ClassCastException.
     */
    public final Object imageRes;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Bit 0 of changed is set before updateChangedFlags; for example changed 2 becomes
                // 3.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // optionRow takes size and flags first, then the option, onSelect, composer,
                // isSelected and showLabel, an order that differs from the field order.
                options.OptionComposables.optionRow(this.size, flags, (PaymentOption) this.imageRes, this.onSelect, composer, this.isSelected, this.showLabel);
                return Unit.INSTANCE;
            }
            case 1: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PaymentOption imageRes = (PaymentOption) this.imageRes;
                options.OptionComposables.optionTile(this.size, flags, imageRes, this.onSelect, composer, this.isSelected, this.showLabel);
                return Unit.INSTANCE;
            }
            default: {
                runtime.Composer composer = (runtime.Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // Here imageRes must be a String, and size comes after the two booleans, unlike in
                // the optionRow and optionTile calls.
                com.bumptech.glide.d_2.o((String) this.imageRes, this.isSelected, this.showLabel, this.size, this.onSelect, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This general constructor accepts any imageRes with an explicit variant, so callers must pick
     * the variant that matches what they pass.
     */
    public PaymentOptionLambda(Object imageRes, boolean isSelected, boolean showLabel, float size, Function0 onSelect, int changed, int variant) {
        this.variant = variant;
        this.imageRes = imageRes;
        this.isSelected = isSelected;
        this.showLabel = showLabel;
        this.size = size;
        this.onSelect = onSelect;
        this.changed = changed;
    }
}
