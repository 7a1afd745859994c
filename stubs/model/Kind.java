package model;

import com.stripe.android.model.PaymentMethod;

/**
 * The payment SDK's payment method type enum ({@code PaymentMethod.Type}) as the app's shrunk build
 * has it: its entries under the generated name {@code helper}. Hands on to the library's enum.
 */
public final class Kind {
    public static final support.KindHelper helper = new support.KindHelper(PaymentMethod.Type.getEntries());

    private Kind() {
    }

    public static PaymentMethod.Type[] values() {
        return PaymentMethod.Type.values();
    }
}
