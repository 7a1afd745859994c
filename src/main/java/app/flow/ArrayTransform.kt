package app.flow

import app.core.ActivityEvent
import kotlinx.coroutines.flow.Flow

/** The array factory of a combine over [flows], under the name its other combines use. */
class ArrayTransform(flows: Array<Flow<*>>, variant: Int) : ActivityEvent(flows, variant)
