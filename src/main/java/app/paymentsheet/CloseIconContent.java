/*
 * A composable lambda that draws the payment sheet's close icon in the captured tint. It fetches
 * the drawable and the content-description string through the composer on each run.
 */
package app.paymentsheet;

import app.resources.PaymentSheetDrawables;
import app.resources.PaymentSheetStrings;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import t0.D0_2;

import y0.o_2;

public final class CloseIconContent implements Function2<Object, Object, Object> {
    public final long tint;

    public CloseIconContent(long tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        o_2 composer = (o_2) o1;

        // When the flag's low two bits equal 2 and composer.z() returns true, nothing is drawn and
        // composer.N() is called instead.
        if ((((Number) o2).intValue() & 3) == 2 && composer.z()) {
            composer.N();
        }

        else {
            D0_2.a(k1.f_2.m(PaymentSheetDrawables.stripe_ic_paymentsheet_close, composer), k1.i_2.s(PaymentSheetStrings.stripe_paymentsheet_close, composer), null, tint, composer, 0, 4);
        }

        return Unit.INSTANCE;
    }
}
