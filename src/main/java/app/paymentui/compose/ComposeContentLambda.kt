/*
 * Renders one of twenty-seven composable bodies from a single function object. `invoke` casts its
 * first argument to y0.o_2 and its second to Number, then picks the body by `kind`. Any kind
 * outside 0..25 falls to the last branch. Each body reads its inputs only from `first` and
 * `second` and casts them to the types that branch expects, so a kind must be built with matching
 * captures or the cast throws ClassCastException. Several bodies keep callbacks or method
 * references across calls by reading them with I() and storing new ones with d0(). They rebuild
 * them only when the wrapped value reports a change, then pass them to a screen function. Every
 * call returns Unit.
 */
package app.paymentui.compose

import Ac.L_2
import Ac.M_2
import Ac.c_2
import Ac.t_2
import Ac.w_2
import Dd.S1_2
import Dd.U0_2
import Dd.f2_2
import Dd.j2_2
import Ka.F0_2
import Ka.J0_2
import Md.T1_2
import Md.o1_2
import Md.r0_2
import android.content.Context
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Shapes
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.MeasurePolicy
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.financialconnections.model.FinancialConnectionsSessionManifest
import com.stripe.android.financialconnections.ui.FinancialConnectionsSheetNativeActivity
import com.stripe.android.link.LinkActivity
import com.stripe.android.paymentelement.embedded.form.FormActivity
import com.stripe.android.paymentelement.embedded.manage.ManageActivity
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.analytics.EventReporter
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.paymentsheet.ui.PrimaryButton
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import d1.Y
import kotlin.reflect.KFunction
import kotlinx.coroutines.flow.StateFlow
import paymentsheet.compose.SheetFlowType
import paymentsheet.compose.TopBarState
import t0.K1_2
import t0.w2_2
import y0.t0_2

/**
 * Composable content lambda shared by several screens; [kind] selects which body runs,
 * [first] and [second] are the values it captured.
 */
