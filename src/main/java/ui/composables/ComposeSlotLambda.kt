/*
 * Dispatches one of five Compose bodies according to the kind fixed at construction. Each body
 * reinterprets the untyped state, value and callback fields as its own inputs, so every kind must
 * be built with matching argument types or the casts throw ClassCastException. Every body first
 * checks the changed flags and, when skipping applies, calls composer.N() instead of emitting.
 * Kinds 1 and 3 and the default body cache an event lambda in the composer and rebuild it only
 * when its keys change. Kind 2 picks one of three layouts from an enum ordinal.
 */
package ui.composables

import Gb.I_2

import Md.I1_2

import Oc.T_2

import Xb.J_2
import Xb.K_2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.unit.dp

import k0.LayoutWeightElement

import d1.Y

import k0.b0_2

import t0.D0_2
import t0.d0_2
import t0.u1_2
import t0.w2_2

import y0.o_2
import y0.t0_2

/**
 * Composable slot content shared by several screens; [kind] selects which body runs.
 * Each body skips itself when its inputs are unchanged and the composer allows skipping.
 */
class ComposeSlotLambda(
    @JvmField val state: Any?,
    @JvmField val value: Any?,
    @JvmField val kind: Int,
    @JvmField val callback: Any?
) : (Any?, Any?, Any?) -> Any? {
    /**
     * The receiver is cast to the scope each body expects, but no body reads it afterwards.
     * changedArg must be a Number, and its int value holds the change flags tested below.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Kinds 0 to 3 have their own branches. Any other kind, including negative values, falls
        // to the default item body.
        when (kind) {
            0 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                // Skip test: with changed = 16, 16 and 17 gives 16, so the body is skipped if
                // composer.z() agrees. With changed = 17 or 0 the masked value is 17 or 0, so the
                // body always runs. The same test guards every kind.
                if ((changed and 17) == 16 && composer.z()) {
                    composer.N()
                } else {
                    // state, value and callback are passed straight through, and nothing is cached
                    // in the composer by this kind.
                    I_2.b(
                        state as kotlinx.coroutines.CoroutineScope,
                        value as f5.c_2,
                        callback as () -> Any?,
                        composer,
                        0
                    )
                }
            }

            1 -> {
                val columnScope = receiver as ColumnScope
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) == 16 && composer.z()) {
                    composer.N()
                } else {
                    val address = state as T_2
                    // Walks address.b.b, then .e, then .b with safe calls. If any link is null, or
                    // the label itself is null, nothing is emitted for this kind.
                    val details = address.b.b
                    val checkbox = details?.e
                    val checkboxLabel = checkbox?.b
                    if (checkboxLabel != null) {
                        val modifier = androidx.compose.ui.Modifier.padding(vertical = 4.dp)
                        // value and callback must both be MutableState holding a Boolean. Reading
                        // their .value here ties this body's recomposition to changes in either
                        // state.
                        val checkedState = value as androidx.compose.runtime.MutableState<Any?>
                        val checked = checkedState.value as Boolean
                        val enabledState = callback as androidx.compose.runtime.MutableState<Any?>
                        val enabled = enabledState.value as Boolean
                        composer.T(1192654368)
                        // Uses or rather than ||, so both composer.h and composer.f are called on
                        // every pass even when the first reports true.
                        val keyChanged =
                            (composer.h(address) or composer.f(checkedState))
                        var lambdaValue = composer.I()
                        // The stored lambda is replaced when either key changed or when the slot
                        // still holds y0.l_2.a. Otherwise the earlier instance is reused, so the
                        // checkbox keeps the same callback object across passes.
                        if (keyChanged || lambdaValue === y0.l_2.a) {
                            lambdaValue = Bb.a_2(20, address, checkedState)
                            composer.d0(lambdaValue)
                        }
                        val onCheckedChange = lambdaValue as (Any?) -> Unit
                        composer.q(false)
                        r7.f_2.H(
                            modifier,
                            null,
                            checked,
                            checkboxLabel,
                            enabled,
                            onCheckedChange,
                            composer,
                            6,
                            2
                        )
                    }
                }
            }

            2 -> {
                val rowScope = receiver as RowScope
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) == 16 && composer.z()) {
                    composer.N()
                } else {
                    val buttonState = state as K_2
                    // Ordinal 2 shows an 18dp indicator, and ordinal 3 shows the
                    // stripe_link_complete drawable at 24dp. Every other ordinal lays out a
                    // full-width row with the label and an icon slot.
                    val stateIndex = buttonState.ordinal
                    if (stateIndex != 2) {
                        if (stateIndex != 3) {
                            composer.T(-607125036)
                            val modifier = androidx.compose.ui.Modifier
                            // weight is 1F, so the positive check below passes and the clamp to
                            // Float.MAX_VALUE leaves it at 1F.
                            val weight = 1F
                            val rowModifier = modifier.fillMaxWidth(1F)
                            val alignment = K0.a_2.i
                            composer.U(693286680)
                            val rowMeasurePolicy = b0_2.a(k0.i_2.a, alignment, composer)
                            composer.U(-1323940314)
                            val keyHash = composer.compoundKeyHash
                            val localMap = composer.m()
                            val factory = f1.j.b
                            val materializer = Y.h(rowModifier)
                            composer.X()
                            if (composer.inserting) {
                                composer.l(factory)
                            } else {
                                composer.g0()
                            }
                            y0.d_2.Q(rowMeasurePolicy, f1.j.f, composer)
                            y0.d_2.Q(localMap, f1.j.e, composer)
                            val setKeyHash = f1.j.g
                            // f0.c_2.s runs only when inserting or when the slot value differs
                            // from keyHash, so an unchanged key hash is not written again.
                            if (composer.inserting || composer.I() != keyHash) {
                                f0.c_2.s(keyHash, composer, keyHash, setKeyHash)
                            }
                            f0.c_2.q(0, materializer, t0_2(composer), composer, 2058660585)
                            // The row places J_2.b(null) before the label and J_2.b(iconRes) after
                            // it, so the weighted text sits between these two calls.
                            J_2.b(null, composer, 0)
                            if (weight <= 0F) {
                                val message = (("invalid weight " + weight.toString()) + "; must be greater than zero")
                                throw IllegalArgumentException(message)
                            }
                            val weightModifier =
                                LayoutWeightElement(
                                    if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                                    true
                                )
                            // The text color is built by Q0.r_2.b from contentColor and the Float
                            // read through composer.k(d0_2.a). That value must be a Number or the
                            // cast fails.
                            val contentColor = Wb.e_2.b(composer).e
                            val textColor =
                                Q0.r_2.b((composer.k(d0_2.a) as Number).toFloat(), contentColor)
                            val textAlign = y1.i_2(3)
                            // In this kind, value must be a String and callback an Int or null.
                            val label = value as String
                            w2_2.b(
                                label,
                                weightModifier,
                                textColor,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                textAlign,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                composer,
                                0,
                                0,
                                130552
                            )
                            val iconRes = callback as Int?
                            J_2.b(iconRes, composer, 0)
                            composer.q(false)
                            composer.q(true)
                            composer.q(false)
                            composer.q(false)
                            composer.q(false)
                        } else {
                            composer.T(-607140705)
                            val painter = k1.f_2.m(resources.R.drawable.stripe_link_complete, composer)
                            val iconModifier = androidx.compose.ui.Modifier.size(24.dp)
                            composer.T(-607132426)
                            // The semantics block has no keys, so unlike the other cached lambdas
                            // it is created only while the slot holds y0.l_2.a and is never
                            // rebuilt afterwards.
                            var semanticsBlock = composer.I()
                            val empty = y0.l_2.a
                            if (semanticsBlock === empty) {
                                semanticsBlock = Ue.b0_2(6)
                                composer.d0(semanticsBlock)
                            }
                            var semanticsModifier = l1.l_2.a(iconModifier, false, semanticsBlock as (Any?) -> Unit)
                            composer.q(false)
                            val contentColor = Wb.e_2.b(composer).e
                            D0_2.a(painter, null, semanticsModifier, contentColor, composer, 48, 0)
                            composer.q(false)
                        }
                    } else {
                        composer.T(-607154791)
                        val iconModifier = androidx.compose.ui.Modifier.size(18.dp)
                        composer.T(-607150246)
                        // As in the ordinal 3 branch, this block is created once with argument 5
                        // instead of 6 and then reused on every later pass.
                        var semanticsBlock = composer.I()
                        val empty = y0.l_2.a
                        if (semanticsBlock === empty) {
                            semanticsBlock = Ue.b0_2(5)
                            composer.d0(semanticsBlock)
                        }
                        var modifier = l1.l_2.a(iconModifier, false, semanticsBlock as (Any?) -> Unit)
                        composer.q(false)
                        val contentColor = Wb.e_2.b(composer).e
                        u1_2.b(modifier, contentColor, 2, 0L, 0, composer, 384, 24)
                        composer.q(false)
                    }
                }
            }

            3 -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) == 16 && composer.z()) {
                    composer.N()
                } else {
                    // value must be a MutableState holding a String. Its text is read on each pass
                    // and handed to Y0.c_2.B together with the FocusRequester taken from state.
                    val textState = value as androidx.compose.runtime.MutableState<Any?>
                    val text = textState.value as String
                    composer.U(556101315)
                    val textStateChanged = composer.f(textState)
                    val onChange = callback as (Any?) -> Unit
                    // The handler is rebuilt when textState or onChange differs from the last
                    // pass, so I1_2 always captures the current pair. The argument 4 is passed as
                    // given.
                    val keyChanged = (textStateChanged or composer.f(onChange))
                    var handler = composer.I()
                    if (keyChanged || handler === y0.l_2.a) {
                        handler = I1_2(onChange, textState, 4)
                        composer.d0(handler)
                    }
                    val onValueChange = handler as (Any?) -> Unit
                    composer.q(false)
                    val focusRequester = state as FocusRequester
                    Y0.c_2.B(null, focusRequester, text, onValueChange, composer, 48)
                }
            }

            else -> {
                val itemScope = receiver as androidx.compose.foundation.lazy.LazyItemScope
                val composer = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 17) == 16 && composer.z()) {
                    composer.N()
                } else {
                    // itemState contributes only its d field as the label. item and onClick are
                    // the keys that decide when the cached click action is rebuilt.
                    val itemState = state as jb.i_2
                    composer.U(605536776)
                    val item = value as Cb.e_2<*>
                    val itemChanged = composer.h(item)
                    val onClick = callback as () -> Any?
                    val keyChanged = (itemChanged or composer.f(onClick))
                    var clickAction = composer.I()
                    // Uses the same replace-or-reuse rule as the other bodies: a changed key or a
                    // slot still holding y0.l_2.a produces a new jb.h action.
                    if (keyChanged || clickAction === y0.l_2.a) {
                        clickAction = jb.h(0, item, onClick)
                        composer.d0(clickAction)
                    }
                    val onItemClick = clickAction as () -> Any?
                    composer.q(false)
                    val label = itemState.d
                    android.support.v4.media.session.h.s(onItemClick, label, composer, 0)
                }
            }
        }
        // Every branch falls through to here, so invoke returns Unit for all kinds, including
        // passes that were skipped.
        return Unit
    }
}
