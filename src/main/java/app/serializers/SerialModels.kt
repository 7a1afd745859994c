package app.serializers

import Jf.a_2
import kotlinx.serialization.Serializable

// The models of the serializer companions beside this file, with the fields their files show
// (none), and their shared serializers: each hands on to the one the serialization plugin makes.

@Serializable
class ClientSecret

object ClientSecretSerializer : a_2<ClientSecret>(ClientSecret.serializer())

@Serializable
class Config

object ConfigSerializer : a_2<Config>(Config.serializer())

@Serializable
class IntentUsage

object IntentUsageSerializer : a_2<IntentUsage>(IntentUsage.serializer())

@Serializable
class PaymentMethod

object PaymentMethodSerializer : a_2<PaymentMethod>(PaymentMethod.serializer())

@Serializable
class Result

object ResultSerializer : a_2<Result>(Result.serializer())
