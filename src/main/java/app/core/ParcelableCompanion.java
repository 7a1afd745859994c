package app.core;

import kotlinx.serialization.KSerializer;

public final class ParcelableCompanion {
    /**
     * Always returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return SerializableParcelableSerializer.INSTANCE;
    }
}
