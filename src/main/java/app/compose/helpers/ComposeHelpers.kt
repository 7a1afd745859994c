/*
 * Collects top-level helpers from several areas of the program. The bank-connection screens build
 * their ViewModel through a viewModelFactory from a component held by the host activity. They turn
 * its StateFlow into Compose state with collectState and pass plain values and method references
 * to stateless content composables, which choose a layout from the Async payload (Uninitialized,
 * Loading, Success, Fail). The map helpers convert Flutter maps plugin message objects into Google
 * Maps types, and each interpret function pushes fields into a sink interface, returning the
 * object's id where it has one. lTree and randomizeHash fold a WOTS+ public key into one XMSS
 * node, setUpSslCertificateApi registers Pigeon message channels for certificate queries, and the
 * remaining functions are small view, bitmap, focus and bounds utilities.
 */
package app.compose.helpers

import accountpicker.AccountPickerButtonLabel
import accountpicker.AccountPickerState
import accountpicker.AccountPickerViewModel
import accountpicker.accountPickerItems
import activity.hostActivity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalRippleTheme
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.NavBackStackEntry
import auth.ActionCodeLink
import auth.EmailLinkCredential
import bridge.JsonWrapper
import bridge.PluginContext
import cache.CacheEntry
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.ButtCap
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Cap
import com.google.android.gms.maps.model.CustomCap
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.RoundCap
import com.google.android.gms.maps.model.SquareCap
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.heatmaps.Gradient
import com.google.maps.android.heatmaps.WeightedLatLng
import com.stripe.android.financialconnections.model.FinancialConnectionsInstitution
import com.stripe.android.financialconnections.model.PartnerAccount
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import components.AnnotatedText
import components.BottomSheetContent
import components.FinancialConnectionsButton
import components.FinancialConnectionsOutlinedTextField
import components.InstitutionIcon
import components.PaneLayout
import components.ShapedIcon
import components.StringAnnotation
import components.TextResource
import elements.MandateTextElement
import elements.NoticeSheetBody
import errors.AccountLoadError
import errors.AccountLoadErrorContent
import errors.HtmlText
import errors.InstitutionDowntimeError
import errors.InstitutionDowntimeErrorContent
import errors.NoEligibleAccountsError
import errors.NoEligibleAccountsErrorContent
import errors.UnclassifiedErrorContent
import exit.ExitModalBody
import exit.ExitViewModel
import financialconnections.R
import forms.FormHelper
import image.StripeImageContent
import com.stripe.android.uicore.image.StripeImageLoader
import institutionerror.InstitutionErrorViewModel
import institutionpicker.InstitutionPickerPayload
import institutionpicker.InstitutionPickerViewModel
import institutionpicker.InstitutionShimmerRows
import institutionpicker.institutionPickerItems
import io.flutter.FlutterInjector
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MessageCodec
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.StateFlow
import linkinline.LinkInlineHandler
import linkinline.SelectionUpdater
import mapsplugin.BitmapDescriptorFactoryWrapper
import mapsplugin.CircleOptionsSink
import mapsplugin.FlutterError
import mapsplugin.GroundOverlaySink
import mapsplugin.HeatmapOptionsSink
import mapsplugin.MapOptionsSink
import mapsplugin.MarkerBuilder
import mapsplugin.MarkerOptionsSink
import mapsplugin.PlatformBitmap
import mapsplugin.PlatformBitmapAsset
import mapsplugin.PlatformBitmapAssetImage
import mapsplugin.PlatformBitmapAssetMap
import mapsplugin.PlatformBitmapBytes
import mapsplugin.PlatformBitmapBytesMap
import mapsplugin.PlatformBitmapDefaultMarker
import mapsplugin.PlatformCameraPosition
import mapsplugin.PlatformCameraUpdate
import mapsplugin.PlatformCameraUpdateNewCameraPosition
import mapsplugin.PlatformCameraUpdateNewLatLng
import mapsplugin.PlatformCameraUpdateNewLatLngBounds
import mapsplugin.PlatformCameraUpdateNewLatLngZoom
import mapsplugin.PlatformCameraUpdateScrollBy
import mapsplugin.PlatformCameraUpdateZoom
import mapsplugin.PlatformCameraUpdateZoomBy
import mapsplugin.PlatformCameraUpdateZoomTo
import mapsplugin.PlatformCap
import mapsplugin.PlatformCircle
import mapsplugin.PlatformCluster
import mapsplugin.PlatformGroundOverlay
import mapsplugin.PlatformLatLng
import mapsplugin.PlatformLatLngBounds
import mapsplugin.PlatformMapConfiguration
import mapsplugin.PlatformMarker
import mapsplugin.PlatformPolygon
import mapsplugin.PlatformPolyline
import mapsplugin.PlatformTileOverlay
import mapsplugin.PolygonOptionsSink
import mapsplugin.PolylineOptionsSink
import mapsplugin.TileOverlaySink
import metadata.PaymentMethodMetadata
import networking.VerificationArgs
import notice.NoticePayload
import notice.NoticeViewModel
import paymentsheetui.DefaultAddPaymentMethodInteractor
import paymentsheetui.NoRippleTheme
import paymentsheetui.RemovableItemContent
import savedpayments.SavedPaymentMethod
import sheet.Async
import sheet.Fail
import sheet.Loading
import sheet.Success
import sheet.Uninitialized
import sheet.parentActivity
import sheet.parseHtml
import stripetheme.StripeTheme
import stripetheme.currentStripeColors
import theme.LocalFinancialConnectionsColors
import theme.LocalFinancialConnectionsTypography
import ui.FinancialConnectionsTheme
import ui.LoadingContent
import ui.LoadingSpinner
import ui.ShimmerEffect
import verification.VerificationBody
import verification.VerificationViewModel
import webkit.PigeonApiSslCertificate
import webkit.PigeonCodec
import webkit.wrapError
import windowcompat.WindowCompatImpl
import xmss.ArrayUtil
import xmss.ByteArrays
import xmss.HashTreeAddress
import xmss.LTreeAddress
import xmss.WotsPlus
import xmss.WotsPlusPublicKey
import xmss.XmssAddress
import xmss.XmssNode

/**
 * Row that reads as disabled in two ways: it fades to 30% alpha and turns off its clickable. The
 * click has no ripple because indication is null, and the remembered MutableInteractionSource
 * keeps one source across recompositions.
 */
@Composable
fun SearchMoreRow(
    modifier: Modifier,
    onClick: () -> Unit,
    enabled: Boolean,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .alpha(if (enabled) 1.0f else 0.3f)
    ) {
        // RoundedCornerShape(12) takes an Int, which is a percentage of the icon's size rather
        // than a dp radius.
        ShapedIcon(
            painter = painterResource(R.drawable.stripe_ic_search),
            shape = RoundedCornerShape(12),
            contentDescription = "Add icon"
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(R.string.stripe_institutionpicker_search_more_title),
            color = LocalFinancialConnectionsColors.current.textPrimary,
            style = LocalFinancialConnectionsTypography.current.bodyEmphasized
        )
    }
}

/**
 * Controlled search field: it keeps no text of its own, so the caller must feed each value from
 * onQueryChanged back in as query, or typing has no visible effect. The query is reported on every
 * keystroke. The keyboard's search action only clears focus.
 */
@Composable
fun InstitutionSearchInput(
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester,
    query: String,
    onQueryChanged: (String) -> Unit,
) {
    // Read during composition so that the onSearch lambda can clear focus later, when it runs
    // outside composition.
    val focusManager = LocalFocusManager.current
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalFinancialConnectionsColors.current.backgroundSurface, RectangleShape)
            .padding(start = 8.dp, top = 0.dp, end = 8.dp, bottom = 8.dp)
    ) {
        // The clear button is only offered while there is something to clear.
        val trailingIcon: (@Composable () -> Unit)? = if (query.isNotEmpty()) {
            { ClearSearchButton(onQueryChanged, LocalFinancialConnectionsColors.current) }
        } else {
            null
        }
        // focusRequester is attached here so that the caller can move focus into this field
        // programmatically through the same requester instance.
        FinancialConnectionsOutlinedTextField(
            value = query,
            enabled = true,
            modifier = modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            onValueChange = { onQueryChanged(it) },
            readOnly = false,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { focusManager.clearFocus() }),
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.stripe_ic_search),
                    contentDescription = null
                )
            },
            trailingIcon = trailingIcon,
            placeholder = { Text(stringResource(R.string.stripe_search)) }
        )
    }
}

/**
 * Full-width heading in the theme's subtitle style and primary text colour.
 */
@Composable
fun SelectBankTitle(
    modifier: Modifier
) {
    Text(
        text = stringResource(R.string.stripe_institutionpicker_pane_select_bank),
        modifier = modifier.fillMaxWidth(),
        color = LocalFinancialConnectionsColors.current.textPrimary,
        style = LocalFinancialConnectionsTypography.current.subtitle
    )
}

/**
 * Forwards every argument by position to StripeImageContent inside a BoxWithConstraints. That box
 * gives loadingContent and errorContent their BoxWithConstraintsScope receiver. Because the call
 * is positional, the argument order here has to follow StripeImageContent's parameter list, and
 * modifier applies to the inner content, not the outer box.
 */
@Composable
fun StripeImage(
    url: String,
    imageLoader: StripeImageLoader,
    contentDescription: String?,
    modifier: Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
    errorPainter: Painter? = null,
    alignment: Alignment = Alignment.Center,
    disableAnimations: Boolean = false,
    loadingContent: @Composable BoxWithConstraintsScope.() -> Unit = {},
    errorContent: @Composable BoxWithConstraintsScope.() -> Unit = {},
) {
    BoxWithConstraints {
        StripeImageContent(
            url,
            imageLoader,
            disableAnimations,
            errorPainter,
            loadingContent,
            errorContent,
            modifier,
            contentDescription,
            alignment,
            contentScale,
            colorFilter
        )
    }
}

/**
 * Throws IllegalStateException when the host activity has no view model or component, so this may
 * only be composed under that activity. The factory runs only when no VerificationViewModel exists
 * yet for the current ViewModelStoreOwner. An existing instance therefore keeps the args and
 * callbacks it was created with.
 */
@Composable
fun VerificationScreen(
    modifier: Modifier,
    args: VerificationArgs,
    onVerificationSucceeded: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    val parentComponent = hostActivity().activityViewModel?.component
        ?: throw IllegalStateException("no viewmodel in parent activity")
    val viewModel: VerificationViewModel = viewModel(
        factory = viewModelFactory {
            initializer {
                VerificationViewModel(parentComponent, args, true, onVerificationSucceeded, {}, onDismissClicked)
            }
        }
    )
    VerificationContent(
        modifier = modifier,
        viewModel = viewModel
    )
}

