package images

/** An image: its drawable id. */
class ImageSource(@JvmField val resId: Int)
