/*
 * Wires the app's object graph inside one constructor. The incoming Application, SavedStateHandle,
 * AppConfig, SessionConfig and ResultRequest (via ofNullable) are wrapped as Instance holders, and
 * the fixed values from Providers are added. Each later step then composes earlier bindings into
 * factory and provider objects. Most intermediate results are wrapped with Singletons.of and kept
 * in public final fields, so several feature argument objects receive the same binding object. The
 * constructor ends by building one argument object per feature module and storing each module as
 * an Instance. Steps must stay in written order, because each constructor call takes only bindings
 * created above it.
 */
package injection;

import accounts.AccountModule;

import android.app.Application;

import androidx.appcompat.widget.FeatureFactory;
import androidx.lifecycle.SavedStateHandle;

import app.paymentui.compose.DependencyFactory;
import assembly.GraphFactory;
import assembly.IndexedFactory;
import assembly.ModuleBinding;

import assist.AssistFactory;
import assist.AssistGraph;

import banks.BankModule;

import billing.BillingModule;

import bundles.BundleFactory;

import cards.CardFactory;

import components.ComponentHolder;

import config.AppConfig;
import config.ConfigFactory;

import core.CoreFactory;

import di.Binding;
import di.Instance;
import di.Singletons;

import events.EventFactory;

import factories.DefaultBindings;
import factories.ViewModelFactory;

import forms.FormFactory;
import forms.FormModule;

import holders.ProviderBundle;

import inputs.InputFactory;

import keys.KeyModule;

import linking.CompositeFactory;
import linking.ContextFactory;
import linking.PairFactory;

import lists.ListModule;

import logging.LoggerFactory;

import menus.MenuModule;

import modules.SingleFactory;
import modules.TripleFactory;

import notices.NoticeModule;

import options.OptionsModule;

import payments.PaymentModule;

import providers.IndexedProvider;
import providers.LinkedProvider;

import queries.QueryModule;

import quotes.QuoteModule;

import requests.ResultRequest;

import resources.ResourceFactory;

import routes.RouteModule;

import screens.ScreenFactory;
import screens.ScreenModule;

import services.ServiceFactory;

import session.SessionConfig;

import sharing.ShareModule;

import sheets.SheetModule;

import sources.SourceFactory;

import tabs.TabModule;

import tasks.TaskFactory;

import updates.UpdateModule;

import values.ValueFactory;

import work.WorkerModule;

// Builds the dependency graph of the app's features
public final class AppComponent {

    /**
     * Kept as the raw Application; the providers below take the applicationHolder wrapper instead.
     */
    public final Application application;

    public final Binding flagLogger;

    public final Instance applicationHolder;

    public final Binding context;

    public final Instance self;

    public final Instance savedStateHandle;

    public final Binding defaultBindings;

    public final Binding intentLauncher;

    /**
     * Left unwrapped by Singletons.of; the same object goes into coreService, paymentFlowFactory,
     * repositoryE, dp and providerZ.
     */
    public final DependencyFactory confirmationHandler;

    public final Binding betaFlags;

    public final Binding flowController;

    public final IndexedProvider flowRouterProvider;
    public final Binding flowRouter;

    public final Instance appConfig;

    /**
     * Left unwrapped; the same provider object feeds intentFactory, flowState, linkSource and
     * paymentArgs.
     */
    public final IndexedProvider providerO;

    public final Instance sessionConfig;

    public final Binding providerR;

    public final Binding combinedProvider;
    
    public final Binding intentFactory;

    public final Binding locale;

    public final Binding coreService;
    public final Binding cacheService;
    /**
     * Unwrapped TripleFactory over coreService, sessionConfig and cacheService; providerQ2 and the
     * local f6 use the same three inputs and differ only in the final number.
     */
    public final TripleFactory sessionService;
    public final Binding clientService;
    public final Binding sessionStore;

    public final PairFactory eventBus;

    public final IndexedProvider authManager;

    public final Binding paymentFlow;
    public final SourceFactory paymentService;
    public final Binding accountService;
    public final ObjectFactory repositoryE;

    public final IndexedProvider authStore;

    public final Binding flowState;
    public final DependencyFactory sheetCoordinator;

    public final Binding logger;

    public final Binding analyticsService;

    public final LinkedProvider uiProvider;
    public final SourceFactory navigator;
    public final Binding preferencesM;
    public final Binding preferencesN;
    public final ResourceFactory resolver;

