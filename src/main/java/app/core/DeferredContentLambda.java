/*
 * Packs the arguments for one of several composable calls into three untyped slots, a flag and
 * changed bits, then makes that call when invoked with a composer. caseId picks the call, and each
 * constructor either fixes caseId or takes it, routing its parameters into the slots. The slots a
 * case casts from must match the constructor that built the object, or invoke throws. Every case
 * ORs 1 into changed, passes the result through updateChangedFlags and returns Unit.
 */
package app.core;

import android.os.Parcelable;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.compose.lambdas.ImageItem;
import app.compose.lambdas.SelectionState;
import config.SectionConfig;
import controllers.SectionController;
import form.FormElement;
import form.FormState;
import logging.Logger;
import options.OptionSelector;
import sections.FormSections;
import toggles.LabeledToggle;
import widgets.CommonWidgets;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredContentLambda implements Function2 {
    /**
     * Values 0 to 8 have their own branch, and any other value runs the option selector branch.
     */
    public final int caseId;
    /**
     * Holds a Set for cases 1 to 3, a Function0 for case 7, a String for case 8 and a Modifier for
     * every other case.
     */
    public final Object first;
    public final boolean flag;
    /**
     * Holds each call's main item, such as the SubmitElement, SectionSpec, FormElement, label text
     * or image.
     */
    public final Object second;
    /**
     * Holds the FormState, callback, controller or selection state that the chosen call needs.
     */
    public final Object third;
    public final int changed;

    /**
     * Fixes case 5, with first as the Modifier, second as the string and third as the callback for
     * actionRow.
     */
    public DeferredContentLambda(Modifier first, boolean flag, String second, Function0 third, int changed) {
        caseId = 5;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
        this.changed = changed;
    }

    // Dispatches to the composable selected by caseId.
    @Override
    public final Object invoke(Object composer, Object unused) {
        switch (caseId) {
            case 0:
                y0.o_2 composer0 = (y0.o_2) composer;
                ((Integer) unused).getClass();
                int changed0 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                FormState state = (FormState) third;
                Modifier modifier = (Modifier) first;
                BridgeResultLogger.show(flag, (SubmitElement) second, state, modifier, composer0, changed0);
                return Unit.INSTANCE;

            // Cases 1 to 3 share the slot layout of the FormState constructor: the element in
            // second, the Set in first and the FormState in third.
            case 1:
                y0.o_2 composer1 = (y0.o_2) composer;
                ((Integer) unused).intValue();
                int changed1 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                FormSections.sectionGroup(flag, (SectionSpec) second, (Set) first, (FormState) third, composer1, changed1);
                return Unit.INSTANCE;

            case 2:
                y0.o_2 composer2 = (y0.o_2) composer;
                ((Integer) unused).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                lh.h.b(flag, (FormElement) second, (Set) first, (FormState) third, composer2, changed2);
                return Unit.INSTANCE;

            case 3:
                y0.o_2 composer3 = (y0.o_2) composer;
                ((Integer) unused).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                com.bumptech.glide.d_2.u(flag, (FormElement) second, (Set) first, (FormState) third, composer3, changed3);
                return Unit.INSTANCE;

            // Reads second as the toggle label, third as the callback and first as the Modifier.
            case 4:
                y0.o_2 composer4 = (y0.o_2) composer;
                ((Integer) unused).getClass();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Function0 callback = (Function0) third;
                Modifier toggleModifier = (Modifier) first;
                LabeledToggle.show((String) second, flag, callback, toggleModifier, composer4, changed4);
                return Unit.INSTANCE;

            case 5:
                y0.o_2 composer5 = (y0.o_2) composer;
                ((Integer) unused).getClass();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                String string2 = (String) second;
                Function0 callback0 = (Function0) third;
                FormSections.actionRow((Modifier) first, flag, string2, callback0, composer5, changed5);
                return Unit.INSTANCE;

            // Reads the config from second and the controller from third, where its constructor
            // swapped them.
            case 6:
                y0.o_2 composer6 = (y0.o_2) composer;
                ((Integer) unused).getClass();
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Modifier modifier0 = (Modifier) first;
                com.bumptech.glide.d_2.x((SectionConfig) second, (SectionController) third, modifier0, flag, composer6, changed6);
                return Unit.INSTANCE;

            // Passes third before first, so the callback stored in third comes first in the call.
            case 7:
                y0.o_2 composer7 = (y0.o_2) composer;
                ((Integer) unused).getClass();
                int changed7 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                ImageItem image = (ImageItem) second;
                Function0 callback1 = (Function0) third;
                Function0 callback2 = (Function0) first;
                CommonWidgets.imageRow(image, flag, callback1, callback2, composer7, changed7);
                return Unit.INSTANCE;

            // Passes second, third and flag, then first last, matching where its constructor
            // placed the strings.
            case 8:
                y0.o_2 composer8 = (y0.o_2) composer;
                ((Integer) unused).intValue();
                int changed8 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                Logger.show((String) second, (String) third, flag, (String) first, composer8, changed8);
                return Unit.INSTANCE;

            // Handles caseId 9 and any other unmatched value; third must be a SelectionState, or
            // the cast throws.
            default:
                y0.o_2 composer9 = (y0.o_2) composer;
                ((Integer) unused).getClass();
                int changed9 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                SelectionState state0 = (SelectionState) third;
                Modifier modifier1 = (Modifier) first;
                OptionSelector.show(flag, (SelectionState) second, state0, modifier1, composer9, changed9);
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores parameter first in second and parameter second in third, so case 6 reads them back in
     * call order.
     */
    public DeferredContentLambda(SectionConfig first, SectionController second, Modifier third, boolean flag, int changed) {
        caseId = 6;
        this.second = first;
        this.third = second;
        this.first = third;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Fixes case 8, with first and second moving into slots second and third, and third into slot
     * first.
     */
    public DeferredContentLambda(String first, String second, boolean flag, String third, int changed) {
        caseId = 8;
        this.second = first;
        this.third = second;
        this.flag = flag;
        this.first = third;
        this.changed = changed;
    }

    /**
     * Builds case 0 or the default case; second must be a FormState for case 0 and a
     * SelectionState otherwise, which is checked only on invoke.
     */
    public DeferredContentLambda(boolean flag, Object first, Parcelable second, Modifier modifier, int changed, int caseId) {
        this.caseId = caseId;
        this.flag = flag;
        this.second = first;
        this.third = second;
        this.first = modifier;
        this.changed = changed;
    }

    /**
     * Builds cases 1 to 3, putting the Set in first and the element in second despite the
     * parameter names.
     */
    public DeferredContentLambda(boolean flag, Object first, Set second, FormState formState, int changed, int caseId) {
        this.caseId = caseId;
        this.flag = flag;
        this.second = first;
        this.first = second;
        this.third = formState;
        this.changed = changed;
    }

    /**
     * For cases 4 and 7, third must be a modifier for 4 or a callback for 7; a mismatch fails
     * only when invoked.
     */
    public DeferredContentLambda(Object first, boolean flag, Function0 second, Object third, int changed, int caseId) {
        this.caseId = caseId;
        this.second = first;
        this.flag = flag;
        this.third = second;
        this.first = third;
        this.changed = changed;
    }
}
