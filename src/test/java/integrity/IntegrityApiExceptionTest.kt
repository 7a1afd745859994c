/*
 * Pins the status-to-code map: it has seventeen entries, a sample of statuses map to their codes,
 * and a status that is not listed, such as -4, gives null.
 */
package integrity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class IntegrityApiExceptionTest {

    @Test
    fun errorCodeMapGivesEachListedStatusItsCodeAndNoneForOthers() {
        val map = IntegrityApiException.errorCodeMap as Map<*, *>
        assertEquals(17, map.size)
        assertEquals(IntegrityErrorCode.NO_ERROR, map[0])
        assertEquals(IntegrityErrorCode.API_NOT_AVAILABLE, map[-1])
        assertEquals(IntegrityErrorCode.TOO_MANY_REQUESTS, map[-8])
        assertEquals(IntegrityErrorCode.INTEGRITY_TOKEN_PROVIDER_INVALID, map[-19])
        assertEquals(IntegrityErrorCode.INTERNAL_ERROR, map[-100])
        assertNull(map[-4])
    }
}
