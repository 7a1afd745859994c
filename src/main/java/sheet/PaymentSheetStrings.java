package sheet;

/** The sheet's string ids under another name: app.resources.PaymentSheetStrings. */
public final class PaymentSheetStrings extends app.resources.PaymentSheetStrings {
    /**
     * Private, so it is never instantiated; only its inherited ids serve.
     */
    private PaymentSheetStrings() {
    }
}
