/*
 * Builds the navigation actions that lead away from the replenishment screen, each returned as a
 * NavDirections holding an action id and a Bundle of arguments. Only the move to fuel account
 * details is defined here, as a private data class that fills its Bundle itself. Every other
 * factory in the companion forwards its arguments unchanged to the function of the same name in
 * MainNavigationDirections. No state is shared between calls, and each call returns a new object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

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
 * The private constructor blocks instances. Callers reach every action through the companion
 * functions, such as ReplenishmentFragmentDirections.actionToTrips().
 */
class ReplenishmentFragmentDirections private constructor() {
    /**
     * As a data class, two actions built with the same id compare equal and share a hash code.
     * Keeping it private means callers see it only as NavDirections.
     */
    private data class ActionFromReplenishmentFragmentToFuelAccountDetails(
        val id: String
    ) : NavDirections {
        /**
         * The resource id is fixed for every instance, so the target destination is chosen by this
         * constant and not by the id argument.
         */
        override val actionId: Int = R.id.action_from_replenishment_fragment_to_fuel_account_details

        override val arguments: Bundle
            get() {
                // The getter builds a new Bundle on each read, so changes a caller makes to one
                // Bundle do not show up in the next read of arguments.
                val result = Bundle()
                // The key "id" has to match the argument name the destination reads. A caller
                // passing "42" yields a Bundle whose "id" entry is "42".
                result.putString("id", this.id)
                return result
            }
    }

    companion object {
        /**
         * The declared return type is NavDirections, so the private class never leaks out of this
         * file.
         */
        fun actionFromReplenishmentFragmentToFuelAccountDetails(id: String): NavDirections =
            ActionFromReplenishmentFragmentToFuelAccountDetails(id)

        /**
         * Leaving out period sends null on to the shared action.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null):
        NavDirections = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment():
        NavDirections = MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * The ACTIVE default is applied here before forwarding, so a caller that omits the
         * argument gets ACTIVE whatever default the shared function declares.
         */
        fun actionToTransportations(transportationsType: TransportationsType =
                   TransportationsType.ACTIVE):
        NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * Leaving out tripsType sends EXECUTING on to the shared action.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING):
        NavDirections = MainNavigationDirections.actionToTrips(tripsType)

        /**
         * fromTrades falls back to false here when left out, so only callers that pass true send
         * true.
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean =
            false
        ) :
        NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        fun
        /**
         * When omitted, requestType is Simple and cargoFullInfo is null, and both are passed on as
         * they are.
         */
        actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null
        ):
        NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,
            cargoFullInfo)

        /**
         * resultKey is forwarded as given. The destination is expected to deliver its choice back
         * under this same key.
         */
        fun actionToSelectBottomSheet(resultKey: String,
                                      selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey,
            selectBottomSheetData)

        fun actionToLocationTrackingRequest():
        NavDirections = MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization():
        NavDirections = MainNavigationDirections.actionToInitialization()

        /**
         * needExplainForbiddenError has no default, so each caller has to decide explicitly.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean):
        NavDirections = MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * With no arguments this forwards a null subscriptionId and toTrades false.
         */
        fun actionToSearch(
            subscriptionId: String? = null,
            toTrades: Boolean = false
        ):
        NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        fun actionToErrorBottomSheet(title: String, description: String):
        NavDirections = MainNavigationDirections.actionToErrorBottomSheet(title, description)

        fun actionGlobalToUpdateReminder():
        NavDirections = MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate():
        NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport():
        NavDirections = MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(errorType: CargoError):
        NavDirections = MainNavigationDirections.actionToCargoError(errorType)

        fun actionToChecklistBottomSheet(resultKey: String,
                                         userSubscriptionItem: UserSubscriptionItem):
        NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey,
            userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet():
        NavDirections = MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData):
        NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey,
            helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean):
        NavDirections = MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase():
        NavDirections = MainNavigationDirections.actionToShowCase()

        /**
         * notificationId may be null, and that null is forwarded as is.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId,
            notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?):
        NavDirections = MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        fun actionToMapFragment(pointId: String?):
        NavDirections = MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * Only walletId is required besides startDestination, which may be null. With defaults the
         * call sends AccountType.Unknown, a null availableMethods array and a null transactionId.
         */
        fun actionToSingleAccount(startDestination: String?, walletId: String, accountType:
        AccountType = AccountType.Unknown, availableMethods: Array<String>? = null,
                                  transactionId: String? = null):
        NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId,
            accountType, availableMethods, transactionId)

        fun actionToTruckRatingsFragment():
        NavDirections = MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment():
        NavDirections = MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * versionStamp is a Joda DateTime and is forwarded untouched, together with the three
         * string ids in the order shown.
         */
        fun actionToAuction(cargoId: String, contractId: String, auctionId: String, versionStamp:
        DateTime):
        NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
            versionStamp)

        fun actionToAuctionConfirmation(resultKey: String,
                                        selectBottomSheetData: SelectBottomSheetData):
        NavDirections =
            MainNavigationDirections.actionToAuctionConfirmation(resultKey,
                selectBottomSheetData)

        /**
         * The argument order here is cargoId, versionStamp, auctionId, which differs from
         * actionToAuction. The order is kept exactly when forwarding.
         */
        fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String):
        NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp,
            auctionId)

        /**
         * Both this and actionFromReplenishmentFragmentToFuelAccountDetails take an id. This one
         * uses whatever action id MainNavigationDirections defines, while the local one uses
         * R.id.action_from_replenishment_fragment_to_fuel_account_details.
         */
        fun actionToFuelAccountDetails(id: String):
        NavDirections = MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups():
        NavDirections = MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(tabItem: TabItem):
        NavDirections = MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest():
        NavDirections = MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String):
        NavDirections = MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * isSuggestResourcesAvailable is false unless the caller sets it. The other four arguments
         * are required and forwarded in the same order.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog:
            CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false
        ):
        NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
            catalog, resultKey, isSuggestResourcesAvailable)

        /**
         * When the caller omits id, the literal "cargoRequestVerificationScreenData" is forwarded
         * as the id.
         */
        fun actionToCargoRequestVerification(
            id: String =
            "cargoRequestVerificationScreenData"
        ):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(title: String, description: String):
        NavDirections = MainNavigationDirections.actionToBonusesError(title, description)

        /**
         * When the caller omits id, the literal "foundRequestsData" is forwarded.
         */
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"):
        NavDirections = MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * A null filters value, the default, is forwarded as null.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null):
        NavDirections = MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * When the caller omits id, the literal "sitesSelectionScreenData" is forwarded.
         */
        fun actionToSitesSelectionFragment(
            id: String =
            "sitesSelectionScreenData"
        ):
        NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

        fun actionToChatFragment(requestId: String, mode: ChatScreenMode):
        NavDirections = MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData):
        NavDirections = MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(contractId: String):
        NavDirections = MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * contractId, correlationId and replenishmentType are required. title defaults to null and
         * isPaymentCompleted to false, so a plain call such as actionToReplenishmentFragment(c, r,
         * t) forwards (c, r, t, null, false).
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType, title: String? = null,
            isPaymentCompleted:
            Boolean = false
        ):
        NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
            correlationId, replenishmentType, title, isPaymentCompleted)

        /**
         * url, contractId and replenishmentType are forwarded as given. None of them is checked or
         * encoded here.
         */
        fun actionToWebAcquiringFragment(
            url: String, contractId: String,
            replenishmentType: ReplenishmentType
        ):
        NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
            replenishmentType)
    }
}
