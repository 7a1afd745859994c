package app.paymentui.compose

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import config.SheetSettings
import tracking.EventTracker

class ManageState

class ManageNavigator

/** A provider of the manage screen's navigator. */
interface ManageNavigatorProvider : ke.h

/** A provider of the sheet's launcher. */
interface SheetLauncherProvider : ke.h

/** The manage screen's interactor. */
class ManageInteractor(val tracker: EventTracker, val settings: SheetSettings, val state: ManageState, val navigator: ManageNavigator)

/** The manage screen's view model (its interactor) under the name DispatchFunction gives it. */
typealias CollectionMode = Ac.M_2

/** The manage screen, as DispatchFunction and the back callback take it. */
typealias ManageScreen = Ac.L_2

/** What the manage screen is told: close it, go back (back), or open an item's screen. */
sealed class ManageEvent {
    /**
     * Close and Back are single objects, so check them by identity or with is.
     */
    object Close : ManageEvent()

    object Back : ManageEvent()

    class Select(@JvmField val item: String) : ManageEvent()
}

/** The manage screen's args in its intent: the title and the items it manages. */
class ManageActivityArgs(@JvmField val title: String, @JvmField val items: List<String>) : Parcelable {
    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // createFromParcel must read in this same order: the title, then the items.
        dest.writeString(title)
        dest.writeStringList(items)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ManageActivityArgs> {
            // A missing title or list throws NullPointerException through the !!.
            override fun createFromParcel(source: Parcel) = ManageActivityArgs(source.readString()!!, source.createStringArrayList()!!)

            override fun newArray(size: Int) = arrayOfNulls<ManageActivityArgs>(size)
        }
    }
}

/** Builds the manage view model (its interactor) from the args that [args] reads when asked. */
class ManageViewModelFactory(private val args: () -> Any?, private val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = Ac.M_2(args() as ManageActivityArgs) as T
}
