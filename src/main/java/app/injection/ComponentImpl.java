/*
 * Builds the dependency graph for the Complete reporting mode at construction and offers two entry
 * points that read from it: eventTracker and the static createViewController. As in AppComponent,
 * the statements run in dependency order, since each final field may only receive providers
 * already assigned, and integer arguments select factory variants. The graph ends in
 * sessionFactoryProvider, which gathers thirteen earlier providers, and in
 * viewModelFactoryProvider.
 */
package app.injection;

import app.paymentui.compose.DependencyFactory;
import providers.ScopedProviderFactory;
import providers.ProviderFactoryB;

import payments.StateHolder;

import tracking.EventTracker;
import tracking.PairFactory;

import scoping.ScopedFactory;

import state.StateFactory;

import repository.RepositoryFactory;

import viewmodel.ViewModelFactory;

import composite.CompositeFactory;

import config.ConfigModule;

import enums.EnumCompanion;

import companions.EnumCompanionB;

import controllers.ViewController;

import reporting.ErrorReporter;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import session.SessionFactory;

public final class ComponentImpl {
    public final ke.h analyticsProvider;
    public final ke.h secondaryProvider;
    public final ke.h firstProvider;
    public final ke.h configProvider;
    public final ComponentImpl componentImpl;
    public final ke.h sessionProvider;
    public final ke.h fifthProvider;
    public final Application application;
    public final ke.h contextProvider;
    public final ke.h thirdProvider;
    public final ke.h optionalProvider;
    public final ke.h intentProviderB;
    public final ke.h secondProvider;
    public final LazyFactory lazyFactoryB;
    public final ke.h viewModelFactoryProvider;
    public final ke.h flowProvider;
    public final ke.h sessionFactoryProvider;
    public final ke.h intentProvider;
    public final PairFactory pairFactory;
    public final ke.h fourthProvider;
    public final ke.e_2 applicationProvider;
    public final ke.h scopedProvider;
    public final LazyFactory lazyFactory;
    public final StateFactory stateFactory;
    public final RepositoryFactory repositoryFactory;
    public final ke.h completeModeProvider;
    public final ScopedFactory intentFactory;
    public final DependencyFactory dependencyFactory;
    public final PairFactory pairProvider;
    public final ScopedFactory scopedFactory;
    public final DependencyFactory dependencyFactoryB;
    public final StateHolder stateHolder;
    public final ScopedFactory appScopedFactory;