class ComposeContentLambda(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Builds kind 13 with the arguments swapped: the activity becomes `first` and the state
     * becomes `second`, which is the order the kind-13 branch casts them in. Passing them to the
     * primary constructor in the order this constructor receives them would make that branch throw
     * ClassCastException.
     */
    constructor(state: androidx.compose.runtime.MutableState<Any?>, activity: CvcRecollectionActivity) : this(13, activity, state)

    /**
     * Every branch starts with the same test on the low two bits of changedArg. With changedArg 2,
     * `3 and 2` is 2, so z() is consulted, and if it returns true only N() runs. With 3, `3 and 3`
     * is 3, and with 0 the result is 0, so in both cases the body always runs. A non-Number
     * changedArg throws at the cast.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val baseModifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
        // This is a sentinel that is compared by identity with the value returned by I(). A match
        // sends each caching block below down its create-and-store path, even when the wrapped
        // value reports no change.
        val empty: y0.N_2 = y0.l_2.a
        val unit: Unit = Unit
        // Both captures are copied into locals once, and every branch works from these locals
        // rather than from the fields.
        val captured2 = second
        val captured1 = first
        when (kind) {
            0 -> {
                val composer = composerArg as y0.o_2
                // Nothing changed and the composer may skip this group
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    composer.T(-583857526)
                    // The Boolean state is created with false only when I() yields the sentinel.
                    // Later calls take the object from I(), so the same state instance is read on
                    // each pass.
                    var rememberedState = composer.I()
                    if (rememberedState === empty) {
                        rememberedState = y0.d_2.I(false, y0.N_2.f)
                        composer.d0(rememberedState)
                    }
                    val dismissed = rememberedState as androidx.compose.runtime.MutableState<Any?>
                    composer.q(false)
                    // When `dismissed` holds true, the layout, the screen call and the effect are
                    // all left out. The effect built below receives this same state object, so the
                    // gate and the effect share it.
                    if (!(dismissed.value as Boolean)) {
                        val modifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a_2.n(androidx.compose.ui.Modifier, 0.0f, 0.0f, 0.0f, 20f, 7)
                        composer.U(733328855)
                        val measurePolicy: MeasurePolicy = k0.o_2.c(K0.a_2.a, false, composer)
                        composer.U(-1323940314)
                        val compositeHash = composer.P
                        val localMap: CompositionLocalMap = composer.m()
                        val nodeConstructor: Function0<*> = f1.j.b
                        val content: G0.b_2 = Y.h(modifier)
                        composer.X()
                        if (composer.O) {
                            composer.l(nodeConstructor)
                        } else {
                            composer.g0()
                        }
                        y0.d_2.Q(measurePolicy, f1.j.f, composer)
                        y0.d_2.Q(localMap, f1.j.e, composer)
                        val setHash: Function2<*, *, *> = f1.j.g
                        // The hash is written back when O is set or when the value from I()
                        // differs from compositeHash. For example, if compositeHash is 42 and I()
                        // returns 42 with O false, the write is skipped.
                        if (composer.O || composer.I() != compositeHash) {
                            f0.c_2.s(compositeHash, composer, compositeHash, setHash)
                        }
                        f0.c_2.q(0, content, t0_2(composer), composer, 2058660585)
                        val activity = captured1 as ManageActivity
                        // The view model from G() and the current screen value are passed together
                        // to E. A screen value that is not an L_2 throws at the cast.
                        val viewModel: M_2 = activity.G()
                        val screenState: State<*> = captured2 as androidx.compose.runtime.MutableState<Any?>
                        activity.E(viewModel, screenState.value as L_2, composer, 0)
                        f0.c_2.v(composer, false, true, false, false)
                        val screen = screenState.value as L_2
                        composer.T(-583848076)
                        // The effect is rebuilt whenever h(activity) reports true, so a new
                        // activity instance gets an effect bound to it instead of the old one.
                        val activityChanged = composer.h(activity)
                        var rememberedEffect = composer.I()
                        if (activityChanged || rememberedEffect === empty) {
                            // w_2 receives the activity and the `dismissed` state built at the top
                            // of this branch, which ties the effect to the same gate that hides
                            // the body.
                            rememberedEffect = w_2(activity, dismissed, null)
                            composer.d0(rememberedEffect)
                        }
                        val effect = rememberedEffect as (Any?, Any?) -> Any?
                        composer.q(false)
                        // The screen value read after E is passed first, together with the cached
                        // effect.
                        y0.d_2.e(screen, effect, composer)
                    }
                }
            }
            1 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // The string passed to g1.D_2.A is fixed here. Kind 15 uses the same call
                    // shape with a different string.
                    val modifier: androidx.compose.ui.Modifier = g1.D_2.A(baseModifier, "simple_dialog_dismiss_button")
                    composer.T(-1803917432)
                    val onDismiss = captured1 as () -> Any?
                    val dismissChanged = composer.f(onDismiss)
                    var rememberedClick = composer.I()
                    if (dismissChanged || rememberedClick === empty) {
                        // onDismiss is wrapped with selector 2 rather than passed directly. The
                        // wrapper is rebuilt only when f(onDismiss) reports a change, which keeps
                        // the same click object across calls with an unchanged callback.
                        rememberedClick = f2_2(onDismiss, 2)
                        composer.d0(rememberedClick)
                    }
                    val onClick = rememberedClick as () -> Any?
                    composer.q(false)
                    // The button label comes from `second`, which must be a String. j2_2 is also
                    // used by kind 12 with selectors 3 and 4.
                    k1.b_2.c(onClick, modifier, false, null, null, null,
                        G0.c_2.c(180812490, j2_2(captured2 as String, 0), composer),
                        composer, 805306416, 508)
                }
            }
            2 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val themeLocal: ProvidableCompositionLocal<*> = Fb.q_2.a
                    // The theme is read through three nested fields of the vb.n_2 capture and may
                    // be null.
                    val theme: FinancialConnectionsSessionManifest.Theme? = (captured1 as vb.n_2).b.a.o0
                    val colors: Ib.l_2
                    // A null theme falls back to the fixed colors in Ib.l_2.b. Otherwise the
                    // colors are derived from the theme by Fb.q_2.a.
                    if (theme != null) {
                        colors = Fb.q_2.a(theme)
                    } else {
                        colors = Ib.l_2.b
                    }
                    Ib.n_2.a(colors,
                        G0.c_2.b(1887094632, t_2(captured2 as FinancialConnectionsSheetNativeActivity, 1), composer),
                        composer, 48)
                }
            }
            3 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // The back dispatcher comes from the LinkActivity in `second`. `first` must be
                    // an Mb.x_2 for the call below.
                    val dispatcher: OnBackPressedDispatcher = (captured2 as LinkActivity).onBackPressedDispatcher
                    composer.T(2139275748)
                    val dispatcherChanged = composer.h(dispatcher)
                    var rememberedReference = composer.I()
                    if (dispatcherChanged || rememberedReference === empty) {
                        // This builds a reference to OnBackPressedDispatcher.onBackPressed, taking
                        // no arguments, bound to this dispatcher instance. It is rebuilt only when
                        // h(dispatcher) reports a change.
                        rememberedReference = c_2(0, dispatcher, OnBackPressedDispatcher::class.java, "onBackPressed", "onBackPressed()V",
                            0, 9)
                        composer.d0(rememberedReference)
                    }
                    // The cached object is cast first to KFunction and then to a no-argument
                    // function, so whatever c_2 returns must satisfy both types.
                    val reference = rememberedReference as KFunction<Any?>
                    composer.q(false)
                    val onBack = reference as () -> Any?
                    ih.b_2.z(captured1 as Mb.x_2, onBack, composer, 0)
                }
            }
            4 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // The `b` flag of the r0_2 capture chooses between two label forms. Each form
                    // runs in its own group with its own key.
                    val optional = (captured1 as r0_2).b
                    val labelState: State<*> = captured2 as androidx.compose.runtime.MutableState<Any?>
                    val label: String
                    if (optional) {
                        composer.U(-1043709840)
                        // When the flag is true, the Int in labelState is first passed to s. The
                        // resulting String is then the single format argument of t with
                        // stripe_form_label_optional. For example, a state holding resource id R
                        // gives t(optional template, [s(R)]).
                        label = k1.i_2.t(Jd.j.stripe_form_label_optional,
                            arrayOf<Any?>(k1.i_2.s((labelState.value as Number).toInt(), composer)), composer)
                        composer.q(false)
                    } else {
                        composer.U(-1043505705)
                        // When the flag is false, the label is just s applied to the same Int,
                        // with no wrapping.
                        label = k1.i_2.s((labelState.value as Number).toInt(), composer)
                        composer.q(false)
                    }
                    X4.q_2.g(label, null, false, composer, 0, 6)
                }
            }
            5 -> {
                val composer = composerArg as y0.o_2
                // The operands are in the reverse order, but the bit test is the same one used in
                // the other branches.
                if (((changedArg as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val fieldState = captured1 as F0_2
                    val enabled = fieldState.j_2
                    // Two wrappers are built from the same callback, with selectors 3 and 4. Each
                    // has its own group key and its own change check, so they are cached and
                    // rebuilt independently.
                    composer.T(936337619)
                    val callback = captured2 as (Any?) -> Unit
                    val callbackChanged = composer.f(callback)
                    var rememberedFirst = composer.I()
                    if (callbackChanged || rememberedFirst === empty) {
                        rememberedFirst = S1_2(callback, 3)
                        composer.d0(rememberedFirst)
                    }
                    val onFirst = rememberedFirst as (Any?) -> Unit
                    composer.q(false)
                    composer.T(936348416)
                    val callbackChangedAgain = composer.f(callback)
                    var rememberedSecond = composer.I()
                    if (callbackChangedAgain || rememberedSecond === empty) {
                        rememberedSecond = S1_2(callback, 4)
                        composer.d0(rememberedSecond)
                    }
                    val onSecond = rememberedSecond as (Any?) -> Unit
                    composer.q(false)
                    val title: String = fieldState.c
                    val options = fieldState.f
                    val itemsConfig: Yc.a_2 = fieldState.g
                    val itemsExtra: Zc.p_2 = fieldState.h
                    // The first wrapper (selector 3) goes in the sixth argument position and the
                    // second (selector 4) goes after itemsExtra. The remaining inputs are fields
                    // of the F0_2 capture, with j_2 passed first.
                    h7.e_2.f(enabled, fieldState.d, title, null, options, onFirst, itemsConfig, itemsExtra, onSecond,
                        null, null, composer, 2100224, 1536)
                }
            }
            6 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // Two back callbacks wrap the same callback with selectors 5 and 6. Each is
                    // cached separately and rebuilt when f(callback) reports a change.
                    composer.T(-1288163598)
                    val callback = captured2 as (Any?) -> Unit
                    val callbackChanged = composer.f(callback)
                    var rememberedBack = composer.I()
                    if (callbackChanged || rememberedBack === empty) {
                        rememberedBack = Oa.a_2(callback, 5)
                        composer.d0(rememberedBack)
                    }
                    val onBack = rememberedBack as () -> Any?
                    composer.q(false)
                    val navigator = captured1 as J0_2
                    // The selector-5 wrapper is handed to navigator.b(...) to produce the
                    // TopBarState. The selector-6 wrapper is passed straight to Q.
                    val topBar: TopBarState = navigator.b(onBack)
                    // `enabled` is the negation of navigator.a(), so a true result from a()
                    // disables the bar.
                    val enabled = !navigator.a()
                    composer.T(-1288155616)
                    val callbackChangedAgain = composer.f(callback)
                    var rememberedNavigation = composer.I()
                    if (callbackChangedAgain || rememberedNavigation === empty) {
                        rememberedNavigation = Oa.a_2(callback, 6)
                        composer.d0(rememberedNavigation)
                    }
                    val onNavigation = rememberedNavigation as () -> Any?
                    composer.q(false)
                    // The argument order matches kind 18's call to Q: the navigator's `b` field
                    // takes the slot where kind 18 passes model.k.a(), and the negated flag comes
                    // last in both.
                    r7.f_2.Q(0.0f, 0, topBar, onNavigation, composer, navigator.b, enabled)
                }
            }
            7 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // The modifier is first given factor 1.0f by c_2.e, then combined with the
                    // FocusRequester from `first`. That requester must come from the caller for
                    // focus requests to reach this field.
                    val modifier: androidx.compose.ui.Modifier = androidx.compose.ui.focus.a_2.b(
                        androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f), captured1 as FocusRequester)
                    // Only the j_2 field of the Oc.F_2 capture reaches T1_2.c. The constants true
                    // and 7 are fixed for this kind.
                    T1_2.c((captured2 as Oc.F_2).j_2, true, 7, modifier, null, 0, 0, null, false, false, composer, 440,
                        1008)
                }
            }
            8 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    composer.T(365162685)
                    val focusManager = captured1 as FocusManager
                    // The click handler depends on both the focus manager and onDone. `or` is used
                    // instead of `||`, so f(onDone) is still evaluated even when h(focusManager)
                    // already returned true.
                    val focusChanged = composer.h(focusManager)
                    val onDone = captured2 as () -> Any?
                    val anyChanged = focusChanged or composer.f(onDone)
                    var rememberedClick = composer.I()
                    if (anyChanged || rememberedClick === empty) {
                        // A change in either input rebuilds the handler, so it never keeps a stale
                        // focus manager or callback.
                        rememberedClick = Oc.K_2(focusManager, onDone, 0)
                        composer.d0(rememberedClick)
                    }
                    val onClick = rememberedClick as () -> Any?
                    composer.q(false)
                    F4.a_2.a(true, onClick, composer, 6)
                }
            }
            9 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val activity = captured2 as FinancialConnectionsSheetActivity
                    // The view model comes from G() of the FinancialConnectionsSheetActivity in
                    // `second`. `first` must be an Nd.r_2.
                    val viewModel: Sa.N_2 = activity.G()
                    composer.U(1989315338)
                    val viewModelChanged = composer.h(viewModel)
                    var rememberedReference = composer.I()
                    // The reference to the view model's no-argument onDismissed is rebuilt only
                    // when h(viewModel) reports a change. That means a new view model instance
                    // gets a new reference.
                    if (viewModelChanged || rememberedReference === empty) {
                        rememberedReference = c_2(0, viewModel, Sa.N_2::class.java, "onDismissed", "onDismissed()V", 0,
                            21)
                        composer.d0(rememberedReference)
                    }
                    val reference = rememberedReference as KFunction<Any?>
                    composer.q(false)
                    val onDismiss = reference as () -> Any?
                    val content: G0.b_2 = G0.c_2.b(-627568770, Sa.k_2(activity, 0), composer)
                    a.a_2.d(captured1 as Nd.r_2, null, onDismiss, content, composer, 3080)
                }
            }
            10 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // The value read with K1_2.a is cast to Shapes. A different type supplied there
                    // fails at this cast.
                    jf.a_2.a((captured1 as Wb.b_2).k, Wb.f_2.a, composer.k(K1_2.a) as Shapes,
                        G0.c_2.c(446093550, Ib.j(captured2 as G0.b_2, 8), composer), composer, 3120, 0)
                }
            }
            11 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val sheetState = captured2 as bc.d_2
                    // Both captures are passed through unchanged, the sheet state as the second
                    // argument.
                    a.a_2.c(captured1 as o1_2, sheetState, null, composer, 6)
                }
            }
            12 -> {
                val composer = composerArg as y0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val defaultArrangement: Arrangement.Vertical = k0.i_2.a
                    val spacing = k0.f_2(8f)
                    composer.U(-483455358)
                    // The column measure policy uses a spacing value of 8f built just above.
                    val measurePolicy: MeasurePolicy = k0.v_2.a(spacing, K0.a_2.k, composer)
                    composer.U(-1323940314)
                    val compositeHash = composer.P
                    val localMap: CompositionLocalMap = composer.m()
                    val nodeConstructor: Function0<*> = f1.j.b
                    val content: G0.b_2 = Y.h(baseModifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    y0.d_2.Q(measurePolicy, f1.j.f, composer)
                    y0.d_2.Q(localMap, f1.j.e, composer)
                    val setHash: Function2<*, *, *> = f1.j.g
                    if (composer.O || composer.I() != compositeHash) {
                        f0.c_2.s(compositeHash, composer, compositeHash, setHash)
                    }
                    f0.c_2.q(0, content, t0_2(composer), composer, 2058660585)
                    composer.U(447235055)
                    // `first` holds an optional Pair of label text and click callback. A null pair
                    // leaves this button out entirely, and the group opened on the line before is
                    // still closed by q(false).
                    val primaryButton = captured1 as Pair<*, *>?
                    if (primaryButton != null) {
                        val text = primaryButton.first as String
                        val onClick = primaryButton.second as () -> Any?
                        val buttonType = Gb.m_2.a
                        // Both buttons get factor 1.0f from c_2.e. The primary button uses type
                        // Gb.m_2.a, and its label is wrapped by j2_2 with selector 3.
                        Gb.g.a(onClick, androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f), buttonType, null,
                            false, false, G0.c_2.b(-2095261279, j2_2(text, 3), composer), composer, 1573296, 56)
                    }
                    composer.q(false)
                    // The second button has its own group key, so adding or removing the first
                    // button does not change the group structure around this one.
                    composer.U(447248237)
                    val secondaryButton = captured2 as Pair<*, *>?
                    if (secondaryButton != null) {
                        val text = secondaryButton.first as String
                        val onClick = secondaryButton.second as () -> Any?
                        val buttonType = Gb.l_2.a
                        // The secondary button uses Gb.l_2.a and label selector 4. When both pairs
                        // are null, only the empty column is emitted.
                        Gb.g.a(onClick, androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0f), buttonType, null,
                            false, false, G0.c_2.b(-648515254, j2_2(text, 4), composer), composer, 1573296, 56)
                    }
                    f0.c_2.v(composer, false, false, true, false)
                    composer.q(false)
                }
            }
            13 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val cvcState: State<*> = captured2 as androidx.compose.runtime.MutableState<Any?>
                    // The state value is cast to cd.C_2 three separate times, once for each of
                    // fields a, b and c. A value of another type throws on the first cast.
                    val displayText = (cvcState.value as cd.C_2).a
                    val displayFlag = (cvcState.value as cd.C_2).b
                    val cvcDetails: cd.D_2 = (cvcState.value as cd.C_2).c
                    // The view model is read from the activity's O holder on every pass, not from
                    // the cached objects.
                    val viewModel = (captured1 as CvcRecollectionActivity).O.value as cd.B_2
                    composer.T(-32762144)
                    val viewModelChanged = composer.h(viewModel)
                    var rememberedReference = composer.I()
                    if (viewModelChanged || rememberedReference === empty) {
                        // The leading 1 goes with a method taking one argument, handleViewAction,
                        // while the no-argument references in kinds 3, 9, 18 and 25 pass 0. The
                        // reference is rebuilt when h(viewModel) reports a change.
                        rememberedReference = Zc.y_2(1, viewModel, cd.B_2::class.java, "handleViewAction",
                            "handleViewAction(Lcom/stripe/android/paymentsheet/paymentdatacollection/cvcrecollection/CvcRecollectionViewAction;)V",
                            0, 4)
                        composer.d0(rememberedReference)
                    }
                    val reference = rememberedReference as KFunction<Any?>
                    composer.q(false)
                    android.support.v4.media.session.h.f(displayText, displayFlag, cvcDetails, reference as (Any?) -> Unit,
                        composer, 0)
                }
            }
            14 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // The column modifier takes a color from Jd.o_2.j(composer) and applies 20f
                    // with mask 2. The children are laid out with k0.i_2.c instead of the spacing
                    // used in kind 12.
                    val modifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.a_2.b(
                        baseModifier, Jd.o_2.j(composer).i.i(), Q0.E_2.a), 20f, 0.0f, 2)
                    composer.U(-483455358)
                    val measurePolicy: MeasurePolicy = k0.v_2.a(k0.i_2.c, K0.a_2.k, composer)
                    composer.U(-1323940314)
                    val compositeHash = composer.P
                    val localMap: CompositionLocalMap = composer.m()
                    val nodeConstructor: Function0<*> = f1.j.b
                    val content: G0.b_2 = Y.h(modifier)
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeConstructor)
                    } else {
                        composer.g0()
                    }
                    y0.d_2.Q(measurePolicy, f1.j.f, composer)
                    y0.d_2.Q(localMap, f1.j.e, composer)
                    val setHash: Function2<*, *, *> = f1.j.g
                    if (composer.O || composer.I() != compositeHash) {
                        f0.c_2.s(compositeHash, composer, compositeHash, setHash)
                    }
                    f0.c_2.q(0, content, t0_2(composer), composer, 2058660585)
                    // h.g(0, composer) is emitted as the first child, before the field that
                    // depends on the state.
                    android.support.v4.media.session.h.g(0, composer)
                    val cvcState: State<*> = captured2 as androidx.compose.runtime.MutableState<Any?>
                    val displayText = (cvcState.value as cd.C_2).a
                    // This body reads field `d` of cd.C_2 where kind 13 reads `b`. Fields `a` and
                    // `c` are read the same way in both.
                    val enabledFlag = (cvcState.value as cd.C_2).d
                    val cvcDetails: cd.D_2 = (cvcState.value as cd.C_2).c
                    composer.T(575386509)
                    val handler = captured1 as cd.G_2
                    val handlerChanged = composer.h(handler)
                    var rememberedReference = composer.I()
                    if (handlerChanged || rememberedReference === empty) {
                        // The reference points to onCvcChanged(String) on the cd.G_2 handler from
                        // `first`. The leading 1 matches its single parameter, and the reference
                        // is rebuilt only when h(handler) reports a change.
                        rememberedReference = Zc.y_2(1, handler, cd.G_2::class.java, "onCvcChanged",
                            "onCvcChanged(Ljava/lang/String;)V", 0, 5)
                        composer.d0(rememberedReference)
                    }
                    val reference = rememberedReference as KFunction<Any?>
                    composer.q(false)
                    android.support.v4.media.session.h.d(displayText, enabledFlag, cvcDetails, reference as (Any?) -> Unit,
                        composer, 0)
                    // This closes the column opened above. Without it the group and node nesting
                    // would stay open after this branch returns.
                    f0.c_2.v(composer, false, true, false, false)
                }
            }
            15 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // The string passed to g1.D_2.A is fixed, as in kind 1. Here the Context in
                    // `second` feeds the content through Xb.q_2 with selector 7.
                    val modifier: androidx.compose.ui.Modifier = g1.D_2.A(baseModifier, "wallet_screen_dialog_button_tag")
                    val content: G0.b_2 = G0.c_2.c(-1375463685, Xb.q_2(captured2 as Context, 7), composer)
                    // Unlike kind 1, the callback in `first` is passed straight through without
                    // being wrapped or cached.
                    k1.b_2.c(captured1 as () -> Any?, modifier, false, null, null, null, content, composer, 805306416, 508)
                }
            }
            16 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // The only text comes from L(context) on the Ha.c_2 capture. All other
                    // arguments stay at their zero or null values with mask 131070.
                    w2_2.b((captured1 as Ha.c_2).L(captured2 as Context), null, 0L, 0L, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }
            17 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // The flow type is always Custom for this kind. `second` must be an h0.y0_2.
                    val mode = SheetFlowType.Custom
                    q7.f_2.W(captured1 as PaymentOptionsViewModel, mode, null, captured2 as h0.y0_2, composer, 56)
                }
            }
            18 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val model = captured1 as BaseSheetViewModel
                    // The screen is read from model.k.g as a State on every pass. The flow derived
                    // from it in the next block is cached.
                    val screenState: State<*> = Y0.c_2.M(model.k.g, composer, 0)
                    val screen = screenState.value as Xc.s_2
                    composer.T(-1096688689)
                    // L() on the screen is called again only when f(screen) reports a change. A
                    // new screen therefore supplies a new top-bar flow, and an unchanged one keeps
                    // the old flow.
                    val screenChanged = composer.f(screen)
                    var rememberedFlow = composer.I()
                    if (screenChanged || rememberedFlow === empty) {
                        rememberedFlow = (screenState.value as Xc.s_2).L()
                        composer.d0(rememberedFlow)
                    }
                    val topBarFlow = rememberedFlow as StateFlow<*>
                    composer.q(false)
                    val topBar = Y0.c_2.M(topBarFlow, composer, 0).value as TopBarState
                    val canNavigateBack = model.k.a()
                    // `second` holds a Boolean state, and the bar is enabled only while it is
                    // false. For example, a value of true gives enabled false.
                    val enabled = !((captured2 as androidx.compose.runtime.MutableState<Any?>).value as Boolean)
                    composer.T(-1096678472)
                    val sameModel = captured1 as BaseSheetViewModel
                    val modelChanged = composer.h(sameModel)
                    var rememberedReference = composer.I()
                    if (modelChanged || rememberedReference === empty) {
                        // A no-argument reference to handleBackPressed is bound to the same model
                        // and rebuilt when h(model) reports a change.
                        rememberedReference = ac.a_2(0, sameModel, BaseSheetViewModel::class.java, "handleBackPressed",
                            "handleBackPressed()V", 0, 18)
                        composer.d0(rememberedReference)
                    }
                    val reference = rememberedReference as KFunction<Any?>
                    composer.q(false)
                    r7.f_2.Q(0.0f, 0, topBar, reference as () -> Any?, composer, canNavigateBack, enabled)
                }
            }
            19 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // The Ha.c_2 capture is first passed through Q. The field `e` of the
                    // PrimaryButton in `second` goes alongside it.
                    U0_2.i(com.bumptech.glide.e_2.Q(captured1 as Ha.c_2, composer), (captured2 as PrimaryButton).e,
                        composer, 0)
                }
            }
            20 -> {
                val composer = composerArg as y0.o_2
                if (((changedArg as Number).toInt() and 3) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // A null Int in `first` falls back to Q0.r_2.k. A non-null Int is converted by
                    // Q0.E_2.b.
                    val colorValue = captured1 as Int?
                    val color = if (colorValue != null) Q0.E_2.b(colorValue.toInt()) else Q0.r_2.k
                    val textStyle: androidx.compose.ui.text.TextStyle = Jd.o_2.g(Jd.m_2.e, composer)
                    val padding = 4f
                    // The value 4f fills three padding slots, with mask 5 choosing which ones
                    // apply.
                    val modifier: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.a_2.m(baseModifier, padding, padding,
                        padding, 5)
                    composer.T(470543020)
                    var rememberedSemantics = composer.I()
                    // This cached object has no key, only the sentinel check, so Zc.v_2(19) is
                    // built once and never rebuilt afterwards.
                    if (rememberedSemantics === empty) {
                        rememberedSemantics = Zc.v_2(19)
                        composer.d0(rememberedSemantics)
                    }
                    val semantics = rememberedSemantics as (Any?) -> Unit
                    composer.q(false)
                    // The cached lambda is applied through l1.l_2.a with false, on top of the
                    // padded modifier.
                    val semanticModifier: androidx.compose.ui.Modifier = l1.l_2.a(modifier, false, semantics)
                    val textAlign = y1.i_2(3)
                    // The text comes from `second`. The color, the alignment from y1.i_2(3) and
                    // the style read above are passed in their fixed slots.
                    w2_2.b(captured2 as String, semanticModifier, color, 0L, null, null, 0L, null, textAlign, 0L, 0,
                        false, 0, 0, null, textStyle, composer, 0, 0, 65016)
                }
            }
            21 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // Both captures must be Strings, and they are passed in order as the first two
                    // arguments.
                    f5.f_2.f(captured1 as String, captured2 as String, null, null, false, null, composer, 0, 60)
                }
            }
            22 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val icon: Painter = k1.f_2.m(Sa.O_2.stripe_ic_add, composer)
                    composer.U(-2124194779)
                    // The colors are read from Ib.n_2.g and cast to Ib.b_2. A value of another
                    // type throws at this cast.
                    val colors = composer.k(Ib.n_2.g) as Ib.b_2
                    composer.q(false)
                    val tint = colors.q
                    // The filter is built from tint `q` and the constant 5. From API level 29
                    // (Build.VERSION_CODES.Q) onward it is made by Q0.l_2.a.a. On older releases a
                    // PorterDuffColorFilter is created from the converted tint and mode instead.
                    val colorFilter = Q0.k_2(tint, 5,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Q0.l_2.a.a(tint, 5)
                        else PorterDuffColorFilter(Q0.E_2.t(tint), Q0.E_2.v(5)))
                    // `first` supplies the String description and `second` the Modifier, together
                    // with the icon loaded from stripe_ic_add.
                    X4.q_2.j(icon, captured1 as String, captured2 as androidx.compose.ui.Modifier, null, null, 0.0f, colorFilter, composer,
                        384, 56)
                }
            }
            // Delegates entirely: the yb.y_2 in `first` is asked to render the i4.j in `second`.
            23 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    (captured1 as yb.y_2).a(captured2 as i4.j, composer, 0)
                }
            }
            24 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // The entry's destination must be a zb.c_2. Any other destination type throws
                    // ClassCastException at the cast two lines down.
                    val entry = captured1 as i4.j
                    val destination: i4.v_2 = entry.b
                    val sheetDestination = destination as zb.c_2
                    val zero: Int = 0
                    // The destination's `i` content runs with the ColumnScope from `second`, the
                    // same entry, and 0 as its final argument.
                    sheetDestination.i.invoke(captured2 as ColumnScope, entry, composer, zero)
                }
            }
            25 -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    val activity = captured1 as FormActivity
                    // The form interactor and event reporter are read from the activity's fields
                    // on every pass and are not cached.
                    val formInteractor: jd.r_2 = activity.P
                    val eventReporter: EventReporter = activity.Q
                    composer.T(1926885788)
                    // The references to setCancelAndFinish and setCompletedResultAndDismiss are
                    // keyed on the activity. The reference to confirm is keyed on helper S, so
                    // replacing only the helper rebuilds only the confirm reference.
                    val activityChanged = composer.h(activity)
                    var rememberedCancel = composer.I()
                    if (activityChanged || rememberedCancel === empty) {
                        rememberedCancel = ob.m_2(0, activity, FormActivity::class.java, "setCancelAndFinish",
                            "setCancelAndFinish()V", 0, 8)
                        composer.d0(rememberedCancel)
                    }
                    val cancelReference = rememberedCancel as KFunction<Any?>
                    composer.q(false)
                    val confirmationHelper: zc.e_2 = activity.S
                    composer.T(1926887587)
                    val helperChanged = composer.h(confirmationHelper)
                    var rememberedConfirm = composer.I()
                    if (helperChanged || rememberedConfirm === empty) {
                        rememberedConfirm = ob.m_2(0, confirmationHelper, zc.e_2::class.java, "confirm", "confirm()V",
                            0, 9)
                        composer.d0(rememberedConfirm)
                    }
                    val confirmReference = rememberedConfirm as KFunction<Any?>
                    composer.q(false)
                    composer.T(1926890054)
                    val activityChangedAgain = composer.h(activity)
                    var rememberedComplete = composer.I()
                    if (activityChangedAgain || rememberedComplete === empty) {
                        rememberedComplete = ob.m_2(0, activity, FormActivity::class.java,
                            "setCompletedResultAndDismiss", "setCompletedResultAndDismiss()V", 0, 10)
                        composer.d0(rememberedComplete)
                    }
                    val completeReference = rememberedComplete as KFunction<Any?>
                    composer.q(false)
                    val formState = (captured2 as androidx.compose.runtime.MutableState<Any?>).value as zc.m_2
                    // The arguments are passed in a different order from the one the references
                    // are built in: confirm, then complete, then form state, then cancel.
                    // Reordering them would mix up the callbacks, since all three share the same
                    // no-argument type.
                    zc.r_2.d(formInteractor, eventReporter, confirmReference as () -> Any?,
                        completeReference as () -> Any?, formState, cancelReference as () -> Any?, composer, 32776)
                }
            }
            else -> {
                val composer = composerArg as y0.o_2
                if ((3 and (changedArg as Number).toInt()) == 2 && composer.z()) {
                    composer.N()
                } else {
                    // This runs for any kind not matched above, including negative values. It uses
                    // field `h` of the jd.r_2, the same type kind 25 reads from FormActivity.P.
                    zc.r_2.c((captured1 as jd.r_2).h, captured2 as () -> Any?, composer, 0)
                }
            }
        }
        // Unit is returned for every kind, whether the body ran or only N() did.
        return unit
    }
}
