/*
 * Carries a string map across a Parcel. writeToParcel writes the map, and CREATOR reads it back
 * into a new HashMap.
 */
package model

import android.os.Parcel
import android.os.Parcelable

/** What the SDK tells the gateway about itself; sent with each pay request. */
class SdkContext(val data: HashMap<String, String> = HashMap()) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeMap(data)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SdkContext> {
            // readMap fills the new map in the form writeMap wrote it, using SdkContext's class
            // loader.
            override fun createFromParcel(source: Parcel) =
                SdkContext(HashMap<String, String>().also { source.readMap(it, SdkContext::class.java.classLoader) })

            override fun newArray(size: Int) = arrayOfNulls<SdkContext>(size)
        }
    }
}
