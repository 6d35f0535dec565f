package su.galrivex.cargoes.hansolofranchise.ui.profile.management

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import org.joda.time.DateTime
import org.joda.time.Period

import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.PlannedArrivalTimeData
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalog
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatScreenMode
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet.SelectBottomSheetData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

/**
 * Holds the navigation actions reachable from the user profile screen. The private constructor
 * leaves only the companion functions, so the class is never instantiated. Local actions are built
 * here from action ids. The rest forward to MainNavigationDirections, so callers on this screen
 * need only one entry point.
 */
class UserProfileFragmentDirections private constructor() {
  companion object {
    /**
     * ActionOnlyNavDirections carries only the action id and an empty argument bundle. The id must
     * be an action reachable from the current destination in the navigation graph. Otherwise
     * NavController.navigate throws IllegalArgumentException at run time instead of failing at
     * compile time.
     */
    fun actionUserProfileFragmentToAgreementsFragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_userProfileFragment_to_agreementsFragment)

    fun actionUserProfileFragmentToSubscriptionsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_subscriptionsFragment)

    fun actionUserProfileFragmentToCompaniesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_companiesFragment)

    fun actionUserProfileFragmentToContactFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_contactFragment)

    fun actionUserProfileFragmentToContractsPagerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfileFragment_to_contractsPagerFragment)

    /**
     * This id uses the shorter "userProfile" prefix, unlike the actions above. It must match the
     * graph spelling exactly, not the pattern of its neighbours.
     */
    fun actionUserProfileToReports(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfile_to_reports)

    fun actionUserProfileToAboutApplication(): NavDirections =
        ActionOnlyNavDirections(R.id.action_userProfile_to_aboutApplication)

    /**
     * Переход к фрагменту запроса отзыва о приложении.
     * [type] - параметр, содержащий тип отзыва, по которому нужно предлагать оставить отзыв.
     * [period] - параметр, содержащий период, спустя который нужно повторно предложить оставить отзыв.
     */
    fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    /**
     * From here on each function forwards to MainNavigationDirections with the same arguments. A
     * signature change there must be repeated here. Defaults declared in these wrappers are the
     * ones callers of this class actually get.
     */
    fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * A caller that omits the argument gets ACTIVE from this wrapper, whatever default
     * MainNavigationDirections declares.
     */
    fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE):
        NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

    /**
     * Переход к списку рейсов
     * [tripsType] - параметр, указывающий список,
     * по которому идет переход
     */
    fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING):
        NavDirections = MainNavigationDirections.actionToTrips(tripsType)

    /**
     * Переход к экрану с деталями груза.
     * [cargoId] - идентификатор загрузки;
     * [orderNumber] - номер загрузки;
     * [fromTrades] - флаг, указывающий, что была нажата загрузка в Trades, по умолчанию false.
     */
    fun actionToCargo(
        cargoId: String,
        orderNumber: String,
        fromTrades: Boolean = false,
    ): NavDirections =
        MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * Переход к экрану "Заявка на загрузку".
     * [cargoId] - идентификатор груза;
     * [requestType] - тип заявки;
     * [cargoFullInfo] - данные о грузе.
     */
    fun actionToCargoRequest(
        cargoId: String,
        requestType: RequestType = RequestType.Simple,
        cargoFullInfo: CargoFullInfo? = null,
    ): NavDirections =
        MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

    /**
     * Переход к нижнего меню выбора значения.
     * [resultKey] - ключ [Bundle] с полученным результатом.
     * Получение выбранного значения происходит в [FragmentResultListener] из [Fragment]  вызывающего нижнее меню.
     * [selectBottomSheetData] - данные для отображения нижнего меню выбора значения.
     */
    fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    /**
     * Takes no arguments. The wrapper only exposes the global action under this screen's
     * directions.
     */
    fun actionToLocationTrackingRequest(): NavDirections = MainNavigationDirections.actionToLocationTrackingRequest()

    fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

    /**
     * Переход к списку загрузок.
     * [needExplainForbiddenError] - флаг, указывающий, нужно ли показывать ошибку доступа
     */
    fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Переход к окну выбора подписки.
     * [subscriptionId] - id подписки, из которой происходит переход, по умолчанию null.
     * [toTrades] - флаг, указывающий, следует ли перейти к списку грузов Trades по завершении процесса выбора подписки.
     */
    fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
        MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

    /**
     * Title and description are plain strings, so the caller resolves any string resources before
     * navigating. Nothing here reads resources.
     */
    fun actionToErrorBottomSheet(
        title: String,
        description: String,
    ): NavDirections = MainNavigationDirections.actionToErrorBottomSheet(title, description)

    /**
     * These three update actions take no arguments. Which one fires is decided by the caller, not
     * by this class.
     */
    fun actionGlobalToUpdateReminder(): NavDirections =
        MainNavigationDirections.actionGlobalToUpdateReminder()

    fun actionGlobalToForceUpdate(): NavDirections =
        MainNavigationDirections.actionGlobalToForceUpdate()

    fun actionGlobalToAppNotSupport(): NavDirections =
        MainNavigationDirections.actionGlobalToAppNotSupport()

    /**
     * The error type travels as a navigation argument, so it has to remain a type the navigation
     * arguments can carry: Parcelable, Serializable or an enum.
     */
    fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    /**
     * Переход к чек-листу
     * [resultKey] - ключ [Bundle] с полученным результатом.
     * Получение выбранного значения происходит в [FragmentResultListener] из [Fragment]  вызывающего нижнее меню.
     * [userSubscriptionItem] - данные элемента подписки
     */
    fun actionToChecklistBottomSheet(
        resultKey: String,
        userSubscriptionItem: UserSubscriptionItem,
    ): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

    fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    /**
     * Переход к диалоговому окну справки с подсказкой.
     * [resultKey] - ключ [Bundle] с полученным результатом.
     * Получение выбранного значения происходит в [FragmentResultListener] из [Fragment]  вызывающего диалоговое окно.
     * [helpHintDialogData] - данные для отображения нижнего диалогового окна подсказки.
     */
    fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    /**
     * There is no default, so every caller must state whether onboarding was opened from a banner.
     */
    fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    /**
     * notificationId is nullable but has no default, so callers pass null explicitly when there is
     * no notification.
     */
    fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    /**
     * As with actionToOperationDetails, a missing notificationId must be passed as an explicit
     * null.
     */
    fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    /** Переходит к карте с подсвеченными таблетками процессинга
     * [pointId] - id точки процессинга, на котором выполняется подсвечивание.
     */
    fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * Arguments are forwarded by position. startDestination and transactionId are both String?, so
     * a swapped order here or in MainNavigationDirections would still compile and silently mix
     * them up. startDestination has no default and must be given even when null. walletId is
     * always required.
     */
    fun actionToSingleAccount(
        startDestination: String?,
        walletId: String,
        accountType:
        AccountType = AccountType.Unknown,
        availableMethods: Array<String>? = null,
        transactionId: String? = null,
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(
        startDestination, walletId,
        accountType, availableMethods, transactionId
    )

    /**
     * Переход к диалоговому окну в [TruckRatingsDialogFragment]
     */
    fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    /**
     * Переход к диалоговому окну в [MyFinancesFragment].
     */
    fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * Переход на экран аукционов.
     * [cargoId] - идентификатор груза.
     * [contractId] - идентификатор договора.
     * [auctionId] - идентификатор аукциона.
     * [versionStamp] - версия аукциона.
     */
    fun actionToAuction(cargoId: String, contractId: String, auctionId: String, versionStamp: DateTime): NavDirections =
        MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

    /**
     * Переход к нижнему меню подтверждения обновления данных с аукциона.
     * [resultKey] - ключ [Bundle] с полученным результатом.
     * [selectBottomSheetData] - данные для отображения нижнего меню подтверждения выбора.
     */
    fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

    /**
     * Переход на экран "Отклонение изменения данных аукциона".
     * [cargoId] - идентификатор груза.
     * [versionStamp] - версия аукциона.
     * [auctionId] - идентификатор аукциона.
     */
    fun actionToCargoChangesReject(
        cargoId: String,
        versionStamp: DateTime,
        auctionId: String,
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(
        cargoId,
        versionStamp,
        auctionId
    )

    /**
     * Переход к экрану деталей топливного кошелька.
     * [id] - идентификатор лицевого счёта.
     */
    fun actionToFuelAccountDetails(id: String): NavDirections =
        MainNavigationDirections.actionToFuelAccountDetails(id)

    /**
     * Переход к экрану группы уведомлений.
     */
    fun actionToNotificationsGroups(): NavDirections =
        MainNavigationDirections.actionToNotificationsGroups()

    /**
     * Переход к экрану настроек push-уведомлений.
     */
    fun actionToPushSettings(): NavDirections =
        MainNavigationDirections.actionToPushSettings()

    /**
     * Переход к экрану настроек сохранённых данных
     */
    fun actionToUserResources(tabItem: TabItem): NavDirections =
        MainNavigationDirections.actionToUserResources(tabItem)

    /** Переход к экрану создания заявки на ремонт */
    fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

    /** Переход к экрану отклонения заявки на ремонт
     * [requestId] - id заявки, которую нужно отклонить
     */
    fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)

    /**
     * Переход к экрану выбора позиций каталога для создания заявки в ремонт
     * [contractId] - id договора
     * [cargoId] - id груза
     * [catalog] - значения каталога
     * [resultKey] - ключ [Bundle] с полученным результатом
     * [isSuggestResourcesAvailable] - параметр, указывающий, доступны ли предлагаемые ресурсы
     */
    fun actionToCatalogSelection(
        contractId: String,
        cargoId: String,
        catalog: CargoRequestCatalog,
        resultKey: String,
        isSuggestResourcesAvailable: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(
        contractId,
        cargoId,
        catalog,
        resultKey,
        isSuggestResourcesAvailable
    )

    /**
     * When the argument is omitted, every call passes the same fixed string, so two such
     * navigations carry identical ids.
     */
    fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)

    /**
     * As with actionToErrorBottomSheet, both texts must already be resolved strings.
     */
    fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    /**
     * Переход к фрагменту поиска заявок среди загрузок
     */
    fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections {
        // When id is omitted, each call passes the same constant string, as in
        // actionToCargoRequestVerification.
        return MainNavigationDirections.actionToFoundRequestsFragment(
            id
        )
    }

    /**
     * Переход к фрагменту запроса общей (дополнительной) загрузки
     * [filters] - фильтры, которые нужно предварительно выставить в фильтрах экрана загрузки
     */
    fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections {
        // null, the default, is forwarded as is.
        return MainNavigationDirections.actionToLoadRequestFragment(filters)
    }

    /** Переход к экрану выбора оборудования торговой точки */
    fun actionToSitesSelectionFragment(
        id: String = "sitesSelectionScreenData"
    ): NavDirections {
        // An omitted id again gives one fixed string for every call.
        return MainNavigationDirections.actionToSitesSelectionFragment(id)
    }

    /**
     * Переход к фрагменту переговоров по заявке
     * [requestId] - ID заявки
     * [mode] - режим открытия чата
     */
    fun actionToChatFragment(
        requestId: String,
        mode: ChatScreenMode
    ): NavDirections {
        // Both arguments are required. There is no default chat mode, so each caller chooses one.
        return MainNavigationDirections.actionToChatFragment(
            requestId,
            mode
        )
    }

    /**
     * Переход на диалоговое окно с планируемым временем прибытия.
     * [data] - данные для заполнения окна.
     */
    fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections {
        // The whole data object is passed on as a single argument.
        return MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)
    }

    /**
     * Переход к нижнему меню выбора способа пополнения счета.
     * [contractId] - идентификатор договора для пополнения.
     */
    fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections {
        return MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)
    }

    /**
     * Переход к фрагменту пополнения счета.
     * [contractId] - идентификатор договора для пополнения.
     * [correlationId] - корреляционный идентификатор.
     * [replenishmentType] - тип пополнения счета.
     * [title] - заголовок окна пополнения.
     */
    fun actionToReplenishmentFragment(
        contractId: String,
        correlationId: String,
        replenishmentType: ReplenishmentType,
        title: String? = null,
        isPaymentCompleted: Boolean = false
    ): NavDirections {
        // isPaymentCompleted is missing from the KDoc above; it defaults to false and goes last.
        // contractId and correlationId are both String and forwarded by position, so swapping them
        // would compile without error.
        return MainNavigationDirections.actionToReplenishmentFragment(
            contractId,
            correlationId,
            replenishmentType,
            title,
            isPaymentCompleted
        )
    }

    /**
     * Переход к фрагменту отображения веб-окна пополнения.
     * [url] - веб-ссылка для окна пополнения.
     * [contractId] - идентификатор договора для пополнения.
     * [replenishmentType] - тип пополнения счета.
     */
    fun actionToWebAcquiringFragment(
        url: String,
        contractId: String,
        replenishmentType: ReplenishmentType
    ): NavDirections {
        // url and contractId are both String and forwarded by position. Keep the order identical
        // to MainNavigationDirections, or the web screen receives a contract id as its address.
        return MainNavigationDirections.actionToWebAcquiringFragment(
            url,
            contractId,
            replenishmentType
        )
    }
  }
}
