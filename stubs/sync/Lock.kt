package sync

import kotlinx.coroutines.sync.Mutex

/** kotlinx.coroutines' Mutex under a readable name: release is unlock. */
class Lock(private val mutex: Mutex = Mutex()) : Mutex by mutex {
    fun release(owner: Any?) = mutex.unlock(owner)
}
