/*
 * Wires the payment sheet's object graph by hand. Constructor arguments are wrapped with ke.e_2,
 * factories are built from those wrappers and from earlier factories, and many results are wrapped
 * again with ke.c_2.b and kept as fields. Wiring runs top to bottom, with each factory built only
 * from values created above it. It converges on a list of seven factories that feeds
 * viewModelProvider. Two ProviderFactory instances hand the component itself to subcomponents. The
 * same contextFactory, configFactory and customerConfigFactory objects are shared across many
 * branches.
 */
package app.paymentsheet;

import app.paymentui.compose.CombinedFactory;
import app.paymentui.compose.IndexedFactory;
import app.paymentui.compose.WrappedFactory;

import app.paymentui.compose.DependencyFactory;

import app.core.CoreFactory;

import app.wrappers.HostWrapper;

import app.host.ElementsHost;

import app.enums.EnumCompanion;

import app.launcher.EnumCompanionB;

import app.methods.PaymentMethodsState;

import app.settings.SheetOptions;

import app.config.ConfigFactory;
import app.config.MultiFactory;

import app.link.TripleFactory;

import app.modules.ModuleFactory;
import app.modules.ModuleSupplier;
import app.modules.Modules;

import app.factories.StaticFactory;

import app.state.StateFactory;

import app.customer.CustomerFactory;

import app.sheet.SheetFactory;

import app.savedstate.SavedStateFactory;

import app.flow.FlowFactory;
import app.flow.InputsFactory;

import app.elements.ElementsFactory;

