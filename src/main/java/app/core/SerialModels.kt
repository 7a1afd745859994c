package app.core

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// The models of the serializer companions beside this file, with the fields their files show
// (none), and their shared serializers: each hands on to the one the serialization plugin makes.

@Serializable
class Config

/**
 * Delegates every call to the plugin-made serializer, so its descriptor and encoding match
 * Config.serializer().
 */
object ConfigSerializer : KSerializer<Config> by Config.serializer()

@Serializable
class Address

object AddressSerializer : KSerializer<Address> by Address.serializer()

@Serializable
class Refund

object RefundSerializer : KSerializer<Refund> by Refund.serializer()

@Serializable
class Charge

object ChargeSerializer : KSerializer<Charge> by Charge.serializer()

@Serializable
class Token

object TokenSerializer : KSerializer<Token> by Token.serializer()

@Serializable
class Profile

object ProfileSerializer : KSerializer<Profile> by Profile.serializer()

@Serializable
class Customer

object CustomerSerializer : KSerializer<Customer> by Customer.serializer()

@Serializable
class Payment

object PaymentSerializer : KSerializer<Payment> by Payment.serializer()

/** The model of [ParcelSerializer]. */
@Serializable
class ParcelModel

object ParcelSerializer : KSerializer<ParcelModel> by ParcelModel.serializer()

/** The model of [ObjectSerializer]: an object declaration. */
@Serializable
object ObjectModel

/**
 * An object serializes with no fields, and decoding yields the same ObjectModel instance.
 */
object ObjectSerializer : KSerializer<ObjectModel> by ObjectModel.serializer()

/** An object declaration: its serializer is built on first use. */
@Serializable
object Session {
    @JvmField
    val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
}

/** An object declaration: its serializer is built on first use. */
@Serializable
object Invoice {
    @JvmField
    val cachedSerializer = lazy(LazyThreadSafetyMode.PUBLICATION) { serializer() }
}
