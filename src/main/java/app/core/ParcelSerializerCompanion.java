package app.core;

import kotlinx.serialization.KSerializer;

public final class ParcelSerializerCompanion {
    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return ParcelSerializer.INSTANCE;
    }
}
