package core

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

/**
 * The SDK's object factory: the launch params it was made with, and one instance of each class
 * asked of it (made with the class's no-arg constructor on first use) or stored under a name.
 * It travels to the payment activity as the "data_factory" intent extra. The static members read
 * the factory registered with [ServiceLocator.init], so both forms reach the same data.
 */
class ObjectFactory(private val params: HashMap<String, Any?> = HashMap()) : Parcelable {

    /**
     * Keyed by class name or by a putSingleton name; always read and written under its own lock.
     */
    private val objects = HashMap<String, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> get(type: Class<T>): T = synchronized(objects) {
        // Made at most once per name under the lock, and a class without a no-arg constructor
        // throws here. An entry stored as null counts as absent and is replaced. The cast is
        // unchecked, so a different type stored under that name fails only where it is used.
        objects.getOrPut(type.name) { type.getDeclaredConstructor().newInstance() } as T
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only params are written, so the unparcelled copy starts with no stored objects.
        dest.writeMap(params)
    }

    companion object {
        @JvmStatic
        lateinit var context: Context

        @JvmStatic
        fun getParam(key: String): Any? = ServiceLocator.factory?.params?.get(key)

        @JvmStatic
        fun getSingleton(name: String?): Any? =
            ServiceLocator.factory?.let { synchronized(it.objects) { it.objects[name] } }

        @JvmStatic
        fun putSingleton(value: Any?, name: String?) {
            // A null name returns without storing. With no registered factory, nothing is stored.
            ServiceLocator.factory?.let { synchronized(it.objects) { it.objects[name ?: return] = value } }
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<ObjectFactory> {
            override fun createFromParcel(source: Parcel): ObjectFactory {
                val params = HashMap<String, Any?>()
                source.readMap(params, ObjectFactory::class.java.classLoader)
                return ObjectFactory(params)
            }

            override fun newArray(size: Int) = arrayOfNulls<ObjectFactory>(size)
        }
    }
}
