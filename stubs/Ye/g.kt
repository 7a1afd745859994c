package Ye

/** Kotlin's `Lazy` under its generated name: hands on to the lazy value it is given. */
class g<T>(lazy: Lazy<T>) : Lazy<T> by lazy
