/*
 * Builds and holds the app's shared objects: a Moshi instance with custom adapters, a Retrofit
 * factory over it, a database provider and one repository per feature, each made once as a default
 * constructor argument. Through Kotlin interface delegation, the class itself serves as the
 * repository interfaces. It also serves as five DAO and database interfaces, all backed by
 * dataBaseProvider, and as a connection checker, router and update checker that are created inline
 * and kept only as delegates. Feature models are built into a class-keyed map inside
 * ModelFactoryProd and handed out by getModel. Models and delegated interfaces get the same
 * repository objects, so any state a repository keeps is seen through both paths.
 */
package su.galrivex.cargoes.hansolofranchise.di

import android.content.Context

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import su.galrivex.cargoes.hansolofranchise.analytics.model.AppMetricaModel
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.auth.data.preload_data.IPreloadDataRepository
import su.galrivex.cargoes.hansolofranchise.auth.dependency.AuthDependency
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.AccountTypeAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.AgreementTypeAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.AppVersionStatusAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.CargoesBySubscriptionAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.ContractTypeStatusAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.CustomerDocumentProblemStatusAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.FilterKeysAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.FinishTimeAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.MainServiceMethodTypeAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.OperationResultStatusAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.OperationStatusAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.PlacementTypeAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.PointOfSaleCategoryAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.ProposalCostStatusValueAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.RecommendationTypeAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.RequestCancellationReasonAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.ResourceTypeCodeAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.SecurityCheckStatusAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.ServiceAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.ServiceMethodTypeAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.ServiceStatusCodeAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.ShippingDocumentStatusCodeAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.SortDirectionAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.TransactionStatusAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.TroubleTypeAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.TsdValidationStatusCodeAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.UserFeatureValueAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.UserRoleAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.WithdrawalMethodAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.transactions.TransactionTypeAdapter
import su.galrivex.cargoes.hansolofranchise.core.entities.adapters.transactions.TransactionTypeForFilterAdapter
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectDaoProvider
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdateChecker
import su.galrivex.cargoes.hansolofranchise.core.updater.IUpdaterRepository
import su.galrivex.cargoes.hansolofranchise.data.api.auth.AuthRepository
import su.galrivex.cargoes.hansolofranchise.data.api.auth.PreloadDataRepository
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.IArrivalApiFabric
import su.galrivex.cargoes.hansolofranchise.depart_arrival.di.ArrivalDependency
import su.galrivex.cargoes.hansolofranchise.location.LocationSenderImpl
import su.galrivex.cargoes.hansolofranchise.location.provider.LocationProvider
import su.galrivex.cargoes.hansolofranchise.location.provider.implementation.GoogleLocationProvider
import su.galrivex.cargoes.hansolofranchise.model.DataBaseProvider
import su.galrivex.cargoes.hansolofranchise.model.advertising.AdvertisingNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.advertising.AdvertisingNotificationsModelProd
import su.galrivex.cargoes.hansolofranchise.model.advertising.AdvertisingNotificationsRepository
import su.galrivex.cargoes.hansolofranchise.model.advertising.IAdvertisingNotificationsRepository
import su.galrivex.cargoes.hansolofranchise.model.agreemnets.AgreementModel
import su.galrivex.cargoes.hansolofranchise.model.agreemnets.AgreementModelImpl
import su.galrivex.cargoes.hansolofranchise.model.agreemnets.AgreementRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.agreemnets.IAgreementRepository
import su.galrivex.cargoes.hansolofranchise.model.app_metrica.AppMetricaModelProd
import su.galrivex.cargoes.hansolofranchise.model.appointments.AppointmentsModel
import su.galrivex.cargoes.hansolofranchise.model.appointments.AppointmentsModelProd
import su.galrivex.cargoes.hansolofranchise.model.appointments.AppointmentsRepository
import su.galrivex.cargoes.hansolofranchise.model.appointments.AppointmentsRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestDriversCatalogModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestDriversCatalogModelProd
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestTrailersCatalogModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestTrailersCatalogModelProd
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestTrucksCatalogModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_request_catalog.CargoRequestTrucksCatalogModelProd
import su.galrivex.cargoes.hansolofranchise.model.cargo_review.CargoReviewModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_review.CargoReviewModelImpl
import su.galrivex.cargoes.hansolofranchise.model.cargo_review.CargoReviewRepository
import su.galrivex.cargoes.hansolofranchise.model.cargo_review.CargoReviewRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionModel
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionModelProd
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.CargoSubscriptionRepository
import su.galrivex.cargoes.hansolofranchise.model.cargo_subscriptions.ICargoSubscriptionRepository
import su.galrivex.cargoes.hansolofranchise.model.cargos.AuctionRepository
import su.galrivex.cargoes.hansolofranchise.model.cargos.AuctionRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.cargos.AuctionsModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.AuctionsModelProd
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModelProd
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosRepository
import su.galrivex.cargoes.hansolofranchise.model.cargos.ICargosRepository
import su.galrivex.cargoes.hansolofranchise.model.cargos.filters.CargosFiltersModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.filters.CargosFiltersModelProd
import su.galrivex.cargoes.hansolofranchise.model.catalog.CatalogModel
import su.galrivex.cargoes.hansolofranchise.model.catalog.CatalogModelProd
import su.galrivex.cargoes.hansolofranchise.model.companies.CompaniesModel
import su.galrivex.cargoes.hansolofranchise.model.companies.CompaniesModelImpl
import su.galrivex.cargoes.hansolofranchise.model.contact.ContactsModel
import su.galrivex.cargoes.hansolofranchise.model.contact.ContactsModelImpl
import su.galrivex.cargoes.hansolofranchise.model.create_invoice.CreateInvoiceModel
import su.galrivex.cargoes.hansolofranchise.model.create_invoice.CreateInvoiceModelProd
import su.galrivex.cargoes.hansolofranchise.model.create_invoice.CreateInvoiceRepository
import su.galrivex.cargoes.hansolofranchise.model.create_invoice.CreateInvoiceRepositoryProd
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardModel
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardModelProd
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardRepository
import su.galrivex.cargoes.hansolofranchise.model.dashboard.DashboardSettingsDaoProvider
import su.galrivex.cargoes.hansolofranchise.model.dashboard.IDashboardRepository
import su.galrivex.cargoes.hansolofranchise.model.loads.LoadsModel
import su.galrivex.cargoes.hansolofranchise.model.loads.LoadsModelProd
import su.galrivex.cargoes.hansolofranchise.model.loads.LoadsRepository
import su.galrivex.cargoes.hansolofranchise.model.loads.LoadsRepositoryProd
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingModel
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingModelProd
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingRepository
import su.galrivex.cargoes.hansolofranchise.model.location_tracking.LocationTrackingRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.map.MapModel
import su.galrivex.cargoes.hansolofranchise.model.map.MapModelProd
import su.galrivex.cargoes.hansolofranchise.model.map.MapRepository
import su.galrivex.cargoes.hansolofranchise.model.map.MapRepositoryProd
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModel
import su.galrivex.cargoes.hansolofranchise.model.map.filters.MapFiltersModelProd
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsModelImpl
import su.galrivex.cargoes.hansolofranchise.model.notifications.NotificationsRepository
import su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo.IObligatoryCargoRepository
import su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo.ObligatoryCargoModel
import su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo.ObligatoryCargoModelProd
import su.galrivex.cargoes.hansolofranchise.model.obligatory_cargo.ObligatoryCargoRepository
import su.galrivex.cargoes.hansolofranchise.model.push.IPushTokenRepository
import su.galrivex.cargoes.hansolofranchise.model.push.PushTokenModel
import su.galrivex.cargoes.hansolofranchise.model.push.PushTokenModelProd
import su.galrivex.cargoes.hansolofranchise.model.push.PushTokenRepository
import su.galrivex.cargoes.hansolofranchise.model.rating.IRatingRepository
import su.galrivex.cargoes.hansolofranchise.model.rating.RatingModel
import su.galrivex.cargoes.hansolofranchise.model.rating.RatingModelProd
import su.galrivex.cargoes.hansolofranchise.model.rating.RatingRepository
import su.galrivex.cargoes.hansolofranchise.model.remote_config.RemoteConfigModel
import su.galrivex.cargoes.hansolofranchise.model.remote_config.RemoteConfigModelImpl
import su.galrivex.cargoes.hansolofranchise.model.repair_request.RepairRequestModel
import su.galrivex.cargoes.hansolofranchise.model.repair_request.RepairRequestModelProd
import su.galrivex.cargoes.hansolofranchise.model.repair_request.RepairRequestRepository
import su.galrivex.cargoes.hansolofranchise.model.repair_request.RepairRequestRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.replenishment.ReplenishmentModel
import su.galrivex.cargoes.hansolofranchise.model.replenishment.ReplenishmentModelProd
import su.galrivex.cargoes.hansolofranchise.model.replenishment.ReplenishmentRepository
import su.galrivex.cargoes.hansolofranchise.model.replenishment.ReplenishmentRepositoryProd
import su.galrivex.cargoes.hansolofranchise.model.reports.IReportsModel
import su.galrivex.cargoes.hansolofranchise.model.reports.IReportsRepository
import su.galrivex.cargoes.hansolofranchise.model.reports.ReportsModel
import su.galrivex.cargoes.hansolofranchise.model.reports.ReportsRepository
import su.galrivex.cargoes.hansolofranchise.model.request_details.IRequestDetailsRepository
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsModel
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsModelProd
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsRepository
import su.galrivex.cargoes.hansolofranchise.model.service_contract.IServiceContractsRepository
import su.galrivex.cargoes.hansolofranchise.model.service_contract.ServiceContractsModel
import su.galrivex.cargoes.hansolofranchise.model.service_contract.ServiceContractsModelProd
import su.galrivex.cargoes.hansolofranchise.model.service_contract.ServiceContractsRepository
import su.galrivex.cargoes.hansolofranchise.model.services.IServicesRepository
import su.galrivex.cargoes.hansolofranchise.model.services.ServicesModel
import su.galrivex.cargoes.hansolofranchise.model.services.ServicesModelProd
import su.galrivex.cargoes.hansolofranchise.model.services.ServicesRepository
import su.galrivex.cargoes.hansolofranchise.model.settings.SettingsLocalDataSource
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModel
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountModelProd
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountRepository
import su.galrivex.cargoes.hansolofranchise.model.single_account.BusinessAccountRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.single_account.RepairmentAccountRepository
import su.galrivex.cargoes.hansolofranchise.model.single_account.RepairmentAccountRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.sites.ISitesRepository
import su.galrivex.cargoes.hansolofranchise.model.sites.SitesModel
import su.galrivex.cargoes.hansolofranchise.model.sites.SitesModelProd
import su.galrivex.cargoes.hansolofranchise.model.sites.SitesRepository
import su.galrivex.cargoes.hansolofranchise.model.subscriptions.IUserProfileRepository
import su.galrivex.cargoes.hansolofranchise.model.subscriptions.SubscriptionModel
import su.galrivex.cargoes.hansolofranchise.model.subscriptions.SubscriptionModelImpl
import su.galrivex.cargoes.hansolofranchise.model.subscriptions.UserProfileRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.support.ISupportRepository
import su.galrivex.cargoes.hansolofranchise.model.support.SupportModel
import su.galrivex.cargoes.hansolofranchise.model.support.SupportModelProd
import su.galrivex.cargoes.hansolofranchise.model.support.SupportRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.transactions.ITransactionsRepository
import su.galrivex.cargoes.hansolofranchise.model.transactions.TransactionsModel
import su.galrivex.cargoes.hansolofranchise.model.transactions.TransactionsModelProd
import su.galrivex.cargoes.hansolofranchise.model.transactions.TransactionsRepository
import su.galrivex.cargoes.hansolofranchise.model.transportations.ITransportationsRepository
import su.galrivex.cargoes.hansolofranchise.model.transportations.TransportationsModel
import su.galrivex.cargoes.hansolofranchise.model.transportations.TransportationsModelProd
import su.galrivex.cargoes.hansolofranchise.model.transportations.TransportationsRepository
import su.galrivex.cargoes.hansolofranchise.model.trips.ITripsRepository
import su.galrivex.cargoes.hansolofranchise.model.trips.TripsModel
import su.galrivex.cargoes.hansolofranchise.model.trips.TripsModelProd
import su.galrivex.cargoes.hansolofranchise.model.trips.TripsRepository
import su.galrivex.cargoes.hansolofranchise.model.truck_ratings.TruckRatingsModel
import su.galrivex.cargoes.hansolofranchise.model.truck_ratings.TruckRatingsModelProd
import su.galrivex.cargoes.hansolofranchise.model.truck_ratings.TruckRatingsRepository
import su.galrivex.cargoes.hansolofranchise.model.truck_ratings.TruckRatingsRepositoryProd
import su.galrivex.cargoes.hansolofranchise.model.tsd_documents.TsdDocumentsModel
import su.galrivex.cargoes.hansolofranchise.model.tsd_documents.TsdDocumentsModelProd
import su.galrivex.cargoes.hansolofranchise.model.tsd_documents.TsdDocumentsRepository
import su.galrivex.cargoes.hansolofranchise.model.tsd_documents.TsdDocumentsRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.unhandled_notifications.UnhandledNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.unhandled_notifications.UnhandledNotificationsModelProd
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.unread_notifications.UnreadNotificationsModelProd
import su.galrivex.cargoes.hansolofranchise.model.update_notifications.RefreshNotificationsModel
import su.galrivex.cargoes.hansolofranchise.model.update_notifications.RefreshNotificationsModelProd
import su.galrivex.cargoes.hansolofranchise.model.updater.UpdateChecker
import su.galrivex.cargoes.hansolofranchise.model.updater.UpdaterRepository
import su.galrivex.cargoes.hansolofranchise.model.user.IUserRepository
import su.galrivex.cargoes.hansolofranchise.model.user.UserLocalDataSource
import su.galrivex.cargoes.hansolofranchise.model.user.UserModel
import su.galrivex.cargoes.hansolofranchise.model.user.UserModelProd
import su.galrivex.cargoes.hansolofranchise.model.user.UserRepository
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModelProd
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesRepository
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModelImpl
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesRepository
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesRepositoryImpl
import su.galrivex.cargoes.hansolofranchise.model.user_session.IUserSessionRepository
import su.galrivex.cargoes.hansolofranchise.model.user_session.UserSessionModelProd
import su.galrivex.cargoes.hansolofranchise.model.user_session.UserSessionRepository
import su.galrivex.cargoes.hansolofranchise.router.AppRouter
import su.galrivex.cargoes.hansolofranchise.router.IAppRouter
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton
import su.galrivex.cargoes.hansolofranchise.utils.DbManager
import su.galrivex.cargoes.hansolofranchise.utils.JodaDateJsonAdapter
import su.galrivex.cargoes.hansolofranchise.utils.MoshiProvider
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueDaoProvider
import su.galrivex.cargoes.hansolofranchise.utils.location_sender.LocationSender
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationContext
import su.galrivex.cargoes.hansolofranchise.utils.provideRemoteConfig
import su.galrivex.cargoes.hansolofranchise.utils.user_session.UserSessionModel

