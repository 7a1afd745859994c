package Xd

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** The card widgets' view model under its generated name: g the on-behalf-of account (j sets it), f whether the card is CBC-eligible. */
class m0_2 : ViewModel() {
    @JvmField
    var g: String? = null

    @JvmField
    val f = MutableStateFlow(false)

    fun j(onBehalfOf: String?) {
        g = onBehalfOf
    }
}

/** The widgets' collectors of the eligibility flow (each started on the owner's lifecycle scope), under generated names. */
class L_2(owner: LifecycleOwner, private val flow: Flow<Boolean>, completion: Any?, private val view: CardInputWidget) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { view.cardBrandView.isCbcEligible = it }
}

class X_2(owner: LifecycleOwner, private val flow: Flow<Boolean>, completion: Any?, private val view: CardMultilineWidget) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { view.cardBrandView.isCbcEligible = it }
}

class f0_2(owner: LifecycleOwner, private val flow: Flow<Boolean>, completion: Any?, private val view: CardNumberEditText) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = flow.collect { view.isCbcEligible = it }
}