import app.lazyinit.LazyWrapper;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import app.dependencies.SheetDependencies;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PaymentSheetComponent {
    /**
     * Refers to this same object; ProviderFactory reads it through this field when it builds a
     * subcomponent.
     */
    public final PaymentSheetComponent componentImpl = this;
    /**
     * Set by a field initializer, so it already exists when the constructor body passes it to
     * sheetConfigProvider, the payment inputs and viewModelProvider.
     */
    public final ke.h sharedProvider = ke.c_2.b(ScreenComposables.sharedFactory);
    public final ke.e_2 paymentMethodsStateProvider;
    public final ke.e_2 stringValueProvider;
    public final ke.e_2 booleanValueProvider;
    public final ke.e_2 viewModelStoreOwnerProvider;
    public final ke.h savedStateProvider;
    public final ke.h launcherProvider;
    public final ke.e_2 applicationProvider;
    public final ContextFactory contextFactory;
    public final ke.h companionProvider;
    public final ConfigFactory configFactory;
    public final TripleFactory linkFactory;
    public final ke.e_2 optionsProvider;
    public final ke.h defaultProvider;
    public final ke.h sheetConfigProvider;
    public final WrappedFactory wrappedContextFactory;
    public final ModuleFactory moduleFactory;
    public final StateFactory sheetStateFactory;
    public final ke.h analyticsProvider;
    public final ke.h inputsProvider;
    public final ke.e_2 dependenciesProvider;
    public final CustomerFactory customerFactory;
    public final ConfigFactory customerConfigFactory;
    public final ModuleFactory secondaryModuleFactory;
    public final MultiFactory multiFactory;
    public final ke.e_2 hostWrapperProvider;
    public final SheetFactory sheetFactory;
    public final ke.h flowProvider;
    public final ProviderFactory subcomponentFactoryProvider;
    public final StateFactory flowStateFactory;
    public final IndexedFactory primaryIndexedFactory;
    public final IndexedFactory secondaryIndexedFactory;
    public final CoreFactory coreFactory;
    public final CombinedFactory elementsProvider;
    public final ke.h linkProvider;
    public final ke.h ownerContextProvider;
    public final StateFactory linkStateFactory;
    public final ke.h viewModelProvider;
    public final ke.h companionWrapperProvider;

    public PaymentSheetComponent(
            EnumCompanion enumCompanion,
            EnumCompanionB enumCompanionB,
            PaymentMethodsState paymentMethodsState,
            String stringValue,
            Boolean booleanValue,
            Integer number,
            SheetOptions options,
            SheetDependencies dependencies,
            Application application,
            SavedStateHandle viewModelStoreOwner
    ) {
        // Each constructor argument is wrapped once and that single wrapper is reused by every
        // factory needing it.
        paymentMethodsStateProvider = ke.e_2.a(paymentMethodsState);
        stringValueProvider = ke.e_2.a(stringValue);
        booleanValueProvider = ke.e_2.a(booleanValue);
        // The SavedStateHandle parameter is stored under this name and feeds savedStateProvider,
        // ownerContextProvider and the final view-model factory.
        this.viewModelStoreOwnerProvider = ke.e_2.a(viewModelStoreOwner);
        savedStateProvider = ke.c_2.b(new SavedStateFactory(this.viewModelStoreOwnerProvider, 28));
        // ProviderFactory keeps this partly built component but reads componentImpl only inside
        // get(). componentImpl is assigned by its initializer before this body runs, so the
        // reference is already set.
        ProviderFactory subcomponentBuilderProvider = new ProviderFactory(this, 0);
        launcherProvider = ke.c_2.b(new FlowFactory(subcomponentBuilderProvider, 5));
        applicationProvider = ke.e_2.a(application);
        // Built on applicationProvider and passed to many factories below, including the state,
        // customer, dependency, elements and flow factories.
        contextFactory = new ContextFactory(applicationProvider, 1);
        StaticFactory clientFactory = Modules.clientFactory;
        companionProvider = ke.c_2.b(new CombinedFactory(enumCompanion, clientFactory, 1));

        StaticFactory baseFactory =
                Modules.baseFactory;
        // Depends on companionProvider above. It in turn feeds bFactory, analytics,
        // customerFactory, customerConfigFactory and ElementsFactory, so it must stay this early.
        this.configFactory = new ConfigFactory(companionProvider, baseFactory, 0);
        CombinedFactory bFactory = new CombinedFactory(contextFactory, this.configFactory, 10);
        linkFactory = new TripleFactory(launcherProvider, savedStateProvider, bFactory, 10);
        optionsProvider = ke.e_2.a(options);
        defaultProvider = ke.c_2.b(ScreenComposables.defaultFactory);
        // Combines five earlier providers: payment methods state, saved state, options, default
        // and shared.
        sheetConfigProvider = ke.c_2.b(new MultiFactory(paymentMethodsStateProvider, savedStateProvider, optionsProvider, defaultProvider, sharedProvider));
        wrappedContextFactory = new WrappedFactory(contextFactory, 15);
        // This and secondaryModuleFactory wrap the same wrappedContextFactory and differ only in
        // the trailing 0 versus 1.
        moduleFactory = new ModuleFactory(wrappedContextFactory, 0);

        StaticFactory workerFactory = Modules.workerFactory;
        sheetStateFactory = new StateFactory(contextFactory, moduleFactory, workerFactory, 1);
        ModuleSupplier supplier = Modules.supplier;
        StaticFactory reporterFactory = Modules.reporterFactory;
        analyticsProvider = ke.c_2.b(new com.stripe.android.paymentsheet.analytics.AnalyticsFactory(supplier, this.configFactory, sheetStateFactory, reporterFactory, baseFactory));
        // Gathers eight providers, from the raw arguments through linkFactory, sheet config and
        // analytics, then wraps them as inputsProvider.
        InputsFactory paymentInputs = new InputsFactory(paymentMethodsStateProvider, stringValueProvider, booleanValueProvider, savedStateProvider, linkFactory, sharedProvider, sheetConfigProvider, analyticsProvider);
        inputsProvider = ke.c_2.b(new WrappedFactory(paymentInputs, 16));
        dependenciesProvider = ke.e_2.a(dependencies);
        customerFactory = new CustomerFactory(contextFactory, moduleFactory, baseFactory, workerFactory, sheetStateFactory, this.configFactory, companionProvider, 1);
        CombinedFactory stateFactory = new CombinedFactory(contextFactory, wrappedContextFactory, 12);
        // Layers stateFactory over configFactory. It becomes the shared input for multiFactory,
        // coreFactory, DependencyFactory, the customer pair and the view-model factory.
        this.customerConfigFactory = new ConfigFactory(this.configFactory, stateFactory, 1);
        ke.h sheetSelector = ke.c_2.b(Modules.sheetSelectorFactory);
        secondaryModuleFactory = new ModuleFactory(wrappedContextFactory, 1);

        multiFactory = new MultiFactory(
                customerFactory,
                this.customerConfigFactory,
                sheetSelector,
                moduleFactory,
                secondaryModuleFactory,
                7
        );

        // The host and its wrapper are created eagerly here and handed over as a ready instance,
        // not as a factory.
        ElementsHost elementsHost = new ElementsHost(11, clientFactory, workerFactory);
        var hostWrapper = new HostWrapper(elementsHost);
        hostWrapperProvider = ke.e_2.a(hostWrapper);
        // The Integer argument alone is wrapped with ke.e_2.b rather than ke.e_2.a.
        ke.e_2 integerValue = ke.e_2.b(number);
        sheetFactory = new SheetFactory(multiFactory, hostWrapperProvider, integerValue, wrappedContextFactory);
        flowProvider = ke.c_2.b(new FlowFactory(contextFactory, 6));
        // Index 1 yields SubcomponentFactory objects, unlike the index-0 builder at the top. This
        // provider feeds flowStateFactory and linkProvider.
        subcomponentFactoryProvider = new ProviderFactory(this, 1);
        flowStateFactory = new StateFactory(flowProvider, launcherProvider, subcomponentFactoryProvider, 4);
        primaryIndexedFactory = new IndexedFactory(29);
        secondaryIndexedFactory = new IndexedFactory(28);
        ConfigFactory customerConfig = this.customerConfigFactory;
        coreFactory = new CoreFactory(customerConfig, 1);
        DependencyFactory dependencyFactory = new DependencyFactory(enumCompanionB, contextFactory, companionProvider, customerConfig, 4);
        var elementsFactory = new ElementsFactory(contextFactory, dependencyFactory, sheetStateFactory, this.configFactory, 8);
        // ElementsFactory goes through LazyWrapper and is then wrapped as an instance, so
        // elementsProvider receives the wrapper rather than the factory itself.
        ke.e_2 lazyElementsFactory = ke.e_2.a(new LazyWrapper(elementsFactory));
        FlowFactory flowFactory = new FlowFactory(contextFactory, 3);
        elementsProvider = new CombinedFactory(lazyElementsFactory, flowFactory, 11);
        CombinedFactory customerPair = new CombinedFactory(customerFactory, this.customerConfigFactory, 3);
        WrappedFactory wrappedCustomer = new WrappedFactory(customerPair, 5);
        linkProvider = ke.c_2.b(new TripleFactory(subcomponentFactoryProvider, wrappedCustomer, flowProvider, 4));
        ownerContextProvider = ke.c_2.b(new ContextFactory(this.viewModelStoreOwnerProvider, 0));
        linkStateFactory = new StateFactory(linkProvider, flowProvider, ownerContextProvider, 3);
        // Seven factories are added in a fixed order: sheet, flow state, both indexed factories,
        // core, elements and link state. The list is then given to ke.i_2 alongside an empty list.
        List list = new ArrayList<>(7);
        List emptyList = Collections.EMPTY_LIST;
        list.add(sheetFactory);
        list.add(flowStateFactory);
        list.add(primaryIndexedFactory);
        list.add(secondaryIndexedFactory);
        list.add(coreFactory);
        list.add(elementsProvider);
        list.add(linkStateFactory);
        ke.i_2 listProvider = new ke.i_2(list, emptyList);

        WrappedFactory setFactory = new WrappedFactory(listProvider, 14);
        // The list-based set factory, the saved state handle and customerConfigFactory are
        // combined with sharedProvider into viewModelProvider, the end point of the wiring.
        TripleFactory viewModelFactory = new TripleFactory(setFactory, this.viewModelStoreOwnerProvider, this.customerConfigFactory, 9);
        viewModelProvider = ke.c_2.b(new CombinedFactory(viewModelFactory, sharedProvider, 13));
        // enumCompanion is reused here, directly wrapped, besides its earlier use in
        // companionProvider.
        companionWrapperProvider = ke.c_2.b(new WrappedFactory(enumCompanion, 1));
    }
}
