package cards;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Stand-in for androidx.cardview's CardViewDelegate, which is package-private there: the card
 * view, its background and the padding that makes room for the shadow.
 */
public interface CardHolder {
    Drawable getBackground();

    View getCardView();

    void setShadowPadding(int left, int top, int right, int bottom);
}
