package su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet

import androidx.navigation.NavDirections
import org.joda.time.DateTime
import org.joda.time.Period
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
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
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

/**
 * Navigation entry points reachable from the select bottom sheet. Every method forwards its
 * arguments unchanged and in the same order to the matching MainNavigationDirections action.
 * Names, order and defaults must stay in step with that class. The private constructor leaves the
 * companion as the only way to call them.
 */
class SelectBottomSheetFragmentDirections private constructor() {
  companion object {
    /**
     * A null period is forwarded as null, not replaced with a zero-length Period.
     */
    fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)
    fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()
    /**
     * Callers that omit the type always forward ACTIVE.
     */
    fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)
    /**
     * Выполняется переход на экран "Рейсы" с указанным типом рейсов
     *
     * @param tripsType тип рейса
     */
    fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)
    /**
     * Выполняется переход к экрану с информацией по выбранному грузу
     *
     * @param cargoId идентификатор груза
     * @param orderNumber номер заказа
     * @param fromTrades открыт ли груз из торгов
     */
    fun actionToCargo(
        cargoId: String,
        orderNumber: String,
        fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)
    /**
     * Переход на экран запроса груза
     *
     * @param cargoId идентификатор груза
     * @param requestType тип заказа
     * @param cargoFullInfo полная информация о грузе
     */
    fun actionToCargoRequest(
        cargoId: String,
        requestType: RequestType = RequestType.Simple,
        cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)
    /**
     * The result of the opened sheet is tied to resultKey. Two sheets opened with the same key
     * pass the same value to their destinations.
     */
    fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)
    fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()
    fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()
    /**
     * Переход на дашборд
     *
     * @param needExplainForbiddenError нужно ли объяснить ошибку запрета доступа
     */
    fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)
    /**
     * Переход на экран поиска
     *
     * @param subscriptionId идентификатор подписки
     * @param toTrades открыть ли торги
     */
    fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
        MainNavigationDirections.actionToSearch(subscriptionId, toTrades)
    /**
     * Выполняется переход к экрану с отображением ошибки
     *
     * @param title заголовок
     * @param description описание ошибки
     */
    fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToErrorBottomSheet(title, description)
    fun actionGlobalToUpdateReminder(): NavDirections = MainNavigationDirections.actionGlobalToUpdateReminder()
    fun actionGlobalToForceUpdate(): NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()
    fun actionGlobalToAppNotSupport(): NavDirections = MainNavigationDirections.actionGlobalToAppNotSupport()
    /**
     * Выполняется переход на экран с сообщением об ошибке при работе с грузом
     *
     * @param errorType тип ошибки
     */
    fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)
    /**
     * Выполняется переход на экран для заполнения чеклиста
     *
     * @param resultKey ключ для сбора результата
     * @param userSubscriptionItem данные по подписке
     */
    fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem): NavDirections =
        MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)
    fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()
    fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
        MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)
    /**
     * The flag has no default, so every caller must state whether onboarding starts from a banner.
     */
    fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)
    fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()
    /**
     * Переход на экран с указанной транзакцией
     *
     * @param transactionId идентификатор транзакции
     */
    fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)
    /**
     * Переход на экран с созданием документа "Счет"
     *
     * @param contractId идентификатор контракта
     */
    fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)
    /**
     * Переход на экран карты
     *
     * @param pointId идентификатор точки.
     */
    fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)
    /**
     * Переход на единый счет
     *
     * @param startDestination начальный экран
     * @param accountType тип единого счета
     * @param availableMethods доступные методы пополнения
     */
    fun actionToSingleAccount(
        startDestination: String?,
        walletId: String,
        accountType: AccountType = AccountType.Unknown,
        availableMethods: Array<String>? = null,
        transactionId: String? = null,
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(
        startDestination,
        walletId,
        accountType,
        availableMethods,
        transactionId,
    )
    fun actionToTruckRatingsFragment(): NavDirections = MainNavigationDirections.actionToTruckRatingsFragment()
    fun actionToMyFinancesFragment(): NavDirections = MainNavigationDirections.actionToMyFinancesFragment()
    /**
     * cargoId, contractId and auctionId are all String, so swapping them positionally still
     * compiles and forwards the wrong ids. Named arguments guard against this.
     */
    fun actionToAuction(
        cargoId: String,
        contractId: String,
        auctionId: String,
        versionStamp: DateTime,
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)
    /**
     * This takes the same parameter types as actionToSelectBottomSheet but forwards to the auction
     * confirmation action. Calling the wrong one still type-checks.
     */
    fun actionToAuctionConfirmation(
        resultKey: String,
        selectBottomSheetData: SelectBottomSheetData,
    ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)
    /**
     * The argument order here is cargoId, versionStamp, auctionId, unlike actionToAuction where
     * versionStamp comes last. A positional call copied from one to the other fails to compile
     * only because of the DateTime slot. Keep named arguments at call sites.
     */
    fun actionToCargoChangesReject(
        cargoId: String,
        versionStamp: DateTime,
        auctionId: String,
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)
    /**
     * Выполняется переход на экран с детальной информацией по топливному счету
     *
     * @param id идентификатор аккаунта
     */
    fun actionToFuelAccountDetails(id: String): NavDirections =
        MainNavigationDirections.actionToFuelAccountDetails(id)
    fun actionToNotificationsGroups(): NavDirections = MainNavigationDirections.actionToNotificationsGroups()
    fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()
    /**
     * Переход на экран ресурсов пользователя
     *
     * @param tabItem выбранная вкладка
     */
    fun actionToUserResources(tabItem: TabItem): NavDirections =
        MainNavigationDirections.actionToUserResources(tabItem)
    fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()
    /**
     * Переход на экран отклонения заявки
     *
     * @param requestId идентификатор заявки
     */
    fun actionToRejectRequest(requestId: String): NavDirections =
        MainNavigationDirections.actionToRejectRequest(requestId)
    /**
     * resultKey comes fourth here, after catalog, while other result-returning actions take it
     * first. It sits among three String parameters, so a positional mix-up still compiles.
     */
    fun actionToCatalogSelection(
        contractId: String,
        cargoId: String,
        catalog: CargoRequestCatalog,
        resultKey: String,
        isSuggestResourcesAvailable: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToCatalogSelection(
        contractId,
        cargoId,
        catalog,
        resultKey,
        isSuggestResourcesAvailable,
    )
    /**
     * The default id is a fixed literal. Every caller that omits it passes this same value. A
     * caller passing a different id forwards that value instead.
     */
    fun actionToCargoRequestVerification(
        id: String =
            "cargoRequestVerificationScreenData",
    ): NavDirections =
        MainNavigationDirections.actionToCargoRequestVerification(id)
    /**
     * title and description are both String and forwarded in this order. Swapping them compiles.
     */
    fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)
    /**
     * Same rule as the verification action: omitting the id always forwards this literal.
     */
    fun actionToFoundRequestsFragment(
        id: String = "foundRequestsData",
    ): NavDirections = MainNavigationDirections.actionToFoundRequestsFragment(id)
    /**
     * With no filters given, null is forwarded rather than an empty CargosFilters.
     */
    fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)
    /**
     * Omitting the id always forwards this literal. Callers that need a different value must pass
     * it explicitly.
     */
    fun actionToSitesSelectionFragment(
        id: String = "sitesSelectionScreenData",
    ): NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)
    /**
     * requestId is forwarded together with mode. Both must be supplied, because neither has a
     * default.
     */
    fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)
    /**
     * All arrival-time inputs travel as one object, so this signature does not change when fields
     * are added to it.
     */
    fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)
    /**
     * Отображение экрана выбора способа пополнения счета
     *
     * @param contractId идентификатор договора
     */
    fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)
    /**
     * contractId and correlationId are both String and are forwarded positionally, so a swap is
     * not caught by the compiler. The title defaults to null and isPaymentCompleted to false.
     */
    fun actionToReplenishmentFragment(
        contractId: String,
        correlationId: String,
        replenishmentType: ReplenishmentType,
        title: String? = null,
        isPaymentCompleted: Boolean = false,
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(
        contractId,
        correlationId,
        replenishmentType,
        title,
        isPaymentCompleted,
    )
    /**
     * Переход к экрану пополнения кошелька
     *
     * @param url урл пополнения
     * @param contractId идентификатор договора
     * @param replenishmentType тип пополнения
     */
    fun actionToWebAcquiringFragment(
        url: String,
        contractId: String,
        replenishmentType: ReplenishmentType,
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(
        url,
        contractId,
        replenishmentType,
    )
  }
}
