package coroutines

/** kotlinx.coroutines' CancellableContinuation (the Recomposer's work loop) under the name app/render/compose uses. */
typealias ContinuationImpl = kotlinx.coroutines.CancellableContinuation<Unit>
