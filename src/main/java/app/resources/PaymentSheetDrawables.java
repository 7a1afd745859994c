package app.resources;

/** The sheet's drawable ids (R.drawable) under the name the code uses; sheet.Drawables names them too. */
public class PaymentSheetDrawables {
    public static final int stripe_ic_paymentsheet_close = resources.R.drawable.stripe_ic_paymentsheet_close;
    public static final int stripe_ic_paymentsheet_back = resources.R.drawable.stripe_ic_paymentsheet_back;

    /**
     * Protected, so there are no instances outside the package, though subclasses can still extend
     * it.
     */
    protected PaymentSheetDrawables() {
    }
}
