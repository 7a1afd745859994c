package blocks

/** A block of a set size in pixels. */
class SizedBlock : Block {
    /**
     * Stays 0 until setSize is called; only setSize may change it.
     */
    var sizePx = 0
        private set

    fun setSize(px: Int) {
        sizePx = px
    }
}
