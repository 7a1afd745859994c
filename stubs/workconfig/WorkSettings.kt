package workconfig

/** WorkManager's `Configuration` under the name the code uses. */
typealias WorkSettings = androidx.work.Configuration
