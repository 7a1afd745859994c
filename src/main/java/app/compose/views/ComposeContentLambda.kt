/*
 * Composes one of several Compose UI bodies, chosen by the kind tag, using the three untyped slots
 * target, content and block as that body's arguments. Each constructor only stores its arguments.
 * invoke later casts the slots to the types its branch expects, so a slot holding another type
 * throws ClassCastException during composition. Most branches hand off to a helper composable or a
 * composition-local provider. Kinds 5 and 8 and the default branch build a layout node inline:
 * they start groups, create or reuse the node, set its measure policy, locals and key hash,
 * materialize the modifier, emit children, then close the groups in reverse order.
 */
package app.compose.views

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.dp
import composable.ComposableLambda
import composable.ComposableLambdas
import runtime.Composer
import runtime.ComposeUtils
import runtime.NodeUpdater
import androidx.compose.runtime.State
import node.NodeOps
import androidx.compose.ui.node.Owner as NodeOwner
import foundation.BorderDrawer
import foundation.LayoutHelpers
import androidx.compose.ui.platform.AndroidComposeView
import platform.CompositionLocals
import androidx.compose.ui.platform.UriHandler as UrlOpener
import androidx.compose.ui.platform.AndroidComposeView.ViewTreeOwners as ViewLocals
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import androidx.compose.foundation.layout.PaddingValues
import measure.LayoutState
import measure.Materializers
import material.BorderDefaults
import material.ContentLocals
import material.DialogDefaults
import material.PaddedContent
import material.SlotLayouts
import material.TitleLayouts
import androidx.compose.foundation.ScrollState
import extensions.ScrollModifiers
import androidx.compose.ui.text.TextStyle as ContentStyle
import components.StyledComponents
import widgets.ItemState
import widgets.SlotContent
import model.ItemModel
import screens.ItemScreens
import androidx.compose.ui.graphics.Color as PackedColor
import androidx.compose.ui.geometry.Size as PackedSize
import kotlin.jvm.internal.Lambda

/**
 * Instances serve as two-argument composable lambdas whose fields are fixed at construction and
 * read on every call of invoke.
 */
class ComposeContentLambda : Lambda<Unit>, (Composer, Int) -> Unit {
    /**
     * Selects the branch in invoke; the first two constructors fix it at 8 and 4, the other two
     * take it from the caller.
     */
    @JvmField
    val kind: Int
    /**
     * The slots are untyped because their meaning differs per kind: for kind 8, content is a
     * Modifier, target a ScrollState and block the column body.
     */
    @JvmField
    val content: Any?
    @JvmField
    val target: Any?
    @JvmField
    val block: Any?

    constructor(content: Modifier, target: ScrollState, block: ComposableLambda) : super(2) {
        // A ScrollState target always selects the scrollable column branch.
        this.kind = 8
        this.content = content
        this.target = target
        this.block = block
    }

    /**
     * A text style target selects the styled-component branch; the changed argument is not kept,
     * because invoke computes its own flags.
     */
    constructor(content: Modifier, target: ContentStyle, block: ComposableLambda, changed: Int) : super(2) {
        this.kind = 4
        this.content = content
        this.target = target
        this.block = block
    }

    /**
     * General form for any kind; target comes before content here, unlike the two constructors
     * above.
     */
    constructor(target: Any?, content: Any?, block: Any?, changed: Int, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.content = content
        this.block = block
    }

    /**
     * Same as the general form, but block is typed as a composable function, matching how the
     * default branch calls it.
     */
    constructor(target: Any?, content: Any?, block: ((Composer, Int) -> Unit)?, kind: Int) : super(2) {
        this.kind = kind
        this.target = target
        this.content = content
        this.block = block
    }

