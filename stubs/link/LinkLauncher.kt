package link

/** The Link launcher (the SDK's): its logger. */
class LinkLauncher(val logger: com.stripe.android.core.Logger)