/**
 * Wraps VerificationBody in com.bumptech.glide.e_2.a, passing viewModel.onDismissed as its first
 * argument. The modifier sizes only the outer Box.
 */
@Composable
fun VerificationContent(
    modifier: Modifier,
    viewModel: VerificationViewModel,
) {
    Box(modifier = modifier) {
        com.bumptech.glide.e_2.a({ viewModel.onDismissed() }, null) {
            VerificationBody(viewModel)
        }
    }
}

/**
 * Valid indices run from 0 to size - 1. For a list of 3, both index 3 and index -1 throw
 * IndexOutOfBoundsException, and on an empty list every index throws.
 */
fun checkIndex(index: Int, list: List<*>) {
    val size = list.size
    if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("Index $index is out of bounds. The list has $size elements.")
    }
}

/**
 * Checks a half-open range [fromIndex, toIndex). fromIndex equal to toIndex is an empty but valid
 * range, and toIndex may equal size. The order check runs first, so (5, 2) throws
 * IllegalArgumentException even on a list of 1. On a list of 3, (-1, 2) and (0, 4) throw
 * IndexOutOfBoundsException.
 */
fun checkRange(fromIndex: Int, toIndex: Int, list: List<*>) {
    val size = list.size
    if (fromIndex > toIndex) {
        throw IllegalArgumentException(
            "Indices are out of order. fromIndex ($fromIndex) is greater than toIndex ($toIndex)."
        )
    }
    if (fromIndex < 0) {
        throw IndexOutOfBoundsException("fromIndex ($fromIndex) is less than 0.")
    }
    if (toIndex > size) {
        throw IndexOutOfBoundsException("toIndex ($toIndex) is more than than the list size ($size)")
    }
}

/**
 * Copies the camera's float fields into the message type, widening each to Double. The target goes
 * through toPlatformLatLng.
 */
fun CameraPosition.toPlatformCameraPosition(): PlatformCameraPosition {
    val result = PlatformCameraPosition()
    result.bearing = bearing.toDouble()
    result.target = target.toPlatformLatLng()
    result.tilt = tilt.toDouble()
    result.zoom = zoom.toDouble()
    return result
}

/**
 * Builds a CameraUpdate from whichever case class cameraUpdate holds, testing the cases in a fixed
 * order. Any other type throws IllegalArgumentException. density turns logical pixels into device
 * pixels only where the update carries a distance: bounds padding, scroll offsets and the zoom
 * focus point. Zoom levels, bearing and tilt are used as given.
 */
fun PlatformCameraUpdate.toCameraUpdate(density: Float): CameraUpdate {
    val update = cameraUpdate
    if (update is PlatformCameraUpdateNewCameraPosition) {
        val position = update.cameraPosition
        val bearing = position.bearing.toFloat()
        val target = position.target.toLatLng()
        val tilt = position.tilt.toFloat()
        val zoom = position.zoom.toFloat()
        // The CameraPosition constructor takes target, zoom, tilt and bearing in that order, which
        // differs from the order in which the fields are read above.
        return CameraUpdateFactory.newCameraPosition(CameraPosition(target, zoom, tilt, bearing))
    }
    if (update is PlatformCameraUpdateNewLatLng) {
        return CameraUpdateFactory.newLatLng(update.latLng.toLatLng())
    }
    if (update is PlatformCameraUpdateNewLatLngZoom) {
        val latLng = update.latLng.toLatLng()
        val zoom = update.zoom.toFloat()
        return CameraUpdateFactory.newLatLngZoom(latLng, zoom)
    }
    if (update is PlatformCameraUpdateNewLatLngBounds) {
        val bounds = update.bounds
        val latLngBounds = LatLngBounds(bounds.southwest.toLatLng(), bounds.northeast.toLatLng())
        // Padding is scaled and then truncated: 10 logical pixels at density 2.75 gives 27.5, sent
        // as 27.
        val padding = (update.padding * density).toInt()
        return CameraUpdateFactory.newLatLngBounds(latLngBounds, padding)
    }
    if (update is PlatformCameraUpdateScrollBy) {
        // Scroll distances stay fractional, so dx 10 at density 1.5 becomes 15.0f.
        val dx = update.dx.toFloat() * density
        val dy = update.dy.toFloat() * density
        return CameraUpdateFactory.scrollBy(dx, dy)
    }
    if (update is PlatformCameraUpdateZoomBy) {
        val focus = update.focus
        // Without a focus, zoomBy is applied with no focus point. Otherwise each coordinate is
        // scaled and truncated, so (33, 10) at density 1.5 becomes Point(49, 15).
        val point: Point? = if (focus == null) {
            null
        } else {
            val x = focus.x
            val scale = density.toDouble()
            val y = (focus.y * scale).toInt()
            Point((x * scale).toInt(), y)
        }
        if (point != null) {
            return CameraUpdateFactory.zoomBy(update.amount.toFloat(), point)
        }
        return CameraUpdateFactory.zoomBy(update.amount.toFloat())
    }
    if (update is PlatformCameraUpdateZoomTo) {
        return CameraUpdateFactory.zoomTo(update.zoom.toFloat())
    }
    // Only PlatformCameraUpdateZoom is still accepted at this point. Its out flag chooses between
    // zooming out and zooming in by one step.
    if (update !is PlatformCameraUpdateZoom) {
        throw IllegalArgumentException(
            "PlatformCameraUpdate's cameraUpdate field must be one of the PlatformCameraUpdate... case classes."
        )
    }
    if (update.out) {
        return CameraUpdateFactory.zoomOut()
    }
    return CameraUpdateFactory.zoomIn()
}

/**
 * Picks the cap by the ordinal of type: 0 butt, 1 square, 2 round and 3 custom. A custom cap with
 * no refWidth throws IllegalArgumentException before any bitmap is decoded. Its bitmap then goes
 * through toBitmapDescriptor with a fresh BitmapDescriptorFactoryWrapper, so decoding errors
 * surface from here as well.
 */
fun PlatformCap.toCap(assetManager: AssetManager, density: Float): Cap {
    return when (type.ordinal) {
        0 -> ButtCap()
        1 -> SquareCap()
        2 -> RoundCap()
        3 -> {
            if (refWidth == null) {
                throw IllegalArgumentException("A Custom Cap must specify a refWidth value.")
            }
            CustomCap(
                bitmapDescriptor.toBitmapDescriptor(assetManager, density, BitmapDescriptorFactoryWrapper()),
                refWidth.toFloat()
            )
        }
        else -> throw IllegalArgumentException("Unrecognized PlatformCap type: $type")
    }
}

/**
 * Builds the message for one cluster: marker ids in the order cluster.items yields them, the
 * cluster's own position, and bounds enclosing every item's marker position. The loop is bounded
 * by cluster.size and indexes the items array, so it relies on size matching the item count.
 * asList wraps the filled array rather than copying it.
 */
fun clusterToPlatformCluster(clusterManagerId: String?, cluster: Cluster<MarkerBuilder>): PlatformCluster {
    val size = cluster.size
    val markerIds = arrayOfNulls<String>(size)
    val items = cluster.items.toTypedArray()
    val builder = LatLngBounds.builder()
    for (i in 0 until size) {
        val item = items[i]
        builder.include(item.markerOptions.position)
        markerIds[i] = item.markerId
    }
    val position = cluster.position.toPlatformLatLng()
    // LatLngBounds.Builder.build() throws IllegalStateException when no point was included, so
    // this expects a cluster with at least one item.
    val bounds = builder.build().toPlatformBounds()
    val markerIdList = markerIds.asList()
    val result = PlatformCluster()
    result.clusterManagerId = clusterManagerId
    result.position = position
    result.bounds = bounds
    result.markerIds = markerIdList
    return result
}

/**
 * Exposes a StateFlow as Compose State. The first value is the flow's current value at first
 * composition, and produceState then collects the flow and writes each emission into the state.
 * Both the producer and produceState are keyed on this flow. Passing a different StateFlow
 * restarts collection, while the same flow across recompositions keeps one collector.
 */
@Composable
fun <T> StateFlow<T>.collectState(): State<T> {
    // A lambda is remembered rather than a value. produceState only reads initialValue when it
    // first creates its state, so calling initialValue() again on later recompositions has no
    // effect.
    val initialValue = remember { { value } }
    val producer: suspend androidx.compose.runtime.ProduceStateScope<T>.() -> Unit =
        remember(this) { { collect { value = it } } }
    return produceState(initialValue = initialValue(), key1 = this, producer = producer)
}

/**
 * Wires a DefaultAddPaymentMethodInteractor to the sheet view model. Form creation and field
 * changes go through a FormHelper built for paymentMethodMetadata, code selection goes through
 * SelectionUpdater, and inline state comes from LinkInlineHandler. All constructor arguments are
 * positional, so their order must match the interactor's parameter list.
 */
fun createAddPaymentMethodInteractor(
    viewModel: BaseSheetViewModel,
    paymentMethodMetadata: PaymentMethodMetadata,
): DefaultAddPaymentMethodInteractor {
    // A new scope on Dispatchers.Default with a SupervisorJob, so one failing child coroutine does
    // not cancel its siblings. Nothing in this function cancels it, and the interactor receives
    // the only reference to it.
    val coroutineScope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    val formHelper = FormHelper.create(viewModel, paymentMethodMetadata)
    // The configuration is read once through .value at creation. If the value is null at that
    // moment, LinkInlineHandler is built with null.
    val linkInlineHandler = LinkInlineHandler(viewModel.j_2.value?.linkConfiguration)
    val selectionUpdater = SelectionUpdater(viewModel::updateSelection, linkInlineHandler)
    return DefaultAddPaymentMethodInteractor(
        viewModel.k(),
        viewModel.l,
        viewModel.m,
        linkInlineHandler.state,
        paymentMethodMetadata.supportedPaymentMethods(),
        formHelper::createFormArguments,
        formHelper::formElementsForCode,
        viewModel::clearErrorMessages,
        viewModel.Q::reportFieldInteraction,
        formHelper::onFormFieldValuesChanged,
        viewModel.c::onSelectPaymentMethod,
        { code: String -> selectionUpdater.updateFor(viewModel, paymentMethodMetadata, code) },
        coroutineScope,
        paymentMethodMetadata.stripeIntent.isLiveMode()
    )
}

/**
 * Drops entries whose value is null and narrows the value type, so {a=1, b=null} becomes {a=1}.
 * toMap builds a LinkedHashMap, so the source's iteration order is kept. An empty or all-null map
 * gives an empty map.
 */
fun <K, V : Any> Map<K, V?>.filterNotNullTuples(): Map<K, V> {
    return mapNotNull { (key, value) -> if (value != null) key to value else null }.toMap()
}

/**
 * Returns the boolean mapped by [name] if it exists, [fallback] otherwise.
 */
