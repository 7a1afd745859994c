package cardview;

/**
 * Stand-in for the padding sums of androidx.cardview's RoundRectDrawableWithShadow, which are
 * package-private there: the room a card's shadow takes on each side.
 */
public final class CardInsets {
    private static final double COS_45 = Math.cos(Math.toRadians(45));
    private static final float SHADOW_MULTIPLIER = 1.5f;

    private CardInsets() {
    }

    public static float horizontalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    public static float verticalPadding(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        float shadow = maxShadowSize * SHADOW_MULTIPLIER;
        return addPaddingForCorners ? (float) (shadow + (1 - COS_45) * cornerRadius) : shadow;
    }
}
