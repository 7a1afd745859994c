/*
 * Keeps selectedBrand in step with each FieldState emitted for the card field. create copies the
 * collector and puts the incoming state in fieldState, and invoke runs that copy's invokeSuspend
 * at once. A valid state calls the resetter and clears the brand. An invalid state carrying the
 * disallowed-card-brand message reports the provider's current brand to the callback and stores
 * it. An invalid state with any other error leaves the brand as it is, and any other kind of state
 * clears it.
 */
package app.core;

import androidx.compose.runtime.MutableState;
import app.branding.BrandListener;
import app.branding.BrandResetter;
import app.flow.BrandProvider;
import cards.Brand;
import form.FieldError;
import form.FieldState;
import form.InvalidFieldState;
import form.ValidFieldState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import resources.R;

public final class CardBrandCollector extends ef.i_2 implements Function2 {
    /**
     * Set only by create on the new copy, and read by invokeSuspend as a FieldState.
     */
    public Object fieldState;
    public final BrandResetter resetter;
    public final CardFormViewModel viewModel;
    public final BrandListener callback;
    public final MutableState selectedBrand;

    public CardBrandCollector(CardFormViewModel viewModel, BrandListener callback, BrandResetter resetter, cf.c_2 scopeInfo, MutableState selectedBrand) {
        super(2, scopeInfo);
        this.resetter = resetter;
        this.viewModel = viewModel;
        this.callback = callback;
        this.selectedBrand = selectedBrand;
    }

    @Override
    public final cf.c_2 create(Object uiState, cf.c_2 continuation) {
        BrandListener callback = this.callback;
        MutableState activeBrand = this.selectedBrand;
        BrandResetter resetter = this.resetter;
        // Each collection gets a fresh collector carrying the incoming state, so concurrent runs
        // never share the field state.
        CardBrandCollector collector = new CardBrandCollector(this.viewModel, callback, resetter, continuation, activeBrand);
        collector.fieldState = uiState;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a FieldState, or the cast throws before any state changes.
        CardBrandCollector collector = (CardBrandCollector) create((FieldState) p1, cf.c_2.of(p2));
        Unit unit = Unit.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke always passes Unit, so this throws only if a failed result is resumed.
        ResultKt.throwOnFailure(result);
        FieldState fieldState = (FieldState) this.fieldState;
        boolean isValid = fieldState instanceof ValidFieldState;
        MutableState activeBrand = this.selectedBrand;
        if (isValid) {
            BrandResetter resetter = this.resetter;
            resetter.reset();
            activeBrand.setValue(null);
        } else if (fieldState instanceof InvalidFieldState) {
            FieldError error = ((InvalidFieldState) fieldState).getError();
            int disallowedMessage = R.string.stripe_disallowed_card_brand;
            // Report the provider's brand once when the field rejects it as disallowed.
            if (error.messageId == disallowedMessage) {
                Brand currentBrand = (Brand) activeBrand.getValue();
                CardFormViewModel viewModel = this.viewModel;
                Object providedBrand = viewModel.brandProvider.currentBrand.invoke();
                // Comparing with the stored brand means repeated disallowed states for one brand
                // notify the callback only once. For example, two emissions while the provider
                // reports the same brand give a single onBrandSelected call, because the first
                // stores that brand.
                if (currentBrand != providedBrand) {
                    BrandProvider brandProvider = viewModel.brandProvider;
                    Brand resolvedBrand = (Brand) brandProvider.currentBrand.invoke();
                    BrandListener callback = this.callback;
                    callback.onBrandSelected(resolvedBrand);
                    activeBrand.setValue((Brand) brandProvider.currentBrand.invoke());
                }
            }
        } else {
            activeBrand.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
