package sheet;

/** The sheet's drawable ids under another name: app.resources.PaymentSheetDrawables. */
public final class Drawables extends app.resources.PaymentSheetDrawables {
    /**
     * Private, so the class only serves for the ids it inherits.
     */
    private Drawables() {
    }
}
