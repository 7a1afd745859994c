package mappers

import Ta.B_2
import bridge.ResultMap
import com.stripe.android.model.CardBrand
import payments.PaymentIntentModel
import payments.PaymentMethodInfo

/**
 * The bridge's model-to-map serializers: a map that keeps the model under "model"; a card brand
 * by its name ("Unknown" for none); a financial-connections event by its name and metadata.
 */
object ModelMappers {
    fun mapPaymentIntent(intent: PaymentIntentModel) = ResultMap().apply { put("model", intent) }

    fun mapPaymentMethod(method: PaymentMethodInfo) = ResultMap().apply { put("model", method) }

    fun mapCardBrand(brand: CardBrand?) = brand?.name ?: CardBrand.Unknown.name

    fun mapFinancialConnectionsEvent(event: B_2) = ResultMap().apply {
        put("name", event.name)
        put("metadata", ResultMap().apply { putAll(event.metadata) })
    }
}