fun JsonWrapper.optBooleanOr(name: String, fallback: Boolean): Boolean {
    // fallback applies only when the key is absent. A present key is answered by json.optBoolean
    // alone, whatever value it holds.
    return if (has(name)) json.optBoolean(name) else fallback
}

/**
 * Builds an email link credential for [email].
 * @throws IllegalArgumentException if [emailLink] is not a valid sign-in email link.
 */
fun credentialWithEmailLink(email: String, emailLink: String): EmailLinkCredential {
    // Stays false for an empty link, an unparseable link, or a link whose looked-up operation is
    // not 4. In each of those cases the require below throws.
    var isEmailLink = false
    if (!TextUtils.isEmpty(emailLink)) {
        com.google.android.gms.common.internal.K_2.e(emailLink)
        var actionCodeLink: ActionCodeLink? = null
        // A link ActionCodeLink cannot parse raises IllegalArgumentException, which is swallowed
        // here. Such a link then fails the require check with its own message instead.
        try {
            actionCodeLink = ActionCodeLink(emailLink)
        } catch (e: IllegalArgumentException) {
        }
        if (actionCodeLink != null) {
            val operations = ActionCodeLink.OPERATIONS
            val mode = actionCodeLink.mode
            // Operation 4 is the email sign-in operation; unknown modes count as 3.
            if ((if (operations.containsKey(mode)) (operations[mode] as Int) else 3) == 4) {
                isEmailLink = true
            }
        }
    }
    // Only the link is validated; email is passed into the credential without any check.
    require(isEmailLink) {
        "Given link is not a valid email link. Please use FirebaseAuth#isSignInWithEmailLink(String) to determine this before calling this function"
    }
    return EmailLinkCredential(email, null, emailLink, false, null)
}

/**
 * Resolves a default-category activity for the photo-picker action, restricted to system apps by
 * MATCH_SYSTEM_ONLY. Returns null when no such activity exists, so null means the picker is
 * unavailable.
 */
fun Context.resolvePickImagesActivity(): ResolveInfo? {
    return packageManager.resolveActivity(
        Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
        PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
    )
}

/**
 * ACTION_DOWN maps to 2 and ACTION_UP maps to 1. Every other action, such as ACTION_MULTIPLE, maps
 * to 0.
 */
fun keyEventToAction(keyEvent: KeyEvent): Int = when (keyEvent.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
}

/**
 * The when has no else branch, so it must cover every subtype of the sealed VisualMediaType.
 * Adding a subtype without a branch here fails to compile.
 */
fun mimeTypeFor(input: PickVisualMedia.VisualMediaType): String? = when (input) {
    PickVisualMedia.ImageOnly -> "image/*"
    PickVisualMedia.VideoOnly -> "video/*"
    // No constraint on the MIME types to pick from
    PickVisualMedia.ImageAndVideo -> null
    is PickVisualMedia.SingleMimeType -> input.mimeType
}

/**
 * The keyboard is hidden only if this view actually takes focus; when requestFocus() returns
 * false, nothing else happens. The nullable cast tolerates a missing InputMethodManager.
 */
fun View.focusAndHideKeyboard() {
    if (requestFocus()) {
        val imm = context.getSystemService("input_method") as InputMethodManager?
        imm?.hideSoftInputFromWindow(windowToken, 0)
    }
}

/**
 * Reads a 5-bit field by shifting right by shift and keeping the low five bits, so the result is
 * always 0..31. With value 736 (binary 1011100000) and shift 5, 736 shr 5 is 23, and 23 and 0x1f
 * is 23.
 */
fun extractBits(value: Int, shift: Int): Int = (value shr shift) and 0x1f

/**
 * Pushes every circle field into the sink and returns circleId for the caller to key the circle
 * by. Colours arrive as Long and are truncated to Int, keeping the low 32 ARGB bits: 0xFF0000FF
 * becomes -16776961. The center's list form goes through listToLatLng, which reads index 0 as
 * latitude and index 1 as longitude.
 */
fun interpretCircleOptions(circle: PlatformCircle, sink: CircleOptionsSink): String {
    sink.setConsumeTapEvents(circle.consumeTapEvents)
    sink.setFillColor(circle.fillColor.toInt())
    sink.setStrokeColor(circle.strokeColor.toInt())
    sink.setStrokeWidth(circle.strokeWidth)
    sink.setZIndex(circle.zIndex.toFloat())
    sink.setCenter(listToLatLng(circle.center.toList()))
    sink.setRadius(circle.radius)
    sink.setVisible(circle.visible)
    return circle.circleId
}

/**
 * Applies a ground overlay to the sink and returns its id. When position is given, placement comes
 * from it; that case needs width and treats height as optional. Otherwise placement comes from
 * bounds, and with neither no placement call is made. The image is converted through
 * toBitmapDescriptor, so decoding errors surface here as IllegalArgumentException.
 */
fun interpretGroundOverlayOptions(
    overlay: PlatformGroundOverlay,
    sink: GroundOverlaySink,
    assetManager: AssetManager,
    density: Float,
    wrapper: BitmapDescriptorFactoryWrapper,
): String {
    sink.setTransparency(overlay.transparency.toFloat())
    sink.setZIndex(overlay.zIndex.toFloat())
    sink.setVisible(overlay.visible)
    val anchor = overlay.anchor
    if (anchor != null) {
        sink.setAnchor(anchor.x.toFloat(), overlay.anchor.y.toFloat())
    }
    sink.setBearing(overlay.bearing.toFloat())
    sink.setClickable(overlay.clickable)
    sink.setImage(overlay.image.toBitmapDescriptor(assetManager, density, wrapper))
    val position = overlay.position
    if (position != null) {
        // A positioned overlay without width is rejected with a FlutterError before setPosition
        // runs. By then the sink has already received transparency, zIndex, visibility, anchor,
        // bearing, clickability and the image.
        if (overlay.width == null) {
            throw FlutterError(
                null,
                "Invalid GroundOverlay",
                "Width is required when using a ground overlay with a position."
            )
        }
        val latLng = position.toLatLng()
        val width = overlay.width.toFloat()
        val height = overlay.height
        // A null height is forwarded as null; nothing here derives it from width.
        sink.setPosition(latLng, width, height?.toFloat())
    } else {
        val bounds = overlay.bounds
        if (bounds != null) {
            sink.setPositionFromBounds(LatLngBounds(bounds.southwest.toLatLng(), bounds.northeast.toLatLng()))
        }
    }
    return overlay.groundOverlayId
}

/**
 * Reads a heatmap from a loosely typed map in which every key except heatmapId is optional and
 * applied only when present. data is a list of [latLng, intensity] pairs, and latLng is itself a
 * [latitude, longitude] list. For example, [[1.5, 2], 0.7] gives WeightedLatLng(LatLng(1.5, 2.0),
 * 0.7). Values are cast as they are read, so a badly typed entry throws partway through, after
 * earlier settings reached the sink.
 */
fun interpretHeatmapOptions(data: Map<*, *>, sink: HeatmapOptionsSink): String {
    val rawData = data["data"]
    if (rawData != null) {
        val points = rawData as List<*>
        val weightedData = ArrayList<WeightedLatLng>(points.size)
        for (point in points) {
            val pair = point as List<*>
            val latLng = listToLatLng(pair[0])
            val intensity = (pair[1] as Number).toDouble()
            weightedData.add(WeightedLatLng(latLng, intensity))
        }
        sink.setWeightedData(weightedData)
    }
    val rawGradient = data["gradient"]
    // Once gradient is present, its colors, startPoints and colorMapSize are all required. A
    // missing one fails its non-null cast. The colour and start-point arrays are built index by
    // index in list order.
    if (rawGradient != null) {
        val gradientData = rawGradient as Map<*, *>
        val colors = gradientData["colors"] as List<*>
        val colorArray = IntArray(colors.size)
        for (i in colors.indices) {
            colorArray[i] = (colors[i] as Number).toInt()
        }
        val startPoints = gradientData["startPoints"] as List<*>
        val startPointArray = FloatArray(startPoints.size)
        for (i in startPoints.indices) {
            startPointArray[i] = (startPoints[i] as Number).toFloat()
        }
        val colorMapSize = (gradientData["colorMapSize"] as Number).toInt()
        sink.setGradient(Gradient(colorArray, startPointArray, colorMapSize))
    }
    val maxIntensity = data["maxIntensity"]
    if (maxIntensity != null) {
        sink.setMaxIntensity((maxIntensity as Number).toDouble())
    }
    val opacity = data["opacity"]
    if (opacity != null) {
        sink.setOpacity((opacity as Number).toDouble())
    }
    val radius = data["radius"]
    if (radius != null) {
        sink.setRadius((radius as Number).toInt())
    }
    // heatmapId is checked last. A map without it still pushes every other setting into the sink
    // before IllegalArgumentException is thrown.
    return data["heatmapId"] as String? ?: throw IllegalArgumentException("heatmapId was null")
}

/**
 * Chooses the account picker layout from state.payload. Fail shows an error pane matched on the
 * error's type, and every other state goes to AccountPickerLoaded, which shows its own loading
 * indicator. listState is remembered outside the when, so it survives a switch into the error
 * branch and back.
 */
@Composable
fun AccountPickerContent(
    state: AccountPickerState,
    onAccountClicked: (PartnerAccount) -> Unit,
    onClickableTextClick: (String) -> Unit,
    onSubmit: () -> Unit,
    onSelectAnotherBank: () -> Unit,
    onEnterDetailsManually: () -> Unit,
    onLoadAccountsAgain: () -> Unit,
    onCloseFromErrorClick: (Throwable) -> Unit,
) {
    val listState = rememberLazyListState()
    Box {
        when (val payload = state.payload) {
            is Fail -> {
                // Errors other than the two known types fall to UnclassifiedErrorContent, whose
                // close action hands the original Throwable back through onCloseFromErrorClick.
                when (val error = payload.error) {
                    is NoEligibleAccountsError -> NoEligibleAccountsErrorContent(error, onSelectAnotherBank)
                    is AccountLoadError -> AccountLoadErrorContent(
                        error,
                        onSelectAnotherBank,
                        onEnterDetailsManually,
                        onLoadAccountsAgain
                    )
                    else -> UnclassifiedErrorContent(
                        onCloseFromErrorClick = { onCloseFromErrorClick(error) }
                    )
                }
            }
            is Loading, is Uninitialized, is Success -> AccountPickerLoaded(
                payload = payload,
                state = state,
                listState = listState,
                onAccountClicked = onAccountClicked,
                onClickableTextClick = onClickableTextClick,
                onSubmit = onSubmit
            )
        }
    }
}

