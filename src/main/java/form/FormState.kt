/*
 * Carries a form's entered values through a Parcel: writeToParcel writes the whole map, and
 * CREATOR reads it back into a new HashMap wrapped in a fresh FormState.
 */
package form

import android.os.Parcel
import android.os.Parcelable

/** The values entered in a form, by field identifier. */
class FormState(@JvmField val values: Map<String, String>) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeMap(values)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FormState> {
            override fun createFromParcel(source: Parcel) =
                FormState(HashMap<String, String>().also { source.readMap(it, FormState::class.java.classLoader) })

            override fun newArray(size: Int) = arrayOfNulls<FormState>(size)
        }
    }
}
