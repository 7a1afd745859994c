package com.stripe.android.paymentelement.embedded.form

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.core.os.BundleCompat
import app.paymentui.compose.ComposeContentLambda
import com.stripe.android.paymentsheet.analytics.EventReporter
import form.FormState
import resources.R

/**
 * The form screen's host: the form's interactor (P) from the title and values in the intent, its
 * event reporter (Q) and confirmation helper (S); it shows the form screen (ComposeContentLambda
 * kind 25), and finishes cancelled, or confirmed with the form's values.
 */
class FormActivity : ComponentActivity() {
    lateinit var P: jd.r_2
    lateinit var Q: EventReporter
    lateinit var S: zc.e_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The confirm label starts the state. S and the content share this one state object, so
        // what the helper sets is what the screen shows.
        val state = mutableStateOf<Any?>(zc.m_2(getString(R.string.stripe_confirm)))
        // The title may be null. Without a form in the extras, the interactor starts from an empty
        // FormState.
        P = jd.r_2(intent.getStringExtra(EXTRA_TITLE), intent.extras?.let { BundleCompat.getParcelable(it, EXTRA_FORM, FormState::class.java) } ?: FormState(emptyMap()))
        Q = EventReporter(EventReporter.Mode.Custom)
        S = zc.e_2(state)
        setContent { ComposeContentLambda(25, this, state).invoke(y0.o_2.of(currentComposer), 0) }
    }

    fun setCancelAndFinish() {
        setResult(RESULT_CANCELED)
        finish()
    }

    fun setCompletedResultAndDismiss() {
        // The result holds the interactor's state at the time of the call, not the form that came
        // in the intent.
        setResult(RESULT_OK, Intent().putExtra(EXTRA_FORM, P.state))
        finish()
    }

    companion object {
        const val EXTRA_TITLE = "extra_title"
        const val EXTRA_FORM = "extra_form"
    }
}
