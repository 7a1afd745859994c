/*
 * Static helpers for Compose and classic Android views. One helper hosts a bottom sheet and keeps
 * the status and navigation bars in step with it, and others bridge a Google Pay button and a
 * card-entry view into the UI. The rest handle text-field selection handles and hit tests, tint
 * the end icon and set accessibility flags on a TextInputLayout button, and convert values such as
 * double significands, scale-type codes and dimensions. The helpers keep no state between calls,
 * apart from two nullable display-metrics fields. setSavedStateOwner writes the same view tag that
 * findSavedStateOwner reads, so an owner set on a view or any ancestor is found from below.
 */
package k1

import Ea.Component
import G0.ComposableLambda
import Nd.BottomSheetState
import a.MapReaders
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.widget.ImageView
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.SubcomposeLayoutState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.ResolvedTextDirection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.DialogWindowProvider
import androidx.savedstate.SavedStateRegistryOwner
import app.theme.ButtonStyle
import app.theme.ThemeMode
import app.ui.NavigationBarColorCoroutine
import app.ui.SheetStateCoroutine
import app.ui.StatusBarColorCoroutine
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.textfield.TextInputLayout
import com.reactnativestripesdk.CardFieldView
import ga.CardFieldManager
import i8.PrefetchState
import k0.SelectionHandles
import k2.Checks
import kc.CardParams
import m0.ItemContentFactory
import m0.Prefetcher
import o6.PropertyMap
import q0.PaymentButtonCallback
import q0.PaymentMethodsProvider
import q6.ViewContext
import q7.rememberSheetLayoutInfo
import r7.BottomSheetLayout
import s0.HandleDragInput
import s0.HandleDragObserver
import s0.HandlePositionProvider
import s0.TextFieldSelectionManager
import t0.CheckboxColors
import t0.SheetValue
import t0.ThemeLocal
import v6.SystemBarsController

/**
 * Abstract holder whose companion exposes every helper as a JVM static, so Java callers reach them
 * without an instance.
 */
abstract class ComposeViewUtils : Component {

