package sdkmodel;

/**
 * The payment SDK's {@code StripeIntent} as the app's shrunk build has it: {@code Usage} keeps its
 * entries under the generated name {@code b}. Hands on to the library's enum.
 */
public interface StripeIntent {
    final class Usage {
        public static final af.c_2 b = new af.c_2(com.stripe.android.model.StripeIntent.Usage.getEntries());

        private Usage() {
        }

        public static com.stripe.android.model.StripeIntent.Usage[] values() {
            return com.stripe.android.model.StripeIntent.Usage.values();
        }
    }
}
