/*
 * Builds the navigation requests that the subscription-creating screen can issue, each returned as
 * a NavDirections carrying an action id and an argument Bundle. Two of them, trailer-types
 * selection and the error dialog, are built here by private data classes that pair a resource
 * action id with string arguments. Every other factory passes its parameters, in order, to the
 * matching MainNavigationDirections function and returns its result unchanged. The factories keep
 * no state, so they can be called in any order and any number of times, and each call yields a new
 * object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.cargo_subscription_creating

import android.os.Bundle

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
 * The private constructor means the class is never instantiated; callers reach every action
 * through the companion object.
 */
class CargoSubscriptionCreatingFragmentDirections private constructor() {
    companion object {
        /**
         * With no argument, the returned action holds id "trailerTypesSelectionScreenData", which
         * ends up in the bundle under key "id". A caller-supplied id replaces it verbatim.
         */
        fun actionSubscriptionCreatingToTrailerTypesSelection(
            id: String = "trailerTypesSelectionScreenData",
        ): NavDirections = ActionSubscriptionCreatingToTrailerTypesSelection(id = id)

        /**
         * Both strings are required and have no defaults. Unlike actionToErrorBottomSheet and
         * actionToBonusesError, which take the same two parameters, this builds a local action
         * with its own action id instead of delegating.
         */
        fun actionSubscriptionCreatingToErrorDialog(title: String, description: String):
                NavDirections = ActionSubscriptionCreatingToErrorDialog(title = title, description =
                    description)

        /**
         * When period is omitted, null is forwarded, so the shared factory receives an explicit
         * null rather than choosing its own default.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
                MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
                MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * Omitting the argument forwards TransportationsType.ACTIVE.
         */
        fun actionToTransportations(
            transportationsType: TransportationsType = TransportationsType.ACTIVE,
        ): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType
                )

        /**
         * Omitting the argument forwards TripsType.EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
                MainNavigationDirections.actionToTrips(tripsType)

        /**
         * cargoId and orderNumber are required; fromTrades is false unless the caller sets it.
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber,
                fromTrades)

        /**
         * Only cargoId is required. Calling with cargoId alone forwards RequestType.Simple and a
         * null cargoFullInfo.
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null,
        ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
                cargoFullInfo)

        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData:
                SelectBottomSheetData): NavDirections =
                MainNavigationDirections.actionToSelectBottomSheet(resultKey,
                selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections =
                MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections =
                MainNavigationDirections.actionToInitialization()

        /**
         * The flag has no default, so every call site must decide it explicitly.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
                MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * A call with no arguments forwards a null subscriptionId and toTrades false.
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false):
                NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        fun actionToErrorBottomSheet(title: String, description: String): NavDirections =
                MainNavigationDirections.actionToErrorBottomSheet(title, description)

        fun actionGlobalToUpdateReminder(): NavDirections =
                MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate(): NavDirections =
                MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport(): NavDirections =
                MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(errorType: CargoError): NavDirections =
                MainNavigationDirections.actionToCargoError(errorType)

        /**
         * The resultKey is passed through unchanged next to the subscription item. It is the
         * string the caller chooses to identify this request.
         */
        fun actionToChecklistBottomSheet(
            resultKey: String,
            userSubscriptionItem: UserSubscriptionItem,
        ): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
                userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections =
                MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
                NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey,
                helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
                MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

        /**
         * notificationId is nullable but has no default, so callers must pass null explicitly when
         * there is none.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?):
                NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
                notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
                MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        fun actionToMapFragment(pointId: String?): NavDirections =
                MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * startDestination is nullable yet has no default, so it must always be given, even as
         * null. Only walletId is a required non-null value. The other three fall back to
         * AccountType.Unknown, a null method array and a null transaction id.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null,
        ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination,
                walletId, accountType, availableMethods, transactionId)

        fun actionToTruckRatingsFragment(): NavDirections =
                MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections =
                MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * All four arguments are required, including the DateTime versionStamp, which is forwarded
         * as the same object.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime,
        ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
                versionStamp)

        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData,
        ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
                selectBottomSheetData)

        /**
         * The parameter order here is cargoId, versionStamp, auctionId. It differs from
         * actionToAuction, so positional calls must follow this order.
         */
        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String,
        ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId,
                versionStamp, auctionId)

        fun actionToFuelAccountDetails(id: String): NavDirections =
                MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups(): NavDirections =
                MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(tabItem: TabItem): NavDirections =
                MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest(): NavDirections =
                MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String): NavDirections =
                MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * Four arguments are required. isSuggestResourcesAvailable is false unless set, and all
         * five are forwarded positionally in declaration order.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
                catalog, resultKey, isSuggestResourcesAvailable)

        /**
         * Like the trailer-types action, this has a fixed default id string. Here it is forwarded
         * by name rather than stored in a local bundle.
         */
        fun actionToCargoRequestVerification(
            id: String = "cargoRequestVerificationScreenData",
        ): NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id = id)

        fun actionToBonusesError(title: String, description: String): NavDirections =
                MainNavigationDirections.actionToBonusesError(title, description)

        /**
         * When called without an argument, the default id "foundRequestsData" is forwarded.
         */
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
                MainNavigationDirections.actionToFoundRequestsFragment(id = id)

        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
                MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * When called without an argument, the default id "sitesSelectionScreenData" is forwarded.
         */
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
                MainNavigationDirections.actionToSitesSelectionFragment(id = id)

        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
                MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
                MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
                MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * contractId, correlationId and replenishmentType are required. title defaults to null and
         * isPaymentCompleted to false.
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false,
        ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
                correlationId, replenishmentType, title, isPaymentCompleted)

        /**
         * All three arguments are required and forwarded in the same order.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType,
        ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
                replenishmentType)
    }

    /**
     * Being a data class, two instances with the same id are equal and have the same hash code.
     * Being private, it can only be created through
     * actionSubscriptionCreatingToTrailerTypesSelection.
     */
    private data class ActionSubscriptionCreatingToTrailerTypesSelection(
        val id: String = "trailerTypesSelectionScreenData",
    ) : NavDirections {
        /**
         * The action id is the same for every instance. It is read from R.id when the object is
         * created and does not depend on id.
         */
        override val actionId: Int = R.id.action_subscription_creating_to_trailer_types_selection

        /**
         * The getter builds a new Bundle on every read. Changing a bundle obtained earlier does
         * not affect later reads, and each read pays for one allocation.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The value is stored under key "id", so whatever reads this bundle must look it
                // up with exactly that key.
                result.putString("id", this.id)
                return result
            }
    }

    /**
     * Both fields are non-null Strings without defaults. Equality compares title and description
     * together, so two actions are equal only when both match.
     */
    private data class ActionSubscriptionCreatingToErrorDialog(
        val title: String,
        val description: String,
    ) : NavDirections {
        /**
         * Fixed per class, like the trailer-types action id, and independent of the two text
         * fields.
         */
        override val actionId: Int = R.id.action_subscription_creating_to_error_dialog

        /**
         * As with the trailer-types action, a fresh Bundle is built on each access. Neither value
         * is checked here, so empty strings pass through unchanged.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both keys, "title" and "description", are written on every access. A reader must
                // use these exact keys to get the texts back.
                result.putString("title", this.title)
                result.putString("description", this.description)
                return result
            }
    }
}
