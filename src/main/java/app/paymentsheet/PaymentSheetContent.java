/*
 * A composable lambda for the payment sheet's main content. On each run it builds two child
 * lambdas from the captured view model, callbacks and screen state, then hands them with the
 * scroll state to k1.f_2.a.
 */
package app.paymentsheet;

import kotlin.jvm.functions.Function0;
import app.content.SheetBodyLambda;

import app.model.SheetModel;

import app.paymentui.compose.ComposeContentLambda;

import kotlin.Unit;

import h0.y0_2;

import kotlin.jvm.functions.Function2;

import y0.o_2;

public final class PaymentSheetContent implements Function2<Object, Object, Object> {
    public final y0_2 scrollState;
    public final SheetModel viewModel;
    public final Function0 onClose;
    public final ScreenState screenState;
    public final Function0 onPay;
    public final Function0 onBack;

    public PaymentSheetContent(y0_2 scrollState, SheetModel viewModel, Function0 onClose, ScreenState screenState, Function0 onPay, Function0 onBack) {
        this.scrollState = scrollState;
        this.viewModel = viewModel;
        this.onClose = onClose;
        this.screenState = screenState;
        this.onPay = onPay;
        this.onBack = onBack;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        o_2 composer = (o_2) o;

        if ((((Number) o1).intValue() & 3) == 2 && composer.z()) {
            composer.N();
        } else {
            // The first child is ComposeContentLambda variant 26 over the view model and onClose.
            // The second is SheetBodyLambda over the view model, screen state, onPay and onBack.
            // They are passed with the constants 54 and 4.
            G0.b_2 content = G0.c_2.c(-430365911, new ComposeContentLambda(26, viewModel, onClose), composer);
            k1.f_2.a(content, G0.c_2.c(1449160712, new SheetBodyLambda(viewModel, screenState, onPay, onBack, 8), composer), null, scrollState, composer, 54, 4);
        }

        return Unit.INSTANCE;
    }
}
