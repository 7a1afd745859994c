package app.theme;

/** The pay button's type: each carries the label the button shows. */
public enum ButtonStyle {
    Buy("Buy with Google Pay"),
    Pay("Pay with Google Pay"),
    Checkout("Checkout with Google Pay"),
    Plain("Google Pay");

    /**
     * Set once for each constant; the labels are fixed text, not string resources.
     */
    public final String label;

    ButtonStyle(String label) {
        this.label = label;
    }
}
