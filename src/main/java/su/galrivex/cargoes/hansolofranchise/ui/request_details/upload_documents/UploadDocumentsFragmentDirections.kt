/*
 * Lists the navigation actions offered from the upload-documents screen. Each one returns a
 * NavDirections by passing its arguments, unchanged and in the same order, to the same-named
 * function on MainNavigationDirections. No function adds state, validation or a required call
 * order. The only logic of their own is the parameter defaults. Kotlin fills these in at the call
 * site of these functions before forwarding, so a caller that omits an argument gets the default
 * declared here. The @NonNull annotations repeat what the non-null Kotlin parameter types already
 * require.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import androidx.annotation.NonNull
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
 * The private constructor prevents instances, so every action is reached through the companion
 * object.
 */
class UploadDocumentsFragmentDirections private constructor() {
    companion object {
        /**
         * period defaults to null, so actionToRateApp(type) forwards (type, null).
         */
        fun actionToRateApp(@NonNull type: RatingType, period: Period? = null):
                NavDirections = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
                MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * With no argument this forwards TransportationsType.ACTIVE.
         */
        fun actionToTransportations(transportationsType: TransportationsType =
                TransportationsType.ACTIVE): NavDirections =
                MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * With no argument this forwards TripsType.EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
                MainNavigationDirections.actionToTrips(tripsType)

        /**
         * fromTrades defaults to false. Only cargoId and orderNumber are required.
         */
        fun actionToCargo(@NonNull cargoId: String, @NonNull orderNumber: String, fromTrades:
                Boolean = false): NavDirections = MainNavigationDirections.actionToCargo(cargoId,
                orderNumber, fromTrades)

        /**
         * Calling with just cargoId forwards (cargoId, RequestType.Simple, null).
         */
        fun actionToCargoRequest(@NonNull cargoId: String, requestType: RequestType =
                RequestType.Simple, cargoFullInfo: CargoFullInfo? = null):
                NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
                cargoFullInfo)

        /**
         * Both the result key and the sheet data are required; neither has a default.
         */
        fun actionToSelectBottomSheet(@NonNull resultKey: String, selectBottomSheetData:
                SelectBottomSheetData): NavDirections =
                MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections =
                MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections =
                MainNavigationDirections.actionToInitialization()

        /**
         * needExplainForbiddenError has no default, so every caller must choose true or false
         * explicitly.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
                MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Both parameters are optional. A bare actionToSearch() forwards (null, false).
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false):
                NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        fun actionToErrorBottomSheet(@NonNull title: String, @NonNull description: String):
                NavDirections = MainNavigationDirections.actionToErrorBottomSheet(title, description)

        fun actionGlobalToUpdateReminder(): NavDirections =
                MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate(): NavDirections =
                MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport(): NavDirections =
                MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(@NonNull errorType: CargoError): NavDirections =
                MainNavigationDirections.actionToCargoError(errorType)

        /**
         * The result key and the subscription item are both required and forwarded as given.
         */
        fun actionToChecklistBottomSheet(@NonNull resultKey: String, @NonNull userSubscriptionItem:
                UserSubscriptionItem): NavDirections =
                MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections =
                MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(@NonNull resultKey: String, @NonNull helpHintDialogData:
                HelpHintData): NavDirections =
                MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(@NonNull isStartedFromBanner: Boolean): NavDirections =
                MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

        /**
         * notificationId is nullable but has no default. Callers without a notification must still
         * pass null explicitly.
         */
        fun actionToOperationDetails(@NonNull transactionId: String, notificationId: String?):
                NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
                notificationId)

        /**
         * As with actionToOperationDetails, notificationId must be passed even when it is null.
         */
        fun actionToCreateInvoice(@NonNull contractId: String, notificationId: String?):
                NavDirections = MainNavigationDirections.actionToCreateInvoice(contractId,
                notificationId)

        fun actionToMapFragment(pointId: String?): NavDirections =
                MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * startDestination comes first and has no default, even though it is nullable. For
         * example, actionToSingleAccount(null, "w1") forwards (null, "w1", AccountType.Unknown,
         * null, null).
         */
        fun actionToSingleAccount(startDestination: String?, @NonNull walletId: String,
                accountType: AccountType = AccountType.Unknown, availableMethods:
                Array<String>? = null, transactionId: String? = null):
                NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination,
                walletId, accountType, availableMethods, transactionId)

        fun actionToTruckRatingsFragment(): NavDirections =
                MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections =
                MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * All four arguments are required, with versionStamp given as a Joda DateTime.
         */
        fun actionToAuction(@NonNull cargoId: String, @NonNull contractId: String, @NonNull auctionId:
                String, @NonNull versionStamp: DateTime): NavDirections =
                MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData:
                SelectBottomSheetData): NavDirections =
                MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        /**
         * Its parameter order is cargoId, versionStamp, auctionId, which differs from
         * actionToAuction. The arguments are forwarded in the order received here.
         */
        fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId:
                String): NavDirections =
                MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(@NonNull id: String): NavDirections =
                MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups(): NavDirections =
                MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections =
                MainNavigationDirections.actionToPushSettings()

        /**
         * tabItem has no default and is forwarded unchanged.
         */
        fun actionToUserResources(tabItem: TabItem): NavDirections =
                MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest(): NavDirections =
                MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String): NavDirections =
                MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * Only isSuggestResourcesAvailable has a default, false. The catalog and resultKey must
         * always be supplied.
         */
        fun actionToCatalogSelection(@NonNull contractId: String, @NonNull cargoId: String,
                catalog: CargoRequestCatalog, resultKey: String,
                isSuggestResourcesAvailable: Boolean = false): NavDirections =
                MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog,
                resultKey, isSuggestResourcesAvailable)

        /**
         * id defaults to a fixed string key; passing another string replaces it in the forwarded
         * call.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
                NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(@NonNull title: String, @NonNull description: String):
                NavDirections = MainNavigationDirections.actionToBonusesError(title, description)

        /**
         * Same pattern as actionToCargoRequestVerification: a fixed default id that a caller can
         * override.
         */
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
                MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * filters defaults to null, so a bare call forwards null.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
                MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * The default id is a fixed string; any other value is forwarded as given.
         */
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"):
                NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

        /**
         * Both the request id and the chat mode are required.
         */
        fun actionToChatFragment(@NonNull requestId: String, @NonNull mode: ChatScreenMode):
                NavDirections = MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(@NonNull data: PlannedArrivalTimeData): NavDirections =
                MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(@NonNull contractId: String): NavDirections =
                MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * The first three arguments are required. title defaults to null and isPaymentCompleted to
         * false, so a three-argument call forwards (contractId, correlationId, replenishmentType,
         * null, false).
         */
        fun actionToReplenishmentFragment(@NonNull contractId: String, @NonNull correlationId:
                String, @NonNull replenishmentType: ReplenishmentType, title: String? = null,
                isPaymentCompleted: Boolean = false): NavDirections =
                MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId,
                    replenishmentType, title, isPaymentCompleted)

        /**
         * All three arguments are required and forwarded in the same order.
         */
        fun actionToWebAcquiringFragment(@NonNull url: String, @NonNull contractId: String,
                @NonNull replenishmentType: ReplenishmentType): NavDirections =
                MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
    }
}