    companion object {

        /**
         * Nullable and starts null; readers must handle the unset case.
         */
        @JvmField
        var displayMetrics: DisplayMetrics? = null

        @JvmField
        var defaultDisplayMetrics: DisplayMetrics? = null

        @JvmStatic
        @Composable
        fun showDismissableSheet(
            state: BottomSheetState,
            modifier: Modifier = Modifier,
            onDismissed: () -> Unit,
            content: ComposableLambda
        ) {
            // A sheet shown inside a dialog uses the dialog's window. Otherwise the context chain
            // is unwrapped until an Activity is found, and if a non-wrapper context is reached
            // first the window stays null.
            val window = (LocalView.current.parent as? DialogWindowProvider)?.window
                ?: run {
                    // Fall back to the window of the activity hosting the view
                    var context: Context = LocalView.current.context
                    var activityWindow: Window? = null
                    while (true) {
                        if (context is Activity) {
                            activityWindow = context.window
                            break
                        }
                        if (context !is ContextWrapper) {
                            break
                        }
                        context = context.baseContext
                    }
                    activityWindow
                }

            val view = LocalView.current

            // Remembered on view and window, so the bar controller is rebuilt only when the sheet
            // moves to another host or window.
            val statusBar =
                remember(view, window) { SystemBarsController(view, window) }

            val layoutInfo = rememberSheetLayoutInfo(scrimColor = Color.Black.copy(alpha = 0.32f))

            val sheetStateCoroutine = remember(state) { SheetStateCoroutine(state) }

            // Keyed on Unit, so the sheet-state coroutine starts once when the sheet enters
            // composition and is not restarted if state later changes.
            LaunchedEffect(Unit, sheetStateCoroutine)

            // Expanded targets the scrim alpha and any other value targets 0. For example,
            // expanding animates the status bar overlay from 0 up to 0.32 in step with the scrim.
            val statusBarColorAlpha = animateFloatAsState(
                targetValue = if (state.sheetState.swipeState.currentValue == SheetValue.Expanded) {
                    layoutInfo.scrimColor.alpha
                } else 0.0f,
                animationSpec = tween(),
                label = "StatusBarColorAlpha"
            )

            // The alpha key is the State object, not its value, which stays the same across
            // frames, so the coroutine object is not recreated while the animation runs.
            val statusBarColorCoroutine =
                remember(
                    statusBar,
                    layoutInfo,
                    statusBarColorAlpha
                ) { StatusBarColorCoroutine(statusBar, layoutInfo, statusBarColorAlpha) }

            // Keyed on the animated value, so this effect restarts on every animation frame and
            // reapplies the current alpha to the status bar.
            LaunchedEffect(statusBar, statusBarColorAlpha.value, statusBarColorCoroutine)

            val navigationBarColorCoroutine = remember(statusBar) { NavigationBarColorCoroutine(statusBar) }

            LaunchedEffect(statusBar, navigationBarColorCoroutine)

            BottomSheetLayout(state, layoutInfo, modifier, onDismissed, content)
        }

        @JvmStatic
        @Composable
        fun rememberPrefetcher(
            prefetchState: PrefetchState,
            itemContentFactory: ItemContentFactory,
            subcomposeLayoutState: SubcomposeLayoutState
        ) {
            val view = LocalView.current
            // Only subcomposeLayoutState, prefetchState and view are keys. A new
            // itemContentFactory with the same three keys keeps the previously built Prefetcher.
            remember(subcomposeLayoutState, prefetchState, view) { Prefetcher(prefetchState, subcomposeLayoutState, itemContentFactory, view) }
        }

        @JvmStatic
        @Composable
        fun GooglePayButton(
            onClick: () -> Unit,
            allowedPaymentMethods: String,
            modifier: Modifier,
            themeMode: ThemeMode,
            style: ButtonStyle,
            cornerRadius: Dp,
            enabled: Boolean
        ) {
            val density = LocalDensity.current
            // toInt truncates the pixel radius. For example, 10.dp at density 2.625 gives 26.25
            // and becomes 26.
            val radiusPx = with(density) { cornerRadius.toPx() }.toInt()
            // The factory is rebuilt only when theme, style, pixel radius or payment methods
            // change.
            val providerDimensions = remember(themeMode, style, radiusPx, allowedPaymentMethods) {
                PaymentMethodsProvider(themeMode, style, radiusPx, allowedPaymentMethods)
            }
            AndroidView(
                factory = providerDimensions,
                modifier = modifier,
                update = remember(enabled, onClick) { PaymentButtonCallback(onClick, enabled) }
            )
        }

        @JvmStatic
        @Composable
        fun TextFieldSelectionHandle(
            isStartHandle: Boolean,
            direction: ResolvedTextDirection,
            controller: TextFieldSelectionManager
        ) {
            // The drag observer is rebuilt whenever the handle's end or the controller changes. The
            // pointer handler is keyed on it, so it restarts at the same time.
            val observer = remember(isStartHandle, controller) { HandleDragObserver(controller, isStartHandle) }
            // A fresh position provider is built on every recomposition. The reversed flag is read
            // from the controller's current selection each time.
            SelectionHandles.Handle(
                HandlePositionProvider(controller, isStartHandle),
                isStartHandle,
                direction,
                controller.currentValue().selection.reversed,
                Modifier.pointerInput(observer, HandleDragInput(observer))
            )
        }

        @JvmStatic
        fun tintEndIcon(
            textView: TextInputLayout,
            view: CheckableImageButton,
            list: ColorStateList?,
            mode: PorterDuff.Mode?
        ) {
            var drawable = view.drawable
            if (drawable != null) {
                // mutate keeps the tint from reaching other users of the same drawable's shared
                // state.
                drawable = drawable.mutate()
                if (list == null || !list.isStateful) {
                    // A null list clears any tint. A non-stateful list applies the same color in
                    // every state.
                    drawable.setTintList(list)
                } else {
                    // Combine the layout state with the button state before resolving the color
                    val drawableState = textView.drawableState
                    val buttonState = view.drawableState
                    // The layout's states come first and the button's are appended. For example,
                    // layout states of size 3 and button states of size 2 give 5 entries, with the
                    // button's at indices 3 and 4.
                    val mergedState = drawableState.copyOf(drawableState.size + buttonState.size)
                    System.arraycopy(buttonState, 0, mergedState, drawableState.size, buttonState.size)
                    val colorForState = list.getColorForState(mergedState, list.defaultColor)
                    drawable.setTintList(ColorStateList.valueOf(colorForState))
                }
                if (mode != null) {
                    drawable.setTintMode(mode)
                }
            }
            // mutate may return the same instance, so the button only gets the drawable again when
            // it is a new object.
            if (view.drawable != drawable) {
                view.setImageDrawable(drawable)
            }
        }

        @JvmStatic
        fun toLongBits(value: Double): Long {
            // The argument check receives false only for NaN and infinities, whose exponent is
            // 1024. Zero and subnormals pass.
            Checks.checkArgument("not a normal value", isNormalDouble(value))
            val exponent = Math.getExponent(value)
            val bits = java.lang.Double.doubleToRawLongBits(value)
            // The mask drops the sign and exponent, so -1.0 and 1.0 give the same result.
            val mantissa = bits and 0xfffffffffffffL
            // For example, 1.0 has exponent 0 and mantissa 0, so the result is 0x10000000000000.
            // Double.MIN_VALUE has exponent -1023 and mantissa 1, so the result is 2. Zero gives
            // 0.
            return if (exponent == -1023) {
                // Subnormal values and zero have no implicit leading bit
                mantissa shl 1
            } else {
                // Normal values get the implicit leading bit
                (mantissa or 0x10000000000000L)
            }
        }

        // Finite values have an exponent of at most 1023
        @JvmStatic
        fun isNormalDouble(value: Double): Boolean {
            // Subnormals report -1023 and zero does too, so both return true here.
            return Math.getExponent(value) <= 1023
        }

        @JvmStatic
        @Composable
        fun checkboxColors(
            background: Color = ThemeLocal.colors.current.background(),
            loader: Color = ThemeLocal.colors.current.border().copy(alpha = 0.60f),
            backgroundStrong: Color = ThemeLocal.colors.current.strongBackground()
        ): CheckboxColors {
            val border = ThemeLocal.colors.current.border()
            // Both derived colors use the same alpha level and are remember keys, so a theme
            // border change rebuilds the colors even though border itself is not a key.
            val activeBackground = border.copy(alpha = AlphaLevels.level(6))
            val pressedBorder = background.copy(alpha = AlphaLevels.level(6))
            return remember(
                background,
                loader,
                backgroundStrong,
                activeBackground, pressedBorder
            ) {
                // The first three base colors are each paired with a fully transparent copy of
                // themselves.
                CheckboxColors(
                    backgroundStrong,
                    backgroundStrong.copy(alpha = 0.0f),
                    background,
                    background.copy(alpha = 0.0f),
                    activeBackground,
                    activeBackground.copy(alpha = 0.0f),
                    pressedBorder,
                    background,
                    loader,
                    activeBackground,
                    pressedBorder
                )
            }
        }

        @JvmStatic
        fun toScaleType(scaleType: Int): ImageView.ScaleType {
            // Code 4, negatives and anything above 6 all fall through to CENTER.
            return when (scaleType) {
                0 -> ImageView.ScaleType.FIT_XY
                1 -> ImageView.ScaleType.FIT_START
                2 -> ImageView.ScaleType.FIT_CENTER
                3 -> ImageView.ScaleType.FIT_END
                5 -> ImageView.ScaleType.CENTER_CROP
                6 -> ImageView.ScaleType.CENTER_INSIDE
                else -> ImageView.ScaleType.CENTER
            }
        }

        @JvmStatic
        @Composable
        fun dimenToDp(dimenId: Int): Float {
            // getDimension yields pixels, and dividing by density gives dp. For example, 48px at
            // density 3.0 gives 16.
            return LocalContext.current.resources.getDimension(dimenId) / LocalDensity.current.density
        }

        @JvmStatic
        fun View.findSavedStateOwner(): SavedStateRegistryOwner? =
            generateSequence(this) { it.parent as? View }
                .mapNotNull { it.getTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner) as? SavedStateRegistryOwner }
                .firstOrNull()

