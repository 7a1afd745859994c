package fonts;

import android.graphics.Typeface;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

/** androidx.core's `ResourcesCompat.FontCallback`, taking the retrieved typeface as nullable, as the code hands it. */
public abstract class FontCallback extends ResourcesCompat.FontCallback {
    @Override
    public abstract void onFontRetrieved(@Nullable Typeface typeface);
}
