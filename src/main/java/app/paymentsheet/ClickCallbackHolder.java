package app.paymentsheet;

/**
 * Holds a click callback that can be replaced at any time; it may be null until set.
 */
public final class ClickCallbackHolder {
    public mf.a_2 onClick;
}