/**
 * Applies only the fields that are set; each null option is skipped, and the sink's current
 * setting for it is left unchanged. The setters are called in a fixed order, ending with the map
 * style.
 */
fun interpretMapConfiguration(config: PlatformMapConfiguration, sink: MapOptionsSink) {
    val cameraTargetBounds = config.cameraTargetBounds
    // A cameraTargetBounds wrapper whose bounds are null is still forwarded, as null bounds. A
    // null wrapper skips the call entirely.
    if (cameraTargetBounds != null) {
        val bounds = cameraTargetBounds.bounds
        sink.setCameraTargetBounds(
            if (bounds == null) null else LatLngBounds(bounds.southwest.toLatLng(), bounds.northeast.toLatLng())
        )
    }
    config.compassEnabled?.let { sink.setCompassEnabled(it) }
    config.mapToolbarEnabled?.let { sink.setMapToolbarEnabled(it) }
    val mapType = config.mapType
    if (mapType != null) {
        // Ordinals 0, 2, 3 and 4 pass through unchanged, while ordinal 1 and any other value
        // become 1.
        sink.setMapType(
            when (mapType.ordinal) {
                0 -> 0
                2 -> 2
                3 -> 3
                4 -> 4
                else -> 1
            }
        )
    }
    val zoomRange = config.minMaxZoomPreference
    // Either end of the zoom range may be null, and a null end is forwarded as null.
    if (zoomRange != null) {
        val min = zoomRange.min
        val minZoom = min?.toFloat()
        val max = zoomRange.max
        sink.setMinMaxZoomPreference(minZoom, max?.toFloat())
    }
    val padding = config.padding
    if (padding != null) {
        // The sink takes padding in top, left, bottom, right order.
        sink.setPadding(
            padding.top.toFloat(),
            padding.left.toFloat(),
            padding.bottom.toFloat(),
            padding.right.toFloat()
        )
    }
    config.rotateGesturesEnabled?.let { sink.setRotateGesturesEnabled(it) }
    config.scrollGesturesEnabled?.let { sink.setScrollGesturesEnabled(it) }
    config.tiltGesturesEnabled?.let { sink.setTiltGesturesEnabled(it) }
    config.trackCameraPosition?.let { sink.setTrackCameraPosition(it) }
    config.zoomGesturesEnabled?.let { sink.setZoomGesturesEnabled(it) }
    config.liteModeEnabled?.let { sink.setLiteModeEnabled(it) }
    config.myLocationEnabled?.let { sink.setMyLocationEnabled(it) }
    config.zoomControlsEnabled?.let { sink.setZoomControlsEnabled(it) }
    config.myLocationButtonEnabled?.let { sink.setMyLocationButtonEnabled(it) }
    config.indoorViewEnabled?.let { sink.setIndoorEnabled(it) }
    config.trafficEnabled?.let { sink.setTrafficEnabled(it) }
    config.buildingsEnabled?.let { sink.setBuildingsEnabled(it) }
    config.style?.let { sink.setMapStyle(it) }
}

/**
 * Renders the account list pane for every payload that is not an error. The nullable cast allows
 * invoke() to yield no value. The content is also hidden when skipAccountSelection or
 * userSelectedSingleAccount is true, in which case the footer disappears and the body receives
 * null. loading depends only on the payload being Loading, not on whether content exists.
 */
@Composable
fun AccountPickerLoaded(
    payload: Async<*>,
    state: AccountPickerState,
    listState: LazyListState,
    onAccountClicked: (PartnerAccount) -> Unit,
    onClickableTextClick: (String) -> Unit,
    onSubmit: () -> Unit,
) {
    // Content is only shown for payloads that don't skip account selection.
    val content = payload.invoke() as AccountPickerState.Payload?
    val visibleContent = if (content == null || content.skipAccountSelection || content.userSelectedSingleAccount) {
        null
    } else {
        content
    }
    PaneLayout(
        loading = payload is Loading,
        inModal = true,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        lazyListState = listState,
        footer = {
            if (visibleContent != null) {
                // The footer arguments are positional and must follow AccountPickerFooter's order:
                // consent text, click handler, loading, enabled, submit and selected ids.
                AccountPickerFooter(
                    visibleContent.consentText,
                    onClickableTextClick,
                    state.submitLoading,
                    state.submitEnabled,
                    onSubmit,
                    state.selectedIds
                )
            }
        },
        body = { accountPickerItems(state, visibleContent, onAccountClicked) }
    )
}

/**
 * Pushes a marker's fields into the sink; unlike the other interpret functions, it returns no id.
 * The icon conversion can throw IllegalArgumentException. That happens after alpha, anchor, tap,
 * drag and flat settings have already been applied.
 */
fun interpretMarkerOptions(
    marker: PlatformMarker,
    sink: MarkerOptionsSink,
    assetManager: AssetManager,
    density: Float,
    wrapper: BitmapDescriptorFactoryWrapper,
) {
    sink.setAlpha(marker.alpha.toFloat())
    sink.setAnchor(marker.anchor.x.toFloat(), marker.anchor.y.toFloat())
    sink.setConsumeTapEvents(marker.consumeTapEvents)
    sink.setDraggable(marker.draggable)
    sink.setFlat(marker.flat)
    sink.setIcon(marker.icon.toBitmapDescriptor(assetManager, density, wrapper))
    val infoWindow = marker.infoWindow
    val title = infoWindow.title
    // Info window text is set only when a title exists, so a snippet without a title is dropped.
    // The info window anchor is set either way.
    if (title != null) {
        sink.setInfoWindowText(title, infoWindow.snippet)
    }
    val infoWindowAnchor = infoWindow.anchor
    sink.setInfoWindowAnchor(infoWindowAnchor.x.toFloat(), infoWindowAnchor.y.toFloat())
    sink.setPosition(listToLatLng(marker.position.toList()))
    sink.setRotation(marker.rotation.toFloat())
    sink.setVisible(marker.visible)
    sink.setZIndex(marker.zIndex.toFloat())
}

/**
 * Builds AccountPickerViewModel from the parent activity's retained component, collects its state,
 * and renders AccountPickerContent with view model method references as callbacks. Closing from an
 * error goes to the view model returned by com.bumptech.glide.c_2.K().
 */
@Composable
fun AccountPickerScreen() {
    val parentComponent = parentActivity().viewModel.activityRetainedComponent
    val viewModel: AccountPickerViewModel = viewModel(
        factory = viewModelFactory {
            initializer { AccountPickerViewModel.create(parentComponent) }
        }
    )
    val parentViewModel = com.bumptech.glide.c_2.K()
    val state = viewModel.stateFlow.collectState()
    com.bumptech.glide.c_2.b(true, {})
    val uriHandler = LocalUriHandler.current
    val viewEffect = state.value.viewEffect
    // A pending view effect runs once per distinct effect value. OpenUrl opens its link through
    // the URI handler. Every effect, OpenUrl or not, is then reported back through
    // onViewEffectLaunched.
    if (viewEffect != null) {
        LaunchedEffect(viewEffect) {
            if (viewEffect is AccountPickerState.ViewEffect.OpenUrl) {
                uriHandler.openUri(viewEffect.url)
            }
            viewModel.onViewEffectLaunched()
        }
    }
    AccountPickerContent(
        state = state.value,
        onAccountClicked = viewModel::onAccountClicked,
        onClickableTextClick = viewModel::onClickableTextClick,
        onSubmit = viewModel::onSubmit,
        onSelectAnotherBank = viewModel::selectAnotherBank,
        onEnterDetailsManually = viewModel::onEnterDetailsManually,
        onLoadAccountsAgain = viewModel::onLoadAccountsAgain,
        onCloseFromErrorClick = parentViewModel::onCloseFromErrorClick
    )
}

/**
 * Pushes a polygon into the sink and returns its id. Each hole is converted separately, and an
 * empty holes list still calls setHoles with an empty list.
 */
fun interpretPolygonOptions(polygon: PlatformPolygon, sink: PolygonOptionsSink): String {
    sink.setConsumeTapEvents(polygon.consumesTapEvents)
    sink.setGeodesic(polygon.geodesic)
    sink.setVisible(polygon.visible)
    sink.setFillColor(polygon.fillColor.toInt())
    sink.setStrokeColor(polygon.strokeColor.toInt())
    sink.setStrokeWidth(polygon.strokeWidth)
    sink.setZIndex(polygon.zIndex)
    sink.setPoints(polygon.points.toLatLngList())
    val holes = polygon.holes
    val holeList = ArrayList<List<LatLng>>(holes.size)
    for (hole in holes) {
        holeList.add(hole.toLatLngList())
    }
    sink.setHoles(holeList)
    return polygon.polygonId
}

/**
 * Builds NoticeViewModel from the retained component and the back stack entry's arguments. Those
 * arguments reach the factory only when no view model exists yet for the current owner.
 */
@Composable
fun NoticeScreen(backStackEntry: NavBackStackEntry) {
    val parentComponent = parentActivity().viewModel.activityRetainedComponent
    val arguments = backStackEntry.arguments
    val viewModel: NoticeViewModel = viewModel(
        factory = viewModelFactory {
            initializer { NoticeViewModel.create(parentComponent, arguments) }
        }
    )
    // The nullable cast covers a payload with no value yet; in that case NoticeContent shows
    // nothing.
    val payload = viewModel.stateFlow.collectState().value.payload.invoke() as NoticePayload?
    NoticeContent(
        payload = payload,
        onContinue = viewModel::handleContinue,
        onCancel = viewModel::handleCancel
    )
}

/**
 * Pushes a polyline into the sink and returns its id. Both caps go through toCap, so an unknown
 * cap type, or a custom cap without refWidth, throws after colour and tap settings but before the
 * remaining fields.
 */
fun interpretPolylineOptions(
    polyline: PlatformPolyline,
    sink: PolylineOptionsSink,
    assetManager: AssetManager,
    density: Float,
): String {
    sink.setConsumeTapEvents(polyline.consumesTapEvents)
    sink.setColor(polyline.color.toInt())
    sink.setEndCap(polyline.endCap.toCap(assetManager, density))
    sink.setStartCap(polyline.startCap.toCap(assetManager, density))
    sink.setGeodesic(polyline.geodesic)
    // Joint type ordinals 1 and 2 pass through, while 0 and any other value become 0.
    sink.setJointType(
        when (polyline.jointType.ordinal) {
            1 -> 1
            2 -> 2
            else -> 0
        }
    )
    sink.setVisible(polyline.visible)
    sink.setWidth(polyline.width)
    sink.setZIndex(polyline.zIndex)
    sink.setPoints(polyline.points.toLatLngList())
    val patterns = polyline.patterns
    var patternItems: ArrayList<PatternItem>? = null
    // An empty pattern list sends null to setPattern, not an empty list. Otherwise ordinal 0 adds
    // a Dot, 1 a Dash of length, and 2 a Gap of length, while other ordinals add nothing. So [Dash
    // 10, unknown, Gap 5] becomes [Dash(10), Gap(5)].
    if (!patterns.isEmpty()) {
        patternItems = ArrayList()
        for (pattern in patterns) {
            when (pattern.type.ordinal) {
                0 -> patternItems.add(Dot())
                1 -> patternItems.add(Dash(pattern.length.toFloat()))
                2 -> patternItems.add(Gap(pattern.length.toFloat()))
            }
        }
    }
    sink.setPattern(patternItems)
    return polyline.polylineId
}

