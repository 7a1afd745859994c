package webbridge

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import events.BridgeCall

/** The payment page's bridge: scripts queued for the page. */
class WebViewModel : ViewModel() {
    /**
     * LiveData keeps only the latest call, and new observers receive it again.
     */
    val bridgeEvents = MutableLiveData<BridgeCall>()
}
