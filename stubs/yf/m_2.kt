package yf

/** kotlinx.coroutines' CancellableContinuation under its generated name. */
typealias m_2<T> = kotlinx.coroutines.CancellableContinuation<T>
