package app.wrappers

import app.host.ElementsHost

/** Holds the elements' host. */
class HostWrapper(val host: ElementsHost)
