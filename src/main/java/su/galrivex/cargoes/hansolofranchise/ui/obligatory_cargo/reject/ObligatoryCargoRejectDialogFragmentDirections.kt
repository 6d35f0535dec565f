/*
 * Offers a set of navigation actions under this class's name, each delegating to
 * MainNavigationDirections. Every function in the companion passes its arguments by name,
 * unchanged, to the function of the same name there and returns the NavDirections it gets back, so
 * no destination or bundle is built in this file. Default argument values are also declared here,
 * so a caller that omits an argument gets the value written in this file. The class keeps no
 * state, and its functions may be called in any order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.obligatory_cargo.reject

import androidx.navigation.NavDirections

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
 * The private constructor leaves the companion as the only way to use this class, because there is
 * nothing to instantiate.
 */
class ObligatoryCargoRejectDialogFragmentDirections private constructor() {
    companion object {
        /**
         * All four arguments are required. versionStamp is a Joda-Time DateTime and is forwarded
         * as is, with no conversion to a string or epoch value here.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: org.joda.time.DateTime,
        ): NavDirections = MainNavigationDirections.actionToAuction(cargoId =
                cargoId, contractId = contractId, auctionId = auctionId, versionStamp = versionStamp)

        /**
         * resultKey and selectBottomSheetData are forwarded untouched, and nothing here checks
         * that resultKey is non-empty.
         */
        fun actionToAuctionConfirmation(resultKey: String,
            selectBottomSheetData: SelectBottomSheetData): NavDirections =
                MainNavigationDirections.actionToAuctionConfirmation(resultKey =
                resultKey, selectBottomSheetData = selectBottomSheetData)

        fun actionToBonusesError(title: String, description: String): NavDirections =
                MainNavigationDirections.actionToBonusesError(title = title, description = description)

        /**
         * fromTrades defaults to false, so actionToCargo(id, number) forwards the same values as
         * passing fromTrades = false explicitly.
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToCargo(cargoId = cargoId,
                orderNumber = orderNumber, fromTrades = fromTrades)

        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: org.joda.time.DateTime,
            auctionId: String,
        ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId =
                cargoId, versionStamp = versionStamp, auctionId = auctionId)

        fun actionToCargoError(errorType: CargoError): NavDirections =
                MainNavigationDirections.actionToCargoError(errorType = errorType)

        /**
         * When id is omitted, the literal "cargoRequestVerificationScreenData" is sent. Any other
         * string a caller passes, including an empty one, is forwarded instead.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections =
                MainNavigationDirections.actionToCargoRequestVerification(id = id)

        /**
         * Only cargoId is required: requestType falls back to RequestType.Simple and cargoFullInfo
         * falls back to null. For example, actionToCargoRequest("42") forwards ("42", Simple,
         * null).
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null,
        ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId =
                cargoId, requestType = requestType, cargoFullInfo = cargoFullInfo)

        /**
         * The first four arguments are required and isSuggestResourcesAvailable defaults to false.
         * All five are passed by name, so their order here need not match the order in
         * MainNavigationDirections.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId =
                contractId, cargoId = cargoId, catalog = catalog, resultKey = resultKey,
                isSuggestResourcesAvailable = isSuggestResourcesAvailable)

        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
                MainNavigationDirections.actionToChatFragment(requestId = requestId, mode = mode)

        /**
         * notificationId is nullable but has no default, so a caller must pass null explicitly
         * when there is no notification.
         */
        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
                MainNavigationDirections.actionToCreateInvoice(contractId = contractId, notificationId = notificationId)

        /**
         * needExplainForbiddenError has no default here, so every caller decides it.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
                MainNavigationDirections.actionToDashboard(needExplainForbiddenError =
                needExplainForbiddenError)

        fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
                MainNavigationDirections.actionToErrorBottomSheet(title = title, description = description)

        /**
         * This follows the same pattern as actionToCargoRequestVerification: omitting id sends the
         * literal "foundRequestsData".
         */
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
                MainNavigationDirections.actionToFoundRequestsFragment(id = id)

        fun actionToFuelAccountDetails(id: String): NavDirections =
                MainNavigationDirections.actionToFuelAccountDetails(id = id)

        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections =
                MainNavigationDirections.actionToHelpHintDialog(resultKey = resultKey, helpHintDialogData = helpHintDialogData)

        fun actionToInitialization(): NavDirections =
                MainNavigationDirections.actionToInitialization()

        /**
         * filters may be left out, in which case null is forwarded.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
                MainNavigationDirections.actionToLoadRequestFragment(filters = filters)

        fun actionToLocationTrackingRequest(): NavDirections =
                MainNavigationDirections.actionToLocationTrackingRequest()

        /**
         * pointId is nullable without a default, and a null value is passed through as is.
         */
        fun actionToMapFragment(pointId: String?): NavDirections =
                MainNavigationDirections.actionToMapFragment(pointId = pointId)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
                MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        fun actionToMyFinancesFragment(): NavDirections =
                MainNavigationDirections.actionToMyFinancesFragment()

        fun actionToNotificationsGroups(): NavDirections =
                MainNavigationDirections.actionToNotificationsGroups()

        /**
         * isStartedFromBanner is required, and no value is assumed here.
         */
        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
                MainNavigationDirections.actionToOnBoarding(isStartedFromBanner = isStartedFromBanner)

        /**
         * Like actionToCreateInvoice, notificationId is nullable with no default, so null must be
         * written out by the caller.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
                MainNavigationDirections.actionToOperationDetails(transactionId =
                transactionId, notificationId = notificationId)

        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
                MainNavigationDirections.actionToPlannedArrivalTimeDialog(data = data)

        fun actionToPushSettings(): NavDirections =
                MainNavigationDirections.actionToPushSettings()

        /**
         * type is required and period defaults to null. When given, period is a Joda-Time Period
         * forwarded without conversion.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
                MainNavigationDirections.actionToRateApp(type = type, period = period)

        fun actionGlobalToUpdateReminder(): NavDirections =
                MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate(): NavDirections =
                MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport(): NavDirections =
                MainNavigationDirections.actionGlobalToAppNotSupport()

        /**
         * requestId is forwarded unchanged, and nothing here compares it with any other requestId.
         */
        fun actionToRejectRequest(requestId: String): NavDirections =
                MainNavigationDirections.actionToRejectRequest(requestId = requestId)

        fun actionToRepairRequest(): NavDirections =
                MainNavigationDirections.actionToRepairRequest()

        /**
         * contractId, correlationId and replenishmentType are required, while title defaults to
         * null and isPaymentCompleted to false. So a three-argument call forwards (contractId,
         * correlationId, type, null, false).
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId =
                contractId, correlationId = correlationId, replenishmentType = replenishmentType,
                title = title, isPaymentCompleted = isPaymentCompleted)

        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
                MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId = contractId)

        /**
         * Both parameters are optional, so actionToSearch() forwards subscriptionId = null and
         * toTrades = false.
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false):
                NavDirections = MainNavigationDirections.actionToSearch(subscriptionId =
                subscriptionId, toTrades = toTrades)

        /**
         * This has the same signature as actionToAuctionConfirmation but delegates to a different
         * MainNavigationDirections function, so callers must pick the one they mean.
         */
        fun actionToSelectBottomSheet(resultKey: String,
            selectBottomSheetData: SelectBottomSheetData): NavDirections =
                MainNavigationDirections.actionToSelectBottomSheet(resultKey = resultKey,
                selectBottomSheetData = selectBottomSheetData)

        fun actionToShowCase(): NavDirections =
                MainNavigationDirections.actionToShowCase()

        /**
         * startDestination is nullable yet has no default, so it must be supplied even when null.
         * accountType defaults to AccountType.Unknown, and availableMethods and transactionId
         * default to null.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null,
        ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination =
                startDestination, walletId = walletId, accountType = accountType, availableMethods =
                availableMethods, transactionId = transactionId)

        /**
         * All three arguments are required. url is forwarded as given, with no parsing or encoding
         * here.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType,
        ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url =
                url, contractId = contractId, replenishmentType = replenishmentType)

        /**
         * Omitting id sends the literal "sitesSelectionScreenData"; any explicit value replaces
         * it.
         */
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
                NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id = id)

        /**
         * With no argument, transportationsType is TransportationsType.ACTIVE.
         */
        fun actionToTransportations(transportationsType: TransportationsType =
                TransportationsType.ACTIVE): NavDirections =
                MainNavigationDirections.actionToTransportations(transportationsType = transportationsType)

        /**
         * With no argument, tripsType is TripsType.EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
                MainNavigationDirections.actionToTrips(tripsType = tripsType)

        fun actionToTruckRatingsFragment(): NavDirections =
                MainNavigationDirections.actionToTruckRatingsFragment()

        /**
         * tabItem has no default, so every caller must choose a tab explicitly.
         */
        fun actionToUserResources(tabItem: TabItem): NavDirections =
                MainNavigationDirections.actionToUserResources(tabItem = tabItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections =
                MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        /**
         * Both arguments are required and are forwarded by name, with no check on resultKey or
         * userSubscriptionItem here.
         */
        fun actionToChecklistBottomSheet(resultKey: String,
            userSubscriptionItem: UserSubscriptionItem): NavDirections =
                MainNavigationDirections.actionToChecklistBottomSheet(resultKey = resultKey,
                userSubscriptionItem = userSubscriptionItem)
    }
}
