package resources;

/**
 * The app's string resources under the name the code uses: the ids it reads (R.string's), and
 * get, Compose's stringResource (res.StringResources.string).
 */
public final class Strings {
    public static final int stripe_success_pane_done = R.string.stripe_success_pane_done;
    public static final int stripe_success_pane_done_with_merchant = R.string.stripe_success_pane_done_with_merchant;

    private Strings() {
    }

    public static String get(int id, runtime.Composer composer) {
        return res.StringResources.string(id, composer);
    }
}
