/*
 * Returns the one shared ResultSerializer instance on every serializer call.
 */
package app.serializers;

import kotlinx.serialization.KSerializer;

public final class ResultCompanion {
    public final KSerializer serializer() {
        return ResultSerializer.INSTANCE;
    }
}