/**
 * Renders nothing until a payload with a notice exists. The second NoticeSheetBody argument is a
 * no-op lambda.
 */
@Composable
fun NoticeContent(
    payload: NoticePayload?,
    onContinue: () -> Unit,
    onCancel: () -> Unit,
) {
    if (payload?.notice != null) {
        NoticeSheetBody(
            payload.notice,
            {},
            onContinue,
            onCancel
        )
    }
}

/**
 * Pushes only fade-in, transparency, z-index and visibility into the sink and returns the overlay
 * id.
 */
fun interpretTileOverlayOptions(tileOverlay: PlatformTileOverlay, sink: TileOverlaySink): String {
    sink.setFadeIn(tileOverlay.fadeIn)
    sink.setTransparency(tileOverlay.transparency.toFloat())
    sink.setZIndex(tileOverlay.zIndex)
    sink.setVisible(tileOverlay.visible)
    return tileOverlay.tileOverlayId
}

/**
 * Loading, Uninitialized and Success all show the generic loading content. Only Fail renders an
 * error, chosen by ErrorContent from the error's type.
 */
@Composable
fun InstitutionErrorContent(
    payload: Async<*>,
    onSelectAnotherBank: () -> Unit,
    onEnterDetailsManually: () -> Unit,
    onCloseFromErrorClick: (Throwable) -> Unit,
) {
    Box {
        when (payload) {
            is Loading, is Uninitialized, is Success -> LoadingContent()
            is Fail -> ErrorContent(
                payload.error,
                onSelectAnotherBank,
                onEnterDetailsManually,
                onCloseFromErrorClick
            )
        }
    }
}

/** Hashes the WOTS+ public key into a single node, pairing nodes level by level. */
fun lTree(wotsPlus: WotsPlus, publicKey: WotsPlusPublicKey, address: LTreeAddress): XmssNode {
    // len comes from the parameters while nodes is sized from the key, so the two are expected to
    // be equal.
    var len = wotsPlus.params.len
    val publicKeyBytes = ArrayUtil.cloneArray(publicKey.key)
    val nodes = arrayOfNulls<XmssNode>(publicKeyBytes.size)
    for (i in publicKeyBytes.indices) {
        // Each key chunk starts as a leaf node of height 0.
        nodes[i] = XmssNode(publicKeyBytes[i], 0)
    }
    // The working address copies the caller's address but resets treeHeight to 0. treeIndex is
    // overwritten for each pair below.
    val startBuilder = LTreeAddress.Builder()
    startBuilder.layerAddress = address.layerAddress
    startBuilder.treeAddress = address.treeAddress
    startBuilder.lTreeAddress = address.lTreeAddress
    startBuilder.treeHeight = 0
    startBuilder.treeIndex = address.treeIndex
    startBuilder.keyAndMask = address.keyAndMask
    var current = LTreeAddress(startBuilder)
    // Each pass hashes neighbours (0,1), (2,3) and so on into the front of nodes, moves an odd
    // last node up unhashed, and halves len, rounding up. With len 5, pass one makes two hashes
    // and carries node 4 to index 2, leaving 3. Pass two makes one hash and carries index 2 to
    // index 1, leaving 2. Pass three builds the root at index 0.
    while (len > 1) {
        var i = 0
        while (i < len / 2) {
            val builder = LTreeAddress.Builder()
            builder.layerAddress = current.layerAddress
            builder.treeAddress = current.treeAddress
            builder.lTreeAddress = current.lTreeAddress
            builder.treeHeight = current.treeHeight
            builder.treeIndex = i
            builder.keyAndMask = current.keyAndMask
            // The address for pair i differs only in treeIndex, so every hash on a level gets its
            // own key and masks from randomizeHash.
            current = LTreeAddress(builder)
            // Writing nodes[i] while reading nodes[2i] and nodes[2i + 1] never overwrites an
            // unread input. i is never above 2i, and later pairs read only indices from 2i + 2
            // upward.
            nodes[i] = randomizeHash(wotsPlus, nodes[i * 2], nodes[i * 2 + 1], current)
            i++
        }
        if (len % 2 == 1) {
            // An odd leftover is copied unchanged into the slot just after the hashed results.
            nodes[len / 2] = nodes[len - 1]
        }
        // Rounding up keeps the carried node in the count: 5 becomes 3 and 4 becomes 2.
        len = Math.ceil(len / 2.0).toInt()
        // Moving up a level raises treeHeight by one; treeIndex is reset by the next pass.
        val builder = LTreeAddress.Builder()
        builder.layerAddress = current.layerAddress
        builder.treeAddress = current.treeAddress
        builder.lTreeAddress = current.lTreeAddress
        builder.treeHeight = current.treeHeight + 1
        builder.treeIndex = current.treeIndex
        builder.keyAndMask = current.keyAndMask
        current = LTreeAddress(builder)
    }
    // After the loop len is 1 and the root sits at index 0. When len starts at 1, the loop never
    // runs and the first leaf is returned as it is.
    return nodes[0]!!
}

/**
 * Same wiring as AccountPickerScreen but without view effects. The view model comes from the
 * retained component, and closing from an error goes to the view model returned by
 * com.bumptech.glide.c_2.K().
 */
@Composable
fun InstitutionErrorScreen() {
    val parentComponent = parentActivity().viewModel.activityRetainedComponent
    val viewModel: InstitutionErrorViewModel = viewModel(
        factory = viewModelFactory {
            initializer { InstitutionErrorViewModel.create(parentComponent) }
        }
    )
    val parentViewModel = com.bumptech.glide.c_2.K()
    val state = viewModel.stateFlow.collectState()
    com.bumptech.glide.c_2.b(true, {})
    InstitutionErrorContent(
        payload = state.value.payload,
        onSelectAnotherBank = viewModel::onSelectAnotherBank,
        onEnterDetailsManually = viewModel::onEnterDetailsManually,
        onCloseFromErrorClick = parentViewModel::onCloseFromErrorClick
    )
}

/**
 * Converts both corners through toPlatformLatLng into the message type.
 */
fun LatLngBounds.toPlatformBounds(): PlatformLatLngBounds {
    val northeastLatLng = northeast.toPlatformLatLng()
    val southwestLatLng = southwest.toPlatformLatLng()
    val result = PlatformLatLngBounds()
    result.northeast = northeastLatLng
    result.southwest = southwestLatLng
    return result
}

/**
 * Clicking sends an empty query, which makes InstitutionSearchInput drop this button on its next
 * composition. clickable comes before background and padding in the chain, so the whole 16dp
 * circle, padding included, takes the tap.
 */
@Composable
fun ClearSearchButton(
    onQueryChanged: (String) -> Unit,
    colors: theme.FinancialConnectionsColors,
) {
    Box(
        modifier = Modifier
            .size(16.dp)
            .clickable { onQueryChanged("") }
            .background(colors.textSecondary, CircleShape)
            .padding(2.dp)
    ) {
        Icon(
            imageVector = Icons.Filled.Clear,
            contentDescription = "Clear search",
            tint = colors.backgroundSurface
        )
    }
}

/**
 * The LatLng constructor clamps latitude to [-90, 90] and wraps longitude, so a longitude of 190
 * becomes -170.
 */
fun PlatformLatLng.toLatLng(): LatLng {
    return LatLng(latitude, longitude)
}

/**
 * The text is parsed as HTML before display, so markup becomes styled or clickable spans whose
 * clicks reach onClickableTextClick. The result is centred across the full width.
 */
