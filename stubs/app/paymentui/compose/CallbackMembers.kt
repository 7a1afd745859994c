package app.paymentui.compose

import com.stripe.android.model.PaymentMethod
import com.stripe.android.paymentsheet.model.PaymentSelection

/*
 * Members of the payment SDK's served classes that the sheet's callbacks call by generated names.
 */

/** A saved selection's payment method. */
internal val PaymentSelection.Saved.b: kc.H1_2 get() = kc.H1_2(paymentMethod)

/** An address field type's code: its serialized value. */
val com.stripe.android.uicore.address.FieldType.code: String get() = serializedValue

/** A descriptor's serial name. */
fun kotlinx.serialization.descriptors.SerialDescriptor.name() = serialName

/** A class's display name: its simple name. */
fun kotlin.reflect.KClass<*>.displayName() = simpleName
