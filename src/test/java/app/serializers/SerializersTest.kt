/*
 * Checks that every serializer companion hands out one shared serializer, and that this serializer
 * reads and writes its model as an empty JSON object. A second test pins the case-number arrays
 * that brand, payment-method type and intent-usage switches read.
 */
package app.serializers

import app.core.BrandMapping
import app.core.SerializableParcelable
import app.core.SerializableParcelableSerializer
import cards.Brand
import com.stripe.android.model.PaymentMethod
import com.stripe.android.model.StripeIntent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import paymentsheet.compose.CardBrandSwitchMap

class SerializersTest {
    @Test
    fun companionsGiveOneSharedSerializerThatWritesAndReadsItsModel() {
        // Each entry is a lambda, so calling it twice builds two companions. The assertSame below
        // then shows the serializer is held apart from any one companion object.
        val serializers: List<() -> KSerializer<*>> = listOf(
            { ClientSecretCompanion().serializer() }, { ConfigCompanion().serializer() }, { IntentUsageCompanion().serializer() },
            { PaymentMethodCompanion().serializer() }, { ResultCompanion().serializer() },
            { app.core.ConfigCompanion().serializer() }, { app.core.AddressCompanion().serializer() },
            { app.core.RefundCompanion().serializer() }, { app.core.ChargeCompanion().serializer() },
            { app.core.TokenCompanion().serializer() }, { app.core.ProfileCompanion().serializer() },
            { app.core.CustomerCompanion().serializer() }, { app.core.PaymentCompanion().serializer() },
            { app.core.ParcelSerializerCompanion().serializer() }, { app.core.SerializerCompanion().serializer() },
            { app.core.SessionCompanion().serializer() }, { app.core.InvoiceCompanion().serializer() },
        )
        for (serializer in serializers) {
            // The list holds star-projected serializers. The unchecked cast lets decode and encode
            // run on Any.
            @Suppress("UNCHECKED_CAST")
            val shared = serializer() as KSerializer<Any>
            assertSame(shared, serializer())
            // Decoding "{}" must work with no fields at all. The built object's JVM class name
            // must equal the descriptor's serial name, so the serializer describes the class it
            // builds.
            val model = Json.decodeFromString(shared, "{}")
            assertEquals(shared.descriptor.serialName, model.javaClass.name)
            assertEquals("{}", Json.encodeToString(shared, model))
        }
        // The session serializer gives back the singleton itself rather than a new object.
        assertSame(app.core.Session, Json.decodeFromString(app.core.SessionCompanion().serializer(), "{}"))
        assertSame(SerializableParcelableSerializer, SerializableParcelable.Companion.serializer())
    }

    @Test
    fun switchMapsGiveTheirCaseNumbers() {
        // Expected: zero in every slot except the Unknown brand's ordinal, which holds case 1.
        val brands = IntArray(Brand.values().size).also { it[Brand.Unknown.ordinal] = 1 }
        assertArrayEquals(brands, BrandMapping.`$SwitchMap$cards$Brand`)
        val kinds = CardBrandSwitchMap.`$SwitchMap$model$Kind`
        assertEquals(PaymentMethod.Type.values().size, kinds.size)
        // Ordinals 1, 5 and 34 map to cases 1, 2 and 3. The sum of 6 on the next line then proves
        // every other slot is zero.
        assertEquals(listOf(1, 2, 3), listOf(kinds[1], kinds[5], kinds[34]))
        assertEquals(6, kinds.sum())
        val usages = UsageMappings.`$SwitchMap$com$stripe$android$model$StripeIntent$Usage`
        // Ordinals 0, 1 and 2 map to cases 3, 2 and 1, and no ordinal is left out.
        assertArrayEquals(intArrayOf(3, 2, 1), usages)
        assertEquals(StripeIntent.Usage.values().size, usages.size)
    }
}
