/*
 * Exercises DispatchingLambda and DisposeAction. DispatchingLambda is a one-argument callback: its
 * kind picks the behaviour, and the two constructor values are what it works on. DisposeAction is
 * the disposal side of composition effects. Most kinds are called once and their effects collected
 * into a few list assertions. The account test drives the picker view model's state. The last test
 * runs effects and disposals inside a live composition, turns them off, and checks that each
 * effect was undone.
 */
package app.lambdas

import android.view.View
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleEventObserver
import app.compose.idle
import app.compose.show
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import routes.StringRoute
import ui.composables.DisposeAction

@RunWith(RobolectricTestRunner::class)
class DispatchingLambdaTest {
    /**
     * The third value is the argument passed to invoke; the first two go to the constructor.
     */
    private fun call(kind: Int, a: Any?, b: Any?, p: Any? = null) = DispatchingLambda(kind, a, b).invoke(p)

    private val context = RuntimeEnvironment.getApplication()
    private val logged = mutableListOf<String>()
    /**
     * Only error messages are recorded, so logged shows what a kind reported as a failure.
     */
    private val logger = object : com.stripe.android.core.Logger {
        override fun debug(msg: String) = Unit
        override fun info(msg: String) = Unit
        override fun warning(msg: String) = Unit
        override fun error(msg: String, t: Throwable?) { logged += msg }
    }

    @Test
    fun callbacksNavigateParseSelectReleaseAnswerAndOpen() {
        // Kind 3 is invoked with the back stack and the current route, and fills in the given
        // NavigationRequest.
        fun pop(to: routes.PopUpTo?, current: String?) = navigation.NavigationRequest().also { call(3, routes.NavigationBackStack(to), current, it) }
        val home = pop(StringRoute("home", true), null)
        // A blank route makes kind 3 throw; the message is compared below.
        val blank = runCatching { pop(StringRoute(" ", false), null) }.exceptionOrNull()?.message
        val pm = com.stripe.android.model.parsers.PaymentMethodJsonParser().parse(org.json.JSONObject("""{"id":"pm_1","type":"card"}"""))
        // Kind 5 parses the details JSON; a malformed string gives null details and logs a parse
        // failure instead of throwing.
        fun details(json: String) = (call(5, link.LinkLauncher(logger), linkdata.SavedPaymentDetails(json, "Visa", "4242", true), pm) as linkresult.PaymentMethodResult).details
        val lock = kotlinx.coroutines.sync.Mutex().apply { tryLock() }
        // The mutex is locked first, so lock.isLocked being false below shows that kind 6 released
        // it.
        call(6, lock, null)
        val methods = listOf(model.PaymentMethodInfo("a"), model.PaymentMethodInfo("b"))
        val prompt = org.robolectric.shadows.ShadowJsPromptResult.newInstance()
        val js = app.payments.PromptBridge(app.payments.PromptBridge.Registrar(bridge.ErrorHandler()))
        // Kind 23 runs with two outcomes. Afterwards the prompt is expected to be cancelled, with
        // exactly one message, the exception's, logged under the ErrorHandler tag.
        call(23, js, prompt, app.payments.PromptOutcome(false, null, null))
        call(23, js, prompt, app.payments.PromptOutcome(true, IllegalStateException("no page"), null))
        val opened = mutableListOf<String>()
        call(29, object : androidx.compose.ui.platform.UriHandler { override fun openUri(uri: String) { opened += uri } }, null, "email")
        // Expected: a route pop is singleTop and inclusive with no id (-1), NullRoute pops up to
        // the current route, and no PopUpTo gives no route.
        assertEquals(listOf(true, "home", -1, true, "accounts", null, "Cannot pop up to an empty route"),
            listOf(home.singleTop, home.popUpToRoute, home.popUpToId, home.inclusive, pop(routes.NullRoute(false), "accounts").popUpToRoute, pop(null, "x").popUpToRoute, blank))
        // Kind 9 picks the method matching the provider's value, so b gives methods[1], and it
        // gives null for a failed result.
        assertEquals(listOf("pm_2", null, listOf("Failed to parse PaymentMethod"), false, methods[1], null),
            listOf(details("""{"id":"pm_2","type":"card"}""")!!.paymentMethod.id, details("{"), logged, lock.isLocked, call(9, methods, provider.ValueProvider { "b" }), call(9, lang.ResultFailure(Exception()), null)))
        assertEquals(listOf(true, "no page", "https://support.link.co/contact/email?skipVerification=true"),
            listOf(org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowJsPromptResult>(prompt).wasCancelled(), org.robolectric.shadows.ShadowLog.getLogsForTag("ErrorHandler").single().msg, opened.single()))
    }

