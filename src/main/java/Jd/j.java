package Jd;

/** The form's string ids (R.string) under a generated name. */
public final class j {
    /**
     * Holds the same value as the R id it is read from; use either interchangeably.
     */
    public static final int stripe_form_label_optional = resources.R.string.stripe_form_label_optional;

    private j() {
    }
}
