package runtime;

/** Compose runtime functions under the signup files' readable names: the same as ComposeUtils. */
public final class ComposerHelpers {
    private ComposerHelpers() {
    }

    public static int updateChangedFlags(int flags) {
        return ComposeUtils.updateChangedFlags(flags);
    }
}
