package resources;

/**
 * The app's string resources under the name the code uses: get, Compose's stringResource
 * (res.StringResources.string).
 */
public final class Strings {
    private Strings() {
    }

    public static String get(int id, runtime.Composer composer) {
        return res.StringResources.string(id, composer);
    }
}
