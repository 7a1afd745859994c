package concurrent

import android.os.StrictMode
import futures.BaseFuture

/** Firebase's `CustomThreadFactory` settings: the priority and StrictMode policy of its threads. */
class ThreadConfig(val priority: Int, val threadPolicy: StrictMode.ThreadPolicy?)

/** A future that a task's callable settles. */
class TaskFuture : BaseFuture()
