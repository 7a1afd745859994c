package T6

/** Media3's fragmented MP4 extractor by its private field: c, the caption track outputs. */
class m_2(@JvmField val c: Array<out Any>)
