package pools

/** java.util.LinkedHashMap(initialCapacity, loadFactor, accessOrder) under the name the code uses. */
class ItemPool(initialCapacity: Int, loadFactor: Float, accessOrder: Boolean) :
    LinkedHashMap<Any?, Any?>(initialCapacity, loadFactor, accessOrder)