    public ComponentImpl(
            EnumCompanionB enumCompanionB,
            ConfigModule configModule,
            EnumCompanion enumCompanion,
            Application application,
            SavedStateHandle savedState
    ) {
        super();
        // This is set before any provider is given this, because SecondaryProviderSwitch reads
        // componentImpl when its get runs.
        this.componentImpl = this;
        this.application = application;
        // The Complete mode comes from the shared ModuleProviders singleton, so it is the same
        // instance wherever that singleton is used.
        this.completeModeProvider = ke.c_2.b(ModuleProviders.completeModeProvider);
        this.secondProvider = ke.c_2.b(ModuleProviders.secondProvider);
        // eventTracker later reads scopedProvider and casts the result to ErrorReporter, so the
        // factory behind it must yield one.
        this.scopedProvider = ke.c_2.b(new ScopedProviderFactory(enumCompanion, this.secondProvider, 1));
        // eventTracker reads configProvider and casts the result to cf.h; configProvider also
        // feeds many of the factories below.
        this.configProvider = ke.c_2.b(new ProviderFactoryB(configModule, 2));
        this.pairFactory = new PairFactory(this.scopedProvider, this.configProvider, 0);
        this.applicationProvider = ke.e_2.a(application);
        this.scopedFactory = new ScopedFactory(this.applicationProvider, 13);
        this.lazyFactory = new LazyFactory(this.scopedFactory, 0);
        this.fifthProvider = ke.c_2.b(ModuleProviders.fifthProvider);
        // This uses fifthProvider where AppComponent uses its injected set, so fifthProvider is
        // assigned just above it.
        this.stateFactory = new StateFactory(
                this.applicationProvider,
                this.lazyFactory,
                this.fifthProvider,
                1
        );
        this.firstProvider = ke.c_2.b(ModuleProviders.firstProvider);
        // The analytics factory here receives the Complete mode, while the matching factory in
        // AppComponent receives Custom.
        this.analyticsProvider = ke.c_2.b(
                new com.stripe.android.paymentsheet.analytics.a_2(
                        this.completeModeProvider,
                        this.pairFactory,
                        this.stateFactory,
                        this.firstProvider,
                        this.configProvider
                )
        );
        // optionalProvider is consumed only by sessionFactoryProvider further down.
        this.optionalProvider = ke.c_2.b(
                new PairFactory(this.applicationProvider, this.configProvider, 6)
        );
        this.pairProvider = new PairFactory(
                this.pairFactory,
                new ScopedProviderFactory(this.applicationProvider, this.scopedFactory),
                1
        );
        // DependencyFactory variant 4 combines the injected enumCompanionB with the application,
        // scoped and pair providers.
        this.dependencyFactory = new DependencyFactory(
                enumCompanionB,
                this.applicationProvider,
                this.scopedProvider,
                this.pairProvider,
                4
        );
        this.repositoryFactory = new RepositoryFactory(
                this.applicationProvider,
                this.lazyFactory,
                this.configProvider,
                this.fifthProvider,
                this.stateFactory,
                this.pairFactory,
                this.scopedProvider,
                1
        );
        // ScopedFactory variant 27 is used only by dependencyFactoryB, so it stays a local
        // variable rather than a field.
        ScopedFactory scopedFactoryB = new ScopedFactory(this.applicationProvider, 27);
        this.dependencyFactoryB = new DependencyFactory(
                this.repositoryFactory,
                this.scopedFactory,
                this.configProvider,
                scopedFactoryB,
                8
        );
        this.flowProvider = ke.c_2.b(
                new ViewModelFactory(
                        this.repositoryFactory,
                        this.scopedFactory,
                        this.scopedProvider,
                        this.pairProvider,
                        this.configProvider,
                        this.fifthProvider
                )
        );
        // SecondaryProviderSwitch kind 0 yields a ChainFactory over this component. Once wrapped
        // in ScopedFactory kind 5, it is shared by intentFactory and intentProviderB.
        this.intentProvider = ke.c_2.b(new ScopedFactory(new SecondaryProviderSwitch(this, 0), 5));
        this.intentFactory = new ScopedFactory(this.intentProvider, 26);
        this.sessionProvider = ke.c_2.b(new ScopedFactory(this.applicationProvider, 6));
        this.stateHolder = new StateHolder(this.pairProvider, 0);
        this.appScopedFactory = new ScopedFactory(this.applicationProvider, 3);
        this.fourthProvider = ke.c_2.b(ModuleProviders.fourthProvider);
        // This needs thirteen earlier providers, so it is among the last built; moving it up would
        // pass fields that are still null.
        this.sessionFactoryProvider = ke.c_2.b(
                new SessionFactory(
                        this.optionalProvider,
                        this.dependencyFactory,
                        this.dependencyFactoryB,
                        this.flowProvider,
                        this.scopedProvider,
                        this.analyticsProvider,
                        this.pairProvider,
                        this.configProvider,
                        this.intentFactory,
                        this.sessionProvider,
                        this.stateHolder,
                        this.appScopedFactory,
                        this.fourthProvider
                )
        );
        this.intentProviderB = ke.c_2.b(new ScopedFactory(this.intentProvider, 7));
        this.thirdProvider = ke.c_2.b(ModuleProviders.thirdProvider);
        // SecondaryProviderSwitch kind 1 yields a ChainFactoryB. CompositeFactory variant 4
        // combines it with a nested repository factory and sessionProvider.
        this.viewModelFactoryProvider = ke.c_2.b(
                new CompositeFactory(
                        new SecondaryProviderSwitch(this, 1),
                        new ProviderFactoryB(new ScopedProviderFactory(this.repositoryFactory, this.pairProvider, 3), 5),
                        this.sessionProvider,
                        4
                )
        );
        // Wraps the saved-state handle with ScopedFactory variant 14, the same variant that
        // AppComponent uses for savedStateProvider.
        this.contextProvider = ke.c_2.b(
                new ScopedFactory(
                        ke.e_2.a(savedState),
                        14
                )
        );
        this.lazyFactoryB = new LazyFactory(this.scopedFactory, 1);
        this.secondaryProvider = ke.c_2.b(new ProviderFactoryB(enumCompanion, 1));
    }

    /**
     * Builds a ViewController from a fresh EventTracker and a ScopedProviderFactory made from the
     * application and scopedFactory. Call it only on a fully constructed component.
     */
    public static ViewController createViewController(ComponentImpl componentImpl) {
        return new ViewController(
                componentImpl.eventTracker(),
                ScopedProviderFactory.create(componentImpl.application, componentImpl.scopedFactory)
        );
    }

    /**
     * Returns a new EventTracker on each call, built from the current provider values; the casts
     * throw if the providers supply other types.
     */
    public final EventTracker eventTracker() {
        return new EventTracker((ErrorReporter) this.scopedProvider.get(), (cf.h) this.configProvider.get());
    }
}
