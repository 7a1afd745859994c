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

/** The shipping widget's populate. */
fun com.stripe.android.view.ShippingInfoWidget.c(shippingInformation: Da.c_2) = populateShippingInfo(shippingInformation)

/** PaymentFlowResult.Unvalidated's bundle. */
fun com.stripe.android.payments.PaymentFlowResult.Unvalidated.f() = toBundle()

/** An activity result launcher's launch. */
fun <I> androidx.activity.result.ActivityResultLauncher<I>.a(input: I, options: androidx.core.app.ActivityOptionsCompat?) = launch(input, options)
