/*
 * Implements one composable function value whose body is picked by caseIndex, with nine bodies:
 * activity content, a scrollable two-level column, a lazy column, a theme built from appearance
 * configs, a selection sheet, an input field, account details, a feature item and a confirmation
 * screen. Each call gets the composer and a changed mask, may skip, and otherwise casts the four
 * captured values to the types its case needs before handing them to other composables. A captured
 * value of the wrong type throws ClassCastException at its cast, so the constructor arguments must
 * match caseIndex. No state is kept between calls.
 */
package app.compose.lambdas

import accounts.AccountMapper
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.material.Typography
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.core.BridgeResultLogger
import appearance.ShapeConfig
import appearance.TextStyles
import appearance.ThemeConfig
import appearance.TypographyConfig
import async.Async
import async.Loading
import brand.BrandConfig
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity.NativeViewModel
import composable.ComposableLambda
import composable.ComposableLambdas
import confirmation.ConfirmationSections
import confirmation.ConfirmationState
import db.DetailsState
import extensions.ComposeUtils
import foundation.LayoutHelpers
import header.Headers
import java.util.Arrays
import layout.ColumnPolicies
import layout.ColumnScopeInstance
import layout.TextUnits
import lazy.LazyLists
import material.ShapeLocals
import material.TypographyLocals
import measure.Layouts
import navigation.Navigator
import node.NodeOps
import runtime.Composer
import androidx.compose.runtime.MutableState
import runtime.NodeUpdater
import selection.SheetArgs
import selection.SheetState
import themes.AppTheme
import unnamed.FeatureItem
import wrappers.ThemedContentLambda

/**
 * Composable content lambdas that share one class; [caseIndex] selects which body runs
 * and the four captured values are cast to what that body needs.
 */
class ComposeContentLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val caseIndex: Int,
) : (Any?, Any?) -> Any? {

    /**
     * composerArg and changedArg are untyped because the class implements the plain two-argument
     * function type; both are cast before use.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // A non-Composer argument throws ClassCastException here, before any group is opened.
        val composer = composerArg as Composer
        // Skip the whole body when nothing changed and the composer allows skipping
        if (((changedArg as Number).toInt() and 3) == 2 && composer.isSkipping()) {
            // When skipping, none of the casts below run, so the captured values are not checked
            // on this call.
            composer.skipToGroupEnd()
        } else {
            // caseIndex is fixed at construction, so a given instance always renders the same
            // body.
            when (caseIndex) {
                0 -> {
                    // Builds two composable lambdas over the captured values, the activity with
                    // its MutableState and the Navigator with its NativeViewModel, and passes both
                    // to the call along with the composer.
                    com.bumptech.glide.d_2.h(
                        ComposableLambdas.composableLambda(
                            1045885766,
                            ObjectFactory(
                                firstArg as FinancialConnectionsSheetNativeActivity,
                                secondArg as MutableState<*>,
                                0
                            ),
                            composer
                        ),
                        ComposableLambdas.composableLambda(
                            1178447874,
                            ActivityContentLambda(0, thirdArg as Navigator, fourthArg as NativeViewModel),
                            composer
                        ),
                        composer,
                        54
                    )
                }
                1 -> {
                    val modifierCompanion = Modifier
                    // The same modifier carries the scroll binding and the size animation, so both
                    // apply to the outer column as a whole.
                    val modifier = ComposeUtils.withScroll(modifierCompanion, firstArg as ScrollState).animateContentSize()
                    // Outer column: layout node setup as inlined by the compiler
                    composer.startReplaceableGroup(-483455358)
                    val start = Alignment.Start
                    // The vertical arrangement comes from the captured secondArg, while the inner
                    // column always uses Arrangement.Top.
                    val columnMeasurePolicy = ColumnPolicies.columnMeasurePolicy(
                        secondArg as Arrangement.Vertical,
                        start,
                        composer
                    )
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash = composer.compoundKeyHash
                    val compositionLocalMap = composer.currentCompositionLocalMap()
                    val constructor = NodeOps.factory
                    val skippableContent = Layouts.materializerOf(modifier)
                    composer.startReusableNode()
                    // On first composition a new layout node is made from the factory; on
                    // recomposition the existing node at this position is reused instead.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // These three setters are reused for the inner column, so both nodes get their
                    // measure policy, locals and key hash written the same way.
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    NodeUpdater.set(columnMeasurePolicy, setMeasurePolicy, composer)
                    val setCompositionLocalMap = NodeOps.setLocalMap
                    NodeUpdater.set(compositionLocalMap, setCompositionLocalMap, composer)
                    val setCompositeKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, which avoids a redundant write on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        LayoutHelpers.updateKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    LayoutHelpers.materialize(
                        0,
                        skippableContent,
                        NodeUpdater(composer),
                        composer,
                        2058660585
                    )
                    // Padding is applied only to the inner column, so the scroll area of the outer
                    // column includes the padding.
                    val contentModifier = modifierCompanion.padding(thirdArg as PaddingValues)
                    // Inner padded column that hosts the content
                    composer.startReplaceableGroup(-483455358)
                    val columnMeasurePolicy2 = ColumnPolicies.columnMeasurePolicy(
                        Arrangement.Top,
                        start,
                        composer
                    )
                    // The inner column repeats the outer column's steps with its own key hash,
                    // local map and padded modifier.
                    composer.startReplaceableGroup(-1323940314)
                    val compositeKeyHash2 = composer.compoundKeyHash
                    val compositionLocalMap2 = composer.currentCompositionLocalMap()
                    val skippableContent2 = Layouts.materializerOf(contentModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(columnMeasurePolicy2, setMeasurePolicy, composer)
                    NodeUpdater.set(compositionLocalMap2, setCompositionLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash2) {
                        LayoutHelpers.updateKeyHash(
                            compositeKeyHash2,
                            composer,
                            compositeKeyHash2,
                            setCompositeKeyHash
                        )
                    }
                    LayoutHelpers.materialize(
                        0,
                        skippableContent2,
                        NodeUpdater(composer),
                        composer,
                        2058660585
                    )
                    (fourthArg as ComposableLambda).invoke(ColumnScopeInstance.INSTANCE, composer, 6)
                    // One endGroups call follows for each of the two columns opened above, so the
                    // inner column is closed before the outer one.
                    LayoutHelpers.endGroups(composer, false, true, false, false)
                    LayoutHelpers.endGroups(composer, false, true, false, false)
                }
                2 -> {
                    // The state, content padding, vertical arrangement and list content come from
                    // the four captured values; the other parameters are passed as null or false.
                    LazyLists.lazyColumn(
                        null,
                        firstArg as LazyListState,
                        secondArg as PaddingValues,
                        thirdArg as Arrangement.Vertical,
                        null,
                        null,
                        false,
                        fourthArg as (Any?) -> Any?,
                        composer,
                        0,
                        233
                    )
                }
                3 -> {
                    // Stays null unless the appearance supplies a font resource.
                    var fontFamily: FontListFontFamily? = null
                    val colors = (firstArg as ThemeConfig).colors
                    val appearance = secondArg as TypographyConfig
                    val fontResId = appearance.fontResId
                    // With a font resource, a family holding that single font is built, and it
                    // then overrides every per-style family below.
                    if (fontResId != null) {
                        val fonts = arrayOf(Font(fontResId.toInt()))
                        fontFamily = FontListFontFamily(Arrays.asList(*fonts))
                    }
                    val baseStyle = TextStyles.normalize(TextStyle.Default)
                    val defaultFamily = FontFamily.Default
                    // A custom font replaces every per-style family; otherwise fall back to the default family
                    val h4Family: FontFamily = fontFamily ?: (appearance.h4FontFamily ?: defaultFamily)
                    val h4Size = appearance.h4FontSize
                    // Each size goes through checkArithmetic before its value is scaled.
                    TextUnits.checkArithmetic(h4Size)
                    val h4SizeValue = TextUnits.valueOf(h4Size)
                    val multiplier = appearance.fontSizeMultiplier
                    // The size keeps the bits of the configured size selected by 0xff00000000L and
                    // scales its value by fontSizeMultiplier; for example a value of 20 with a
                    // multiplier of 1.5 gives 30.
                    val h4 = TextStyle.copy(
                        baseStyle,
                        0L,
                        TextUnits.pack(h4SizeValue * multiplier, h4Size and 0xff00000000L),
                        FontWeight(appearance.boldWeight),
                        h4Family,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777177
                    )
                    // h5 uses mediumWeight and a letter spacing of -0.32 sp, unlike h4, which uses
                    // boldWeight and zero spacing.
                    val h5Family: FontFamily = fontFamily ?: (appearance.h5FontFamily ?: defaultFamily)
                    val h5Size = appearance.h5FontSize
                    TextUnits.checkArithmetic(h5Size)
                    val mediumWeight = appearance.mediumWeight
                    val h5 = TextStyle.copy(
                        baseStyle,
                        0L,
                        TextUnits.pack(TextUnits.valueOf(h5Size) * multiplier, h5Size and 0xff00000000L),
                        FontWeight(mediumWeight),
                        h5Family,
                        TextUnits.sp(-0.32),
                        0,
                        0L,
                        null,
                        null,
                        16777049
                    )
                    // h6 shares h5's medium weight but uses a letter spacing of -0.15 sp.
                    val h6Family: FontFamily = fontFamily ?: (appearance.h6FontFamily ?: defaultFamily)
                    val h6Size = appearance.h6FontSize
                    TextUnits.checkArithmetic(h6Size)
                    val h6 = TextStyle.copy(
                        baseStyle,
                        0L,
                        TextUnits.pack(TextUnits.valueOf(h6Size) * multiplier, h6Size and 0xff00000000L),
                        FontWeight(mediumWeight),
                        h6Family,
                        TextUnits.sp(-0.15),
                        0,
                        0L,
                        null,
                        null,
                        16777049
                    )
                    val body1Family: FontFamily = fontFamily ?: (appearance.body1FontFamily ?: defaultFamily)
                    val bodySize = appearance.bodyFontSize
                    TextUnits.checkArithmetic(bodySize)
                    // The unit bits are kept once here because body1 and subtitle1 both use
                    // bodySize.
                    val bodySizeType = bodySize and 0xff00000000L
                    val regularWeight = appearance.regularWeight
                    val body1 = TextStyle.copy(
                        baseStyle,
                        0L,
                        TextUnits.pack(TextUnits.valueOf(bodySize) * multiplier, bodySizeType),
                        FontWeight(regularWeight),
                        body1Family,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777177
                    )
                    // subtitle1 is body1's size and weight with -0.15 sp letter spacing, so
                    // changing bodyFontSize resizes both styles.
                    val subtitle1Family: FontFamily =
                        fontFamily ?: (appearance.subtitle1FontFamily ?: defaultFamily)
                    TextUnits.checkArithmetic(bodySize)
                    val subtitle1 = TextStyle.copy(
                        baseStyle,
                        0L,
                        TextUnits.pack(TextUnits.valueOf(bodySize) * multiplier, bodySizeType),
                        FontWeight(regularWeight),
                        subtitle1Family,
                        TextUnits.sp(-0.15),
                        0,
                        0L,
                        null,
                        null,
                        16777049
                    )
                    // caption uses mediumWeight with zero letter spacing.
                    val captionFamily: FontFamily = fontFamily ?: (appearance.captionFontFamily ?: defaultFamily)
                    val captionSize = appearance.captionFontSize
                    TextUnits.checkArithmetic(captionSize)
                    val caption = TextStyle.copy(
                        baseStyle,
                        0L,
                        TextUnits.pack(TextUnits.valueOf(captionSize) * multiplier, captionSize and 0xff00000000L),
                        FontWeight(mediumWeight),
                        captionFamily,
                        0L,
                        0,
                        0L,
                        null,
                        null,
                        16777177
                    )
                    // body2 has its own size but shares the regular weight and the -0.15 sp
                    // spacing of subtitle1.
                    val body2Family: FontFamily = fontFamily ?: (appearance.body2FontFamily ?: defaultFamily)
                    val body2Size = appearance.body2FontSize
                    TextUnits.checkArithmetic(body2Size)
                    val body2 = TextStyle.copy(
                        baseStyle,
                        0L,
                        TextUnits.pack(TextUnits.valueOf(body2Size) * multiplier, body2Size and 0xff00000000L),
                        FontWeight(regularWeight),
                        body2Family,
                        TextUnits.sp(-0.15),
                        0,
                        0L,
                        null,
                        null,
                        16777049
                    )
                    // Only h4, h5, h6, subtitle1, body1, body2 and caption come from the config;
                    // the other six styles are taken from the typography already in scope and
                    // normalized.
                    val ambientTypography = composer.consume(TypographyLocals.LocalTypography) as Typography
                    val h1 = TextStyles.normalize(ambientTypography.h1)
                    val h2 = TextStyles.normalize(ambientTypography.h2)
                    val h3 = TextStyles.normalize(ambientTypography.h3)
                    val subtitle2 = TextStyles.normalize(ambientTypography.subtitle2)
                    val button = TextStyles.normalize(ambientTypography.button)
                    val overline = TextStyles.normalize(ambientTypography.overline)
                    // The thirteen arguments follow Typography's constructor order, so the
                    // config-built and inherited styles are interleaved by position.
                    val typography = Typography(
                        h1,
                        h2,
                        h3,
                        h4,
                        h5,
                        h6,
                        subtitle1,
                        subtitle2,
                        body1,
                        body2,
                        button,
                        caption,
                        overline
                    )
                    val shapeConfig = thirdArg as ShapeConfig
                    val ambientShapes = composer.consume(ShapeLocals.LocalShapes) as Shapes
                    val cornerRadius = shapeConfig.cornerRadius
                    // Small and medium share the configured radius, for example a cornerRadius of
                    // 6 gives 6.dp rounded corners for both, while large keeps the shape already
                    // in scope.
                    val small = RoundedCornerShape(cornerRadius.dp)
                    val medium = RoundedCornerShape(cornerRadius.dp)
                    val large = ambientShapes.large
                    // The wrapped content lambda from fourthArg is rendered inside the theme built
                    // from the config colors, the merged typography and the shapes.
                    AppTheme.render(
                        colors,
                        typography,
                        Shapes(small, medium, large),
                        ComposableLambdas.composableLambda(
                            663726465,
                            ThemedContentLambda(fourthArg as ComposableLambda, 5),
                            composer
                        ),
                        composer,
                        3072,
                        0
                    )
                }
                4 -> {
                    // A nullable cast, so a null captured value is allowed and the case then emits
                    // nothing.
                    val sheetArgs = firstArg as SheetArgs?
                    if (sheetArgs != null) {
                        val sheetState = thirdArg as SheetState
                        // Submitting is enabled only when at least one id is selected; an empty
                        // selection disables it.
                        val submitEnabled = sheetState.selectedIds.isNotEmpty()
                        // The sheet counts as processing while either of its two requests is
                        // Loading.
                        val isProcessing = sheetState.primaryRequest is Loading ||
                            sheetState.secondaryRequest is Loading
                        val selectedIds = sheetState.selectedIds
                        // The sheet items, the selection callback and the submit action are passed
                        // along with the computed flags and the current selection.
                        ComposeUtils.selectionList(
                            sheetArgs.items,
                            secondArg as (Any?) -> Any?,
                            submitEnabled,
                            isProcessing,
                            fourthArg as () -> Any?,
                            selectedIds,
                            composer,
                            0
                        )
                    }
                }
                5 -> {
                    // The field state, submit action and callback come from the captured values,
                    // and fourthArg must be a String.
                    val field = secondArg as InputFieldState
                    val onSubmit = thirdArg as () -> Any?
                    BridgeResultLogger.render(
                        firstArg as (Any?) -> Any?,
                        field,
                        onSubmit,
                        fourthArg as String,
                        composer,
                        0
                    )
                }
                6 -> {
                    // Only the account is read from the details state, and it is passed next to
                    // the separate Async value in secondArg.
                    val account = (firstArg as DetailsState).account
                    val onRetry = fourthArg as () -> Any?
                    AccountMapper.render(
                        secondArg as Async,
                        account,
                        thirdArg as (Any?) -> Any?,
                        onRetry,
                        composer,
                        72
                    )
                }
                7 -> {
                    // The second parameter is always passed as null; the two actions and the
                    // callback come from the captured values.
                    val onPrimary = secondArg as () -> Any?
                    com.bumptech.glide.d_2.k(
                        firstArg as FeatureItem,
                        null,
                        onPrimary,
                        thirdArg as () -> Any?,
                        fourthArg as (Any?) -> Any?,
                        composer,
                        0
                    )
                }
                else -> {
                    // Any caseIndex outside 0 to 7, including a negative one, renders this
                    // confirmation screen.
                    Headers.brandHeader(firstArg as BrandConfig, false, null, composer, 56, 4)
                    // The same ConfirmationState feeds the title, details and actions in that
                    // order.
                    val viewState = secondArg as ConfirmationState
                    ConfirmationSections.title(viewState, composer, 8)
                    ConfirmationSections.details(viewState, composer, 8)
                    android.support.v4.media.session.h.n(0.0f, composer, 0, 1)
                    // The two captured actions are handed to the action section after the details
                    // and before the final call.
                    ConfirmationSections.actions(viewState, thirdArg as () -> Any?, fourthArg as () -> Any?, composer, 8)
                    android.support.v4.media.session.h.n(0.0f, composer, 0, 1)
                }
            }
        }
        // Every path returns Unit, whether the body ran or was skipped.
        return Unit
    }
}
