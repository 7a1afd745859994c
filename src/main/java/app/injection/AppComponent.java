/*
 * Builds a fixed dependency graph once, at construction. The given modules, application objects,
 * saved state and set are turned into providers, and each later factory takes earlier ones as
 * inputs. The statements run in dependency order, because every field is final and a factory can
 * only receive a provider that is already assigned. The integer arguments to the factories pick a
 * variant and are passed through as they stand.
 */
package app.injection;

import providers.ScopedProviderFactory;
import providers.ProviderFactoryB;

import tracking.PairFactory;

import scoping.ScopedFactory;

import state.StateFactory;

import repository.RepositoryFactory;

import viewmodel.ViewModelFactory;

import config.ConfigModule;

import enums.EnumCompanion;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import java.util.Set;

public final class AppComponent {
    public final ke.h sessionProvider;
    public final RepositoryFactory repositoryFactory;
    public final PairFactory pairFactory;
    public final LazyFactory lazyFactoryB;
    public final ke.h flowProvider;
    public final ke.h firstProvider;
    public final ke.h scopedProvider;
    public final ke.e_2 applicationContextProvider;
    public final PairFactory dependencyFactory;
    public final ke.h modeProvider;
    public final ke.h eventReporterProvider;
    public final ke.h configProvider;
    public final ke.e_2 applicationProvider;
    public final ke.h savedStateProvider;
    public final ScopedFactory scopedFactory;
    public final ke.h enumProvider;
    public final AppComponent appComponent;
    public final StateFactory stateFactory;
    public final ke.e_2 setProvider;
    public final LazyFactory lazyFactory;

    public AppComponent(
            ModeModule modeModule,
            ConfigModule configModule,
            EnumCompanion enumCompanion,
            Application application,
            Application applicationContext,
            SavedStateHandle savedState,
            Set set
    ) {
        super();
        // This is assigned first so that providers given this, such as the ProviderFactory behind
        // sessionProvider, can reach the component once they are asked for values.
        this.appComponent = this;
        // ModeProvider ignores its module and always supplies the Custom reporting mode, which
        // feeds eventReporterProvider below.
        this.modeProvider = ke.c_2.b(new ModeProvider(modeModule));
        this.scopedProvider = ke.c_2.b(
                new ScopedProviderFactory(enumCompanion, ke.c_2.b(ModuleProviders.secondProvider), 1)
        );
        this.configProvider = ke.c_2.b(new ProviderFactoryB(configModule, 2));
        // Needs scopedProvider and configProvider, so it must follow both of them.
        this.pairFactory = new PairFactory(this.scopedProvider, this.configProvider, 0);
        // The application and the set are each wrapped once, and the same wrapped objects are
        // reused by every later factory that needs them.
        this.applicationProvider = ke.e_2.a(application);
        this.scopedFactory = new ScopedFactory(this.applicationProvider, 13);
        this.lazyFactory = new LazyFactory(this.scopedFactory, 0);
        this.setProvider = ke.e_2.a(set);
        // This is built from the application, the lazy factory and the set, so it must come after
        // all three.
        this.stateFactory = new StateFactory(
                this.applicationProvider,
                this.lazyFactory,
                this.setProvider,
                1
        );
        this.firstProvider = ke.c_2.b(ModuleProviders.firstProvider);
        // This receives the Custom mode, pairFactory, stateFactory, the shared first
        // IndexedProvider and config, all assigned above.
        this.eventReporterProvider = ke.c_2.b(
                new com.stripe.android.paymentsheet.analytics.a_2(
                        this.modeProvider,
                        this.pairFactory,
                        this.stateFactory,
                        this.firstProvider,
                        this.configProvider
                )
        );
        // This needs seven earlier inputs, and flowProvider takes it as its first argument, so it
        // must be built before flowProvider.
        this.repositoryFactory = new RepositoryFactory(
                this.applicationProvider,
                this.lazyFactory,
                this.configProvider,
                this.setProvider,
                this.stateFactory,
                this.pairFactory,
                this.scopedProvider,
                1
        );
        // Pairs pairFactory with a fresh ScopedProviderFactory over the application and
        // scopedFactory; flowProvider receives this pairing.
        this.dependencyFactory = new PairFactory(
                this.pairFactory,
                new ScopedProviderFactory(this.applicationProvider, this.scopedFactory),
                1
        );
        this.flowProvider = ke.c_2.b(
                new ViewModelFactory(
                        this.repositoryFactory,
                        this.scopedFactory,
                        this.scopedProvider,
                        this.dependencyFactory,
                        this.configProvider,
                        this.setProvider
                )
        );
        // ProviderFactory kind 0 turns this component into a ChainFactory. That result is wrapped
        // by ScopedFactory kind 5 and then by kind 7.
        this.sessionProvider = ke.c_2.b(
                new ScopedFactory(
                        ke.c_2.b(new ScopedFactory(new ProviderFactory(this, 0), 5)),
                        7
                )
        );
        // These last providers come at the end because nothing else in this constructor takes them
        // as input.
        this.savedStateProvider = ke.c_2.b(new ScopedFactory(ke.e_2.a(savedState), 14));
        this.applicationContextProvider = ke.e_2.a(applicationContext);
        this.lazyFactoryB = new LazyFactory(this.scopedFactory, 1);
        this.enumProvider = ke.c_2.b(new ProviderFactoryB(enumCompanion, 1));
    }
}
