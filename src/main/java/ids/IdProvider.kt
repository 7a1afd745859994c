package ids

import widgets.ButtonSize

/** Built over a module's options. */
class IdProvider(val size: ButtonSize)