/**
 * A default argument may read only parameters declared before it, so the order here is required:
 * moshi, then retrofitFactory, then dataBaseProvider and userLocalDataSource, then repositories
 * after whatever they take. For example, dashboardRepository comes after
 * transportationsRepository, and locationSender comes after locationTrackingModel and
 * locationProvider. Moving one above what it reads stops compilation. In the Moshi builder,
 * adapters are consulted in the order added, so the custom adapters win over the reflective
 * KotlinJsonAdapterFactory added last. Five defaults call provideRemoteConfig()!!, so construction
 * throws NullPointerException if it returns null. A passed argument also replaces the value seen
 * by later defaults and by delegation.
 */
class DependencyManager(
    val context: Context,

    // Moshi
    override val moshi: Moshi = Moshi.Builder()
        .add(JodaDateJsonAdapter())
        .add(ServiceStatusCodeAdapter())
        .add(PlacementTypeAdapter())
        .add(ResourceTypeCodeAdapter())
        .add(ServiceAdapter())
        .add(UserRoleAdapter())
        .add(SortDirectionAdapter())
        .add(SecurityCheckStatusAdapter())
        .add(OperationStatusAdapter())
        .add(FinishTimeAdapter())
        .add(TroubleTypeAdapter())
        .add(TransactionTypeAdapter())
        .add(TransactionTypeForFilterAdapter())
        .add(RequestCancellationReasonAdapter())
        .add(AgreementTypeAdapter())
        .add(AppVersionStatusAdapter())
        .add(CustomerDocumentProblemStatusAdapter())
        .add(UserFeatureValueAdapter())
        .add(ShippingDocumentStatusCodeAdapter())
        .add(CargoesBySubscriptionAdapter())
        .add(FilterKeysAdapter())
        .add(ContractTypeStatusAdapter())
        .add(ProposalCostStatusValueAdapter())
        .add(TsdValidationStatusCodeAdapter())
        .add(AccountTypeAdapter())
        .add(OperationResultStatusAdapter())
        .add(TransactionStatusAdapter())
        .add(WithdrawalMethodAdapter())
        .add(MainServiceMethodTypeAdapter())
        .add(ServiceMethodTypeAdapter())
        .add(PointOfSaleCategoryAdapter())
        .add(RecommendationTypeAdapter())
        .add(KotlinJsonAdapterFactory())
        .build(),

    // Retrofit
    private val retrofitFactory: IRetrofitFactory = RetrofitFactory(moshi),

    // Database
    private val dataBaseProvider: DataBaseProvider = DataBaseProvider(context),
    private val userLocalDataSource: UserLocalDataSource = UserLocalDataSource(moshi, dataBaseProvider),

    // Repositories
    private val authRepository: AuthRepository = AuthRepository(retrofitFactory, userLocalDataSource),
    private val userRepository: UserRepository = UserRepository(retrofitFactory, userLocalDataSource),
    private val agreementRepository: AgreementRepositoryImpl = AgreementRepositoryImpl(retrofitFactory, userLocalDataSource),
    private val subscriptionRepository: UserProfileRepositoryImpl = UserProfileRepositoryImpl(retrofitFactory),
    private val cargosRepository: CargosRepository = CargosRepository(retrofitFactory),
    private val sitesRepository: SitesRepository = SitesRepository(retrofitFactory),
    private val cargoSubscriptionRepository: CargoSubscriptionRepository = CargoSubscriptionRepository(retrofitFactory),
    private val preloadDataRepository: PreloadDataRepository = PreloadDataRepository(retrofitFactory, userLocalDataSource),
    private val transportationsRepository: TransportationsRepository = TransportationsRepository(retrofitFactory),
    private val dashboardRepository: DashboardRepository = DashboardRepository(retrofitFactory, transportationsRepository, userLocalDataSource),
    private val tripsRepository: TripsRepository = TripsRepository(retrofitFactory),
    private val pushTokenRepository: PushTokenRepository = PushTokenRepository(retrofitFactory),
    private val notificationRepository: NotificationRepositoryImpl = NotificationRepositoryImpl(retrofitFactory),
    private val supportRepository: SupportRepositoryImpl = SupportRepositoryImpl(retrofitFactory, userLocalDataSource),
    private val contractRepository: ServiceContractsRepository = ServiceContractsRepository(retrofitFactory),
    private val requestDetailsRepository: RequestDetailsRepository = RequestDetailsRepository(retrofitFactory),
    private val transactionsRepository: ITransactionsRepository = TransactionsRepository(retrofitFactory),
    private val updaterRepository: UpdaterRepository = UpdaterRepository(retrofitFactory),
    private val advertisingNotificationsRepository: IAdvertisingNotificationsRepository = AdvertisingNotificationsRepository(
        provideRemoteConfig()!!
    ),
    private val servicesRepository: IServicesRepository = ServicesRepository(
        moshi,
        retrofitFactory,
        provideRemoteConfig()!!
    ),
    private val userSessionRepository: IUserSessionRepository = UserSessionRepository(
        retrofitFactory, provideRemoteConfig()!!
    ),
    private val userSessionModel: UserSessionModel = UserSessionModelProd(userSessionRepository, userRepository),
    private val obligatoryCargoRepository: IObligatoryCargoRepository = ObligatoryCargoRepository(
        retrofitFactory, provideRemoteConfig()!!
    ),
    private val locationTrackingRepository: LocationTrackingRepository = LocationTrackingRepositoryImpl(
        retrofitFactory, provideRemoteConfig()!!
    ),
    private val locationProvider: LocationProvider = GoogleLocationProvider(
        provideApplicationContext()
    ),
    private val locationTrackingModel: LocationTrackingModel = LocationTrackingModelProd(
        locationTrackingRepository, userRepository
    ),
    private val locationSender: LocationSender = LocationSenderImpl(locationTrackingModel, locationProvider),
    private val ratingRepository: IRatingRepository = RatingRepository(retrofitFactory),
    private val reportsRepository: IReportsRepository = ReportsRepository(retrofitFactory),
    private val userFeaturesRepository: UserFeaturesRepository = UserFeaturesRepositoryImpl(retrofitFactory, userLocalDataSource),
    private val userResourcesRepository: UserResourcesRepository = UserResourcesRepositoryImpl(retrofitFactory),
    private val createInvoiceRepository: CreateInvoiceRepository = CreateInvoiceRepositoryProd(retrofitFactory),
    private val mapRepository: MapRepository = MapRepositoryProd(retrofitFactory),
    private val tsdDocumentsRepository: TsdDocumentsRepository = TsdDocumentsRepositoryImpl(retrofitFactory, userRepository),
    private val businessAccountRepository: BusinessAccountRepository = BusinessAccountRepositoryImpl(retrofitFactory),
    private val appMetricaModel: AppMetricaModel = AppMetricaModelProd(),
    private val truckRatingsRepository: TruckRatingsRepository = TruckRatingsRepositoryProd(retrofitFactory),
    private val repairRequestRepository: RepairRequestRepository = RepairRequestRepositoryImpl(retrofitFactory),
    private val repairmentAccountRepository: RepairmentAccountRepository = RepairmentAccountRepositoryImpl(retrofitFactory),
    private val appointmentsRepository: AppointmentsRepository = AppointmentsRepositoryImpl(retrofitFactory),
    private val loadsRepository: LoadsRepository = LoadsRepositoryProd(retrofitFactory),
    private val auctionRepository: AuctionRepository = AuctionRepositoryImpl(retrofitFactory),
    private val cargoReviewRepository: CargoReviewRepository = CargoReviewRepositoryImpl(retrofitFactory),
    private val replenishmentRepository: ReplenishmentRepository = ReplenishmentRepositoryProd(retrofitFactory, userLocalDataSource)
) : ApplicationSingleton.IDependency,
    AuthDependency,
    ICargosRepository by cargosRepository,
    IRetrofitFactory by retrofitFactory,
    MoshiProvider,
    IArrivalApiFabric,
    KeyValueDaoProvider by dataBaseProvider,
    NotificationSettingsDaoProvider by dataBaseProvider,
    DashboardSettingsDaoProvider by dataBaseProvider,
    NavObjectDaoProvider by dataBaseProvider,
    ArrivalDependency,
    ModelFactory,
    IAuthRepository by authRepository,
    IUserRepository by userRepository,
    ICargoSubscriptionRepository by cargoSubscriptionRepository,
    IPreloadDataRepository by preloadDataRepository,
    IDashboardRepository by dashboardRepository,
    ITransportationsRepository by transportationsRepository,
    ITripsRepository by tripsRepository,
    IPushTokenRepository by pushTokenRepository,
    IConnectionChecher by ConnectionChecher(),
    IAppRouter by AppRouter(),
    DbManager by dataBaseProvider,
    IAgreementRepository by agreementRepository,
    IUserProfileRepository by subscriptionRepository,
    ISupportRepository by supportRepository,
    ISitesRepository by sitesRepository,
    NotificationsRepository by notificationRepository,
    IServiceContractsRepository by contractRepository,
    ITransactionsRepository by transactionsRepository,
    IRequestDetailsRepository by requestDetailsRepository,
    IUpdaterRepository by updaterRepository,
    IUpdateChecker by UpdateChecker(updaterRepository),
    IAdvertisingNotificationsRepository by advertisingNotificationsRepository,
    IServicesRepository by servicesRepository,
    IUserSessionRepository by userSessionRepository,
    UserSessionModel by userSessionModel,
    IObligatoryCargoRepository by obligatoryCargoRepository,
    LocationTrackingRepository by locationTrackingRepository,
    LocationProvider by locationProvider,
    LocationSender by locationSender,
    IRatingRepository by ratingRepository,
    IReportsRepository by reportsRepository,
    UserFeaturesRepository by userFeaturesRepository,
    UserResourcesRepository by userResourcesRepository,
    CreateInvoiceRepository by createInvoiceRepository,
    MapRepository by mapRepository,
    TsdDocumentsRepository by tsdDocumentsRepository,
    BusinessAccountRepository by businessAccountRepository,
    AppMetricaModel by appMetricaModel,
    TruckRatingsRepository by truckRatingsRepository,
    RepairRequestRepository by repairRequestRepository,
    RepairmentAccountRepository by repairmentAccountRepository,
    AppointmentsRepository by appointmentsRepository,
    LoadsRepository by loadsRepository,
    AuctionRepository by auctionRepository,
    CargoReviewRepository by cargoReviewRepository,
    ReplenishmentRepository by replenishmentRepository {

    // Each entry maps a model interface's Java Class to one implementation instance. All instances
    // are created when this property initializes, during construction of the manager.
    // UserSessionModel, LocationTrackingModel and AppMetricaModel map to the same objects the
    // class delegates to, so the model path and the interface path share them. The other models
    // wrap the shared repository objects passed as constructor arguments. CargosModelProd gets its
    // own SettingsLocalDataSource built from moshi. RemoteConfigModelImpl takes
    // provideRemoteConfig() without !!, so a null result is handed on here rather than thrown.
    // When a key repeats, mapOf keeps the later pair, so the map holds one instance per class.
    private val modelFactory =
        ModelFactoryProd(
            mapOf(
                CargosModel::class.java to CargosModelProd(
                    cargosRepository,
                    obligatoryCargoRepository,
                    SettingsLocalDataSource(moshi),
                    userRepository
                ),
                SitesModel::class.java to SitesModelProd(sitesRepository),
                CargosFiltersModel::class.java to CargosFiltersModelProd(),
                CargoSubscriptionModel::class.java to CargoSubscriptionModelProd(cargoSubscriptionRepository),
                DashboardModel::class.java to DashboardModelProd(dashboardRepository),
                UserModel::class.java to UserModelProd(userRepository),
                TransportationsModel::class.java to TransportationsModelProd(
                    transportationsRepository, obligatoryCargoRepository
                ),
                TripsModel::class.java to TripsModelProd(tripsRepository),
                CatalogModel::class.java to CatalogModelProd(transportationsRepository),
                PushTokenModel::class.java to PushTokenModelProd(pushTokenRepository),
                AgreementModel::class.java to AgreementModelImpl(agreementRepository),
                CompaniesModel::class.java to CompaniesModelImpl(subscriptionRepository),
                ContactsModel::class.java to ContactsModelImpl(supportRepository),
                SubscriptionModel::class.java to SubscriptionModelImpl(
                    subscriptionRepository
                ),
                NotificationsModel::class.java to NotificationsModelImpl(notificationRepository),
                PushTokenModel::class.java to PushTokenModelProd(pushTokenRepository),
                CargoRequestTrucksCatalogModel::class.java to
                        CargoRequestTrucksCatalogModelProd(cargosRepository),
                CargoRequestTrailersCatalogModel::class.java to
                        CargoRequestTrailersCatalogModelProd(cargosRepository),
                CargoRequestDriversCatalogModel::class.java to
                        CargoRequestDriversCatalogModelProd(cargosRepository),
                ServiceContractsModel::class.java to ServiceContractsModelProd(contractRepository),
                SupportModel::class.java to SupportModelProd(supportRepository),
                TransactionsModel::class.java to TransactionsModelProd(transactionsRepository),
                RequestDetailsModel::class.java to RequestDetailsModelProd(
                    cargosRepository,
                    requestDetailsRepository
                ),
                UnreadNotificationsModel::class.java to UnreadNotificationsModelProd(),
                UnhandledNotificationsModel::class.java to UnhandledNotificationsModelProd(),
                AdvertisingNotificationsModel::class.java to AdvertisingNotificationsModelProd(
                    advertisingNotificationsRepository
                ),
                ServicesModel::class.java to ServicesModelProd(
                    userRepository,
                    servicesRepository
                ),
                UserSessionModel::class.java to userSessionModel,
                LocationTrackingModel::class.java to locationTrackingModel,
                ObligatoryCargoModel::class.java to ObligatoryCargoModelProd(obligatoryCargoRepository),
                RefreshNotificationsModel::class.java to RefreshNotificationsModelProd(),
                RatingModel::class.java to RatingModelProd(ratingRepository),
                IReportsModel::class.java to ReportsModel(reportsRepository),
                UserFeaturesModel::class.java to UserFeaturesModelProd(userFeaturesRepository),
                RemoteConfigModel::class.java to RemoteConfigModelImpl(provideRemoteConfig()),
                UserResourcesModel::class.java to UserResourcesModelImpl(userResourcesRepository),
                CreateInvoiceModel::class.java to CreateInvoiceModelProd(createInvoiceRepository),
                MapModel::class.java to MapModelProd(mapRepository),
                MapFiltersModel::class.java to MapFiltersModelProd(mapRepository),
                TsdDocumentsModel::class.java to TsdDocumentsModelProd(tsdDocumentsRepository),
                BusinessAccountModel::class.java to BusinessAccountModelProd(businessAccountRepository, repairmentAccountRepository),
                AppMetricaModel::class.java to appMetricaModel,
                TruckRatingsModel::class.java to TruckRatingsModelProd(truckRatingsRepository),
                RepairRequestModel::class.java to RepairRequestModelProd(repairRequestRepository),
                AppointmentsModel::class.java to AppointmentsModelProd(appointmentsRepository),
                LoadsModel::class.java to LoadsModelProd(loadsRepository),
                AuctionsModel::class.java to AuctionsModelProd(auctionRepository),
                CargoReviewModel::class.java to CargoReviewModelImpl(cargoReviewRepository),
                ReplenishmentModel::class.java to ReplenishmentModelProd(replenishmentRepository)
            )
        )

    // This override is declared in the class body, and such members take precedence over interface
    // delegation, so no delegate receives this call. The suspend function completes at once
    // without suspending and without changing any state, whatever id is passed.
    override suspend fun markTransportrionOutdated(id: String) {
    }

    // Like markTransportrionOutdated, this no-argument variant returns immediately without
    // suspending. It changes no state, and because it is declared in the body, no delegated object
    // sees the call.
    override suspend fun markTransportrionsOutdated() {
    }

    // Passes the requested Class straight to modelFactory. The map it was built from is keyed by
    // model interface classes such as CargosModel::class.java and IReportsModel::class.java, not
    // by the implementation classes. The type parameter T is fixed by the Class argument, which
    // ties the returned type to the request.
    override fun <T> getModel(model: Class<T>): T = modelFactory.getModel(model)

    // Forwards to modelFactory. Its map holds the same userSessionModel, locationTrackingModel and
    // appMetricaModel objects this class delegates to. Any reset the factory applies to those
    // three is therefore also visible through the UserSessionModel, LocationTrackingModel and
    // AppMetricaModel interfaces of this manager.
    override fun resetModelsIfResettable() {
        modelFactory.resetModelsIfResettable()
    }
}
