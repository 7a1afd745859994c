package res;

/** The address element's drawables under the name the code uses (R.drawable's ids handed on). */
public final class Drawables {
    public static final int stripe_ic_search = resources.R.drawable.stripe_ic_search;

    private Drawables() {
    }
}
