package mappers

import bridge.ResultMap
import payments.PaymentIntentModel
import payments.PaymentMethodInfo

/** The bridge's model-to-map serializers: a map that keeps the model under "model". */
object ModelMappers {
    fun mapPaymentIntent(intent: PaymentIntentModel) = ResultMap().apply { put("model", intent) }

    fun mapPaymentMethod(method: PaymentMethodInfo) = ResultMap().apply { put("model", method) }
}
