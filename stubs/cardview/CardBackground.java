/*
 * Paints a rounded rectangle over drawBounds, which only updateBounds sets.
 */
package cardview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for androidx.cardview's RoundRectDrawable, which is package-private there: a rounded
 * card background, inset inside its bounds by the shadow padding when asked to.
 */
public class CardBackground extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF drawBounds = new RectF();
    private final float radius;
    private float padding;
    private boolean insetForPadding;
    private boolean insetForRadius;

    public CardBackground(float radius) {
        this.radius = radius;
    }

    public float getRadius() {
        return radius;
    }

    public float getPadding() {
        return padding;
    }

    /**
     * Only stores it, unlike androidx.cardview, whose setPadding also reruns updateBounds and
     * invalidates; here neither this nor a bounds change updates the drawn area.
     */
    public void setPadding(float padding) {
        this.padding = padding;
    }

    public boolean getInsetForPadding() {
        return insetForPadding;
    }

    public void setInsetForPadding(boolean insetForPadding) {
        this.insetForPadding = insetForPadding;
    }

    public boolean getInsetForRadius() {
        return insetForRadius;
    }

    public void setInsetForRadius(boolean insetForRadius) {
        this.insetForRadius = insetForRadius;
    }

    /** Recomputes the drawn area from the given bounds, or from the current ones for null. */
    public void updateBounds(Rect bounds) {
        Rect area = new Rect(bounds == null ? getBounds() : bounds);
        if (insetForPadding) {
            area.inset((int) Math.ceil(CardInsets.horizontalPadding(padding, radius, insetForRadius)),
                    (int) Math.ceil(CardInsets.verticalPadding(padding, radius, insetForRadius)));
        }
        drawBounds.set(area);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(drawBounds, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
