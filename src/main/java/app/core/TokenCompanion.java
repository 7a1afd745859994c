/*
 * Hands out TokenSerializer.INSTANCE as the KSerializer on every serializer() call.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class TokenCompanion {
    public final KSerializer serializer() {
        return TokenSerializer.INSTANCE;
    }
}
