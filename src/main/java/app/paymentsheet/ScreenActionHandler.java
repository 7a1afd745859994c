/*
 * A composable lambda that renders one part of a ScreenState, chosen by the action fixed at
 * construction. The incoming flags are only type-checked; rendering always uses flags derived from
 * the constant 9.
 */
package app.paymentsheet;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class ScreenActionHandler implements Function2<Object, Object, Object> {
    public final int action;
    public final ScreenState screenState;

    public ScreenActionHandler(ScreenState screenState, int changed, int action) {
        this.action = action;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        y0.o_2 composer = (y0.o_2) o;
        ((Integer) o1).getClass();
        int flags;

        // Action 0 renders ScreenHeader and any other value, such as 1, renders ScreenBody; both
        // get updateChangedFlags(9).
        switch (action) {
            case 0:
                flags = RecomposeScopeImplKt.updateChangedFlags(9);
                ScreenComposables.ScreenHeader(screenState, composer, flags);
                return Unit.INSTANCE;
            default:
                flags = RecomposeScopeImplKt.updateChangedFlags(9);
                ScreenComposables.ScreenBody(screenState, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