    public final Instance workerModule;

    public final TripleFactory providerQ2;

    public final SingleFactory providerR2;
    public final SingleFactory providerS2;

    public final Binding providerT;

    public final ServiceFactory uploadService;

    public final SingleFactory providerV;

    public final Instance notifier;

    public final Binding providerX;
    public final Binding providerY;
    public final Binding providerZ;

    public final Binding providerA0;
    public final SingleFactory providerB0;

    public final ViewModelFactory viewModelFactory;

    public final Instance screenModule;

    public final TaskFactory featureE0;
    public final SingleFactory featureF0;

    public final Instance listModule;

    public final Instance menuModule;

    public final Instance sheetModule;
    public final LinkedProvider featureJ0;

    public final Instance updateModule;

    public final Instance bankModule;

    public final Instance tabModule;

    public final Instance formModule;

    public final Instance optionsModule;

    public final Instance routeModule;

    public final DependencyFactory sheetModelFactory;

    public final LinkedProvider featureR0;

    public final Instance shareModule;

    public final Instance queryModule;

    public final SingleFactory featureU0;

    public final LinkedProvider featureV0;

    public final SingleFactory featureW0;

    public final Instance paymentModule;
    public final Instance quoteModule;
    public final LinkedProvider featureZ0;

    public final TripleFactory featureA1;

    public final Instance billingModule;

    public final Instance keyModule;

    public final Instance accountModule;

