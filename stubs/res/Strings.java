package res;

/** The card form's and address element's string resources under the name the code uses (R.string is final, so the ids are handed on). */
public final class Strings {
    public static final int stripe_disallowed_card_brand = resources.R.string.stripe_disallowed_card_brand;
    public static final int stripe_address_search_content_description = resources.R.string.stripe_address_search_content_description;
    public static final int stripe_field_required = resources.R.string.stripe_field_required;

    private Strings() {
    }
}
