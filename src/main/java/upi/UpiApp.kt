package upi

/** An installed app that takes UPI payment intents. */
data class UpiApp(val packageName: String, val label: String, val version: Long)