@Composable
fun ClickableHeaderText(
    text: String,
    onClickableTextClick: (String) -> Unit,
) {
    AnnotatedText(
        text = TextResource.Text(parseHtml(text)),
        onClickableTextClick = onClickableTextClick,
        defaultStyle = LocalFinancialConnectionsTypography.current.bodySmall.copy(
            color = LocalFinancialConnectionsColors.current.textPrimary,
            textAlign = TextAlign.Center
        ),
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * Builds the message form of a point; it is the inverse of toLatLng.
 */
fun LatLng.toPlatformLatLng(): PlatformLatLng {
    val result = PlatformLatLng()
    result.latitude = latitude
    result.longitude = longitude
    return result
}

/**
 * Only InstitutionDowntimeError gets its own pane, which offers picking another bank or entering
 * details manually. Every other error shows the generic pane, whose close action passes the same
 * Throwable back.
 */
@Composable
fun ErrorContent(
    error: Throwable,
    onSelectAnotherBank: () -> Unit,
    onEnterDetailsManually: () -> Unit,
    onCloseFromErrorClick: (Throwable) -> Unit,
) {
    if (error is InstitutionDowntimeError) {
        InstitutionDowntimeErrorContent(error, onSelectAnotherBank, onEnterDetailsManually)
    } else {
        UnclassifiedErrorContent(
            onCloseFromErrorClick = { onCloseFromErrorClick(error) }
        )
    }
}

/**
 * Moves focus in direction, but IllegalArgumentException or IllegalStateException from moveFocus
 * becomes a no-op that leaves focus where it was. Any other exception still propagates.
 */
@Suppress("TooGenericExceptionCaught")
fun FocusManager.moveFocusSafely(direction: FocusDirection) {
    try {
        moveFocus(direction)
    } catch (e: IllegalArgumentException) {
        "Skipping moving focus due to exception: $e"
    } catch (e: IllegalStateException) {
        "Skipping moving focus due to exception: $e"
    }
}

/**
 * Shows the exit modal only once the payload has a value, and nothing before that. loading follows
 * the state's closing flag.
 */
@Composable
fun ExitModalScreen(backStackEntry: NavBackStackEntry) {
    val parentComponent = parentActivity().viewModel.activityRetainedComponent
    val arguments = backStackEntry.arguments
    val viewModel: ExitViewModel = viewModel(
        factory = viewModelFactory {
            initializer { ExitViewModel.create(parentComponent, arguments) }
        }
    )
    val state = viewModel.stateFlow.collectState()
    val payload = state.value.payload.invoke() as ExitViewModel.Payload?
    if (payload != null) {
        ExitModalContent(
            description = payload.description,
            loading = state.value.closing,
            onConfirm = viewModel::onCloseConfirm,
            onDismiss = viewModel::onCloseDismiss
        )
    }
}

/**
 * ExitModalBody receives dismiss before confirm; that order follows ExitModalBody's parameter
 * list, not this function's. The bottom sheet has no top padding and 24dp on the other three
 * sides.
 */
@Composable
fun ExitModalContent(
    description: TextResource,
    loading: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    BottomSheetContent(
        contentPadding = PaddingValues(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 24.dp),
        inModal = true
    ) {
        ExitModalBody(description, loading, onDismiss, onConfirm)
    }
}

/**
 * The consent text and its 12dp gap appear only when consentText is non-null. The submit button's
 * label is built from selectedIds, and loading and enabled come straight from the caller.
 */
@Composable
fun AccountPickerFooter(
    consentText: String?,
    onClickableTextClick: (String) -> Unit,
    loading: Boolean,
    enabled: Boolean,
    onSubmit: () -> Unit,
    selectedIds: Set<String>,
) {
    Column {
        if (consentText != null) {
            ClickableHeaderText(consentText, onClickableTextClick)
            Spacer(modifier = Modifier.size(12.dp))
        }
        FinancialConnectionsButton(
            onClick = onSubmit,
            modifier = Modifier.fillMaxWidth(),
            loading = loading,
            enabled = enabled
        ) {
            AccountPickerButtonLabel(selectedIds)
        }
    }
}

/**
 * Builds a new list presized to the input, so an empty input gives an empty list.
 */
fun List<PlatformLatLng>.toLatLngList(): ArrayList<LatLng> {
    val result = ArrayList<LatLng>(size)
    for (latLng in this) {
        result.add(LatLng(latLng.latitude, latLng.longitude))
    }
    return result
}

/**
 * includeFontPadding is forwarded to the platform text style, so a caller can drop the extra font
 * padding when aligning the header with other content.
 */
@Composable
fun SectionHeader(
    text: String,
    modifier: Modifier = Modifier,
    includeFontPadding: Boolean = true,
) {
    Text(
        text = text,
        modifier = modifier,
        color = currentStripeColors().subtitle,
        style = MaterialTheme.typography.h6.copy(
            platformStyle = PlatformTextStyle(includeFontPadding = includeFontPadding)
        )
    )
}

/** Combines two nodes of equal height into their parent, masking both with bitmasks derived from the address. */
fun randomizeHash(wotsPlus: WotsPlus, left: XmssNode?, right: XmssNode?, address: XmssAddress): XmssNode {
    // Both nodes must be present and at the same height. A null node or a height mismatch throws
    // before any hashing.
    if (left == null) {
        throw NullPointerException("left == null")
    }
    if (right == null) {
        throw NullPointerException("right == null")
    }
    val rightHeight = right.height
    val leftHeight = left.height
    if (leftHeight != rightHeight) {
        throw IllegalStateException("height of both nodes must be equal")
    }
    val publicSeed = ByteArrays.clone(wotsPlus.publicSeed)

    // Rebuilds the address with only keyAndMask changed, for the two address types that carry it.
    // Any other address type comes back unchanged, so the key and both masks would then be derived
    // from the same bytes.
    fun withKeyAndMask(current: XmssAddress, keyAndMask: Int): XmssAddress {
        if (current is LTreeAddress) {
            val builder = LTreeAddress.Builder()
            builder.layerAddress = current.layerAddress
            builder.treeAddress = current.treeAddress
            builder.lTreeAddress = current.lTreeAddress
            builder.treeHeight = current.treeHeight
            builder.treeIndex = current.treeIndex
            builder.keyAndMask = keyAndMask
            return LTreeAddress(builder)
        } else if (current is HashTreeAddress) {
            val builder = HashTreeAddress.Builder()
            builder.layerAddress = current.layerAddress
            builder.treeAddress = current.treeAddress
            builder.treeHeight = current.treeHeight
            builder.treeIndex = current.treeIndex
            builder.keyAndMask = keyAndMask
            return HashTreeAddress(builder)
        }
        return current
    }

    // Three PRF outputs are taken from the public seed with keyAndMask set to 0, 1 and 2: the hash
    // key, the mask for the left node, and the mask for the right node. The three calls differ
    // only in that field.
    var currentAddress = withKeyAndMask(address, 0)
    val hashFunctions = wotsPlus.keyedHashFunctions
    val key = hashFunctions.prf(publicSeed, currentAddress.toByteArray())
    currentAddress = withKeyAndMask(currentAddress, 1)
    val bitmask0 = hashFunctions.prf(publicSeed, currentAddress.toByteArray())
    currentAddress = withKeyAndMask(currentAddress, 2)
    val bitmask1 = hashFunctions.prf(publicSeed, currentAddress.toByteArray())
    // The hash input is left XOR bitmask0 followed by right XOR bitmask1, each treeDigestSize
    // bytes long. With a 32-byte digest, the input is 64 bytes: the left node in bytes 0..31 and
    // the right in 32..63.
    val digestSize = wotsPlus.params.treeDigestSize
    val inputLength = digestSize * 2
    val tmpMask = ByteArray(inputLength)
    for (i in 0 until digestSize) {
        // Node values and masks must be at least digestSize bytes long, or the indexing here
        // throws.
        tmpMask[i] = (ArrayUtil.cloneArray(left.value)[i].toInt() xor bitmask0[i].toInt()).toByte()
    }
    for (i in 0 until digestSize) {
        tmpMask[i + digestSize] = (ArrayUtil.cloneArray(right.value)[i].toInt() xor bitmask1[i].toInt()).toByte()
    }
    // Lengths are checked against the hash function's digest size only after the masked input is
    // built. A key or input of the wrong length throws IllegalArgumentException instead of
    // hashing.
    val keyLength = key.size
    val hashDigestSize = hashFunctions.digestSize
    if (keyLength != hashDigestSize) {
        throw IllegalArgumentException("wrong key length")
    }
    if (inputLength != hashDigestSize * 2) {
        throw IllegalArgumentException("wrong in length")
    }
    // coreDigest receives the key, the constant 1 and the masked input. The parent node carries
    // the left node's height value as it was given.
    val hash = hashFunctions.coreDigest(key, 1, tmpMask)
    return XmssNode(hash, leftHeight)
}

/**
 * Only a Success payload renders the picker, with its value cast to InstitutionPickerPayload.
 * Uninitialized, Loading and Fail all render LoadingContent. searchResults is passed on as an
 * Async so that the loaded picker can react to its own states.
 */
@Composable
fun InstitutionPickerContent(
    listState: LazyListState,
    payload: Async<*>,
    searchResults: Async<*>,
    previewText: String?,
    onQueryChanged: (String) -> Unit,
    onInstitutionSelected: (FinancialConnectionsInstitution, Boolean) -> Unit,
    onManualEntryClick: () -> Unit,
    onScrollChanged: () -> Unit,
) {
    Box {
        when (payload) {
            is Uninitialized, is Loading, is Fail -> LoadingContent()
            is Success -> InstitutionPickerLoaded(
                listState,
                previewText,
                onQueryChanged,
                searchResults,
                onInstitutionSelected,
                payload.value as InstitutionPickerPayload,
                onManualEntryClick,
                onScrollChanged
            )
        }
    }
}

/**
 * The scroll state starts at 0 and is saved through ScrollState.Saver, so the offset is restored
 * after configuration changes.
 */
@Composable
fun rememberPaneScrollState(): ScrollState {
    return rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }
}

/**
 * Builds InstitutionPickerViewModel from the back stack arguments and the retained component. It
 * then passes the state's payload, search results and preview text, along with view model method
 * references, to InstitutionPickerContent. listState is remembered at screen level, so the scroll
 * position outlives payload changes.
 */
@Composable
fun InstitutionPickerScreen(backStackEntry: NavBackStackEntry) {
    val parentComponent = parentActivity().viewModel.activityRetainedComponent
    val arguments = backStackEntry.arguments
    val viewModel: InstitutionPickerViewModel = viewModel(
        factory = viewModelFactory {
            initializer { InstitutionPickerViewModel.create(arguments, parentComponent) }
        }
    )
    val state = viewModel.stateFlow.collectState()
    val listState = rememberLazyListState()
    val payload = state.value.payload
    val searchInstitutions = state.value.searchInstitutions
    val previewText = state.value.previewText
    InstitutionPickerContent(
        listState,
        payload,
        searchInstitutions,
        previewText,
        viewModel::onQueryChanged,
        viewModel::onInstitutionSelected,
        viewModel::onManualEntryClick,
        viewModel::onScrollChanged
    )
}

/**
 * Draws InstitutionShimmerRows inside ShimmerEffect; the modifier applies to the rows.
 */
@Composable
fun InstitutionLoadingShimmer(modifier: Modifier) {
    ShimmerEffect {
        InstitutionShimmerRows(modifier)
    }
}

/**
 * Chooses a path by SDK level. Level 35 and up and level 30 and up each delegate to their own
 * WindowCompatImpl variant, and both return immediately. Older levels edit the decor view's
 * systemUiVisibility flags directly.
 */
fun setDecorFitsSystemWindows(window: Window, decorFitsSystemWindows: Boolean) {
    val sdkInt = Build.VERSION.SDK_INT
    if (sdkInt >= 35) {
        WindowCompatImpl.setDecorFitsSystemWindowsApi35(window, decorFitsSystemWindows)
        return
    }
    if (sdkInt >= 30) {
        WindowCompatImpl.setDecorFitsSystemWindowsApi30(window, decorFitsSystemWindows)
        return
    }
    val decorView = window.decorView
    // Only the bits in 0x700 change: true clears them and false sets them. Every other flag in the
    // value read here is written back unchanged.
    val systemUiVisibility = decorView.systemUiVisibility
    // LAYOUT_STABLE | LAYOUT_HIDE_NAVIGATION | LAYOUT_FULLSCREEN
    @Suppress("DEPRECATION")
    decorView.systemUiVisibility =
        if (decorFitsSystemWindows) systemUiVisibility and 0x700.inv() else systemUiVisibility or 0x700
}

/**
 * Row for one institution. Clicks are ignored while the row is loading or disabled, but it fades
 * to 30% alpha only when disabled, so a loading row stays opaque and shows a spinner. A click
 * clears focus before reporting the institution, and testTag lets tests find the row by
 * institution id.
 */
@Composable
fun InstitutionRow(
    modifier: Modifier,
    institution: FinancialConnectionsInstitution,
    loading: Boolean,
    enabled: Boolean,
    onInstitutionSelected: (FinancialConnectionsInstitution) -> Unit,
) {
    // Read during composition so that the click lambda can clear focus when it runs later.
    val focusManager = LocalFocusManager.current
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = false) {}
            .testTag(institution.id)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled && !loading,
                onClick = {
                    focusManager.clearFocus()
                    onInstitutionSelected(institution)
                }
            )
            .alpha(if (enabled) 1.0f else 0.3f)
    ) {
        InstitutionIcon(institution.icon?.default)
        Spacer(modifier = Modifier.size(8.dp))
        Column(modifier = Modifier.weight(1.0f)) {
            Text(
                text = institution.name,
                color = LocalFinancialConnectionsColors.current.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalFinancialConnectionsTypography.current.bodyEmphasized
            )
            val url = institution.url
            // Shows the registrable domain of the institution's url, or the url itself if it can't be parsed.
            val displayUrl = runCatching {
                val pattern = Regex("^(?:https?://)?(?:www\\.|[^@\\n]+@)?([^:/\\n]+)")
                var domain = ""
                if (url != null) {
                    val host = pattern.find(url)?.groups?.get(1)
                    if (host != null) {
                        // Keeps three labels when the second-to-last label has at most 3
                        // characters and the last has at most 2; otherwise it keeps two. So
                        // example.co.uk stays example.co.uk, while secure.example.com gives
                        // example.com because example is longer than 3 characters.
                        val parts = host.value.split('.')
                        val size = parts.size
                        domain = if (size > 2 && parts[size - 2].length <= 3 && parts[size - 1].length <= 2) {
                            parts[size - 3] + "." + parts[size - 2] + "." + parts[size - 1]
                        } else {
                            // A single-label host such as localhost has no parts[size - 2]. The
                            // lookup throws, and runCatching falls back to the raw url.
                            parts[size - 2] + "." + parts[size - 1]
                        }
                    }
                }
                // A null url, or a url the pattern does not match, gives an empty string rather
                // than the url itself.
                domain
            }.getOrElse { url ?: "" }
            Text(
                text = displayUrl,
                color = LocalFinancialConnectionsColors.current.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalFinancialConnectionsTypography.current.caption
            )
        }
        // The spinner and its spacer are added only while loading, so the row's content shifts to
        // make room for them.
        if (loading) {
            Spacer(modifier = Modifier.size(8.dp))
            LoadingSpinner(Modifier.size(24.dp))
        }
    }
}

