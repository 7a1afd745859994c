package app.core

import Jf.a_2
import kotlinx.serialization.Serializable

// The models of the serializer companions beside this file, with the fields their files show
// (none), and their shared serializers: each hands on to the one the serialization plugin makes.

@Serializable
class Config

object ConfigSerializer : a_2<Config>(Config.serializer())

@Serializable
class Address

object AddressSerializer : a_2<Address>(Address.serializer())

@Serializable
class Refund

object RefundSerializer : a_2<Refund>(Refund.serializer())

@Serializable
class Charge

object ChargeSerializer : a_2<Charge>(Charge.serializer())

@Serializable
class Token

object TokenSerializer : a_2<Token>(Token.serializer())

@Serializable
class Profile

object ProfileSerializer : a_2<Profile>(Profile.serializer())

@Serializable
class Customer

object CustomerSerializer : a_2<Customer>(Customer.serializer())

@Serializable
class Payment

object PaymentSerializer : a_2<Payment>(Payment.serializer())

/** The model of [ParcelSerializer]. */
@Serializable
class ParcelModel

object ParcelSerializer : a_2<ParcelModel>(ParcelModel.serializer())

/** The model of [ObjectSerializer]: an object declaration. */
@Serializable
object ObjectModel

object ObjectSerializer : a_2<ObjectModel>(ObjectModel.serializer())

/** An object declaration: its serializer is built on first use. */
@Serializable
object Session {
    @JvmField
    val cachedSerializer = Ye.g(lazy(LazyThreadSafetyMode.PUBLICATION) { a_2(serializer()) })
}

/** An object declaration: its serializer is built on first use. */
@Serializable
object Invoice {
    @JvmField
    val cachedSerializer = Ye.g(lazy(LazyThreadSafetyMode.PUBLICATION) { a_2(serializer()) })
}
