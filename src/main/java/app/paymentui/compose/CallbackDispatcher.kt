/*
 * Routes one-argument calls to many different receivers through a single function-reference class,
 * choosing the target by the integer `kind` fixed at construction. Each branch casts `receiver`
 * and `p1` to the types it expects, so a `kind` paired with the wrong receiver or argument fails
 * with a cast exception rather than being ignored. Most branches return `Unit`; kinds 5, 17 and 18
 * return the delegate's own result instead. Several branches clear a launched flag on their owner
 * before starting coroutine work, so that flag is already reset when the work begins.
 */
package app.paymentui.compose

import Ka.E0_2
import Ka.Z_2
import Ka.j0_2
import Md.o1_2
import Md.p1_2
import Md.r0_2
import Nc.T1_2
import Nc.t1_2
import android.app.Activity
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.stripe.android.core.Logger
import com.stripe.android.link.LinkActivity
import com.stripe.android.model.CardBrand
import com.stripe.android.model.ShippingInformation
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.paymentsheet.model.PaymentSelection
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.PaymentAuthWebViewActivity
import com.stripe.android.view.ShippingInfoWidget
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import paymentsheet.compose.ErrorResult
import wb.J2_2
import wb.j2_2

/**
 * Bound function reference whose target is selected by [kind].
 */
class CallbackDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val kind: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {
    /**
     * Casting `p1` to a non-null type throws when `p1` is null. Only the branches that cast with
     * `?` (1, 14, 15, 17, 20, 21, 25, 27, 28) accept a null argument.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> { (receiver as T1_2).f(p1 as Nc.p_2) }
            1 -> { (receiver as yc.f_2).a(p1 as PaymentSelection?) }
            2 -> {
                val result = p1 as vb.l_2
                val owner = receiver as Gc.m_2
                // The flag is written synchronously on the calling thread, so it is already false
                // before the launched block starts on `viewModelScope`.
                owner.g["key_has_launched"] = false
                owner.viewModelScope.launch(block = Gc.l_2(result, owner, null))
            }
            3 -> {
                val result = p1 as Sa.t_2
                val owner = receiver as Gc.m_2
                owner.g["key_has_launched"] = false
                owner.viewModelScope.launch(block = Gc.k_2(result, owner, null))
            }
            4 -> {
                val result = p1 as Sa.t_2
                val owner = receiver as Gc.m_2
                owner.g["key_has_launched"] = false
                owner.viewModelScope.launch(block = Gc.k_2(result, owner, null))
            }
            5 -> {
                val owner = receiver as ga.l_2
                // Whatever `owner.a` holds, `owner.b` is invoked. Its result becomes the return
                // value of `invoke` instead of `Unit`.
                return when (owner.a) {
                    0 -> owner.b.invoke()
                    else -> owner.b.invoke()
                }
            }
            6 -> {
                val result = p1 as Mb.B_2
                (receiver as LinkActivity).P?.launch(Mb.g(result, false, null), null)
            }
            7 -> { (receiver as LinkActivity).C(p1 as Mb.m_2) }
            8 -> {
                val result = p1 as Mb.f_2
                val owner = receiver as Mb.x_2
                // The result is matched by equality against the two values `Mb.d_2.a` and
                // `Mb.e_2.a`. Any other value reaches the throw below.
                if (result == Mb.d_2.a) {
                    val navController = owner.p
                    // Only report back when there is no screen left to pop
                    if (navController != null && !navController.m()) {
                        owner.t?.invoke(Mb.i_2(f5.f_2.f0(owner.c)))
                    }
                } else {
                    if (result != Mb.e_2.a) {
                        throw NoWhenBranchMatchedException()
                    }
                    // The launched block is not awaited: `owner.t` is invoked right after it is
                    // started. Because it runs in `GlobalScope`, the work is not cancelled with
                    // any view model or activity.
                    GlobalScope.launch(block = Mb.q_2(owner, null))
                    owner.t?.invoke(Mb.i_2(Mb.h.LoggedOut, Mb.b_2(null)))
                }
            }
            9 -> {
                val enabled = p1 as Boolean
                val owner = receiver as Md.s_2
                // `b` turns true on the first call and then stays true, while `c` takes every
                // value. For example, a first call with false sets `b` to true and `c` to false.
                if (!owner.b) {
                    owner.b = true
                }
                owner.c.value = enabled
            }
            10 -> { (receiver as Md.a0_2).a(p1 as String) }
            11 -> { (receiver as r0_2).w(p1 as String) }
            12 -> { (receiver as r0_2).w(p1 as String) }
            13 -> { (receiver as o1_2).r(p1 as p1_2) }
            14 -> { (receiver as Nc.C_2).a.j(p1 as Yb.n_2?) }
            15 -> { (receiver as BaseSheetViewModel).u(p1 as PaymentSelection?) }
            16 -> { (receiver as E0_2).q(p1 as Z_2) }
            17 -> {
                val binderId = p1 as String?
                val state = receiver as E0_2
                var selection: Ha.c_2? = null
                if (binderId != null) {
                    // The lookup runs only for a non-null id. A null id, a null `c`, or no match
                    // all leave `selection` null, and that null is still passed on.
                    val match = (state.S.value as j0_2).c?.K(binderId)
                    if (match != null) {
                        selection = match.b
                    }
                }
                // This branch returns the converted selection rather than `Unit`.
                return android.support.v4.media.session.h.P(selection)
            }
            18 -> { return (receiver as Xa.A_2).a(p1 as J2_2) }
            19 -> {
                @Suppress("UNCHECKED_CAST")
                val brands = p1 as List<CardBrand>
                val widget = receiver as CardInputWidget
                val brandView = widget.c
                val brand = brandView.brand
                // The allowed brands are replaced first, then the current brand is checked against
                // them. For example, with the brand Visa and a new list of only Mastercard, the
                // brand resets to Unknown. An empty list always resets it.
                brandView.possibleBrands = brands
                if (!brands.contains(brand)) {
                    brandView.brand = CardBrand.Unknown
                }
                widget.b0 = CardInputWidget.d(widget.h_2.panLength)
                // The first brand in the new list is passed on, or Unknown when the list is empty.
                widget.j.e(brands.firstOrNull() ?: CardBrand.Unknown, widget.a, null, null)
            }
            20 -> { (receiver as PaymentAuthWebViewActivity).startActivity(p1 as Intent?) }
            21 -> {
                val error = p1 as Throwable?
                val activity = receiver as PaymentAuthWebViewActivity
                // A non-null error takes the failure path: it reports the failure, logs an error
                // event and sets a result. A null error only logs the completion event.
                if (error != null) {
                    val appContext = activity.applicationContext.applicationContext
                    val executor = Ga.q_2(Logger.noop(), Dispatchers.IO)
                    // A fresh executor and request factory are built for each failure. They use
                    // the application context so that they do not hold a reference to the
                    // activity.
                    val requestFactory: Ga.c_2 = nc.a_2(appContext, Ba.d_2(appContext, 1), emptySet())
                    val stripeException = com.bumptech.glide.d_2.G(error)
                    // When the conversion returns null, the parameters are an empty map. Adding
                    // `emptyMap()` contributes no entries.
                    executor.a(
                        requestFactory.a(
                            Hc.c_2.AUTH_WEB_VIEW_FAILURE,
                            (if (stripeException != null) Hc.a_2.c(stripeException) else emptyMap()) + emptyMap(),
                        )
                    )
                    val analytics = activity.H()
                    analytics.c.a(
                        nc.a_2.c(analytics.d, PaymentAnalyticsEvent.Auth3ds1ChallengeError, null, null, null, null, null, 62)
                    )
                    // The error is converted again here, independently of `stripeException` above.
                    val result = Bc.b_2.a(activity.H().h(), 2, com.bumptech.glide.d_2.G(error), true, 113)
                    // The result code is RESULT_OK, so the error travels in the extras rather than
                    // the result code.
                    activity.setResult(Activity.RESULT_OK, Intent().putExtras(result.toBundle()))
                } else {
                    val analytics = activity.H()
                    analytics.c.a(
                        nc.a_2.c(analytics.d, PaymentAnalyticsEvent.Auth3ds1ChallengeComplete, null, null, null, null, null, 62)
                    )
                }
                // The activity finishes on both paths. On the error path this happens after
                // `setResult`, so the result set above is the one delivered.
                activity.finish()
            }
            22 -> { (receiver as ShippingInfoWidget).populateShippingInfo(p1 as ShippingInformation) }
            23 -> {
                val sctCallback = p1 as j2_2
                val owner = receiver as Za.B_2
                owner.n(Bb.a_2(27, owner, sctCallback))
            }
            24 -> { (receiver as Cb.v_2).t(p1 as Throwable) }
            25 -> {
                val option = p1 as Wc.t_2?
                val holder = receiver as jd.a_2
                @Suppress("UNCHECKED_CAST")
                (holder.a as (Any?) -> Any?).invoke(option)
                // The holder's callback receives `option` first. After that, `target.c` is set to
                // `target.b` when `option` is null, and cleared to null otherwise.
                val target = holder.b
                @Suppress("UNCHECKED_CAST")
                (target.c as MutableStateFlow<Any?>).value = if (option == null) target.b as Wc.e_2? else null
            }
            26 -> { (receiver as BaseSheetViewModel).n.value = p1 as ErrorResult }
            27 -> { (receiver as BaseSheetViewModel).r(p1 as Ha.c_2?) }
            28 -> {
                val option = p1 as Wc.t_2?
                val holder = receiver as jd.a_2
                @Suppress("UNCHECKED_CAST")
                (holder.a as (Any?) -> Any?).invoke(option)
                val target = holder.b
                @Suppress("UNCHECKED_CAST")
                (target.c as MutableStateFlow<Any?>).value = if (option == null) target.b as Wc.e_2? else null
            }
            else -> {
                val result = p1 as Fc.j
                val viewModel = receiver as Zc.z_2

                // The "has_launched" flag is reset before the result is inspected, so it is
                // cleared for every result type.
                viewModel.e.e(false, "has_launched")

                // Each of the three result types is handled differently: `Fc.h` updates the state
                // in `V`, `Fc.i_2` reports a string-resource message, and `Fc.g` passes null. Any
                // other type throws.
                when (result) {
                    is Fc.h -> {
                        // `MutableStateFlow.update` retries its lambda when another writer changes
                        // the value at the same time, so the lambda may run more than once.
                        viewModel.V.update {
                            android.support.v4.media.session.h.e0(
                                it,
                                Zc.b_2(
                                    Zc.d_2(result.b),
                                    result.d,
                                    result.c,
                                    result.a?.id,
                                    null,
                                    Zc.z_2.j(viewModel, false),
                                    false,
                                    result.e,
                                )
                            )
                        }
                    }
                    is Fc.i_2 -> {
                        viewModel.m(
                            android.support.v4.media.session.h.L(t1_2.stripe_paymentsheet_ach_something_went_wrong)
                        )
                    }
                    is Fc.g -> {
                        viewModel.m(null)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
        // Branches that do not return a value fall through to here and yield `Unit`.
        return Unit
    }
}
