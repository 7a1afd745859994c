package fonts;

import android.graphics.Typeface;
import androidx.compose.ui.text.font.FontWeight;

/**
 * Compose's PlatformTypefaces (internal there, so no outside class can implement it): the
 * platform typeface of a real FontWeight and a style (FontStyle's int value).
 */
public interface TypefaceResolver {
    Typeface createTypeface(FontWeight fontWeight, int fontStyle);
}
