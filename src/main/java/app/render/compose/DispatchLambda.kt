/*
 * Implements one two-argument function whose effect is picked by kind, while target is the
 * captured object that each branch casts to its own type. The composable branches take a Composer
 * in p1 and changed flags in p2, and either skip the group or emit content. Other branches save a
 * list, fold modifiers, test a transition state, align a size or forward a drag. Kinds 3 and 15
 * and the default branch are snapshot apply observers: they take the applied set and the snapshot
 * and hand the set on to a StateObserver, a Recomposer or a channel.
 */
package app.render.compose

import androidx.compose.animation.EnterExitState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout
import animation.AnimatedContent
import app.data.MandateType
import form.FormState
import foundation.LayoutHelpers
import input.CardFieldFocusState
import input.InputContent
import java.util.ArrayList
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.SendChannel
import layout.ColumnPolicies
import layout.ColumnScopeImpl
import measure.Materializers
import node.ComposeNodeFactory
import runtime.ChildRenderer
import runtime.Composer
import runtime.ComposerHelpers
import runtime.Recomposer
import saveable.SaveScope
import screens.MandateContent
import snapshots.StateObserver
import snapshots.TrackedState
import transition.VisibilityTransition
import ui.ComposedModifier
import ui.Modifier
import ui.ModifierElement
import wrappers.SetWrapper

/**
 * Two-argument lambda whose behaviour is selected by [kind]; [target] is the captured value.
 */
