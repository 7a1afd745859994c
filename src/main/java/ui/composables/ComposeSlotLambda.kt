package ui.composables

import Gb.I_2

import Md.I1_2

import Nc.q1_2

import Oc.T_2

import Xb.J_2
import Xb.K_2

import androidx.compose.foundation.layout.RowScope

import k0.LayoutWeightElement

import d1.Y

import k0.b0_2

import t0.D0_2
import t0.d0_2
import t0.u1_2
import t0.w2_2

import y0.U_2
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
) : mf.f_2 {
    /**
     * Invoked with the slot receiver, the composer and the packed change flags; it always returns
     * the same shared result object so the caller sees one value whatever body ran.
     */
    override fun b(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val paddingValues = receiver as RowScope
                val composer: o_2 = composerArg as o_2
                val frameBitSet: Int = (changedArg as Number).toInt()
                val applier = composer
                // Bit 0 set means some input may have changed and forces a rerun; the value 16
                // with bit 0 clear, plus the composer's permission, lets the group be skipped.
                if ((frameBitSet and 17) == 16 && applier.z()) {
                    // Skipping keeps the previously emitted content in place without running the
                    // body again.
                    applier.N()
                } else {
                    I_2.b(
                        state as kotlinx.coroutines.CoroutineScope,
                        value as f5.c_2,
                        callback as mf.a_2,
                        applier,
                        0
                    )
                }
            }

            // This body emits nothing unless the nested postal code value is present, so a missing
            // link anywhere in that chain leaves the slot empty.
            1 -> {
                val innerPadding = receiver as k0.w_2
                val token = composerArg as o_2
                val changed = (changedArg as Number).toInt()
                val localToken = token
                // Same skip rule as the other bodies: flags equal to 16 on bits 0 and 4 mean
                // nothing changed.
                if ((changed and 17) == 16 && localToken.z()) {
                    localToken.N()
                } else {
                    val address = state as T_2
                    val addressLine2 = address.b.b
                    val department = addressLine2?.e
                    val postalCode = department?.b
                    if (postalCode != null) {
                        val modifier = androidx.compose.foundation.layout.a_2.l(K0.i_2.a, 0F, 4, 1)
                        val cityName = value as U_2
                        val city = cityName.value as Boolean
                        val streetName = callback as U_2
                        val street = streetName.value as Boolean
                        // Opens a replaceable group so the remembered callback below keeps its own
                        // slot across recompositions.
                        localToken.T(1192654368)
                        val keyChanged =
                            (localToken.h(address) or localToken.f(cityName))
                        var lambdaValue = localToken.I()
                        // The callback is rebuilt only when the address or the first state holder
                        // changes, or when the slot is still empty on first composition.
                        if (keyChanged || lambdaValue === y0.l_2.a) {
                            lambdaValue = Bb.a_2(20, address, cityName)
                            localToken.d0(lambdaValue)
                        }
                        val onStreetChange = lambdaValue as mf.c_2
                        // Closes the group opened above; every start must be matched before the
                        // next sibling is emitted.
                        localToken.q(false)
                        r7.f_2.H(
                            modifier,
                            null,
                            city,
                            postalCode,
                            street,
                            onStreetChange,
                            localToken,
                            6,
                            2
                        )
                    }
                }
            }

            2 -> {
                val paddingValues = receiver as RowScope
                val token = composerArg as o_2
                val modifierState = (changedArg as Number).toInt()
                val localToken = token
                if ((modifierState and 17) == 16 && localToken.z()) {
                    localToken.N()
                } else {
                    val conditional = state as K_2
                    val Content = conditional.ordinal
                    // The ordinal selects one of three layouts. Values 2 and 3 get the dedicated
                    // branches, and every other ordinal falls through to the row layout.
                    if (Content != 2) {
                        if (Content != 3) {
                            localToken.T(-607125036)
                            val conditionalModifier = K0.i_2.a
                            val weight = 1F
                            val widgetModifier = androidx.compose.foundation.layout.c_2.e(conditionalModifier, 1F)
                            val contentKey = K0.a_2.i
                            // The row is laid out inline, so the start and end calls below must
                            // pair up exactly or the slot table becomes corrupt.
                            localToken.U(693286680)
                            val rowMeasurePolicy = b0_2.a(k0.i_2.a, contentKey, localToken)
                            localToken.U(-1323940314)
                            val depth = localToken.compoundKeyHash
                            val currentCode = localToken.m()
                            val Conditional = f1.j.b
                            val Cringes = Y.h(widgetModifier)
                            localToken.X()
                            // When inserting, a new layout node is created from the factory;
                            // otherwise the existing node is reused.
                            if (localToken.inserting) {
                                localToken.l(Conditional)
                            } else {
                                localToken.g0()
                            }
                            y0.d_2.Q(rowMeasurePolicy, f1.j.f, localToken)
                            y0.d_2.Q(currentCode, f1.j.e, localToken)
                            val conditionalContent = f1.j.g
                            // The hash key is written again only when inserting or when the stored
                            // value differs, which avoids needless updates.
                            if (localToken.inserting || localToken.I() != depth) {
                                f0.c_2.s(depth, localToken, depth, conditionalContent)
                            }
                            f0.c_2.q(0, Cringes, t0_2(localToken), localToken, 2058660585)
                            J_2.b(null, localToken, 0)
                            // A weight of 1 always passes this check; it stays only to match the
                            // weight modifier's rule that zero or negative values are rejected.
                            if (weight <= 0F) {
                                val peopleCount = (("invalid weight " + weight.toString()) + "; must be greater than zero")
                                throw IllegalArgumentException(peopleCount)
                            }
                            val person =
                                LayoutWeightElement(
                                    if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight,
                                    true
                                )
                            val worldDispatcher = Wb.e_2.b(localToken).e
                            val cell =
                                Q0.r_2.b((localToken.k(d0_2.a) as Number).toFloat(), worldDispatcher)
                            val bottomPadding = y1.i_2(3)
                            val dayLabel = value as String
                            w2_2.b(
                                dayLabel,
                                person,
                                cell,
                                0L,
                                null,
                                null,
                                0L,
                                null,
                                bottomPadding,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null,
                                null,
                                localToken,
                                0,
                                0,
                                130552
                            )
                            val celsiusTemp = callback as Int?
                            J_2.b(celsiusTemp, localToken, 0)
                            // Closes the groups opened for this branch in the reverse of the order
                            // they were opened.
                            localToken.q(false)
                            localToken.q(true)
                            localToken.q(false)
                            localToken.q(false)
                            localToken.q(false)
                        } else {
                            localToken.T(-607140705)
                            val row = k1.f_2.m(q1_2.stripe_link_complete, localToken)
                            val columnModifier = androidx.compose.foundation.layout.c_2.l(K0.i_2.a, 24)
                            localToken.T(-607132426)
                            // The remembered callback depends on no inputs, so it is built once,
                            // on first composition, and then reused.
                            var columnScope = localToken.I()
                            val density = y0.l_2.a
                            if (columnScope === density) {
                                columnScope = Ue.b0_2(6)
                                localToken.d0(columnScope)
                            }
                            var semanticsModifier = l1.l_2.a(columnModifier, false, columnScope as mf.c_2)
                            localToken.q(false)
                            val verticalSpacing = Wb.e_2.b(localToken).e
                            D0_2.a(row, null, semanticsModifier, verticalSpacing, localToken, 48, 0)
                            localToken.q(false)
                        }
                    } else {
                        localToken.T(-607154791)
                        val columnModifier = androidx.compose.foundation.layout.c_2.l(K0.i_2.a, 18)
                        localToken.T(-607150246)
                        val columnScope = localToken.I()
                        val density = y0.l_2.a
                        var rememberedScope = columnScope
                        // This remembered value is created only while the slot still holds the
                        // empty marker, so later recompositions reuse the same instance.
                        if (rememberedScope === density) {
                            rememberedScope = Ue.b0_2(5)
                            localToken.d0(rememberedScope)
                        }
                        var modifier = l1.l_2.a(columnModifier, false, rememberedScope as mf.c_2)
                        localToken.q(false)
                        val verticalSpacing = Wb.e_2.b(localToken).e
                        // Runs with the 24 dp modifier from the semantics step above.
                        u1_2.b(modifier, verticalSpacing, 2, 0L, 0, localToken, 384, 24)
                        localToken.q(false)
                    }
                }
            }

            3 -> {
                val lazyIndex = receiver as androidx.compose.foundation.lazy.LazyItemScope
                val token = composerArg as o_2
                val modifierState = (changedArg as Number).toInt()
                val localToken = token
                if ((modifierState and 17) == 16 && localToken.z()) {
                    localToken.N()
                } else {
                    val lazyState = value as U_2
                    val index = lazyState.value as String
                    localToken.U(556101315)
                    val lazyStateChanged = localToken.f(lazyState)
                    val onChange = callback as mf.c_2
                    // Both change checks always run without short-circuit, so each key's slot is
                    // updated.
                    val keyChanged = (lazyStateChanged or localToken.f(onChange))
                    var decorative = localToken.I()
                    // The change handler is rebuilt when the state holder or the callback identity
                    // changes, so it never captures stale references.
                    if (keyChanged || decorative === y0.l_2.a) {
                        decorative = I1_2(onChange, lazyState, 4)
                        localToken.d0(decorative)
                    }
                    val onValueChange = decorative as mf.c_2
                    localToken.q(false)
                    val progress = state as O0.m_2
                    Y0.c_2.B(null, progress, index, onValueChange, localToken, 48)
                }
            }

            else -> {
                val lazyIndex = receiver as androidx.compose.foundation.lazy.LazyItemScope
                val token = composerArg as o_2
                val modifierState = (changedArg as Number).toInt()
                val localToken = token
                if ((modifierState and 17) == 16 && localToken.z()) {
                    localToken.N()
                } else {
                    val conditional = state as jb.i_2
                    localToken.U(605536776)
                    val lazyItem = value as Cb.e_2<*>
                    val itemChanged = localToken.h(lazyItem)
                    val decorative = callback as mf.a_2
                    val keyChanged = (itemChanged or localToken.f(decorative))
                    var itemWidth = localToken.I()
                    // The click action is rebuilt only when the item or the callback changes, or
                    // when the slot is still empty.
                    if (keyChanged || itemWidth === y0.l_2.a) {
                        itemWidth = jb.h(0, lazyItem, decorative)
                        localToken.d0(itemWidth)
                    }
                    val onItemClick = itemWidth as mf.a_2
                    localToken.q(false)
                    val currentLazyState = conditional.d
                    val lazyItems = onItemClick
                    android.support.v4.media.session.h.s(lazyItems, currentLazyState, localToken, 0)
                }
            }
        }
        // Every branch ends here, so callers always get this same value back.
        return Ye.z_2.a
    }
}
