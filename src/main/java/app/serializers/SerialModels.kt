package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

// The models of the serializer companions beside this file, with the fields their files show
// (none), and their shared serializers: each hands on to the one the serialization plugin makes.

@Serializable
class ClientSecret

/**
 * Delegation keeps the descriptor, serialize and deserialize identical to the plugin's serializer.
 */
object ClientSecretSerializer : KSerializer<ClientSecret> by ClientSecret.serializer()

@Serializable
class Config

object ConfigSerializer : KSerializer<Config> by Config.serializer()

@Serializable
class IntentUsage

object IntentUsageSerializer : KSerializer<IntentUsage> by IntentUsage.serializer()

@Serializable
class PaymentMethod

object PaymentMethodSerializer : KSerializer<PaymentMethod> by PaymentMethod.serializer()

/**
 * This Result is a separate type from app.model.Result.
 */
@Serializable
class Result

object ResultSerializer : KSerializer<Result> by Result.serializer()
