package app.core;

import android.os.Parcelable;
import kotlinx.serialization.Serializable;

/**
 * Serialization goes through SerializableParcelableSerializer rather than a generated serializer.
 */
@Serializable(with = SerializableParcelableSerializer.class)
public abstract class SerializableParcelable implements Parcelable {
    /**
     * Exposes serializer() for this type through its companion.
     */
    public static final ParcelableCompanion Companion = new ParcelableCompanion();
}
