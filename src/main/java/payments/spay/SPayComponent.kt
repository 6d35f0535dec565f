/*
 * Builds the SDK's dependency graph once and hands its objects to activities, views and screens.
 * The init block calls initialize, which turns the passed modules and the core component's
 * providers into factories and providers and stores them in the lateinit fields; each step can use
 * only fields assigned before it. Providers wrapped with DoubleCheck give one shared instance per
 * component, so the storage, reducer, request adapter and network client are common to everything
 * built here. View model factories are gathered into one class-keyed map behind
 * viewModelFactoryProvider, and the inject methods read the fields to fill members of their
 * targets.
 */
package payments.spay

import dagger.internal.DoubleCheck
import dagger.internal.MapProviderFactory
import dagger.internal.Preconditions
import javax.inject.Provider
import spay.sdk.RedirectActivity
import spay.sdk.SPayHost
import spay.sdk.utils.permissions.PermissionsActivity

/**
 * Takes the core component plus ten modules. After construction only the core component is reached
 * again, through `context`. The modules are either consumed while initialize runs or kept in the
 * fields below.
 */
class SPayComponent(
    coreComponent: CoreComponent,
    appModule: AppModule,
    sdkModule: SdkModule,
    viewModule: ViewModule,
    utilsModule: UtilsModule,
    stateModule: StateModule,
    networkModule: NetworkModule,
    snackbarModule: SnackbarModule,
    cardModule: CardModule,
    requestModule: RequestModule,
    seamlessAuthModule: SeamlessAuthModule,
) : SdkInjector {

    /**
     * Every core-component accessor goes through this field, both while initialize wires the graph
     * and later in the inject methods. It must stay above the init block: Kotlin runs property
     * initializers and init blocks in source order, so declared below, it would still be null when
     * initialize reads it.
     */
    val context: CoreComponent = coreComponent
    /**
     * These keep the utils, app and view modules. initialize receives the utils and app modules as
     * parameters rather than reading these fields.
     */
    val appContext: UtilsModule = utilsModule
    val appModule: AppModule = appModule
    val moduleHolder: ViewModule = viewModule

    /**
     * Every lateinit field from here down is assigned inside initialize. Reading one before that
     * assignment throws UninitializedPropertyAccessException, which is why each wiring step must
     * follow the steps whose fields it passes on.
     */
    lateinit var authComponent: AuthUseCaseFactory
    lateinit var logoutUseCaseFactory: LogoutUseCaseFactory
    lateinit var sessionUseCaseFactory: SessionUseCaseFactory
    lateinit var reducerUseCaseFactory: ReducerUseCaseFactory
    /**
     * Every field typed Provider<...> in this block is assigned a DoubleCheck-wrapped provider, so
     * it yields one shared instance per component. Fields typed as a Factory class are passed on
     * as they are, and any caching is left to that factory.
     */
    lateinit var seamlessAuthFeatureProvider: Provider<SeamlessAuthFeature>
    lateinit var moduleHolder1: PaymentStatusUseCaseFactory
    lateinit var sPayRouterModule: SPayRouterViewModelFactory
    lateinit var authFeature: AuthViewModelFactory
    lateinit var otpAutoFillFeature: OtpAutoFillViewModelFactory
    lateinit var authRouterProvider: AuthRouterViewModelFactory
    lateinit var cardListFeature: CardListViewModelFactory
    lateinit var cardListRouterProvider: CardListRouterViewModelFactory
    lateinit var storageViewModelFactory: StorageViewModelFactory
    lateinit var reducerViewModelFactory: ReducerViewModelFactory
    lateinit var reducerStateViewModelFactory: ReducerStateViewModelFactory
    lateinit var reducerStorageViewModelFactory: ReducerStorageViewModelFactory
    lateinit var requestViewModelFactory: RequestViewModelFactory
    lateinit var featureStorageViewModelFactory: FeatureStorageViewModelFactory
    lateinit var formattedViewModelFactory: FormattedViewModelFactory
    lateinit var sessionTimerViewModelFactory: SessionTimerViewModelFactory
    lateinit var paymentViewModelFactory: PaymentViewModelFactory
    lateinit var sPayRouterThreeDs2Module: ThreeDsRouterViewModelFactory
    lateinit var challengeViewModelFactory: ChallengeViewModelFactory
    lateinit var challengeResultViewModelFactory: ChallengeResultViewModelFactory
    lateinit var loginViewModelFactory: LoginViewModelFactory
    lateinit var loginConfirmViewModelFactory: LoginConfirmViewModelFactory
    lateinit var loginPromptViewModelFactory: LoginPromptViewModelFactory
    lateinit var loginRetryViewModelFactory: LoginRetryViewModelFactory
    lateinit var loginCancelViewModelFactory: LoginCancelViewModelFactory
    lateinit var authStorageViewModelFactory: AuthStorageViewModelFactory
    lateinit var sPayStorageProvider: Provider<SPayStorage>
    lateinit var otpViewModelFactory: OtpViewModelFactory
    lateinit var dataContractProvider: ContextHelperFactory
    lateinit var otpAutoFillRouterProvider: OtpAutoFillRouterViewModelFactory
    lateinit var requestAdapterProvider: Provider<RequestAdapter>
    lateinit var errorViewModelFactory: ErrorViewModelFactory
    lateinit var snackbarProvider: Provider<SnackbarHandler>
    lateinit var requestStateViewModelFactory: RequestStateViewModelFactory
    lateinit var lazyNetworkModule: Provider<LazyNetworkModule>
    lateinit var infoViewModelFactory: InfoViewModelFactory
    lateinit var hashUtilityFactory: HashUtilityFactory
    lateinit var viewModelFactoryProvider: Provider<ViewModelFactory<Any>>
    lateinit var dataContract: ApiServiceFactory
    lateinit var sPaySdkReducer: Provider<SPaySdkReducer>
    lateinit var paymentPlanUseCaseFactory: PaymentPlanUseCaseFactory
    lateinit var paymentPlanRefreshUseCaseFactory: PaymentPlanRefreshUseCaseFactory
    lateinit var paymentOrderUseCaseFactory: PaymentOrderUseCaseFactory
    lateinit var bankListUseCaseFactory: BankListUseCaseFactory
    lateinit var cardListUseCaseFactory: CardListUseCaseFactory
    lateinit var payUseCaseFactory: PayUseCaseFactory
    lateinit var bankAppUseCaseFactory: BankAppUseCaseFactory
    lateinit var appInfoUseCaseFactory: AppInfoUseCaseFactory
    lateinit var dataContractUseCaseFactory: DataContractUseCaseFactory
    lateinit var otpConfirmUseCaseFactory: OtpConfirmUseCaseFactory
    lateinit var otpRequestUseCaseFactory: OtpRequestUseCaseFactory
    lateinit var sessionStateUseCaseFactory: SessionStateUseCaseFactory
    lateinit var otpFlowFactory: OtpFlowFactory
    lateinit var stateHolderProvider: Provider<StateHolder>

    /**
     * Runs after the four property initializers above. coreComponent is not passed because
     * initialize reads it through `context`.
     */
    init {
        initialize(
            appModule,
            sdkModule,
            utilsModule,
            stateModule,
            networkModule,
            snackbarModule,
            cardModule,
            requestModule,
            seamlessAuthModule,
        )
    }

    /**
     * Public. A second call reassigns every field with new providers, so targets injected before
     * it keep the old memoized instances while targets injected afterwards receive new ones.
     */
    fun initialize(
        appModule: AppModule,
        sdkModule: SdkModule,
        utilsModule: UtilsModule,
        stateModule: StateModule,
        networkModule: NetworkModule,
        snackbarModule: SnackbarModule,
        cardModule: CardModule,
        requestModule: RequestModule,
        seamlessAuthModule: SeamlessAuthModule,
    ) {
        // Memoized, so the storage object is created on the first get() and then shared by the
        // reducer, the use case and view model factories, and the AuthInteractor objects built in
        // the inject methods.
        sPayStorageProvider = DoubleCheck.provider(SPayStorageFactory(sdkModule))
        // Not wrapped in DoubleCheck. It feeds the request config below and is also handed to the
        // router and payment view model factories.
        dataContractProvider = ContextHelperFactory(utilsModule, context.contextFactory)
        // Kept local because only the request adapter consumes it. It has to exist before
        // requestAdapterProvider, whose factory takes it as an argument.
        val requestConfigProvider = DoubleCheck.provider(
            RequestConfigFactory(requestModule, dataContractProvider, context.sdkSettings),
        )
        // One adapter per component. getRequestAdapter, the snackbar handler, several use case and
        // view model factories, and each PaymentFlowController built in the inject methods all
        // receive this same memoized instance.
        requestAdapterProvider = DoubleCheck.provider(
            RequestAdapterFactory(requestModule, requestConfigProvider, context.sessionConfigProvider),
        )
        // Must follow requestAdapterProvider, which it takes, and must precede lazyNetworkModule,
        // which takes it. That fixes the order of these three steps.
        snackbarProvider = DoubleCheck.provider(SnackbarHandlerFactory(snackbarModule, requestAdapterProvider))
        // Memoized network module built from the snackbar handler and from the core component's
        // OkHttp builder provider and feature flag toggle. NetworkClientFactory and
        // CardsRepositoryFactory read it, and the router view model factory takes it directly.
        lazyNetworkModule = DoubleCheck.provider(
            LazyNetworkModuleFactory(
                networkModule,
                snackbarProvider,
                context.okHttpClientBuilderProvider,
                context.featureFlagToggle,
            ),
        )
        // Passed twice: as the hash utility provider of NetworkClientFactory and to the 3DS router
        // view model factory.
        hashUtilityFactory = HashUtilityFactory(utilsModule)
        // Wrapping NetworkClientFactory in DoubleCheck means its get() runs at most once per
        // component. The build-mode choice between the local and the remote client is therefore
        // made once, and every later get() returns that same client to ApiServiceFactory.
        val networkClientProvider = DoubleCheck.provider(
            NetworkClientFactory(sdkModule, context.contextFactory, lazyNetworkModule, hashUtilityFactory),
        )
        // Most use case factories below take this as their API entry point. It is not memoized
        // here, and it combines the shared network client with the dispatcher provider, feature
        // flags, metric facade factory and request logger from the core component.
        dataContract = ApiServiceFactory(
            sdkModule,
            networkClientProvider,
            context.dispatcherProvider,
            context.featureFlagToggle,
            context.metricFacadeFactory,
            context.requestLogger,
        )
        // The single reducer of this component. It needs the storage provider, so it comes after
        // it. Many use case and view model factories below, and the inject methods, share its
        // instance.
        sPaySdkReducer = DoubleCheck.provider(
            SPaySdkReducerFactory(sdkModule, sPayStorageProvider, context.dispatcherProvider, context.metricFacadeFactory),
        )
        // The plan and plan refresh factories take the same seven arguments in the same order;
        // only the factory class differs.
        paymentPlanUseCaseFactory = PaymentPlanUseCaseFactory(
            sdkModule,
            dataContract,
            context.sdkSettings,
            sPaySdkReducer,
            context.dispatcherProvider,
            context.featureFlagToggle,
            requestAdapterProvider,
        )
        paymentPlanRefreshUseCaseFactory = PaymentPlanRefreshUseCaseFactory(
            sdkModule,
            dataContract,
            context.sdkSettings,
            sPaySdkReducer,
            context.dispatcherProvider,
            context.featureFlagToggle,
            requestAdapterProvider,
        )
        // One mapper factory shared by the order and pay use case factories.
        val paymentMapperFactory = PaymentMapperFactory(sdkModule)
        paymentOrderUseCaseFactory = PaymentOrderUseCaseFactory(
            sdkModule,
            dataContract,
            sPaySdkReducer,
            paymentMapperFactory,
            context.featureFlagToggle,
        )
        bankListUseCaseFactory = BankListUseCaseFactory(sdkModule, dataContract, sPaySdkReducer)
        cardListUseCaseFactory = CardListUseCaseFactory(sdkModule, dataContract, sPaySdkReducer, context.featureFlagToggle)
        payUseCaseFactory = PayUseCaseFactory(
            sdkModule,
            dataContract,
            sPaySdkReducer,
            context.dispatcherProvider,
            sPayStorageProvider,
            context.featureFlagToggle,
            paymentMapperFactory,
        )
        bankAppUseCaseFactory = BankAppUseCaseFactory(
            sdkModule,
            context.appInfoSource,
            sPayStorageProvider,
            sPaySdkReducer,
            context.metricFacadeFactory,
        )
        appInfoUseCaseFactory = AppInfoUseCaseFactory(sdkModule, context.appInfoSource, context.dispatcherProvider)
        dataContractUseCaseFactory = DataContractUseCaseFactory(sdkModule, context.dispatcherProvider)
        otpConfirmUseCaseFactory = OtpConfirmUseCaseFactory(sdkModule, dataContract, context.dispatcherProvider)
        // Resend, cancel and state are locals because only otpFlowFactory consumes them. Confirm
        // and request are fields because the OTP payment use case factory reuses them.
        val otpResendUseCaseFactory = OtpResendUseCaseFactory(sdkModule, dataContract, context.dispatcherProvider)
        otpRequestUseCaseFactory = OtpRequestUseCaseFactory(sdkModule, dataContract, context.dispatcherProvider)
        val otpCancelUseCaseFactory = OtpCancelUseCaseFactory(dataContract, context.dispatcherProvider)
        val otpStateUseCaseFactory = OtpStateUseCaseFactory(dataContract, sPaySdkReducer, context.featureFlagToggle)
        // Built before otpFlowFactory, which takes it. The card list, auth storage, OTP and OTP
        // autofill router view model factories take it as well.
        sessionStateUseCaseFactory = SessionStateUseCaseFactory(
            sdkModule,
            context.featureFlagToggle,
            context.dispatcherProvider,
            sPayStorageProvider,
            context.stringResourcesProvider,
        )
        otpFlowFactory = OtpFlowFactory(
            otpConfirmUseCaseFactory,
            otpResendUseCaseFactory,
            otpRequestUseCaseFactory,
            otpCancelUseCaseFactory,
            otpStateUseCaseFactory,
            context.dispatcherProvider,
            sPayStorageProvider,
            sessionStateUseCaseFactory,
        )
        // Memoized state holder. The PaymentFlowController built in both injectRedirectActivity
        // and injectSPayHost receives this same instance.
        stateHolderProvider = DoubleCheck.provider(StateHolderFactory(stateModule, sPaySdkReducer))
        authComponent = AuthUseCaseFactory(
            sdkModule,
            dataContract,
            sPaySdkReducer,
            context.contextProvider,
            context.appEventSubscriber,
        )
        logoutUseCaseFactory = LogoutUseCaseFactory(sdkModule, dataContract, sPaySdkReducer)
        sessionUseCaseFactory = SessionUseCaseFactory(dataContract)
        reducerUseCaseFactory = ReducerUseCaseFactory(sdkModule, sPaySdkReducer)
        // Memoized, so the AuthInteractorFactory below and the AuthInteractor objects created in
        // injectRedirectActivity and injectSPayHost all share one seamless auth feature.
        seamlessAuthFeatureProvider = DoubleCheck.provider(
            SeamlessAuthFeatureFactory(seamlessAuthModule, context.contextFactory),
        )
        // This factory and the receipt factory are locals consumed only by the router view model
        // factory.
        val paymentToolsUseCaseFactory = PaymentToolsUseCaseFactory(
            sdkModule,
            dataContract,
            context.sdkSettings,
            sPaySdkReducer,
            context.featureFlagToggle,
            requestAdapterProvider,
        )
        // Shared by the router and the 3DS router view model factories.
        moduleHolder1 = PaymentStatusUseCaseFactory(sdkModule, dataContract, sPaySdkReducer)
        val receiptUseCaseFactory = ReceiptUseCaseFactory(sdkModule, dataContract, sPaySdkReducer)
        // Takes more dependencies than any other factory here, 31 in all. It must come after every
        // use case factory above, so a new argument has to be wired earlier in this method.
        sPayRouterModule = SPayRouterViewModelFactory(
            sPayStorageProvider,
            context.dispatcherProvider,
            paymentPlanUseCaseFactory,
            paymentPlanRefreshUseCaseFactory,
            paymentOrderUseCaseFactory,
            bankListUseCaseFactory,
            cardListUseCaseFactory,
            payUseCaseFactory,
            bankAppUseCaseFactory,
            appInfoUseCaseFactory,
            dataContractUseCaseFactory,
            otpFlowFactory,
            context.featureFlagToggle,
            stateHolderProvider,
            sPaySdkReducer,
            authComponent,
            logoutUseCaseFactory,
            context.contextProvider,
            sessionUseCaseFactory,
            requestAdapterProvider,
            dataContractProvider,
            context.metricFacadeFactory,
            snackbarProvider,
            lazyNetworkModule,
            reducerUseCaseFactory,
            context.stringResourcesProvider,
            seamlessAuthFeatureProvider,
            paymentToolsUseCaseFactory,
            moduleHolder1,
            receiptUseCaseFactory,
            context.activeSessionConfigProvider,
        )
        authFeature = AuthViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPaySdkReducer,
            sPayStorageProvider,
        )
        // Shared by the OTP autofill and auth router view model factories. It reads the memoized
        // network module, not the API service.
        val cardsRepositoryFactory = CardsRepositoryFactory(lazyNetworkModule, context.dispatcherProvider)
        otpAutoFillFeature = OtpAutoFillViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPayStorageProvider,
            sPaySdkReducer,
            context.featureFlagToggle,
            cardsRepositoryFactory,
        )
        authRouterProvider = AuthRouterViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPayStorageProvider,
            sPaySdkReducer,
            context.featureFlagToggle,
            context.contextProvider,
            cardsRepositoryFactory,
        )
        // Memoized card settings, shared by the card list view model factory and the OTP payment
        // use case factory.
        val cardSettingsProvider = DoubleCheck.provider(
            CardSettingsFactory(cardModule, sPayStorageProvider, context.featureFlagToggle),
        )
        cardListFeature = CardListViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            context.featureFlagToggle,
            sPayStorageProvider,
            sPaySdkReducer,
            context.contextProvider,
            sessionStateUseCaseFactory,
            requestAdapterProvider,
            cardSettingsProvider,
        )
        cardListRouterProvider = CardListRouterViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPayStorageProvider,
            sPaySdkReducer,
            context.featureFlagToggle,
        )
        storageViewModelFactory = StorageViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPayStorageProvider,
            sPaySdkReducer,
        )
        reducerViewModelFactory = ReducerViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPaySdkReducer,
            sPayStorageProvider,
        )
        reducerStateViewModelFactory = ReducerStateViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPaySdkReducer,
            sPayStorageProvider,
        )
        reducerStorageViewModelFactory = ReducerStorageViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPaySdkReducer,
            sPayStorageProvider,
        )
        requestViewModelFactory = RequestViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPaySdkReducer,
            requestAdapterProvider,
        )
        featureStorageViewModelFactory = FeatureStorageViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPayStorageProvider,
            sPaySdkReducer,
            context.featureFlagToggle,
        )
        val formatterFactory = FormatterFactory(utilsModule, context.contextFactory)
        formattedViewModelFactory = FormattedViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPaySdkReducer,
            sPayStorageProvider,
            formatterFactory,
        )
        val restoreSessionIdUseCaseFactory = RestoreSessionIdUseCaseFactory(context.dispatcherProvider)
        sessionTimerViewModelFactory = SessionTimerViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            restoreSessionIdUseCaseFactory,
            sPaySdkReducer,
        )
        // One AuthInteractorFactory feeds the payment view model factory, all five login view
        // model factories, and the auth storage and OTP view model factories. The inject methods
        // do not use it and construct AuthInteractor directly instead.
        val authInteractorFactory = AuthInteractorFactory(
            appModule,
            context.dispatcherProvider,
            sPayStorageProvider,
            context.featureFlagToggle,
            context.contextProvider,
            context.appEventSubscriber,
            seamlessAuthFeatureProvider,
        )
        val apiHelperFactory = ApiHelperFactory(dataContract)
        val otpPaymentUseCaseFactory = OtpPaymentUseCaseFactory(
            otpConfirmUseCaseFactory,
            otpRequestUseCaseFactory,
            sPaySdkReducer,
            context.dispatcherProvider,
            apiHelperFactory,
            context.featureFlagToggle,
            cardSettingsProvider,
            sPayStorageProvider,
        )
        val authStateUseCaseFactory = AuthStateUseCaseFactory(
            context.dispatcherProvider,
            context.metricFacadeFactory,
            stateHolderProvider,
            context.contextProvider,
            sPaySdkReducer,
            requestAdapterProvider,
            context.deviceInfo,
        )
        val authMetricUseCaseFactory = AuthMetricUseCaseFactory(context.contextProvider, context.metricFacadeFactory)
        // Shared by the payment and the 3DS router view model factories.
        val apiStateUseCaseFactory = ApiStateUseCaseFactory(dataContract, sPaySdkReducer)
        val deviceHelperFactory = DeviceHelperFactory(utilsModule, context.contextFactory)
        paymentViewModelFactory = PaymentViewModelFactory(
            sPayStorageProvider,
            context.dispatcherProvider,
            sPaySdkReducer,
            context.metricFacadeFactory,
            authInteractorFactory,
            context.contextProvider,
            otpPaymentUseCaseFactory,
            authStateUseCaseFactory,
            authMetricUseCaseFactory,
            apiStateUseCaseFactory,
            dataContractProvider,
            deviceHelperFactory,
            appInfoUseCaseFactory,
            context.featureFlagToggle,
            context.stringResourcesProvider,
            requestAdapterProvider,
        )
        val threeDsUseCaseFactory = ThreeDsUseCaseFactory(dataContract, sPaySdkReducer)
        val threeDsResultUseCaseFactory = ThreeDsResultUseCaseFactory(sdkModule, dataContract, sPaySdkReducer)
        sPayRouterThreeDs2Module = ThreeDsRouterViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPaySdkReducer,
            sPayStorageProvider,
            threeDsUseCaseFactory,
            apiStateUseCaseFactory,
            moduleHolder1,
            threeDsResultUseCaseFactory,
            hashUtilityFactory,
        )
        // Used only by the challenge view model factory.
        val challengeUseCaseFactory = ChallengeUseCaseFactory(
            dataContract,
            sPayStorageProvider,
            sPaySdkReducer,
            context.dispatcherProvider,
        )
        challengeViewModelFactory = ChallengeViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPaySdkReducer,
            sPayStorageProvider,
            context.contextProvider,
            challengeUseCaseFactory,
            context.appEventSubscriber,
            requestAdapterProvider,
        )
        challengeResultViewModelFactory = ChallengeResultViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPaySdkReducer,
            sPayStorageProvider,
        )
        loginViewModelFactory = LoginViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            authInteractorFactory,
            sPaySdkReducer,
            sPayStorageProvider,
        )
        loginConfirmViewModelFactory = LoginConfirmViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            authInteractorFactory,
            sPaySdkReducer,
            sPayStorageProvider,
            context.featureFlagToggle,
            context.contextProvider,
        )
        loginPromptViewModelFactory = LoginPromptViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            authInteractorFactory,
            sPaySdkReducer,
            sPayStorageProvider,
        )
        loginRetryViewModelFactory = LoginRetryViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            authInteractorFactory,
            sPaySdkReducer,
            sPayStorageProvider,
        )
        loginCancelViewModelFactory = LoginCancelViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            authInteractorFactory,
            sPaySdkReducer,
            sPayStorageProvider,
        )
        authStorageViewModelFactory = AuthStorageViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            authInteractorFactory,
            sPaySdkReducer,
            sPayStorageProvider,
            sessionStateUseCaseFactory,
        )
        otpViewModelFactory = OtpViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            authInteractorFactory,
            sPaySdkReducer,
            sPayStorageProvider,
            sessionStateUseCaseFactory,
            requestAdapterProvider,
            context.featureFlagToggle,
        )
        otpAutoFillRouterProvider = OtpAutoFillRouterViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPaySdkReducer,
            sessionStateUseCaseFactory,
            context.featureFlagToggle,
            sPayStorageProvider,
            requestAdapterProvider,
        )
        errorViewModelFactory = ErrorViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPaySdkReducer,
            sPayStorageProvider,
        )
        requestStateViewModelFactory = RequestStateViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPaySdkReducer,
            requestAdapterProvider,
        )
        infoViewModelFactory = InfoViewModelFactory(
            context.metricFacadeFactory,
            context.dispatcherProvider,
            sPaySdkReducer,
        )
        // View model classes mapped to the factories that create them
        val factory = MapProviderFactory.builder<Class<*>, Any>(29)
            .put(SPayRouterViewModel::class.java, sPayRouterModule)
            .put(AuthViewModel::class.java, authFeature)
            .put(OtpAutoFillViewModel::class.java, otpAutoFillFeature)
            .put(AuthRouterViewModel::class.java, authRouterProvider)
            .put(CardListViewModel::class.java, cardListFeature)
            .put(CardListRouterViewModel::class.java, cardListRouterProvider)
            .put(StorageViewModel::class.java, storageViewModelFactory)
            .put(ReducerViewModel::class.java, reducerViewModelFactory)
            .put(ReducerStateViewModel::class.java, reducerStateViewModelFactory)
            .put(ReducerStorageViewModel::class.java, reducerStorageViewModelFactory)
            .put(RequestViewModel::class.java, requestViewModelFactory)
            .put(FeatureStorageViewModel::class.java, featureStorageViewModelFactory)
            .put(FormattedViewModel::class.java, formattedViewModelFactory)
            .put(SessionTimerViewModel::class.java, sessionTimerViewModelFactory)
            .put(PaymentViewModel::class.java, paymentViewModelFactory)
            .put(ThreeDsRouterViewModel::class.java, sPayRouterThreeDs2Module)
            .put(ChallengeViewModel::class.java, challengeViewModelFactory)
            .put(ChallengeResultViewModel::class.java, challengeResultViewModelFactory)
            .put(LoginViewModel::class.java, loginViewModelFactory)
            .put(LoginConfirmViewModel::class.java, loginConfirmViewModelFactory)
            .put(LoginPromptViewModel::class.java, loginPromptViewModelFactory)
            .put(LoginRetryViewModel::class.java, loginRetryViewModelFactory)
            .put(LoginCancelViewModel::class.java, loginCancelViewModelFactory)
            .put(AuthStorageViewModel::class.java, authStorageViewModelFactory)
            .put(OtpViewModel::class.java, otpViewModelFactory)
            .put(OtpAutoFillRouterViewModel::class.java, otpAutoFillRouterProvider)
            .put(ErrorViewModel::class.java, errorViewModelFactory)
            .put(RequestStateViewModel::class.java, requestStateViewModelFactory)
            .put(InfoViewModel::class.java, infoViewModelFactory)
            .build()
        // The map above has 29 entries, matching the size of 29 given to its builder. A view model
        // class missing from it has no factory. DoubleCheck keeps one ViewModelFactoryProvider,
        // which injectRedirectActivity hands to the activity.
        viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactoryProvider<Any>(factory))
    }

    /**
     * Returns the same memoized adapter that the rest of the graph received.
     */
    override fun getRequestAdapter(): RequestAdapter {
        return requestAdapterProvider.get()
    }

    /**
     * Fills five fields of the activity. The view model factory and the memoized singletons are
     * shared, while the PaymentFlowController, LinkParser, AppLauncher and AuthInteractor are new
     * objects on each call.
     */
    override fun injectRedirectActivity(redirectActivity: RedirectActivity) {
        redirectActivity.viewModelFactory = viewModelFactoryProvider.get()
        val sPayDataContract = context.dispatcherProvider.get()
        val metricFacade = context.metricFacade()
        val stateHolder = stateHolderProvider.get()
        val authHandler = context.contextProvider.get()
        val reducer = sPaySdkReducer.get()
        val requestAdapter = requestAdapterProvider.get()
        // checkNotNullFromProvides throws when given null. A constructor call here never yields
        // null, so the new LinkParser is simply passed through.
        val linkParser = Preconditions.checkNotNullFromProvides(LinkParser())
        // The controller takes, in this order, the dispatcher provider's value, the metric facade,
        // the state holder, the contextProvider value, the reducer, the request adapter and the
        // link parser. injectSPayHost builds the same set.
        redirectActivity.flowController = PaymentFlowController(
            sPayDataContract,
            metricFacade,
            stateHolder,
            authHandler,
            reducer,
            requestAdapter,
            linkParser,
        )
        redirectActivity.dataContract = context.dispatcherProvider.get()
        redirectActivity.appLauncher = Preconditions.checkNotNullFromProvides(AppLauncher(context.appContext))
        // Built straight from the providers with the same inputs as AuthInteractorFactory minus
        // appModule. Each injected activity therefore gets its own interactor over the shared
        // storage and seamless auth feature.
        redirectActivity.authInteractor = Preconditions.checkNotNullFromProvides(
            AuthInteractor(
                context.dispatcherProvider.get(),
                sPayStorageProvider.get(),
                context.featureFlagToggle.get(),
                context.contextProvider.get(),
                context.appEventSubscriber.get(),
                seamlessAuthFeatureProvider.get(),
            ),
        )
        context.featureFlagToggle.get()
    }

    override fun injectPermissionsActivity(permissionsActivity: PermissionsActivity) {
        // Only the metric facade is set, and it is fetched from the core component on each call.
        permissionsActivity.metricFacade = context.metricFacade()
    }

    override fun injectSdkView(sdkView: SdkView) {
        // Each view gets a new ViewHelper.
        sdkView.viewHelper = Preconditions.checkNotNullFromProvides(ViewHelper())
        Preconditions.checkNotNullFromProvides(TextHelper())
    }

    override fun injectPaymentScreen(paymentScreen: PaymentScreen) {
        context.eventBus()
    }

    override fun injectAuthScreen(authScreen: AuthScreen) {
        context.eventBus()
    }

    override fun injectThreeDsScreen(threeDsScreen: ThreeDsScreen) {
        context.eventBus()
    }

    override fun injectOtpScreen(otpScreen: OtpScreen) {
        context.eventBus()
    }

    /**
     * Sets the same dataContract, AuthInteractor and PaymentFlowController as
     * injectRedirectActivity, in a different order. It sets no view model factory or app launcher.
     */
    override fun injectSPayHost(host: SPayHost) {
        host.dataContract = context.dispatcherProvider.get()
        host.authInteractor = Preconditions.checkNotNullFromProvides(
            AuthInteractor(
                context.dispatcherProvider.get(),
                sPayStorageProvider.get(),
                context.featureFlagToggle.get(),
                context.contextProvider.get(),
                context.appEventSubscriber.get(),
                seamlessAuthFeatureProvider.get(),
            ),
        )
        val sPayDataContract = context.dispatcherProvider.get()
        val metricFacade = context.metricFacade()
        val stateHolder = stateHolderProvider.get()
        val authHandler = context.contextProvider.get()
        val reducer = sPaySdkReducer.get()
        val requestAdapter = requestAdapterProvider.get()
        val linkParser = Preconditions.checkNotNullFromProvides(LinkParser())
        host.flowController = PaymentFlowController(
            sPayDataContract,
            metricFacade,
            stateHolder,
            authHandler,
            reducer,
            requestAdapter,
            linkParser,
        )
    }

    override fun injectResultScreen(resultScreen: ResultScreen) {
        // The event bus is fetched from the core component on each injection.
        resultScreen.eventBus = context.eventBus()
    }

    override fun injectErrorScreen(errorScreen: ErrorScreen) {
        context.eventBus()
    }

    override fun injectMemberlessFirst() {
    }

    override fun injectMemberlessSecond() {
    }

    override fun injectMemberlessThird() {
    }

    override fun injectMemberlessFourth() {
    }

    override fun injectMemberlessFifth() {
    }

    override fun injectMemberlessSixth() {
    }

    override fun injectMemberlessSeventh() {
    }

    override fun injectMemberlessEighth() {
    }

    override fun injectMemberlessNinth() {
    }

    override fun injectMemberlessTenth() {
    }

    override fun injectMemberlessEleventh() {
    }

    override fun injectMemberlessTwelfth() {
    }

    override fun injectMemberlessThirteenth() {
    }

    override fun injectMemberlessFourteenth() {
    }

    override fun injectMemberlessFifteenth() {
    }

    override fun injectMemberlessSixteenth() {
    }

    override fun injectMemberlessSeventeenth() {
    }

    override fun injectMemberlessEighteenth() {
    }

    override fun injectMemberlessNineteenth() {
    }

    override fun injectMemberlessTwentieth() {
    }
}
