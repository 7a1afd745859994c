package app.ui

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import com.google.accompanist.systemuicontroller.SystemUiController
import theme.SystemBarColors

/**
 * Applies the status bar color, with the given alpha, using light status bar content.
 */
class StatusBarColorCoroutine(
    private val systemUiController: SystemUiController,
    private val colors: SystemBarColors,
    private val alpha: State<Float>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Only alpha is replaced; the colour's RGB comes from colors.statusBarColor. darkIcons false
     * keeps icons light.
     */
    suspend fun run() {
        systemUiController.setStatusBarColor(
            color = colors.statusBarColor.copy(alpha = alpha.value),
            darkIcons = false,
        )
    }
}
