/*
 * Checks the producer classes. Invokers read state holders and deferred values at invoke time and
 * pass them to a function, and StateSetter writes each collected value into Compose state. It also
 * checks DispatchInvoker sending an event through a Publisher, and the fade transitions. The state
 * helper wraps a MutableStateFlow in Bf.V_2 so it can be passed among the invokers' sources.
 */
package app.flow

import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.Transformation
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.Snapshot
import events.Event
import events.Publisher
import events.Request
import events.Response
import events.SessionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import trackers.Tracker

@RunWith(RobolectricTestRunner::class)
class ProducersTest {
    private fun state(value: Any?) = Bf.V_2(MutableStateFlow(value))

    @Test
    fun producersReadTheirStatesAsTheyAreNow() {
        val mutable = MutableStateFlow<Any?>("e")
        // The function receives the six sources' values in constructor order, as the expected list
        // shows.
        val combined = CombinedInvoker({ a, b, c, d, e, f -> listOf(a, b, c, d, e, f) },
            DeferredValue { "second" }, state("fourth"), mutable, DeferredValue { "third" }, DeferredValue { "sixth" }, state("seventh"))
        // Set after construction, so invoke must read the flow's value when it is called. The list
        // shows fifth, not e.
        mutable.value = "fifth"
        assertEquals(listOf("second", "fourth", "fifth", "third", "sixth", "seventh"), combined.invoke())

        val states = List(5) { MutableStateFlow<Any?>(it) }
        assertEquals(listOf(0, 1, 2, 3, 4),
            FiveValueInvoker({ a, b, c, d, e -> listOf(a, b, c, d, e) }, states[0], states[1], states[2], states[3], states[4]).invoke())

        val source = state(4)
        // Kind 0 returns the function's result as is: 4 doubled is 8.
        assertEquals(8, ValueInvoker({ (it as Int) * 2 }, source, 0).invoke())
        // Kind 1 expects the function to return a state and yields that state's value.
        assertEquals("flat 4", ValueInvoker({ state("flat $it") }, source, 1).invoke())

        val four = { a: Any?, b: Any?, c: Any?, d: Any? -> listOf(a, b, c, d) }
        // The four values arrive in the order the states were given.
        assertEquals(listOf("b", "c", "a", "d"), DispatchInvoker(four, state("b"), state("c"), state("a"), state("d"), 0).invoke())
    }

    @Test
    fun stateSetterStoresEachEmittedValue() = runBlocking {
        val state = mutableStateOf<Any?>(null)
        for (kind in 0..2) {
            // Every kind from 0 to 2 ends with the last emitted value in the state.
            flowOf("first", "last $kind").collect(StateSetter(state, kind))
            assertEquals("last $kind", state.value)
        }
        val snapshot = Snapshot.takeSnapshot()
        // Kind 3 stores the emitted snapshot object itself.
        flowOf(snapshot).collect(StateSetter(state, 3))
        assertSame(snapshot, state.value)
        snapshot.dispose()
        // The global writes post Compose's apply notifications to the main looper: run them, or a later composition waits on them.
        app.compose.idle()
    }

    @Test
    fun dispatchPublishesTheEventBeforeHandingItOn() {
        val steps = mutableListOf<String>()
        var published: Event? = null
        // The publish lambda records the event and target, and the trailing lambda is the handler.
        val publisher = Publisher({ event, target -> published = event; steps += "publish to $target" }, "target") { value, sessionValue, _, _ ->
            steps += "handle $value $sessionValue"
        }
        val tracker = Tracker()
        val request = Request()
        val response = Response()
        // Kind 1 returns Unit once both steps have run.
        assertEquals(Unit, DispatchInvoker(publisher, request, response, SessionState(tracker, "session"), "value", 1).invoke())
        // Publishing must come before handling.
        assertEquals(listOf("publish to target", "handle value session"), steps)
        // The published event carries the request, the response and the session state's tracker,
        // each by identity.
        assertSame(request, published!!.request)
        assertSame(response, published!!.response)
        assertSame(tracker, published!!.tracker)
    }

    @Test
    fun transitionsFadeInAndOut() {
        val context = RuntimeEnvironment.getApplication()
        // Fade in goes from alpha 0 to 1, and fade out goes from 1 to 0.
        assertEquals(0f to 1f, alphas(AnimationUtils.loadAnimation(context, TransitionAnimations.fadeIn)))
        assertEquals(1f to 0f, alphas(AnimationUtils.loadAnimation(context, TransitionAnimations.fadeOut)))
    }

    /** The alpha an animation starts at and the one it ends at. */
    private fun alphas(animation: Animation): Pair<Float, Float> {
        // A non-zero duration also keeps the two samples apart.
        assertTrue(animation is AlphaAnimation && animation.duration > 0)
        val step = Transformation()
        // An animation must be initialized before getTransformation, and the sizes do not matter
        // for alpha.
        animation.initialize(1, 1, 1, 1)
        // The first call at time 0 starts the animation at 0, so the call at its duration lands on
        // the final alpha.
        animation.getTransformation(0, step)
        val first = step.alpha
        animation.getTransformation(animation.duration, step)
        return first to step.alpha
    }
}
