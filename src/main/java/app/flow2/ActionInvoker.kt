/*
 * Picks one of several fixed behaviours by kind and applies it to target on each invoke call. Each
 * branch casts target, p1 and p2 to the types it expects, so a kind paired with the wrong target
 * fails with ClassCastException. A branch returns either a computed value (a count, an ordering, a
 * map, a Boolean or a state) or Unit after a call made for its side effect.
 */
package app.flow2

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.reactnativestripesdk.addresssheet.AddressSheetView
import com.stripe.android.financialconnections.FinancialConnectionsSheetActivity
import com.stripe.android.model.CardBrand
import com.stripe.android.model.ShippingInformation
import com.stripe.android.paymentsheet.PaymentOptionsViewModel
import com.stripe.android.paymentsheet.PaymentSheetViewModel
import com.stripe.android.paymentsheet.addresselement.AddressDetails
import com.stripe.android.uicore.forms.FormFieldEntry
import com.stripe.android.view.CardFormView
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import java.text.Collator
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Two-argument callback whose behaviour is selected by [kind] and applied to [target].
 */
class ActionInvoker(val target: Any?, val kind: Int) : (Any?, Any?) -> Any? {

  /**
   * Drops its first argument, so ActionInvoker(n, t, k) behaves like ActionInvoker(t, k).
   */
  constructor(ignored: Int, target: Any?, kind: Int) : this(target, kind)

