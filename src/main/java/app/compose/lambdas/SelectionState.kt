package app.compose.lambdas

import android.os.Parcel
import android.os.Parcelable

/** An option of a selector: its label and whether it is the one selected. */
class SelectionState(@JvmField val label: String, @JvmField val selected: Boolean) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        // selected goes as 1 or 0; createFromParcel reads the fields back in this same order.
        dest.writeInt(if (selected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectionState> {
            // A null label in the parcel throws here, since the constructor takes a non-null
            // string.
            override fun createFromParcel(source: Parcel) = SelectionState(source.readString()!!, source.readInt() == 1)

            override fun newArray(size: Int) = arrayOfNulls<SelectionState>(size)
        }
    }
}
