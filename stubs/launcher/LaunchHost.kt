package launcher

/** The host a payment launcher starts from: its own result launcher, or the host it is handed. */
class LaunchHost(val target: Any?)
