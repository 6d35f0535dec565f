/*
 * Builds the NavDirections objects used to navigate away from the map screen. Map-only actions
 * either wrap a single action id in ActionOnlyNavDirections or, for the point-of-sale details
 * dialog, use a private data class that packs three values into a Bundle when its arguments are
 * read. Every other function forwards its parameters unchanged to MainNavigationDirections with
 * the same defaults, so the map screen reaches app-wide actions through this one companion. No
 * state is shared between calls, and each call returns a new object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map

import android.os.Bundle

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
 * The private constructor blocks instances, so every entry point lives in the companion object.
 */
class MapFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same id, message and flag are equal and share a hash
     * code; being private, it is only seen through the NavDirections type returned by the factory
     * below.
     */
    private data class ActionMapFragmentToPointOfSaleDetailsDialog(
        val pointOfSaleId: String,
        val showSnackbarByMessage: String?,
        val sendCoordinatesForCamera: Boolean
    ) : NavDirections {
        /**
         * Fixed to the map-to-details action id whatever the arguments are.
         */
        override val actionId: Int = R.id.action_mapFragment_to_pointOfSaleDetailsDialog

        /**
         * Computed on each access, so every read yields a fresh Bundle built from the current
         * field values rather than a cached one.
         */
        override val arguments: Bundle
            get() {
                // Any reader of this Bundle must use these exact key strings; the keys are
                // literals, so renaming a property does not rename its key.
                return Bundle().apply {
                    putString("pointOfSaleId", this@ActionMapFragmentToPointOfSaleDetailsDialog.pointOfSaleId)
                    // A null message is still written under its key as a null value, so the key is
                    // present but getString returns null.
                    putString("showSnackbarByMessage",
                            this@ActionMapFragmentToPointOfSaleDetailsDialog.showSnackbarByMessage)
                    // Stored as a primitive boolean under a key that is always written, so a
                    // reader never falls back to getBoolean's default of false.
                    putBoolean("sendCoordinatesForCamera",
                            this@ActionMapFragmentToPointOfSaleDetailsDialog.sendCoordinatesForCamera)
                }
            }
    }

    /**
     * The factories come in two kinds: map-only actions built from R.id action ids, and
     * pass-throughs to MainNavigationDirections that keep its parameter order and defaults.
     */
    companion object {
        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument Bundle, so
         * these destinations receive no arguments.
         */
        fun actionMapFragmentToUserProfile(): NavDirections =
                ActionOnlyNavDirections(R.id.action_mapFragment_to_user_profile)

        fun actionMapFragmentToMapSearchFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_mapFragment_to_mapSearchFragment)

        /**
         * The only map-only action with arguments; the concrete type is hidden behind
         * NavDirections, so callers can read the values back only from the Bundle.
         */
        fun actionMapFragmentToPointOfSaleDetailsDialog(
            pointOfSaleId: String,
            showSnackbarByMessage: String?,
            sendCoordinatesForCamera: Boolean
        ): NavDirections =
                ActionMapFragmentToPointOfSaleDetailsDialog(
                    pointOfSaleId,
                    showSnackbarByMessage,
                    sendCoordinatesForCamera
                )

        fun actionMapFragmentToFilterByPriceDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_mapFragment_to_filterByPriceDialog)

        fun actionMapFragmentToAboutLocationPermissionDeniedDialog(): NavDirections =
                ActionOnlyNavDirections(R.id.action_mapFragment_to_aboutLocationPermissionDeniedDialog)

        fun actionMapFragmentToMapFiltersFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_mapFragment_to_mapFiltersFragment)

        /**
         * Forwarded unchanged; leaving period out passes null to the global action.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null) =
                MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment() =
                MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * Called with no argument, this opens the ACTIVE transportations list.
         */
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE) =
                MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * Called with no argument, the trips type is EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING) =
                MainNavigationDirections.actionToTrips(tripsType)

        /**
         * Named arguments keep cargoId and orderNumber from being swapped, since both are Strings.
         */
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false) =
                MainNavigationDirections.actionToCargo(
                    cargoId = cargoId,
                    orderNumber = orderNumber,
                    fromTrades = fromTrades
                )

        /**
         * Defaults to a Simple request with no preloaded CargoFullInfo; for example
         * actionToCargoRequest("42") forwards ("42", RequestType.Simple, null).
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null
        ) = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData) =
                MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest() =
                MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization() =
                MainNavigationDirections.actionToInitialization()

        fun actionToDashboard(needExplainForbiddenError: Boolean) =
                MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Both parameters are optional; a bare call forwards (null, false).
         */
        fun actionToSearch(
            subscriptionId: String? = null,
            toTrades: Boolean = false
        ) = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        fun actionToErrorBottomSheet(title: String, description: String) =
                MainNavigationDirections.actionToErrorBottomSheet(title, description)

        fun actionGlobalToUpdateReminder() =
                MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate() =
                MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport() =
                MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(errorType: CargoError) =
                MainNavigationDirections.actionToCargoError(errorType)

        fun actionToChecklistBottomSheet(
            resultKey: String,
            userSubscriptionItem: UserSubscriptionItem
        ) = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet() =
                MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData) =
                MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean) =
                MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase() =
                MainNavigationDirections.actionToShowCase()

        fun actionToOperationDetails(transactionId: String, notificationId: String?) =
                MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?) =
                MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        /**
         * A null pointId is passed through as is.
         */
        fun actionToMapFragment(pointId: String?) =
                MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * Only startDestination and walletId must be given; the rest default to
         * AccountType.Unknown and nulls, and all five are forwarded positionally in the same
         * order.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null
        ) = MainNavigationDirections.actionToSingleAccount(
            startDestination,
            walletId,
            accountType,
            availableMethods,
            transactionId
        )

        fun actionToTruckRatingsFragment() =
                MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment() =
                MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * The three String ids are positional, so they must come in cargo, contract, auction
         * order; versionStamp is handed over as the same Joda DateTime.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime
        ) = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ) = MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        /**
         * The parameter order differs from actionToAuction: here versionStamp comes before
         * auctionId, and both are forwarded in that order.
         */
        fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String) =
                MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(id: String) =
                MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups() =
                MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings() =
                MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(tabItem: TabItem) =
                MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest() =
                MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String) =
                MainNavigationDirections.actionToRejectRequest(requestId)

        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false
        ) = MainNavigationDirections.actionToCatalogSelection(
            contractId,
            cargoId,
            catalog,
            resultKey,
            isSuggestResourcesAvailable
        )

        /**
         * The default id is a fixed string forwarded as the argument value, so every call that
         * omits it sends that same string.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData") =
                MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(title: String, description: String) =
                MainNavigationDirections.actionToBonusesError(title, description)

        /**
         * As above, omitting id sends the fixed string unchanged.
         */
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData") =
                MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * Omitting filters forwards null.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null) =
                MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * As above, omitting id sends the fixed string unchanged.
         */
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData") =
                MainNavigationDirections.actionToSitesSelectionFragment(id)

        fun actionToChatFragment(requestId: String, mode: ChatScreenMode) =
                MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData) =
                MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(contractId: String) =
                MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * contractId, correlationId and replenishmentType are required; title defaults to null and
         * isPaymentCompleted to false, and all five are forwarded positionally.
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false
        ) = MainNavigationDirections.actionToReplenishmentFragment(
            contractId,
            correlationId,
            replenishmentType,
            title,
            isPaymentCompleted
        )

        /**
         * All three values are required and are forwarded in the same order; url is passed as a
         * plain String.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType
        ) = MainNavigationDirections.actionToWebAcquiringFragment(
            url,
            contractId,
            replenishmentType
        )
    }
}
