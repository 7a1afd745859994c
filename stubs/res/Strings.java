package res;

/** The card form's string resources under the name the code uses (R.string is final, so the ids are handed on). */
public final class Strings {
    public static final int stripe_disallowed_card_brand = resources.R.string.stripe_disallowed_card_brand;

    private Strings() {
    }
}
