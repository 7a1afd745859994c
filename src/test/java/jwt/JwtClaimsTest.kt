/*
 * Checks how the claims object reads its audience, writes its JSON text and compares itself with
 * others. The helper builds claims from an insertion-ordered map.
 */
package jwt

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import java.text.ParseException
import java.util.Date

class JwtClaimsTest {
    private fun claims(vararg pairs: Pair<String, Any?>) = JwtClaims(linkedMapOf(*pairs))

    @Test
    fun readsTheAudienceAsAList() {
        assertEquals(listOf("a", "b"), claims("aud" to listOf("a", "b")).audience)
        assertNull(claims("sub" to "x").audience)
        // The audience must be a list of strings. A non-string element or a bare string throws
        // ParseException, while a missing key gives null.
        assertThrows(ParseException::class.java) { claims("aud" to listOf("a", 7)).audience }
        assertThrows(ParseException::class.java) { claims("aud" to "a").audience }
    }

    @Test
    fun writesItsJsonText() {
        val json = JSONObject(claims("iss" to "me", "exp" to Date(1999), "aud" to listOf("a"), "jti" to null).toString())
        assertEquals("me", json.getString("iss"))
        // Dates are written in whole seconds, so 1999 ms becomes 1.
        assertEquals(1L, json.getLong("exp"))
        // A one-element audience is written as a plain string. The null jti is dropped, leaving
        // three keys.
        assertEquals("a", json.getString("aud"))
        assertEquals(3, json.length())
        // With two entries, the audience is written as a JSON array instead.
        assertEquals(2, JSONObject(claims("aud" to listOf("a", "b")).toString()).getJSONArray("aud").length())
    }

    @Test
    fun comparesByContent() {
        val source = linkedMapOf<String, Any?>("iss" to "me", "sub" to "you")
        val first = JwtClaims(source)
        // Changing the source map after construction leaves the claims unchanged. Key order does
        // not affect equality or the hash.
        source["sub"] = "other"
        assertEquals(claims("sub" to "you", "iss" to "me"), first)
        assertEquals(claims("sub" to "you", "iss" to "me").hashCode(), first.hashCode())
        assertNotEquals(claims("iss" to "me"), first)
    }
}
