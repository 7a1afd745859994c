package futures

import androidx.concurrent.futures.AbstractResolvableFuture

/** A settable future: androidx.concurrent's resolvable future with `set`/`setException` open to callers. */
open class BaseFuture : AbstractResolvableFuture<Any?>() {
    public override fun set(value: Any?) = super.set(value)

    public override fun setException(throwable: Throwable) = super.setException(throwable)
}