class DispatchLambda(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * The first argument is discarded, so this behaves exactly like the primary constructor.
     */
    constructor(ignored: Int, target: Any?, kind: Int) : this(target, kind)

    /**
     * Fixes kind to 2, so the wrapped function is only run through the list-saving branch.
     */
    constructor(save: Function2<Any?, Any?, Any?>) : this(save, 2)

    /**
     * The meaning of p1, p2 and target depends on kind, and an argument of the wrong type throws
     * ClassCastException at the cast.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // p2 is cast but its value is dropped, so the flags passed on come only from the
                // constant given to updateChangedFlags.
                val flags = ComposerHelpers.updateChangedFlags(9)
                (target as LayoutContent).content(flags, composer)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerHelpers.updateChangedFlags(9)
                (target as PopupLayout).a(flags, composer)
                return Unit
            }
            // Runs the captured save function and checks each non-null item with the registry's
            // canBeSaved when a registry is present, skipping nulls. For example, [a, null, b]
            // checks a and b and returns a new three-element ArrayList. An empty result returns
            // null instead of an empty list.
            2 -> {
                val context = p1 as SaveScope

                @Suppress("UNCHECKED_CAST")
                val items = (target as (Any?, Any?) -> Any?).invoke(context, p2) as List<*>
                val count = items.size
                var index = 0
                while (index < count) {
                    val item = items[index]
                    if (item != null) {
                        val registry = context.registry
                        if (registry != null && !registry.canBeSaved(item)) {
                            throw IllegalArgumentException("item can't be saved")
                        }
                    }
                    index++
                }
                return if (items.isNotEmpty()) ArrayList(items) else null
            }
            3 -> {
                val notifications = p1 as Set<*>
                p2 as Snapshot

                val observer = target as StateObserver
                val pendingChanges = observer.pendingChanges
                // Merges the applied set into the pending changes and retries until the swap succeeds
                while (true) {
                    val expected = pendingChanges.get()
                    // A null slot takes the set itself, an existing set becomes a two-element
                    // list, and an existing list gets the set appended. For example, {a} followed
                    // by {b} gives [{a}, {b}], and then {c} gives [{a}, {b}, {c}].
                    val newValue: Any = when (expected) {
                        null -> notifications
                        is Set<*> -> listOf(expected, notifications)
                        is List<*> -> expected + listOf(notifications)
                        else -> {
                            ComposerHelpers.runtimeError("Unexpected notification")
                            throw NullPointerException()
                        }
                    }
                    // If another thread replaced pendingChanges after get, compareAndSet fails and
                    // the loop rebuilds from the fresh value. Only after a successful swap can
                    // drainChanges lead to a NotifyLambda being handed to the executor.
                    if (pendingChanges.compareAndSet(expected, newValue)) {
                        if (StateObserver.drainChanges(observer)) {
                            @Suppress("UNCHECKED_CAST")
                            (observer.onChangedExecutor as (Any?) -> Any?).invoke(NotifyLambda(observer, 2))
                        }
                        return Unit
                    }
                }
            }
            // Used as a fold step. A ComposedModifier's factory is invoked with the empty
            // Modifier, the captured composer and 0, and the result goes through e_2.L. Any other
            // element is chained unchanged through then.
            4 -> {
                val self = p1 as Modifier
                val element: Modifier = p2 as ModifierElement
                val other = if (element is ComposedModifier) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = element.factory as (Any?, Any?, Any?) -> Any?
                    val composer = target as Composer
                    com.bumptech.glide.e_2.L(factory.invoke(androidx.compose.ui.Modifier, composer, 0) as Modifier, composer)
                } else element
                return self.then(other)
            }
            // Skips when p2 masked with 11 equals 2 and the composer reports it can skip. For
            // example, p2 = 6 gives 0110 & 1011 = 0010, which is 2. Otherwise each initializer
            // emits one node.
            5 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt() and 11
                if (changed == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    val initializers = target as List<*>
                    val count = initializers.size
                    var index = 0
                    while (index < count) {
                        @Suppress("UNCHECKED_CAST")
                        val initializer = initializers[index] as (Any?, Any?) -> Any?
                        val currentCompositeKeyHash = composer.compoundKeyHash
                        val nodeConstructor = ComposeNodeFactory.virtualConstructor
                        composer.startReplaceableGroup(-692256719)
                        composer.startReusableNode()
                        // While inserting a fresh node is created with the virtual constructor;
                        // otherwise the existing node is reused.
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        val setter = ComposeNodeFactory.setCompositeKeyHash
                        // The key hash is rewritten only on insertion or when the remembered value
                        // differs from the current hash.
                        if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                            LayoutHelpers.updateKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, setter)
                        }
                        initializer.invoke(composer, 0)
                        // These two end calls pair, in reverse order, with the group and node
                        // started above.
                        composer.end(true)
                        composer.end(false)

                        index++
                    }
                }
                return Unit
            }
            6 -> {
                val current = p1 as EnterExitState
                val candidate = p2 as EnterExitState
                val postExit = EnterExitState.PostExit
                // True only when both states are PostExit and the transition is not seeking.
                return current == postExit && candidate == postExit && !(target as VisibilityTransition).transition.isSeeking
            }
            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerHelpers.updateChangedFlags(9)
                (target as AnimatedContent).content(flags, composer)
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt() and 11
                if (changed == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The flags are the constant 8, independent of p2.
                    val flags = 8
                    (target as AbstractComposeView).a(flags, composer)
                }
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerHelpers.updateChangedFlags(9)
                (target as ComposeView).a(flags, composer)
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Unlike the other content branches, this one derives its flags from 1.
                val flags = ComposerHelpers.updateChangedFlags(1)
                MandateContent.render(target as MandateType, composer, flags)
                return Unit
            }
            11 -> {
                val size = (p1 as IntSize).packedValue
                val layoutDirection = p2 as LayoutDirection
                // Aligns a zero-sized box (packed 0L) inside the given size. With Alignment.Center
                // in a 100×40 space, the result is the offset (50, 20).
                val offset = (target as Alignment).align(0L, size, layoutDirection)
                return IntOffset(offset)
            }
            12 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val flags = ComposerHelpers.updateChangedFlags(9)
                InputContent.render(target as FormState, composer, flags)
                return Unit
            }
            13 -> {
                p1 as PointerInputChange
                // The pointer change is ignored, and only the drag's packed offset reaches onDrag.
                val dragAmount = (p2 as Offset).packedValue
                (target as CardFieldFocusState).onDrag(dragAmount)
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                val changed = (p2 as Number).toInt() and 11
                if (changed == 2 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // Lays the content out in a column
                    composer.startReplaceableGroup(-483455358)
                    val emptyModifier = androidx.compose.ui.Modifier
                    val measurePolicy = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer)
                    composer.startReplaceableGroup(-1323940314)
                    val currentCompositeKeyHash = composer.compoundKeyHash
                    val locals = composer.currentLocals()
                    val nodeConstructor = ComposeNodeFactory.nodeConstructor
                    val materializer = Materializers.materializerOf(emptyModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    ComposerHelpers.setNodeValue(measurePolicy, ComposeNodeFactory.setMeasurePolicy, composer)
                    ComposerHelpers.setNodeValue(locals, ComposeNodeFactory.setLocals, composer)
                    val keyHashSetter = ComposeNodeFactory.setCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                        LayoutHelpers.updateKeyHash(currentCompositeKeyHash, composer, currentCompositeKeyHash, keyHashSetter)
                    }
                    LayoutHelpers.materialize(0, materializer, ChildRenderer(composer), composer, 2058660585)
                    @Suppress("UNCHECKED_CAST")
                    (target as (Any?, Any?, Any?) -> Any?).invoke(ColumnScopeImpl.INSTANCE, composer, 6)
                    // Closes the groups and the node opened above, so every start in this branch
                    // is balanced before returning.
                    LayoutHelpers.endGroups(composer, false, true, false, false)
                }
                return Unit
            }
            15 -> {
                val notifications = p1 as Set<*>
                p2 as Snapshot
                val recomposer = target as Recomposer
                // Invalidations are collected only while the recomposer's state is Idle or later,
                // under stateLock. A TrackedState not read in 1 is skipped, while every other
                // element, including non-TrackedState ones, is added. deriveStateLocked then
                // yields the continuation to resume, if any.
                val continuation = synchronized(recomposer.stateLock) {
                    if (recomposer.state.value.compareTo(androidx.compose.runtime.Recomposer.State.Idle) >= 0) {
                        val invalidations = recomposer.snapshotInvalidations
                        if (notifications is SetWrapper) {
                            notifications.set.forEach { element ->
                                if (element !is TrackedState || element.isReadIn(1)) {
                                    invalidations.add(element)
                                }
                            }
                        } else {
                            for (element in notifications) {
                                if (element is TrackedState && !element.isReadIn(1)) {
                                    continue
                                }
                                invalidations.add(element)
                            }
                        }
                        recomposer.deriveStateLocked()
                    } else {
                        null
                    }
                }
                if (continuation != null) {
                    // The continuation is resumed after leaving the synchronized block, so
                    // stateLock is not held while resumeWith runs.
                    continuation.resumeWith(Result.success(Unit))
                }
                return Unit
            }
            else -> {
                // Sends the whole set at most once, as soon as any element is not a TrackedState
                // or is read in 4. If every element is a TrackedState not read in 4, nothing is
                // sent. The result of trySend is ignored, so a full or closed channel simply drops
                // the set.
                val notifications = p1 as Set<*>
                p2 as Snapshot
                if (notifications is SetWrapper) {
                    notifications.set.forEach { element ->
                        if (element !is TrackedState || element.isReadIn(4)) {
                            (target as SendChannel<Any?>).trySend(notifications)
                            return Unit
                        }
                    }
                    return Unit
                }
                for (element in notifications) {
                    if (element is TrackedState && !element.isReadIn(4)) {
                        continue
                    }
                    (target as SendChannel<Any?>).trySend(notifications)
                    return Unit
                }
                return Unit
            }
        }
    }
}
