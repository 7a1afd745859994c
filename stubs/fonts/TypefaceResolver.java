package fonts;

import android.graphics.Typeface;

/** Stand-in for Compose's PlatformTypefaces (internal there): the platform typeface of a weight and style. */
public interface TypefaceResolver {
    Typeface createTypeface(FontFamilyKey fontWeight, int fontStyle);
}
