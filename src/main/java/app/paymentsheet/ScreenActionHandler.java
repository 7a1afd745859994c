package app.paymentsheet;

import Ye.z_2;

/**
 * Recomposition restart for the screen: action 0 redraws the header and any other value redraws
 * the body.
 */
public final class ScreenActionHandler implements mf.e_2 {
    public final int action;
    public final ScreenState screenState;

    /**
     * changed is ignored, and both branches pass fixed flags computed from 9.
     */
    public ScreenActionHandler(ScreenState screenState, int changed, int action) {
        this.action = action;
        this.screenState = screenState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int action = this.action;
        y0.o_2 composer = (y0.o_2) o;
        ((Integer) o1).getClass();
        int flags;

        switch (action) {
            case 0:
                // The flags passed on are fixed and do not come from the caller's mask.
                flags = y0.d_2.U(9);
                ScreenComposables.ScreenHeader(screenState, composer, flags);
                return z_2.a;
            default:
                flags = y0.d_2.U(9);
                ScreenComposables.ScreenBody(screenState, composer, flags);
                return z_2.a;
        }
    }
}
