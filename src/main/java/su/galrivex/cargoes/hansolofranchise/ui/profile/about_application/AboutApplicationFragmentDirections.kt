/*
 * Gives the about-application screen a set of navigation actions, each of which returns what the
 * matching MainNavigationDirections function returns, with the caller's arguments passed unchanged
 * and in the same order. NavDirections is the androidx Navigation type that pairs a destination
 * action with its arguments. The class keeps no state and needs no call order. Its only logic is
 * the default parameter values, which are filled in here, so a caller can leave them out and the
 * forwarded call still gets a concrete value.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.about_application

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
import su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet.SelectBottomSheetData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

/**
 * The private constructor blocks instances, so every action is reached through the companion, as
 * in AboutApplicationFragmentDirections.actionToCargo(id, number).
 */
class AboutApplicationFragmentDirections private constructor() {
    companion object {

        /**
         * No return type is declared, so it is inferred from
         * MainNavigationDirections.actionToRateApp, and the same holds for the next two actions.
         * Only type is required, and period is forwarded as null when left out.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null) = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment() = MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * Leaving out the argument forwards TransportationsType.ACTIVE.
         */
        fun actionToTransportations(
                transportationsType: TransportationsType = TransportationsType.ACTIVE) =
                MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * Leaving out the argument forwards TripsType.EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
                MainNavigationDirections.actionToTrips(tripsType)

        /**
         * fromTrades is forwarded as false unless the caller sets it.
         */
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false): NavDirections =
                MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * Called with only cargoId, this forwards (cargoId, RequestType.Simple, null).
         */
        fun actionToCargoRequest(cargoId: String,
                                 requestType: RequestType = RequestType.Simple,
                                 cargoFullInfo: CargoFullInfo? = null): NavDirections =
                MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        /**
         * resultKey and the sheet data pass through unchanged and are not checked here. The same
         * resultKey-first pattern appears in the checklist, help-hint, auction-confirmation and
         * catalog-selection actions.
         */
        fun actionToSelectBottomSheet(
                resultKey: String, selectBottomSheetData: SelectBottomSheetData): NavDirections =
                MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections =
                MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections =
                MainNavigationDirections.actionToInitialization()

        /**
         * There is no default, so every call site must decide whether the forbidden error is
         * explained.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
                MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * With no arguments this forwards (null, false).
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
                MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        /**
         * title and description are forwarded as they are, and empty strings are not rejected
         * here.
         */
        fun actionToErrorBottomSheet(
                title: String,
                description: String
        ): NavDirections =
                MainNavigationDirections.actionToErrorBottomSheet(title, description)

        /**
         * This and the next two global actions take no arguments, so each call produces directions
         * with nothing beyond the action itself.
         */
        fun actionGlobalToUpdateReminder(): NavDirections =
                MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate(): NavDirections =
                MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport(): NavDirections =
                MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(errorType: CargoError): NavDirections =
                MainNavigationDirections.actionToCargoError(errorType)

        fun actionToChecklistBottomSheet(
            resultKey: String,
            userSubscriptionItem: UserSubscriptionItem
        ): NavDirections =
                MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections =
                MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(
            resultKey: String,
            helpHintDialogData: HelpHintData
        ): NavDirections =
                MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
                MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections =
                MainNavigationDirections.actionToShowCase()

        /**
         * notificationId is nullable but has no default, so callers with no notification must pass
         * null explicitly. actionToCreateInvoice follows the same rule.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
                MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
                MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        fun actionToMapFragment(pointId: String?): NavDirections =
                MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * Only startDestination (nullable, but with no default) and walletId must be given. For
         * example, actionToSingleAccount(null, "w1") forwards (null, "w1", AccountType.Unknown,
         * null, null).
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null
        ): NavDirections =
                MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)

        fun actionToTruckRatingsFragment(): NavDirections =
                MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections =
                MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * versionStamp is a Joda DateTime and reaches the destination unchanged.
         */
        fun actionToAuction(
                cargoId: String,
                contractId: String,
                auctionId: String,
                versionStamp: DateTime): NavDirections =
                MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        fun actionToAuctionConfirmation(
                resultKey: String,
                selectBottomSheetData: SelectBottomSheetData): NavDirections =
                MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        /**
         * The argument order differs from actionToAuction: versionStamp comes before auctionId
         * here. Swapping them by position would not compile, because the types differ, but named
         * arguments read more safely.
         */
        fun actionToCargoChangesReject(
                cargoId: String,
                versionStamp: DateTime,
                auctionId: String): NavDirections =
                MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(id: String): NavDirections =
            MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups(): NavDirections =
            MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections =
            MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(
          tabItem: TabItem
        ):NavDirections =
            MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest(): NavDirections =
            MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String): NavDirections =
            MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * This takes the most required arguments in the class. Only isSuggestResourcesAvailable is
         * optional, and it is forwarded as false by default.
         */
        fun actionToCatalogSelection(
          contractId: String,
          cargoId: String,
          catalog: CargoRequestCatalog,
          resultKey: String,
          isSuggestResourcesAvailable: Boolean = false
        ): NavDirections =
            MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)

        /**
         * When id is left out, a fixed string key is forwarded, so every such call passes the same
         * key. The found-requests and sites-selection actions work the same way.
         */
        fun actionToCargoRequestVerification(
          id: String = "cargoRequestVerificationScreenData"
        ): NavDirections =
            MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(
          title: String,
          description: String
        ): NavDirections =
            MainNavigationDirections.actionToBonusesError(title, description)

        fun actionToFoundRequestsFragment(
          id: String = "foundRequestsData"
        ): NavDirections =
            MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * With no argument, filters is forwarded as null.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
            MainNavigationDirections.actionToLoadRequestFragment(filters)

        fun actionToSitesSelectionFragment(
            id: String = "sitesSelectionScreenData"
        ): NavDirections =
            MainNavigationDirections.actionToSitesSelectionFragment(id)

        /**
         * mode has no default, so each caller must pick a ChatScreenMode.
         */
        fun actionToChatFragment(
            requestId: String,
            mode: ChatScreenMode
        ): NavDirections =
            MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(
            data: PlannedArrivalTimeData
        ): NavDirections =
            MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    /**
     * This action and the next two sit inside the companion object, whatever their indentation, so
     * they are called the same way as the others.
     */
    fun actionToReplenishmentSelectionDialog(
        contractId: String
    ): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * Called with only the three required values, this forwards (contractId, correlationId,
     * replenishmentType, null, false). Set isPaymentCompleted to true to pass that state on.
     */
    fun actionToReplenishmentFragment(
        contractId: String,
        correlationId: String,
        replenishmentType: ReplenishmentType,
        title: String? = null,
        isPaymentCompleted: Boolean = false
    ): NavDirections =
        MainNavigationDirections.actionToReplenishmentFragment(
            contractId,
            correlationId,
            replenishmentType,
            title,
            isPaymentCompleted
        )

    /**
     * url is forwarded as given, with no parsing or validation in this class.
     */
    fun actionToWebAcquiringFragment(
        url: String,
        contractId: String,
        replenishmentType: ReplenishmentType
    ): NavDirections =
        MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
    }
}
