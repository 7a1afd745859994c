package lang

/** kotlin.Result's failure (internal to the library) as a result value holds it. */
class ResultFailure(val exception: Throwable)

