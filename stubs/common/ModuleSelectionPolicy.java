package common;

import android.content.Context;

import modules.ResolveResult;

/** Stand-in for Play services' DynamiteModule.VersionPolicy (not served): picks a module version. */
public interface ModuleSelectionPolicy {
    ResolveResult selectModule(Context context, String moduleId, ModuleVersionSource versions);
}
