/*
 * Checks that emptyForContext, given the application context, returns a set that is empty and
 * equal to emptySet().
 */
package app.contextcallback

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ContextConsumerTest {
    @Test
    fun givesTheEmptySetForAnyContext() {
        val empty = emptyForContext(RuntimeEnvironment.getApplication())
        assertTrue(empty.isEmpty())
        assertEquals(emptySet<Any>(), empty)
    }
}
