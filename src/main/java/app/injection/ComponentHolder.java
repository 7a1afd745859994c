/*
 * Holds the parent ModuleScope it was created with and nothing else.
 */
package app.injection;

public final class ComponentHolder {
    public final ModuleScope parent;

    public ComponentHolder(ModuleScope parent) {
        this.parent = parent;
    }
}
