package tasks

/** kotlinx.coroutines' Semaphore under the name the sheet's callbacks use (a task's permit, released when it completes). */
typealias PendingTask = kotlinx.coroutines.sync.Semaphore