    /**
     * Needed for the unchecked cast of target to a three-argument function in kind 0.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Only the kinds that can skip read changed; the others pass flags derived from a fixed
        // constant through updateChangedFlags.
        when (kind) {
            0 -> {
                // The incoming changed value is ignored; the callee gets flags built from a
                // constant.
                val flags = ComposeUtils.updateChangedFlags(1)
                val callback = block as ViewCallback
                ViewCallbackComposables.content(
                    target as Function3<Any?, Any?, Any?, Unit>,
                    content as Modifier,
                    callback,
                    composer,
                    flags
                )
            }

            1 -> {
                // Skips the whole body and keeps the previous output when changed masked by 0xb
                // equals 2 and the composer reports skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val view = target as AndroidComposeView
                    val body = block as ComposableLambda
                    // Provides the Android-specific composition locals for this view and its view
                    // tree owners around body.
                    CompositionLocals.provideAndroid(view, content as ViewLocals, body, composer, 72)
                }
            }

            2 -> {
                val flags = ComposeUtils.updateChangedFlags(73)
                // Provides the common composition locals for the node owner and URI handler around
                // the content lambda.
                CompositionLocals.provideCommon(
                    target as NodeOwner,
                    content as UrlOpener,
                    block as ComposableLambda,
                    composer,
                    flags
                )
            }

            3 -> {
                val flags = ComposeUtils.updateChangedFlags(577)
                val state = block as LayoutState
                // target, content and block are cast to the item model, item state and layout
                // state the screen needs.
                ItemScreens.show(
                    target as ItemModel,
                    content as ItemState,
                    state,
                    composer,
                    flags
                )
            }

            4 -> {
                val flags = ComposeUtils.updateChangedFlags(449)
                val style = target as ContentStyle
                val body = block as ComposableLambda
                // The modifier comes from content and the style from target, matching the second
                // constructor's parameter order.
                StyledComponents.styled(
                    content as Modifier,
                    style,
                    body,
                    composer,
                    flags
                )
            }

            5 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node holding the optional title and text slots followed by the body
                    composer.startReplaceableGroup(-483455358)
                    // The column is arranged from the top, aligned to the start, and its node is
                    // materialized from the empty Modifier.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    // The key hash and local map are read before the node starts, so they describe
                    // this position in the composition.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = NodeOps.factory
                    val materializer = Materializers.materializerOf(Modifier)
                    // A new node is created only while inserting; on recomposition, the existing
                    // node at this slot is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(measurePolicy, NodeOps.setMeasurePolicy, composer)
                    ComposeUtils.set(localMap, NodeOps.setLocalMap, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only on insert or when the remembered value differs,
                    // so an unchanged node gets no update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    // Applies the materialized modifier to the node just set up, before any
                    // children are emitted.
                    LayoutHelpers.materialize(0, materializer, NodeUpdater(composer), composer, 2058660585)
                    // A null title gives a null slot, which passes null to the title layout; the
                    // text slot below follows the same rule.
                    val title = target as ComposableLambda?
                    val titleSlot = if (title != null) ComposableLambdas.create(620104160, SlotContent(title, 2), composer) else null
                    val text = content as ComposableLambda?
                    TitleLayouts.title(
                        titleSlot,
                        if (text != null) ComposableLambdas.create(1965858367, SlotContent(text, 4), composer) else null,
                        composer,
                        6
                    )
                    (block as ComposableLambda).invoke(composer, 0)
                    // Closes the groups opened above in reverse order; dropping or reordering an
                    // end would unbalance the composer's group stack.
                    composer.end(false)
                    composer.end(true)
                    composer.end(false)
                    composer.end(false)
                }
            }

            6 -> {
                val flags = ComposeUtils.updateChangedFlags(391)
                val body = block as ComposableLambda
                // Flags come first in this call, followed by the target slot, the body and the
                // modifier.
                SlotLayouts.layout(
                    flags,
                    target as ComposableLambda,
                    body,
                    content as Modifier,
                    composer
                )
            }

            7 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Reads the color state's current value during composition and provides a
                    // color built from its packed value as the content color.
                    val provided = ContentLocals.color.provides(
                        PackedColor(((target as State<*>).value as PackedColor).value)
                    )
                    val body = block as ComposableLambda
                    val padding = content as PaddingValues
                    // The padding and body are wrapped in a new composable lambda that runs under
                    // the provided color.
                    ComposeUtils.provide(
                        provided,
                        ComposableLambdas.create(-1699085201, PaddedContent(padding, body, 1), composer),
                        composer,
                        56
                    )
                }
            }

            8 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The padding is applied before the max intrinsic width and the scroll, so it
                    // sits outside the scrolling region.
                    val spacing = DialogDefaults.verticalPadding
                    val modifier = ScrollModifiers.scroll(
                        (content as Modifier).padding(vertical = spacing.dp).width(IntrinsicSize.Max),
                        target as ScrollState
                    )
                    // Scrollable column node whose content runs in the column scope
                    composer.startReplaceableGroup(-483455358)
                    // The node setup mirrors kind 5, except that the materializer gets the
                    // scrolling modifier instead of the empty one.
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = NodeOps.factory
                    val materializer = Materializers.materializerOf(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(measurePolicy, NodeOps.setMeasurePolicy, composer)
                    ComposeUtils.set(localMap, NodeOps.setLocalMap, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    LayoutHelpers.materialize(0, materializer, NodeUpdater(composer), composer, 2058660585)
                    // The block gets the column scope instance, so its content can use
                    // column-scoped modifiers.
                    val scope = ColumnScopeImpl.INSTANCE
                    (block as ComposableLambda).b(scope, composer, 6)
                    // Closes the node's groups with the same pattern of end flags used in kind 5.
                    LayoutHelpers.endGroups(composer, false, true, false, false)
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The id "border" tags this node so a parent layout can locate it by layout
                    // id.
                    val modifier = Modifier.layoutId("border")
                    // Reads the size state's current value and keeps its packed form for the
                    // drawer.
                    val size = ((target as State<*>).value as PackedSize).packedValue
                    val width = BorderDefaults.width
                    val padding = content as PaddingValues
                    // The border drawer gets the packed size and the padding, and draws through
                    // drawWithContent on this node.
                    val bordered = modifier.drawWithContent(BorderDrawer(size, padding, 3))
                    // Box node drawing the border behind the optional inner content
                    composer.startReplaceableGroup(733328855)
                    // The box aligns its children to the top start; the flag true is passed
                    // straight to the box policy.
                    val measurePolicy = BoxPolicies.boxMeasurePolicy(Alignment.TopStart, true, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val factory = NodeOps.factory
                    val materializer = Materializers.materializerOf(bordered)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(measurePolicy, NodeOps.setMeasurePolicy, composer)
                    ComposeUtils.set(localMap, NodeOps.setLocalMap, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        LayoutHelpers.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
                    }
                    LayoutHelpers.materialize(0, materializer, NodeUpdater(composer), composer, 2058660585)
                    // The optional inner content gets its own group, closed by the endGroups call
                    // below.
                    composer.startReplaceableGroup(1661575907)
                    // A null block emits nothing, leaving the box with only its border drawing.
                    val inner = block as ((Composer, Int) -> Unit)?
                    inner?.invoke(composer, 0)
                    LayoutHelpers.endGroups(composer, false, false, true, false)
                    // Closes the outermost group, opened before the box measure policy was built.
                    composer.end(false)
                }
            }
        }
    }
}
