package app.resources;

/** The sheet's string ids (R.string) under the name the code uses; sheet.PaymentSheetStrings names them too. */
public class PaymentSheetStrings {
    public static final int stripe_paymentsheet_close = resources.R.string.stripe_paymentsheet_close;
    public static final int stripe_paymentsheet_back = resources.R.string.stripe_paymentsheet_back;

    /**
     * Protected, so there are no instances outside the package, though subclasses can extend it.
     */
    protected PaymentSheetStrings() {
    }
}
