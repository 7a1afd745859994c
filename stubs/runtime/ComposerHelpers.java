package runtime;

/** Compose runtime functions under the readable names of the signup and sheet files: the same as ComposeUtils. */
public final class ComposerHelpers {
    private ComposerHelpers() {
    }

    public static int updateChangedFlags(int flags) {
        return ComposeUtils.updateChangedFlags(flags);
    }

    public static int updateFlags(int flags) {
        return ComposeUtils.updateChangedFlags(flags);
    }
}
