package S3

import app.compose.helpers.dismissIfAttached
import bridge.ResultMap
import errors.ErrorPayloads
import listeners.ResultListener
import models.ResultModel
import paymentflow.PaymentFlowFragment

/**
 * The bridge host's setup-intent callback (a merged class under its generated name): resolves the
 * launcher fragment's promise with the setup intent, or the error, then removes the fragment.
 */
class n_2(private val fragment: PaymentFlowFragment, private val kind: Int) : ResultListener {
    override fun onResult(result: ResultModel) = settle(ResultMap().apply { put("setupIntent", result) })

    override fun onError(exception: Exception) = settle(ErrorPayloads.fromException(exception))

    private fun settle(value: ResultMap) {
        fragment.callback.resolve(value)
        fragment.dismissIfAttached(fragment.hostContext)
    }
}
