package yf

// kotlinx.coroutines' job internals under generated names.

/** A ChildHandle: the parent job it ties a child to. */
class p_2(@JvmField val parent: f0_2?)

/** JobSupport's parent-handle field (private there): b.get(job) is a scope coroutine's handle. */
object r0_2 {
    @JvmField
    val b = ParentHandles()

    class ParentHandles {
        fun get(job: Any): Any? = (job as Df.q_2<*>).parentHandle
    }
}
