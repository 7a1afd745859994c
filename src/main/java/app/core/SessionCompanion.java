/*
 * Returns the KSerializer held in Session.cachedSerializer, read through getValue on each call.
 */
package app.core;

import kotlinx.serialization.KSerializer;

public final class SessionCompanion {
    public final KSerializer serializer() {
        return Session.cachedSerializer.getValue();
    }
}