  @Suppress("UNCHECKED_CAST")
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Any kind not listed below, including a negative one, falls through to the else branch.
    return when (kind) {
      0 -> {
        // p1 is a running total and p2 a context element; the element is compared with the one
        // stored under the same key in target's map b.
        var count = p1 as Int
        val element = p2 as CoroutineContext.Element
        val key = element.key
        val safety = (target as Cf.A_2).b[key]

        // For the Job key, the total grows only when the stored job is non-null, and the error is
        // thrown unless the walk ends on that stored job. When the stored job is null, the check
        // passes only if each job met is a Df.q_2 until a null parent ends the walk.
        if (key === Job) {
          val collectJob = safety as Job?
          var job = element as Job?
          var actual: Job? = null
          // Walk up through scope coroutines until the collecting job or a regular job is reached
          while (job != null) {
            if (job === collectJob || job !is Df.q_2<*>) {
              actual = job
              break
            }
            // A null handle ends the loop with actual still null.
            val parentHandle = yf.r0_2.b.get(job) as yf.p_2?
            job = parentHandle?.parent
          }
          if (actual !== collectJob) {
            error("Flow invariant is violated:\n" +
              "\t\tEmission from another coroutine is detected.\n" +
              "\t\tChild of $actual, expected child of $collectJob.\n" +
              "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
              "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'")
          }
          if (collectJob != null) {
            count++
          }
        } else if (element !== safety) {
          // If the result is fed back as p1, later increments from Int.MIN_VALUE stay negative, so
          // it can never equal a count of matching elements.
          count = Int.MIN_VALUE
        } else {
          count++
        }
        count
      }
      // Orders by name using the collator's rules.
      1 -> {
        p1 as ShippingInformation
        p2 as ShippingInformation
        (target as Collator).compare(p1.name, p2.name)
      }
      2 -> {
        p1 as Boolean
        p2 as String
        val identifier = (target as Dd.K_2).a_3
        // Builds a single-entry map keyed by target's a_3. The String goes in as the first
        // FormFieldEntry argument and the Boolean as the second, the reverse of the parameter
        // order.
        mapOf(Pair(identifier, FormFieldEntry(p2, p1)))
      }
      3 -> {
        p1 as CardBrand
        p2 as String
        target as Dd.x0_2
        Dd.E_2.a(p1, p2, p1.displayName)
      }
      4 -> {
        p1 as String
        // A null p2 means a minimum length of 0, which every string meets. For example, "abc" with
        // 4 gives false unless target's c is set.
        p1.length >= (p2 as Int? ?: 0) || (target as Md.r0_2).c
      }
      5 -> {
        // Kinds 5, 6, 9, 15 to 24 and 26 to 28 pass target and p1 to a fixed function along with
        // y0.d_2.U(n), and kind 8 calls a method on target instead. n is 1, except 9 for kinds 21
        // and 26 and 7 for kind 28.
        val composer = p1 as y0.o_2
        Oc.k_2.b(target as Oc.F_2, composer, y0.d_2.U(1))
        Unit
      }
      6 -> {
        val composer = p1 as y0.o_2
        Oc.k_2.d(target as ke.h, composer, y0.d_2.U(1))
        Unit
      }
      7 -> {
        p1 as kc.H1_2
        p2 as kc.H1_2
        val info = target as kc.H1_2
        // Elements whose a equals target's a sort first. p1 is checked first, so the result is -1
        // when both match, and two non-matching elements give 0.
        when {
          p1.a == info.a -> -1
          p2.a == info.a -> 1
          else -> 0
        }
      }
      8 -> {
        val composer = p1 as y0.o_2
        (target as FinancialConnectionsSheetActivity).E(y0.d_2.U(1), composer)
        Unit
      }
      9 -> {
        val composer = p1 as y0.o_2
        Xb.J_2.b(target as Int, composer, y0.d_2.U(1))
        Unit
      }
      10 -> {
        p1 as LifecycleOwner
        p2 as Xd.m0_2
        val view = target as CardFormView
        val registry = view.o
        // Kinds 10 to 12 pass the view's field to p2.j only when it is non-null and not the same
        // reference as p2.g.
        if (registry != null && p2.g != registry) {
          p2.j(view.o)
        }
        Unit
      }
      11 -> {
        p1 as LifecycleOwner
        p2 as Xd.m0_2
        val view = target as CardInputWidget
        val registry = view.a0
        if (registry != null && p2.g != registry) {
          p2.j(view.a0)
        }
        // The coroutine runs in p1's lifecycleScope and is cancelled when that lifecycle is
        // destroyed. Kind 10 launches nothing, and kind 13 launches without the field check.
        p1.lifecycleScope.launch(block = Xd.L_2(p1, p2.f, null, view))
        Unit
      }
      12 -> {
        p1 as LifecycleOwner
        p2 as Xd.m0_2
        val view = target as CardMultilineWidget
        val registry = view.S
        if (registry != null && p2.g != registry) {
          p2.j(view.S)
        }
        p1.lifecycleScope.launch(block = Xd.X_2(p1, p2.f, null, view))
        Unit
      }
      13 -> {
        p1 as LifecycleOwner
        p2 as Xd.m0_2
        p1.lifecycleScope.launch(block = Xd.f0_2(p1, p2.f, null, target as CardNumberEditText))
        Unit
      }
      14 -> {
        // The incoming state is returned unchanged unless state.d is non-null and target.h gives a
        // non-null selection for its g field and p2.
        var state = p1 as Zc.g
        p2 as Boolean
        val config = state.d
        var selection: Ha.c_2? = null
        if (config != null) {
          selection = (target as Zc.z_2).h(config.g, p2)
        }
        if (config != null && selection != null) {
          // Rebuilds the config with the new selection in sixth position and copies the other
          // seven fields.
          state = Zc.g.a(
            state,
            false,
            Zc.b_2(config.a, config.b, config.c, config.d, config.e, selection, config.g, config.h),
            23
          )
        }
        state
      }
      15 -> {
        val composer = p1 as y0.o_2
        a.a_2.l(target as ac.e_2, composer, y0.d_2.U(1))
        Unit
      }
      16 -> {
        val composer = p1 as y0.o_2
        a.a_2.r(target as bc.q_2, composer, y0.d_2.U(1))
        Unit
      }
      17 -> {
        val composer = p1 as y0.o_2
        cb.D_2.a(target as bd.u_2, composer, y0.d_2.U(1))
        Unit
      }
      18 -> {
        val composer = p1 as y0.o_2
        of.a_2.f(target as Fb.u_2, composer, y0.d_2.U(1))
        Unit
      }
      19 -> {
        val composer = p1 as y0.o_2
        X4.q_2.p(target as wb.g0_2, composer, y0.d_2.U(1))
        Unit
      }
      20 -> {
        val composer = p1 as y0.o_2
        cb.D_2.k(target as Xa.k_2, composer, y0.d_2.U(1))
        Unit
      }
      21 -> {
        val composer = p1 as y0.o_2
        a.a_2.t(target as cc.o_2, composer, y0.d_2.U(9))
        Unit
      }
      22 -> {
        val composer = p1 as y0.o_2
        android.support.v4.media.session.h.e(target as cd.G_2, composer, y0.d_2.U(1))
        Unit
      }
      23 -> {
        val composer = p1 as y0.o_2
        ih.b_2.o(target as Ha.c_2, composer, y0.d_2.U(1))
        Unit
      }
      24 -> {
        val composer = p1 as y0.o_2
        eb.h.e(target as Q0.f_2, composer, y0.d_2.U(1))
        Unit
      }
      25 -> {
        p1 as o6.h?
        p2 as AddressDetails?
        val view = target as AddressSheetView
        // A non-null result becomes an OnSubmit payload. Missing address parts are stored as null,
        // and a null checkbox flag is stored as false.
        if (p2 != null) {
          val payload = o6.i_2()
          payload.put("name", p2.name)
          val address = o6.i_2()
          val addressInfo = p2.address
          address.put("city", addressInfo?.city)
          address.put("country", addressInfo?.country)
          address.put("line1", addressInfo?.line1)
          address.put("line2", addressInfo?.line2)
          address.put("postalCode", addressInfo?.postalCode)
          address.put("state", addressInfo?.state)
          payload.put("address", address)
          payload.put("phone", p2.phoneNumber)
          payload.put("isCheckboxSelected", p2.isCheckboxSelected ?: false)
          val env = view.a_3
          val holder = f1.v_2(env.b).b as i8.h?
          if (holder != null) {
            ha.d_2(view.id, ha.c_2.OnSubmit, payload).dispatch((holder.b as f1.v_2).a_3 as r6.b_2)
          }
        } else {
          view.a(p1)
        }
        // Cleared on both paths, after the dispatch or after view.a(p1).
        view.b = false
        Unit
      }
      26 -> {
        val composer = p1 as y0.o_2
        q7.f_2.T(target as PaymentOptionsViewModel, composer, y0.d_2.U(9))
        Unit
      }
      27 -> {
        val composer = p1 as y0.o_2
        q7.f_2.U(target as PaymentSheetViewModel, composer, y0.d_2.U(1))
        Unit
      }
      28 -> {
        val composer = p1 as y0.o_2
        q7.f_2.Y(target as gd.S_2, composer, y0.d_2.U(7))
        Unit
      }
      else -> {
        // target's text is passed only when p2 is a Cb.b_2, and null is passed otherwise.
        p1 as ib.l_2
        p2 as Cb.e_2<*>
        val text = (target as wb.J0_2).b
        ib.l_2.a(p1, if (p2 is Cb.b_2<*>) text else null, null, null, p2, 45)
      }
    }
  }
}
