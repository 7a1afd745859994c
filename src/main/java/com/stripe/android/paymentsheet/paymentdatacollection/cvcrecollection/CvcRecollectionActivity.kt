package com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.paymentui.compose.ComposeContentLambda
import com.stripe.android.model.CardBrand
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The CVC recollection screen's host: builds its view model (O) for the card in the intent (its
 * last four and brand code), shows the screen (ComposeContentLambda kind 13) and finishes with the
 * result once there is one: the CVC confirmed, or cancelled.
 */
class CvcRecollectionActivity : ComponentActivity() {
    @JvmField
    val O: Lazy<cd.B_2> = viewModels {
        // A missing last four becomes an empty string. The brand code is handed to
        // CardBrand.fromCode as read, possibly null.
        viewModelFactory { initializer { cd.B_2(intent.getStringExtra(EXTRA_LAST_FOUR).orEmpty(), CardBrand.fromCode(intent.getStringExtra(EXTRA_BRAND))) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { ComposeContentLambda(O.value.state, this).invoke(y0.o_2.of(currentComposer), 0) }
        // This is cancelled when the activity is destroyed. A recreated activity starts it again
        // and waits on the same surviving view model.
        lifecycleScope.launch {
            // This waits for the first non-null result and stops collecting there, so each
            // activity instance handles one result.
            val cvc = O.value.result.filterNotNull().first().cvc
            // A null CVC means cancelled. The extra is still put, holding null.
            setResult(if (cvc != null) RESULT_OK else RESULT_CANCELED, Intent().putExtra(EXTRA_CVC, cvc))
            finish()
        }
    }

    companion object {
        const val EXTRA_LAST_FOUR = "extra_last_four"
        const val EXTRA_BRAND = "extra_brand"
        const val EXTRA_CVC = "extra_cvc"
    }
}
