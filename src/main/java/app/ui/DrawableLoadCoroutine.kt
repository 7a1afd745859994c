/*
 * Loads a drawable into its owner on the calling dispatcher, then notifies the owner on the main
 * thread.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DrawableLoadCoroutine(
    private val owner: DrawableLoader,
) {
    suspend fun run() {
        // The drawable is stored before the callback runs, so onDrawableLoaded can read it.
        owner.drawable = owner.load()
        withContext(Dispatchers.Main) {
            owner.onDrawableLoaded()
        }
    }
}