    /**
     * Builds every binding eagerly in a single pass; the module parameter is used only by
     * componentHolderFactory and resultRequest only by coreService.
     */
    public AppComponent(
            final ComponentHolder module,
            final ResultRequest resultRequest,
            final SavedStateHandle stateHandle,
            final Application application,
            final AppConfig appModule,
            final SessionConfig sessionModule
    ) {

        this.application = application;
        
        // FALSE_PROVIDER yields Boolean.FALSE. flagLogger wraps that value and is passed into most
        // of the graph below.
        Binding loggingFlag = Singletons.of(Providers.FALSE_PROVIDER);

        this.flagLogger = Singletons.of(new SingleFactory(loggingFlag, 16));

        applicationHolder = Instance.of(application);
        context = Singletons.of(new IndexedProvider(applicationHolder, 22));
        
        // Wraps this component before the constructor has finished; analyticsService receives it,
        // and at that step the fields assigned later, from uiProvider onward, are not yet set.
        self = Instance.of(this);
        savedStateHandle = Instance.of(stateHandle);
        defaultBindings = Singletons.of(DefaultBindings.INSTANCE);
        
        // IO_DISPATCHER_PROVIDER yields the shared dispatcher from SharedDispatcher.SHARED.
        Binding ioDispatcher = Singletons.of(Providers.IO_DISPATCHER_PROVIDER);
        // ioDispatcher stays a local; it reaches the graph only through intentLauncher, which
        // confirmationHandler, sessionFactory and accountService then take.
        intentLauncher = Singletons.of(new PairFactory(ioDispatcher, this.flagLogger, 8));

        // The same json binding goes into paymentRepository and also directly into
        // confirmationHandler, so both see one binding object.
        Binding json = Singletons.of(Providers.JSON_PROVIDER);
        // Left as an unwrapped local used only by confirmationHandler.
        PairFactory paymentRepository = new PairFactory(json, this.flagLogger, 5);

        confirmationHandler = new DependencyFactory(intentLauncher, paymentRepository, json, this.flagLogger, 1);

        // BETA_FLAGS_PROVIDER yields a BetaFlags value carrying a single beta setting.
        betaFlags = Singletons.of(Providers.BETA_FLAGS_PROVIDER);
        // betaFlags goes both into flowController and, directly, into accountService.
        flowController = Singletons.of(new SingleFactory(betaFlags, 17));
        
        // flowRouterProvider stays unwrapped here and is wrapped twice more, as flowRouter and as
        // flowStateRouter. That gives two separate wrapper objects around one provider.
        flowRouterProvider = new IndexedProvider(savedStateHandle, 3);
        flowRouter = Singletons.of(flowRouterProvider);
        
        appConfig = Instance.of(appModule);
        providerO = new IndexedProvider(appConfig, 25);

        sessionConfig = Instance.of(sessionModule);

        // providerR and the local up read the same sessionConfig and differ only in the final
        // number; up is used only by combinedProvider.
        providerR = Singletons.of(new IndexedProvider(sessionConfig, 19));
        Binding up = Singletons.of(new IndexedProvider(sessionConfig, 20));

        combinedProvider = Singletons.of(new PairFactory(providerR, up, 9));

        // Must follow flowRouter, providerO and combinedProvider, which it combines; coreService,
        // paymentFlowFactory, flowState, dp and providerZ all take it.
        intentFactory = Singletons.of(new SourceFactory(flowRouter, providerO, combinedProvider, 0));
        
        // LOCALE_PROVIDER yields the first locale of the current list, or null when that list is
        // empty.
        locale = Singletons.of(Providers.LOCALE_PROVIDER);

        // The only input wrapped with ofNullable rather than of; it is passed only to coreService.
        Instance resultRequestHolder = Instance.ofNullable(resultRequest);

        // Built from six earlier bindings and then taken by many later providers, including
        // sessionService, uiProvider, providerQ2, providerV, viewModelFactory and the
        // TripleFactory and LinkedProvider locals further down.
        coreService = Singletons.of(new CoreFactory(confirmationHandler, flowController, intentFactory, locale, this.flagLogger, resultRequestHolder));
        
        // cacheService is reused by sessionService, analyticsService, providerQ2, f6, sheetArgs,
        // linkViewModelFactory and flowStateFactory.
        cacheService = Singletons.of(new IndexedProvider(applicationHolder, 18));

        sessionService = new TripleFactory(coreService, sessionConfig, cacheService, 3);

        clientService = Singletons.of(new ContextFactory(applicationHolder));
        // ss wraps sessionService for sessionFactory, while sessionStore and the feature arguments
        // take the unwrapped sessionService.
        Binding ss = Singletons.of(new IndexedFactory(sessionService, 11));

        // sessionFactory must exist before sessionStore, which takes it as its last argument.
        Binding sessionFactory = Singletons.of(new CompositeFactory(applicationHolder, intentLauncher, this.flagLogger, clientService, ss, 0));

        // sessionStore is passed into most of the feature argument objects below.
        sessionStore = Singletons.of(new CompositeFactory(applicationHolder, sessionService, locale, sessionConfig, sessionFactory));
        
        // Unwrapped pairing of flagLogger and sessionStore, shared by analyticsService, navigator,
        // sheetArgs and linkArgs.
        eventBus = new PairFactory(this.flagLogger, sessionStore, 2);
        
        authManager = new IndexedProvider(applicationHolder, 23);

        // The cast fixes which DependencyFactory constructor is chosen. Dropping it can select
        // another overload or stop compilation.
        DependencyFactory paymentFlowFactory = new DependencyFactory((Object) confirmationHandler, intentFactory, authManager, flowController, 2);
        // paymentFlow feeds paymentService twice, directly and through paySvc, and also
        // paymentMethodTransform and sheetCoordinator.
        paymentFlow = Singletons.of(new IndexedFactory(paymentFlowFactory, 9));

        SingleFactory paySvc = new SingleFactory(paymentFlow, 20);
        paymentService = new SourceFactory(paymentFlow, paySvc, sessionConfig, 8);

        accountService = Singletons.of(new PairFactory(betaFlags, intentLauncher, 7));
        // Unwrapped ObjectFactory; dp below uses the same class with intentFactory in place of
        // combinedProvider and a final 1 instead of 0.
        repositoryE = new ObjectFactory(confirmationHandler, combinedProvider, flowController, 0);
        
        Binding flowStateRouter = Singletons.of(flowRouterProvider);
                
        // authStore must exist before flowState, which it feeds along with sheetCoordinator and
        // linkArgs.
        authStore = new IndexedProvider(appConfig, 21);

        // Needs authStore and flowStateRouter, so it comes after both; sheetCoordinator,
        // sheetModelFactory, featureR0, featureU0, featureW0 and the link factories take it.
        flowState = Singletons.of(new GraphFactory(accountService, intentFactory, repositoryE, flowStateRouter, locale, this.flagLogger, providerO, authManager, authStore));
        sheetCoordinator = new DependencyFactory(flowState, paymentFlow, flowRouter, authStore, 7);
        
        logger = Singletons.of(LoggerFactory.INSTANCE);
        
        // Takes eleven inputs, among them self; see the note on self about fields still unset at
        // this point.
        analyticsService = Singletons.of(new ConfigFactory(self, savedStateHandle, defaultBindings, eventBus, paymentService, sheetCoordinator, sessionStore, this.flagLogger, logger, cacheService, appConfig));
        
        // uiProvider goes into the first data bundle and into billingArgs.
        uiProvider = new LinkedProvider(coreService, sessionConfig, 5);
        navigator = new SourceFactory(eventBus, sessionStore, this.flagLogger, 1);
        
        // preferencesM and preferencesN read savedStateHandle and differ only in the final number;
        // resolver takes both.
        preferencesM = Singletons.of(new IndexedProvider(savedStateHandle, 2));

        preferencesN = Singletons.of(new IndexedProvider(savedStateHandle, 0));

        // resolver is shared by the first data bundle, screenArgs, sheetArgs, linkArgs and
        // billingArgs.
        resolver = new ResourceFactory(logger, preferencesM, preferencesN, 2);

        BundleFactory data = new BundleFactory(defaultBindings, 
            uiProvider, 
            sessionService, 
            logger, sessionStore, navigator, this.flagLogger, resolver, 1);

        // Each feature module is wrapped with Instance.of rather than Singletons.of.
        workerModule = Instance.of(new WorkerModule(data));

        providerQ2 = new TripleFactory(coreService, sessionConfig, cacheService, 5);

        // dp is wrapped once and shared by providerR2 and providerS2, which differ only in the
        // final number.
        Binding dp = Singletons.of(new ObjectFactory(confirmationHandler, intentFactory, flowController, 1));

        providerR2 = new SingleFactory(dp, 22);
        
        providerS2 = new SingleFactory(dp, 19);

        // providerT feeds uploadService and formArgs; optionsArgs puts defaultBindings in that
        // slot instead.
        providerT = Singletons.of(new IndexedProvider(savedStateHandle, 1));

        // uploadService is shared by notifierArgs, sheetArgs, linkViewModelFactory, linkArgs,
        // queryArgs and paymentArgs.
        uploadService = new ServiceFactory(providerT, sessionStore, defaultBindings, this.flagLogger, logger, 1);
        providerV = new SingleFactory(coreService, 25);

        // Arguments are positional, so their order has to match the ScreenFactory constructor; the
        // other ScreenFactory calls below also pass eleven arguments but in a different order.
        ScreenFactory notifierArgs = new ScreenFactory(sessionConfig, providerQ2, sessionService, providerR2, providerS2, sessionStore, uploadService, logger, providerV, this.flagLogger, defaultBindings);
        notifier = Instance.of(new NoticeModule(notifierArgs));

        // providerX and providerA0 are the same LinkedProvider over savedStateHandle and
        // flagLogger, differing only in the final 0 or 1.
        providerX = Singletons.of(new LinkedProvider(savedStateHandle, this.flagLogger, 0));
        providerY = Singletons.of(new IndexedProvider(savedStateHandle, 4));

        // providerZ is the base for viewModelFactory, pzGetBillingDetails, pzCollectBankAccount,
        // featureE0, featureF0, featureJ0, featureZ0 and featureA1, so it must precede them.
        providerZ = Singletons.of(new CompositeFactory(confirmationHandler, intentFactory, flowController, this.flagLogger, savedStateHandle));

        providerA0 = Singletons.of(new LinkedProvider(savedStateHandle, this.flagLogger, 1));
        
        // providerB0 wraps providerA0 and is used by viewModelFactory and bankArgs.
        providerB0 = new SingleFactory(providerA0, 21);

        // This viewModelFactory goes into screenArgs, flowStateFactory and quoteArgs;
        // linkViewModelFactory below is a separate instance.
        viewModelFactory = new ViewModelFactory(locale, sessionConfig, providerX, providerY, coreService, providerZ, providerB0);
        
        // Two LinkedProviders over providerZ and sessionConfig, differing only in the final
        // number, both passed to screenArgs.
        LinkedProvider pzGetBillingDetails = new LinkedProvider(providerZ, sessionConfig, 15);
        LinkedProvider pzCollectBankAccount = new LinkedProvider(providerZ, sessionConfig, 12);
        
        ScreenFactory screenArgs = new ScreenFactory(defaultBindings, 
            sessionStore,
            flowRouter,
            viewModelFactory,
            pzGetBillingDetails,
            sessionService,
            logger,
            navigator,
            this.flagLogger,
            pzCollectBankAccount,
            resolver);
        
        screenModule = Instance.of(new ScreenModule(screenArgs));

        // featureE0 is needed by the second data bundle and by bankArgs.
        featureE0 = new TaskFactory(providerZ, flowRouter, providerX, sessionConfig, 1);

        featureF0 = new SingleFactory(providerZ, 24);
        
        // Reuses the local for a second bundle. workerModule already holds the first one, so this
        // reassignment does not change it.
        data = new BundleFactory(defaultBindings, featureE0, providerY, featureF0, sessionStore, sessionService, logger, this.flagLogger, 4);

        listModule = Instance.of(new ListModule(data));


        AssistFactory menuArgs = new AssistFactory(sessionService, providerY, sessionStore, defaultBindings, 17);
        menuModule = Instance.of(new MenuModule(menuArgs));


        // f1, f2 and f3 take the same three inputs and differ only in the final number; f4 swaps
        // in flagLogger and puts coreService first.
        TripleFactory f1 = new TripleFactory(defaultBindings, coreService, sessionConfig, 2);

        TripleFactory f2 = new TripleFactory(defaultBindings, coreService, sessionConfig, 1);

        TripleFactory f3 = new TripleFactory(defaultBindings, coreService, sessionConfig, 7);

        TripleFactory f4 = new TripleFactory(coreService, this.flagLogger, sessionConfig, 4);
        
        IndexedProvider pcPassedAsZero = new IndexedProvider(applicationHolder, 17);

        LinkedProvider paymentMethodTransform = new LinkedProvider(paymentFlow, sessionConfig, 13);

        TripleFactory f6 = new TripleFactory(coreService, sessionConfig, cacheService, 6);   

        // Eighteen positional arguments; their order must follow the AssistGraph constructor.
        AssistGraph sheetArgs = new AssistGraph(f1, providerQ2, f2, f3,
            sessionStore, cacheService, eventBus, f4, sessionService, pcPassedAsZero, uploadService, logger, paymentMethodTransform, this.flagLogger, resolver, providerA0, f6, defaultBindings
        );

        sheetModule = Instance.of(new SheetModule(sheetArgs));
        
        featureJ0 = new LinkedProvider(providerZ, sessionConfig, 8);
        
        CardFactory updateArgs = new CardFactory(featureJ0, sessionService, providerY, sessionStore, this.flagLogger, defaultBindings);
        updateModule = Instance.of(new UpdateModule(updateArgs));

        
        // Filled by field assignment after a no-arg constructor, so all nine assignments must come
        // before the bundle is handed to BankModule.
        ProviderBundle bankArgs = new ProviderBundle();
        bankArgs.defaultBindings = defaultBindings;
        bankArgs.providerY = providerY;
        bankArgs.featureE0 = featureE0;
        bankArgs.sessionStore = sessionStore;
        bankArgs.featureJ0 = featureJ0;
        bankArgs.logger = logger;
        bankArgs.sessionService = sessionService;
        bankArgs.flagLogger = this.flagLogger;
        bankArgs.providerB0 = providerB0;

        bankModule = Instance.of(new BankModule(bankArgs));

        // pc2, like uiProvider, puts coreService before sessionConfig; oe, featureV0 and te below
        // use the reverse order.
        LinkedProvider pc2 = new LinkedProvider(coreService, sessionConfig, 9);

        EventFactory tabArgs = new EventFactory(pc2, defaultBindings, sessionStore, logger, this.flagLogger);


        tabModule = Instance.of(new TabModule(tabArgs));



        FormFactory formArgs = new FormFactory(defaultBindings, sessionService, providerT, sessionStore, logger, this.flagLogger);
        formModule = Instance.of(new FormModule(formArgs));



        // Same FormFactory shape as formArgs, but defaultBindings fills the third slot where
        // formArgs has providerT.
        FormFactory optionsArgs = new FormFactory(defaultBindings, sessionService, defaultBindings, sessionStore, logger, this.flagLogger);
        optionsModule = Instance.of(new OptionsModule(optionsArgs));


        AssistFactory routeArgs = new AssistFactory(defaultBindings, logger, preferencesM, navigator, 18);
        routeModule = Instance.of(new RouteModule(routeArgs));


        // The only use of the module constructor argument.
        ValueFactory componentHolderFactory = new ValueFactory(module, 1);

        // sheetLauncher feeds sheetModelFactory, linkViewModelFactory and flowStateFactory, so it
        // is built before all three.
        ModuleBinding sheetLauncher = new ModuleBinding(componentHolderFactory, sessionStore, 9);
        
        // sheetModelFactory is shared by linkArgs and by the QueryModule inputs below, so both see
        // the same object.
        sheetModelFactory = new DependencyFactory(applicationHolder, sheetLauncher, flowState, sessionConfig);
        featureR0 = new LinkedProvider(sessionConfig, flowState, 14);

        ViewModelFactory linkViewModelFactory = new ViewModelFactory(flowState, featureR0, sheetLauncher, sessionService, logger, cacheService, uploadService);

        // flowStateFactory is a second GraphFactory, separate from the one wrapped in flowState,
        // and it takes flowState as an input.
        GraphFactory flowStateFactory = new GraphFactory(flowState, sessionService, featureJ0, sheetLauncher, viewModelFactory, sessionStore, logger, cacheService, this.flagLogger);

        // linkSource combines providerO with the two link factories built just above and is passed
        // to linkArgs.
        SourceFactory linkSource = new SourceFactory(providerO, linkViewModelFactory, flowStateFactory, 7);

        ScreenFactory linkArgs = new ScreenFactory(defaultBindings, 
            sheetModelFactory,
            eventBus,
            sessionStore,
            sessionService,
            logger,
            this.flagLogger,
            resolver,
            linkSource,
            authStore,
            uploadService);


        shareModule = Instance.of(new ShareModule(linkArgs));


        LinkedProvider oe = new LinkedProvider(sessionConfig, coreService, 6);

        FeatureFactory queryArgs = new FeatureFactory(defaultBindings, sessionStore, uploadService, sessionService, oe, logger, sheetModelFactory);
        queryModule = Instance.of(new QueryModule(queryArgs));
        
        // featureU0 and featureW0 wrap flowState with different trailing numbers. Both are
        // passed to several feature modules below.
        featureU0 = new SingleFactory(flowState, 18);

        featureV0 = new LinkedProvider(sessionConfig, coreService, 11);

        featureW0 = new SingleFactory(flowState, 23);

        // The three InputFactory calls each pass twelve arguments in a different order; each list
        // has to match the constructor it targets.
        InputFactory paymentArgs = new InputFactory(defaultBindings, sessionService, featureU0, featureV0, logger, sessionStore, featureW0, this.flagLogger, providerO, featureR0, flowRouter, uploadService);
        paymentModule = Instance.of(new PaymentModule(paymentArgs));


        InputFactory quoteArgs = new InputFactory(defaultBindings, sessionStore, flowRouter, featureW0, sessionService, featureU0, providerX, featureV0, featureJ0, viewModelFactory, logger, this.flagLogger);
        quoteModule = Instance.of(new QuoteModule(quoteArgs));
        
        featureZ0 = new LinkedProvider(providerZ, sessionConfig, 7);

        // featureA1 is the only TripleFactory here built without a final number; billingArgs and
        // keyArgs take it.
        featureA1 = new TripleFactory(sessionConfig, providerY, providerZ);

        InputFactory billingArgs = new InputFactory(defaultBindings, 
            sessionStore,
            flowRouter,
            navigator,
            featureZ0,
            featureA1,
            featureF0,
            sessionService,
            logger,
            this.flagLogger,
            uiProvider,
            resolver
        );
        
        billingModule = Instance.of(new BillingModule(billingArgs));

        // te is the third LinkedProvider over sessionConfig then coreService, alongside oe and
        // featureV0, each with its own final number.
        LinkedProvider te = new LinkedProvider(sessionConfig, coreService, 10);

        ScreenFactory keyArgs = new ScreenFactory(defaultBindings, sessionStore, sessionService, featureW0, flowRouter, featureU0, featureA1, featureJ0, te, logger, this.flagLogger);
        keyModule = Instance.of(new KeyModule(keyArgs));


        // accountArgs is the last step; it needs preferencesN, providerA0 and providerV from
        // earlier.
        FeatureFactory accountArgs = new FeatureFactory(defaultBindings, preferencesN, providerA0, logger, sessionStore, providerV, this.flagLogger);
        accountModule = Instance.of(new AccountModule(accountArgs));
    }
}
