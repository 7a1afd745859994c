package support

/** WorkManager's `WorkGenerationalId` and `WorkLauncher` under the names the code uses. */
typealias WorkId = androidx.work.impl.model.WorkGenerationalId

typealias WorkLauncher = androidx.work.impl.WorkLauncher