        @JvmStatic
        fun CardFieldManager.getCardFieldView(): CardFieldView? {
            // Null when either the manager's context or its SDK module is absent.
            return this.reactContext?.sdkModule()?.cardFieldView
        }

        @JvmStatic
        fun CardFieldManager.applyCardParams(
            params: PropertyMap, reactContext: ViewContext
        ) {
            // Missing number or cvc become null, and missing month or year become null through
            // intOrNull.
            val number = MapReaders.stringOrDefault(params, "number", null)
            val expirationYear = MapReaders.intOrNull(params, "expirationYear")
            val expirationMonth = MapReaders.intOrNull(params, "expirationMonth")
            val cvc = MapReaders.stringOrDefault(params, "cvc", null)
            // An existing view is reused. Otherwise a new one is created, the manager takes this
            // context, and the module keeps the view. If the module is null, the view is used once
            // but not stored, so the next call creates another.
            val cardFieldView = getCardFieldView() ?: reactContext.sdkModule().let { module ->
                CardFieldView(reactContext).also {
                    this.reactContext = reactContext
                    module?.cardFieldView = it
                }
            }
            val cardParams = CardParams(
                number = number,
                expMonth = expirationMonth,
                expYear = expirationYear,
                cvc = cvc,
                billingDetails = null,
            )
            cardFieldView.setCardParams(cardParams)
        }

