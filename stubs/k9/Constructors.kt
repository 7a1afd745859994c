package k9

import com.google.gson.internal.UnsafeAllocator

/** Gson's ObjectConstructor under its generated name: e constructs. */
interface i_2 {
    fun e(): Any?
}

/** Gson's UnsafeAllocator under its generated name: a is the instance, a(type) allocates without a constructor. */
class n_2 private constructor(private val allocator: UnsafeAllocator) {
    fun a(type: Class<*>): Any = allocator.newInstance(type)

    companion object {
        @JvmField val a = n_2(UnsafeAllocator.INSTANCE)
    }
}
