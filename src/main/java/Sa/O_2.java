package Sa;

/** The sheet's drawable ids (R.drawable) under a generated name. */
public final class O_2 {
    /**
     * Holds the same value as the R id it is read from.
     */
    public static final int stripe_ic_add = resources.R.drawable.stripe_ic_add;

    private O_2() {
    }
}
