package common;

import android.content.Context;

/**
 * Stand-in for Play services' DynamiteModule.VersionPolicy.IVersions (not served): the versions
 * of a module that are on the device; 0 for none.
 */
public interface ModuleVersionSource {
    int getRemoteVersion(Context context, String moduleId, boolean allowUpdate);

    int getLocalVersion(Context context, String moduleId);
}
