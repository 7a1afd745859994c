package exceptions

/** java.lang.Exception under the name the code uses. */
typealias ExceptionMapper = Exception
