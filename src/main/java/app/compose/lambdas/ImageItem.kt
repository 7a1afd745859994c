package app.compose.lambdas

/** An image in a list: what it shows, told to accessibility services. */
class ImageItem(@JvmField val description: String)
