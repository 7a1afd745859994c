package app.compose;

/** The state of the sheet that k1.i_2.g lays out; its layout calls no member of it. */
public final class PaymentMethodType {
}
