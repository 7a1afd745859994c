/*
 * Defines a checked exception that carries an IntegrityErrorCode beside the usual message and
 * cause. It also holds a static table that maps each integer status to one such code, for example
 * -3 to NETWORK_ERROR and 0 to NO_ERROR.
 */
package integrity;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class IntegrityApiException extends Exception {

    /**
     * The field is typed as Object, so a reader must cast it to a Map before a lookup. The keys
     * are distinct and run from 0 down to -100 with gaps, so a status such as -4 has no entry.
     */
    public static final Object errorCodeMap = MapsKt.mapOf(
            new Pair<>(-1, IntegrityErrorCode.API_NOT_AVAILABLE),
            new Pair<>(-5, IntegrityErrorCode.APP_NOT_INSTALLED),
            new Pair<>(-7, IntegrityErrorCode.APP_UID_MISMATCH),
            new Pair<>(-9, IntegrityErrorCode.CANNOT_BIND_TO_SERVICE),
            new Pair<>(-18, IntegrityErrorCode.CLIENT_TRANSIENT_ERROR),
            new Pair<>(-16, IntegrityErrorCode.CLOUD_PROJECT_NUMBER_IS_INVALID),
            new Pair<>(-12, IntegrityErrorCode.GOOGLE_SERVER_UNAVAILABLE),
            new Pair<>(-19, IntegrityErrorCode.INTEGRITY_TOKEN_PROVIDER_INVALID),
            new Pair<>(-100, IntegrityErrorCode.INTERNAL_ERROR),
            new Pair<>(-3, IntegrityErrorCode.NETWORK_ERROR),
            new Pair<>(0, IntegrityErrorCode.NO_ERROR),
            new Pair<>(-6, IntegrityErrorCode.PLAY_SERVICES_NOT_FOUND),
            new Pair<>(-15, IntegrityErrorCode.PLAY_SERVICES_VERSION_OUTDATED),
            new Pair<>(-2, IntegrityErrorCode.PLAY_STORE_NOT_FOUND),
            new Pair<>(-14, IntegrityErrorCode.PLAY_STORE_VERSION_OUTDATED),
            new Pair<>(-17, IntegrityErrorCode.REQUEST_HASH_TOO_LONG),
            new Pair<>(-8, IntegrityErrorCode.TOO_MANY_REQUESTS)
    );

    /**
     * Set once by the constructor and never changed; the constructor stores whatever it is given
     * without checking it.
     */
    public final IntegrityErrorCode errorCode;

    public IntegrityApiException(IntegrityErrorCode errorCode, String message, final Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

}
