package Nc

/** Link's drawables (R.drawable) under a generated name. */
object q1_2 {
    @JvmField
    val stripe_link_complete = resources.R.drawable.stripe_link_complete
}
