package animatable

/** Lottie's AnimatableValue as the code implements it (its keyframes untyped): a value animated through keyframes. */
interface AnimatableValue {
    fun getKeyframes(): List<Any?>

    fun isStatic(): Boolean
}
