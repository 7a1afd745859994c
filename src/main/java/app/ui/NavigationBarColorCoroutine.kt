/*
 * Sets a transparent navigation bar through the system UI controller, shaped as a suspend function
 * type so it can be passed as a coroutine block.
 */
package app.ui

import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Applies the navigation bar color using light navigation bar content.
 */
class NavigationBarColorCoroutine(
    private val systemUiController: SystemUiController,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored; invoking just runs run.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        systemUiController.setNavigationBarColor(
            color = Color.Transparent,
            darkIcons = false,
        )
    }
}
