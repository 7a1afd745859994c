package fonts;

/** Stand-in for Compose's FontWeight (Compose is not in the build), lightest first. */
public enum FontFamilyKey {
    Normal,
    SemiBold,
}