/** Sets up an instance of [PigeonApiSslCertificate] to handle messages through the [binaryMessenger]. */
fun setUpSslCertificateApi(
    binaryMessenger: BinaryMessenger,
    api: PigeonApiSslCertificate?,
) {
    // The codec comes from the api's registrar when an api is given, and is a new PigeonCodec
    // otherwise. With a null api, it only serves to build channels whose handlers are then
    // cleared.
    val codec: MessageCodec<Any?> = api?.pigeonRegistrar?.codec ?: PigeonCodec()
    run {
        // Messages arrive only if the peer uses this exact channel name. A null api clears the
        // handler, so calling this function with null unregisters all five channels.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedBy", codec)
        if (api != null) {
            channel.setMessageHandler { message, reply ->
                val args = message as List<Any?>
                // The first message argument is taken as the certificate instance. A message of
                // another shape throws from these casts, which sit outside the try.
                val pigeonInstanceArg = args[0] as android.net.http.SslCertificate
                // A result is sent as a one-element list, and any Throwable from the api is turned
                // into the list built by wrapError. Once the api call is made, exactly one reply
                // goes back either way.
                val wrapped: List<Any?> = try {
                    listOf(api.getIssuedBy(pigeonInstanceArg))
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                reply.reply(wrapped)
            }
        } else {
            channel.setMessageHandler(null)
        }
    }
    run {
        // Same request and reply shape as getIssuedBy, answered by api.getIssuedTo.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getIssuedTo", codec)
        if (api != null) {
            channel.setMessageHandler { message, reply ->
                val args = message as List<Any?>
                val pigeonInstanceArg = args[0] as android.net.http.SslCertificate
                val wrapped: List<Any?> = try {
                    listOf(api.getIssuedTo(pigeonInstanceArg))
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                reply.reply(wrapped)
            }
        } else {
            channel.setMessageHandler(null)
        }
    }
    run {
        // Same shape again, answered by api.getValidNotAfterMsSinceEpoch.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotAfterMsSinceEpoch", codec)
        if (api != null) {
            channel.setMessageHandler { message, reply ->
                val args = message as List<Any?>
                val pigeonInstanceArg = args[0] as android.net.http.SslCertificate
                val wrapped: List<Any?> = try {
                    listOf(api.getValidNotAfterMsSinceEpoch(pigeonInstanceArg))
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                reply.reply(wrapped)
            }
        } else {
            channel.setMessageHandler(null)
        }
    }
    run {
        // Same shape, answered by api.getValidNotBeforeMsSinceEpoch.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getValidNotBeforeMsSinceEpoch", codec)
        if (api != null) {
            channel.setMessageHandler { message, reply ->
                val args = message as List<Any?>
                val pigeonInstanceArg = args[0] as android.net.http.SslCertificate
                val wrapped: List<Any?> = try {
                    listOf(api.getValidNotBeforeMsSinceEpoch(pigeonInstanceArg))
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                reply.reply(wrapped)
            }
        } else {
            channel.setMessageHandler(null)
        }
    }
    run {
        // Same shape, answered by api.getX509Certificate; it is the last of the five channels
        // registered here.
        val channel = BasicMessageChannel<Any?>(binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.SslCertificate.getX509Certificate", codec)
        if (api != null) {
            channel.setMessageHandler { message, reply ->
                val args = message as List<Any?>
                val pigeonInstanceArg = args[0] as android.net.http.SslCertificate
                val wrapped: List<Any?> = try {
                    listOf(api.getX509Certificate(pigeonInstanceArg))
                } catch (exception: Throwable) {
                    wrapError(exception)
                }
                reply.reply(wrapped)
            }
        } else {
            channel.setMessageHandler(null)
        }
    }
}

/** Packs [value] into the upper 32 bits, leaving the lower 32 bits zero. */
fun packHorizontal(value: Int): Long {
    // value 3 gives 3 shl 32 = 12884901888. A negative value keeps its sign, so -1 gives
    // 0xFFFFFFFF00000000, which is -4294967296 as a Long.
    return (value.toLong() shl 32) or (0L and 0xffffffffL)
}

/**
 * Posts requestFocus to the view's message queue, so it runs after the work currently on the main
 * thread rather than during this call. The boolean result of requestFocus is ignored.
 */
fun requestFocusDeferred(view: View) {
    view.post { view.requestFocus() }
}

/**
 * Hosts the picker list and reports a scroll event at most once per set of search results.
 * shouldEmitScrollEvent is reset whenever searchResults changes. The first scroll that starts
 * while the results are Success calls onScrollChanged and clears the flag.
 */
@Composable
fun InstitutionPickerLoaded(
    listState: LazyListState,
    previewText: String?,
    onQueryChanged: (String) -> Unit,
    searchResults: Async<*>,
    onInstitutionSelected: (FinancialConnectionsInstitution, Boolean) -> Unit,
    payload: InstitutionPickerPayload,
    onManualEntryClick: () -> Unit,
    onScrollChanged: () -> Unit,
) {
    // searchMode survives configuration changes through rememberSaveable. shouldEmitScrollEvent
    // does not, and starts out true again.
    val searchMode = rememberSaveable { mutableStateOf(false) }
    val shouldEmitScrollEvent = remember { mutableStateOf(true) }
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    LaunchedEffect(searchResults) {
        shouldEmitScrollEvent.value = true
    }
    // Keyed on isScrollInProgress, this effect runs both when a scroll starts and when it stops;
    // only the start can trigger the report.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress && shouldEmitScrollEvent.value && searchResults is Success) {
            onScrollChanged()
            shouldEmitScrollEvent.value = false
        }
    }
    PaneLayout(
        contentPadding = PaddingValues(horizontal = 16.dp),
        lazyListState = listState,
        body = {
            institutionPickerItems(
                payload,
                previewText,
                onInstitutionSelected,
                searchResults,
                onManualEntryClick,
                focusRequester,
                searchMode,
                onQueryChanged,
                coroutineScope,
                listState
            )
        }
    )
}

/**
 * Converts a bitmap message into a BitmapDescriptor by testing the subtype of bitmap in a fixed
 * order; an unmatched subtype throws IllegalArgumentException. Default markers and plain assets go
 * straight to BitmapDescriptorFactory. The two map subtypes decode the image themselves so that
 * they can scale it by density, a given size or imagePixelRatio before handing it to wrapper.
 */
fun PlatformBitmap.toBitmapDescriptor(
    assetManager: AssetManager,
    density: Float,
    wrapper: BitmapDescriptorFactoryWrapper,
): BitmapDescriptor {
    val platformBitmap = bitmap
    if (platformBitmap is PlatformBitmapDefaultMarker) {
        val hue = platformBitmap.hue
        // A null hue gives the default marker colour.
        if (hue == null) {
            return BitmapDescriptorFactory.defaultMarker()
        }
        return BitmapDescriptorFactory.defaultMarker(hue.toFloat())
    }
    if (platformBitmap is PlatformBitmapAsset) {
        val name = platformBitmap.name
        val packageName = platformBitmap.pkg
        // A package name makes the lookup key point into that package's assets; without one, the
        // app's own asset key is used.
        if (packageName == null) {
            return BitmapDescriptorFactory.fromAsset(
                FlutterInjector.instance().flutterLoader().getLookupKeyForAsset(name)
            )
        }
        return BitmapDescriptorFactory.fromAsset(
            FlutterInjector.instance().flutterLoader().getLookupKeyForAsset(name, packageName)
        )
    }
    if (platformBitmap is PlatformBitmapAssetImage) {
        val name = platformBitmap.name
        return BitmapDescriptorFactory.fromAsset(
            FlutterInjector.instance().flutterLoader().getLookupKeyForAsset(name)
        )
    }
    if (platformBitmap is PlatformBitmapBytes) {
        // The decode failure is thrown inside the try and caught below. Every failure for this
        // subtype therefore ends as IllegalArgumentException with the original cause attached.
        try {
            val bytes = platformBitmap.byteData
            val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw IllegalArgumentException("Unable to decode bytes as a valid bitmap.")
            return BitmapDescriptorFactory.fromBitmap(decoded)
        } catch (e: Exception) {
            throw IllegalArgumentException("Unable to interpret bytes as a valid image.", e)
        }
    }
    if (platformBitmap is PlatformBitmapAssetMap) {
        val assetName = platformBitmap.assetName
        val assetKey = FlutterInjector.instance().flutterLoader().getLookupKeyForAsset(assetName)
        // Any scaling mode other than ordinal 0 loads the asset by key without decoding or
        // resizing; only ordinal 0 goes on to scale.
        if (platformBitmap.bitmapScaling.ordinal != 0) {
            return wrapper.fromAsset(assetKey)
        }
        val width = platformBitmap.width
        val height = platformBitmap.height
        var stream: InputStream? = null
        try {
            try {
                // The Flutter lookup key is opened through assetManager, so that manager must hold
                // the Flutter assets.
                stream = assetManager.open(assetKey)
                val decoded = BitmapFactory.decodeStream(stream)
                // With no size given, the image is scaled by density divided by imagePixelRatio.
                // At density 3 and ratio 2, a 100x40 image is scaled by 1.5 to 150x60.
                if (width == null && height == null) {
                    val scaled = decoded.scaleBitmap(density / platformBitmap.imagePixelRatio.toFloat())
                    return wrapper.fromBitmap(scaled)
                }
                // Given dimensions are logical and are multiplied by density, so width 50 at
                // density 2 becomes 100 pixels.
                var targetWidth = if (width != null) (width * density).toInt() else decoded.width
                var targetHeight = if (height != null) (height * density).toInt() else decoded.height
                // Keep the aspect ratio when only one dimension is given.
                if (width != null && height == null) {
                    // With only width given, height follows the image's ratio: a target width of
                    // 100 on a 200x80 image gives height 40.
                    targetHeight = (targetWidth * (decoded.height.toDouble() / decoded.width)).toInt()
                } else if (height != null && width == null) {
                    targetWidth = (targetHeight * (decoded.width.toDouble() / decoded.height)).toInt()
                }
                val scaled = decoded.scaleBitmap(targetWidth, targetHeight)
                return wrapper.fromBitmap(scaled)
            } catch (e: Exception) {
                throw IllegalArgumentException("'asset' cannot open asset: $assetName", e)
            }
        } finally {
            // The stream is closed on every path, including the returns inside the try. A failing
            // close is printed and not rethrown, so it cannot replace the result.
            if (stream != null) {
                try {
                    stream.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }
    // PlatformBitmapBytesMap is the last supported subtype, and anything else is rejected here.
    if (platformBitmap !is PlatformBitmapBytesMap) {
        throw IllegalArgumentException("PlatformBitmap did not contain a supported subtype.")
    }
    try {
        val bytes = platformBitmap.byteData
        val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            ?: throw IllegalArgumentException("Unable to decode bytes as a valid bitmap.")
        // As with the asset map, a nonzero scaling ordinal returns the decoded image at its own
        // size.
        if (platformBitmap.bitmapScaling.ordinal != 0) {
            return wrapper.fromBitmap(decoded)
        }
        val width = platformBitmap.width
        val height = platformBitmap.height
        // Sizing follows the same rules as the asset map. With no size, the image is scaled by
        // density over imagePixelRatio. With one size, the aspect ratio is kept, and with two
        // sizes both are used after multiplying by density.
        if (width == null && height == null) {
            val scaled = decoded.scaleBitmap(density / platformBitmap.imagePixelRatio.toFloat())
            return wrapper.fromBitmap(scaled)
        }
        var targetWidth = if (width != null) (width * density).toInt() else decoded.width
        var targetHeight = if (height != null) (height * density).toInt() else decoded.height
        // Keep the aspect ratio when only one dimension is given.
        if (width != null && height == null) {
            targetHeight = (targetWidth * (decoded.height.toDouble() / decoded.width)).toInt()
        } else if (height != null && width == null) {
            targetWidth = (targetHeight * (decoded.width.toDouble() / decoded.height)).toInt()
        }
        val scaled = decoded.scaleBitmap(targetWidth, targetHeight)
        return wrapper.fromBitmap(scaled)
    } catch (e: Exception) {
        throw IllegalArgumentException("Unable to interpret bytes as a valid image.", e)
    }
}

/**
 * Shows mandate HTML in an 11sp caption scaled by the theme's font size multiplier, with links in
 * the primary colour; a null text renders nothing. Merged semantics and the test tag make the text
 * a single node for accessibility and tests.
 */
@Composable
fun MandateText(
    text: String?,
    modifier: Modifier,
    textAlign: TextAlign = TextAlign.Left,
) {
    if (text != null) {
        val captionStyle = MaterialTheme.typography.caption
        val fontSize = captionStyle.fontSize
        // Line height comes from the caption's own size plus 3sp, not from the 11sp used below, so
        // a 12sp caption gives a 15sp line height. A size not in sp is reused as it is.
        val lineHeight = if (fontSize.isSp) (fontSize.value + 3).sp else fontSize
        val color = currentStripeColors().subtitle
        val style = captionStyle.copy(
            fontSize = 11.sp * StripeTheme.typographyMutable.fontSizeMultiplier,
            fontWeight = FontWeight.Normal,
            textAlign = textAlign,
            lineHeight = lineHeight
        )
        HtmlText(
            text,
            modifier
                .semantics(mergeDescendants = true) {}
                .testTag("mandate_test_tag"),
            color = color,
            style = style,
            urlSpanStyle = SpanStyle(color = MaterialTheme.colors.primary)
        )
    }
}

/**
 * Expects a list whose first two items are numbers, latitude then longitude. Integers are accepted
 * through Number, and extra items are ignored. A shorter list or a non-numeric item throws.
 */
fun listToLatLng(o: Any?): LatLng {
    val list = o as List<*>
    return LatLng((list[0] as Number).toDouble(), (list[1] as Number).toDouble())
}

@Composable
fun MandateElementText(
    element: MandateTextElement,
    modifier: Modifier,
) {
    // The arguments are spread as varargs into the formatted string resource, so their count and
    // order must match the placeholders in stringResId.
    val args = element.args.toTypedArray()
    MandateText(
        text = stringResource(element.stringResId, *args),
        modifier = modifier
    )
}

/**
 * Scales both sides by the same factor and truncates, so scale 1.5 turns 101x40 into 151x60. A
 * factor so small that a side truncates to 0 is then rejected by the two-argument overload, which
 * returns the bitmap unchanged.
 */
fun Bitmap.scaleBitmap(scale: Float): Bitmap {
    // Do not scale if the factor is (almost) 1 or not positive
    if (Math.abs(scale - 1f) > 0.001f && scale > 0f) {
        return scaleBitmap((width * scale).toInt(), (height * scale).toInt())
    }
    return this
}

/**
 * Uses the same no-ripple click pattern as SearchMoreRow, fading when disabled, with a title and a
 * one-line description cut off by an ellipsis. Colours and typography come from
 * FinancialConnectionsTheme here, rather than from the composition locals the other rows read.
 */
@Composable
fun ManualEntryRow(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = onClick
            )
            .alpha(if (enabled) 1.0f else 0.3f)
    ) {
        ShapedIcon(
            painter = painterResource(R.drawable.stripe_ic_add),
            shape = RoundedCornerShape(12),
            contentDescription = "Manually enter details"
        )
        Spacer(modifier = Modifier.size(8.dp))
        Column {
            Text(
                text = stringResource(R.string.stripe_institutionpicker_manual_entry_title),
                color = FinancialConnectionsTheme.colors.textPrimary,
                style = FinancialConnectionsTheme.typography.bodyEmphasized
            )
            Text(
                text = stringResource(R.string.stripe_institutionpicker_manual_entry_desc),
                color = FinancialConnectionsTheme.colors.textSecondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = FinancialConnectionsTheme.typography.caption
            )
        }
    }
}

/**
 * Returns this same instance when either target side is zero or negative, or when the size already
 * matches, so callers cannot assume they get a new bitmap. Otherwise createScaledBitmap makes a
 * filtered copy.
 */
fun Bitmap.scaleBitmap(targetWidth: Int, targetHeight: Int): Bitmap {
    if (
        targetWidth <= 0 ||
        targetHeight <= 0 ||
        (width == targetWidth && height == targetHeight)
    ) {
        return this
    }

    return Bitmap.createScaledBitmap(this, targetWidth, targetHeight, true)
}

@Composable
fun InstitutionPickerError(
    modifier: Modifier,
    allowManualEntry: Boolean?,
    onManualEntryClick: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.stripe_institutionpicker_pane_error_title),
            style = FinancialConnectionsTheme.typography.heading
        )
        Spacer(modifier = Modifier.height(16.dp))
        // A null allowManualEntry counts as false and selects the description without the manual
        // entry option.
        val description = when (allowManualEntry ?: false) {
            true -> TextResource.StringId(R.string.stripe_institutionpicker_pane_error_desc_manual_entry)
            false -> TextResource.StringId(R.string.stripe_institutionpicker_pane_error_desc)
        }
        // Any clickable annotation in the description calls onManualEntryClick, and the value of
        // the clicked annotation is ignored.
        AnnotatedText(
            text = description,
            onClickableTextClick = { onManualEntryClick() },
            defaultStyle = FinancialConnectionsTheme.typography.bodyStandard.copy(
                color = FinancialConnectionsTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            ),
            annotationStyles = mapOf(
                StringAnnotation.CLICKABLE to FinancialConnectionsTheme.typography.link.toSpanStyle()
                    .copy(color = FinancialConnectionsTheme.colors.textBrand)
            )
        )
    }
}

/**
 * The lambda reads state.value each time it is called, rather than once when this modifier is
 * built.
 */
fun Modifier.scrollStateModifier(state: ScrollState): Modifier {
    return com.bumptech.glide.e_2.v(this) { state.value }
}

/**
 * Uses this offset as the top-left corner, so Offset(10, 20) with Size(30, 40) gives Rect(10, 20,
 * 40, 60).
 */
fun Offset.toRect(size: Size): Rect {
    return Rect(Offset(x, y), size)
}

/**
 * Disabled items pass ContentAlpha.disabled to all content below, and NoRippleTheme replaces the
 * ripple theme for the whole subtree.
 */
@Composable
fun RemovableItem(
    item: SavedPaymentMethod,
    borderColor: androidx.compose.ui.graphics.Color,
    isSelected: Boolean,
    isEnabled: Boolean,
    onRemove: () -> Unit,
) {
    val contentAlpha = if (isEnabled) ContentAlpha.high else ContentAlpha.disabled
    CompositionLocalProvider(
        LocalContentAlpha provides contentAlpha,
        LocalRippleTheme provides NoRippleTheme
    ) {
        RemovableItemContent(isEnabled, borderColor, isSelected, onRemove, item)
    }
}

/**
 * Callback for font retrieval: a subclass receives either a failure reason as an Int or the
 * retrieved Typeface together with whether it resolved synchronously.
 */
abstract class ComposeHelpers {
    abstract fun onFontRetrievalFailed(reason: Int)

    abstract fun onFontRetrieved(typeface: Typeface, fontResolvedSynchronously: Boolean)

    companion object {
        // A single mutable slot shared by every user of the class; it starts null. @JvmField
        // exposes it to Java as a plain static field without getter or setter.
        @JvmField
        var cachedEntry: CacheEntry? = null
    }
}
