package geometry

/** Compose's Size width and height for a size given as its packed value. */
object Sizes {
    @JvmStatic fun width(size: Long) = P0.unpackSize(size).width

    @JvmStatic fun height(size: Long) = P0.unpackSize(size).height
}
