/*
 * Hands out ChargeSerializer.INSTANCE as the KSerializer on every serializer() call.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class ChargeCompanion {
    public final KSerializer serializer() {
        return ChargeSerializer.INSTANCE;
    }
}
