package e9

import com.google.android.gms.tasks.TaskCompletionSource

/** The messaging library's bind request under its generated name: b completes when the request is finished. */
class F_2(@JvmField val b: TaskCompletionSource<Any?>)