    @Test
    fun accountClickTogglesTheSelectionById() {
        // Kind 27 is a click on the account field's id, given the model and its current state; the
        // result is the selection afterwards.
        fun pick(payload: async.Async, id: String) = account.AccountViewModel(account.AccountPickerState(payload, setOf("a")), logger).also {
            call(27, it, forms.AccountFormField(id), it.stateFlow.value)
        }.stateFlow.value.selectedAccountIds
        val multiple = async.Success(account.AccountPickerPayload(account.SelectionMode.Multiple, false))
        // In multiple mode, a click adds b to {a} and a click on a removes it. While the payload
        // is still loading, the selection stays {a} and an error is logged.
        assertEquals(listOf(setOf("a", "b"), emptySet<String>(), setOf("a")), listOf(pick(multiple, "b"), pick(multiple, "a"), pick(async.Loading(), "b")))
        assertEquals(listOf("account clicked without available payload."), logged)
    }

    /** DispatchingLambda's effects (kinds 0 to 2 of DisposeAction undo them) and DisposeAction's other kinds, leaving a composition. */
    @Test
    fun effectsStartAndEachDisposeActionUndoesItsEffect() {
        val nav = navigation.LinkAccount().apply { backQueue.add(navigation.BackStackItem("consent")) }
        val destination = mutableStateOf<Any?>(null)
        val view = View(context)
        val keyboard = mutableStateOf(true)
        val sheet = state.StateSaver()
        val total = Ref.IntRef()
        val once = Ref.BooleanRef()
        val height = mutableStateOf(20)
        val job = kotlinx.coroutines.Job()
        val events = mutableListOf<Any>()
        val form = Zc.z_2(Zc.z_2.SavedState().apply { handle["should_reset"] = true }).apply { Z = Zc.z_2.Collecting(job) }
        val observer = LifecycleEventObserver { _, _ -> }
        val entry = i4.j(i4.v_2("a")).apply { h.addObserver(observer) }
        val animation = g0.f0_2()
        val deferred = g0.j0_2(Transition(MutableTransitionState<Any?>(0), null, null)).apply { h.add(animation) }
        val holder = k0.k0_2(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) { events += "attached" }
            override fun onViewDetachedFromWindow(v: View) = Unit
        }).apply { s = 1 }
        val insetsView = View(context).apply { addOnAttachStateChangeListener(holder.t) }
        val keys = m0.N_2()
        val press = PressInteraction.Press(Offset.Zero)
        val pressed = mutableStateOf(press)
        val source = j0.l_2(object : MutableInteractionSource {
            override val interactions = kotlinx.coroutines.flow.emptyFlow<Interaction>()
            override suspend fun emit(interaction: Interaction) = Unit
            override fun tryEmit(interaction: Interaction) = events.add(interaction)
        })
        // Kinds 4, 7 and 24 are effects: each is invoked with the DisposableEffectScope and
        // returns the DisposableEffectResult that undoes it.
        val effects = listOf(DispatchingLambda(4, nav, destination), DispatchingLambda(7, view, keyboard), DispatchingLambda(24, kotlinx.coroutines.MainScope(), sheet))
        val actions = listOf(
            DisposeAction(3, Zc.p_2(o = { events += it }), form), DisposeAction(4, entry, observer), DisposeAction(7, deferred, g0.c0_2(mutableStateOf(g0.b0_2(animation)))),
            DisposeAction(12, holder, insetsView), DisposeAction(13, keys, "row"), DisposeAction(14, pressed, source),
        )
        val on = mutableStateOf(true)
        val activity = show {
            if (on.value) effects.forEach { DisposableEffect(it) { it.invoke(this) as DisposableEffectResult } }
            // Each DisposeAction is itself the effect's result, so its kind runs only when the
            // composition drops it.
            if (on.value) actions.forEach { DisposableEffect(it) { it } }
            // Kind 14 adds to total on layout, and once keeps later layouts from adding again; the
            // unchanged total after the height change shows this.
            Box(Modifier.size(10.dp, height.value.dp).onGloballyPositioned { call(14, once, total, it) })
        }
        val first = total.element
        // A global layout while the effects are live sets keyboard to false; the same dispatch
        // after disposal leaves it true.
        view.viewTreeObserver.dispatchOnGlobalLayout()
        assertEquals(listOf<Any?>("consent", 1, false), listOf((destination.value as i4.v_2).route, nav.listeners.size, keyboard.value))
        kotlinx.coroutines.runBlocking { sheet.show() }
        keyboard.value = true
        // Turning on off removes every effect and action from the composition, which runs each
        // disposal; the height change then forces a fresh layout.
        on.value = false
        height.value = 40
        idle()
        view.viewTreeObserver.dispatchOnGlobalLayout()
        // Attaching the view after disposal records no attached event.
        activity.addContentView(insetsView, android.view.ViewGroup.LayoutParams(1, 1))
        idle()
        assertEquals(listOf<Any?>(0, true, t0.SheetValue.Hidden, first, true), listOf(nav.listeners.size, keyboard.value, sheet.swipeState.currentValue, total.element, first > 0))
        // The press is cancelled and cleared, and the form's job is cancelled with its state and
        // result emptied.
        assertEquals(listOf<Any?>(press, Zc.o_2.a, null, true, null, null), events.map { (it as? PressInteraction.Cancel)?.press ?: it } + listOf(form.result, job.isCancelled, form.Z, pressed.value))
        assertEquals(listOf(0, 0, 0, setOf("row")), listOf(entry.h.observerCount, deferred.h.size, holder.s, keys.c))
    }
}