        @JvmStatic
        fun isPointInBounds(
            controller: TextFieldSelectionManager,
            filteredInteractionTypes: Boolean
        ): Boolean {
            // Without field state or layout coordinates there is nothing to test against, so the
            // answer is false.
            val coordinates = controller.fieldState?.layoutCoordinates() ?: return false
            val use = LayoutBounds.visibleBounds(coordinates)
            val checkedInteractionTypes = controller.handlePosition(filteredInteractionTypes)
            // Both ranges include their edges. For example, with bounds from left 0 to right 100,
            // x = 100 counts as inside.
            return checkedInteractionTypes.x in use.left..use.right &&
                checkedInteractionTypes.y in use.top..use.bottom
        }

        @JvmStatic
        fun refreshIconTint(
            textView: TextInputLayout,
            view: CheckableImageButton,
            list: ColorStateList?
        ) {
            val drawable = view.drawable
            // Null or non-stateful lists leave the current tint untouched. The tint mode is never
            // changed here.
            if (view.drawable != null && list != null && list.isStateful) {
                // Combine the layout state with the button state before resolving the color
                val drawableState = textView.drawableState
                val buttonState = view.drawableState
                val mergedState = drawableState.copyOf(drawableState.size + buttonState.size)
                System.arraycopy(buttonState, 0, mergedState, drawableState.size, buttonState.size)
                val colorForState = list.getColorForState(mergedState, list.defaultColor)
                val tinted = drawable.mutate()
                tinted.setTintList(ColorStateList.valueOf(colorForState))
                view.setImageDrawable(tinted)
            }
        }

        @JvmStatic
        fun View.setSavedStateOwner(owner: SavedStateRegistryOwner?) {
            // Passing null clears the tag, so findSavedStateOwner from this view then resolves
            // through its ancestors.
            this.setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, owner)
        }

        @JvmStatic
        fun updateAccessibilityFlags(
            checkableImageButton: CheckableImageButton,
            onLongClickListener: View.OnLongClickListener?
        ) {
            val isClickable: Boolean = checkableImageButton.hasOnClickListeners()
            val hasLongClickListener = onLongClickListener != null
            // With only a click listener the button is focusable, clickable and pressable, but not
            // long-clickable. With only a long-click listener it is focusable and long-clickable,
            // but not clickable. With neither, every flag is off and accessibility importance is
            // NO.
            val focus = isClickable || hasLongClickListener
            checkableImageButton.setFocusable(focus)
            checkableImageButton.setClickable(isClickable)
            checkableImageButton.setPressable(isClickable)
            checkableImageButton.setLongClickable(hasLongClickListener)
            checkableImageButton.setImportantForAccessibility(
                if (focus) View.IMPORTANT_FOR_ACCESSIBILITY_YES else View.IMPORTANT_FOR_ACCESSIBILITY_NO
            )
        }
    }
}
