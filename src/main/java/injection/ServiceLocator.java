/*
 * Builds one ComponentHolder on the first getComponent call and returns that same holder
 * afterwards. It uses double-checked locking over a volatile static field, so the lock is taken
 * only while the field is still null.
 */
package injection;

import android.app.Application;

import components.ComponentHolder;

import di.Instance;
import di.Singletons;

import providers.IndexedProvider;

/**
 * Lazily creates the shared component holder.
 */
public final class ServiceLocator {

    public static volatile ComponentHolder cachedComponent = null;

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public ComponentHolder getComponent(Application application) {

        // The Application is read only on the build that fills the cache; later calls return the
        // cached holder whatever application they pass.
        if (cachedComponent == null) {
            synchronized (this) {
                if (cachedComponent == null) {
                    // A fresh locator, not INSTANCE, is handed to both providers below.
                    ServiceLocator locator = new ServiceLocator();
                    
                    ComponentHolder builder = new ComponentHolder(16, false);

                    Instance applicationInstance = Instance.of(application);
                    builder.applicationSource = Singletons.of(new IndexedProvider(locator, applicationInstance, 24));
                    builder.fallbackSource = Singletons.of(new ModuleProvider(locator));

                    cachedComponent = builder;
                }
            }
        }
        return cachedComponent;
    }
}
