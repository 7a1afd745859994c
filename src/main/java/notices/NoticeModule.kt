package notices

/** A feature module over its arguments' factory. */
class NoticeModule(val factory: Any)
