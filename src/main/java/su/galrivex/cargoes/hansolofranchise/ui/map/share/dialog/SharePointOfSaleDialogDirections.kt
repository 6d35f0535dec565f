/*
 * Produces NavDirections objects that the share point-of-sale dialog hands to navigation to leave
 * it. Only one action is built here. It wraps a point-of-sale id and packs it into a Bundle under
 * a fixed key when its arguments are read. Every other function is a thin pass-through. It
 * forwards its parameters, with any defaults already filled in, in the same order to
 * MainNavigationDirections, so app-wide destinations can also be reached from this dialog. Nothing
 * is stored between calls, and each call returns a new object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.share.dialog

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
 * The private constructor means the class is never instantiated. All entry points live in the
 * companion object and are called on the class name.
 */
class SharePointOfSaleDialogDirections private constructor() {

    /**
     * Because this is a data class, two instances with the same pointOfSaleId compare equal and
     * share a hash code. It is kept private, so callers see only the NavDirections interface
     * returned by the factory below.
     */
    private data class ActionToSendPointOfSaleFragment(val pointOfSaleId : String) : NavDirections {

        /**
         * This resource id names a navigation action in the graph. Navigating with it works only
         * when the current destination or its graph defines this action.
         */
        override val actionId = R.id.action_to_sendPointOfSaleFragment

        /**
         * This is a getter rather than a stored property, so each read builds a fresh Bundle. A
         * caller that changes one returned Bundle does not affect the next read.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The receiving destination looks the value up by this exact key, so the string
                // must match the argument name declared for it, or the argument is missing there.
                // For example, an id "pos-17" arrives as getString("pointOfSaleId") == "pos-17".
                result.putString("pointOfSaleId", pointOfSaleId)
                return result
            }
    }

    companion object {
        /**
         * This is the only action owned by this dialog, and the declared return type hides the
         * private class. Calling it twice with the same id yields equal objects because of
         * data-class equality.
         */
        fun actionToSendPointOfSaleFragment(pointOfSaleId : String) : NavDirections {
            return ActionToSendPointOfSaleFragment(pointOfSaleId)
        }

        // Global actions delegated to MainNavigationDirections
        fun actionToRateApp(type: RatingType, period: Period? = null) : NavDirections {
            // period defaults to null, so callers that omit it forward an explicit null rather
            // than leaving the argument out.
            return MainNavigationDirections.actionToRateApp(type, period)
        }
        /**
         * This takes no parameters, so the returned directions carry no arguments from this
         * dialog. The same holds for the other empty-parameter functions below.
         */
        fun actionGlobalErrorUnavailableOperationFragment(
            ) : NavDirections {
            return MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()
        }
        /**
         * When no type is given, the default ACTIVE is filled in here before delegation, so the
         * target always receives a concrete value. actionToTrips does the same with
         * TripsType.EXECUTING.
         */
        fun actionToTransportations(transportationsType: TransportationsType = (TransportationsType.ACTIVE)) : NavDirections {
            return MainNavigationDirections.actionToTransportations(transportationsType)
        }
        fun actionToTrips(tripsType: TripsType = (TripsType.EXECUTING)) : NavDirections {
            return MainNavigationDirections.actionToTrips(tripsType)
        }
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false) : NavDirections {
            return MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)
        }
        /**
         * With only cargoId passed, the call forwards RequestType.Simple and a null cargoFullInfo.
         */
        fun actionToCargoRequest(cargoId: String, requestType: RequestType = (RequestType.Simple), cargoFullInfo: CargoFullInfo? = null) : NavDirections {
            return MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)
        }
        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData) : NavDirections {
            return MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)
        }
        fun actionToLocationTrackingRequest(
            ) : NavDirections {
            return MainNavigationDirections.actionToLocationTrackingRequest()
        }
        fun actionToInitialization(
            ) : NavDirections {
            return MainNavigationDirections.actionToInitialization()
        }
        /**
         * needExplainForbiddenError has no default, so every caller must decide it explicitly.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean) : NavDirections {
            return MainNavigationDirections.actionToDashboard(needExplainForbiddenError)
        }
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false) : NavDirections {
            return MainNavigationDirections.actionToSearch(subscriptionId, toTrades)
        }
        fun actionToErrorBottomSheet(title: String, description: String) : NavDirections {
            return MainNavigationDirections.actionToErrorBottomSheet(title, description)
        }
        fun actionGlobalToUpdateReminder(
            ) : NavDirections {
            return MainNavigationDirections.actionGlobalToUpdateReminder()
        }
        fun actionGlobalToForceUpdate(
            ) : NavDirections {
            return MainNavigationDirections.actionGlobalToForceUpdate()
        }
        fun actionGlobalToAppNotSupport(
            ) : NavDirections {
            return MainNavigationDirections.actionGlobalToAppNotSupport()
        }
        fun actionToCargoError(errorType: CargoError) : NavDirections {
            return MainNavigationDirections.actionToCargoError(errorType)
        }
        fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem) : NavDirections {
            return MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)
        }
        fun actionToTelegramConnectingBottomSheet(
            ) : NavDirections {
            return MainNavigationDirections.actionToTelegramConnectingBottomSheet()
        }
        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData) : NavDirections {
            return MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)
        }
        fun actionToOnBoarding(isStartedFromBanner: Boolean) : NavDirections {
            return MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)
        }
        fun actionToShowCase(
            ) : NavDirections {
            return MainNavigationDirections.actionToShowCase()
        }
        fun actionToOperationDetails(transactionId: String, notificationId: String?) : NavDirections {
            return MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)
        }
        fun actionToCreateInvoice(contractId: String, notificationId: String?) : NavDirections {
            return MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)
        }
        /**
         * pointId is nullable but has no default, so a caller must pass null explicitly to open
         * the map without a point id.
         */
        fun actionToMapFragment(pointId: String?) : NavDirections {
            return MainNavigationDirections.actionToMapFragment(pointId)
        }
        /**
         * walletId is the only parameter that must be non-null. startDestination must be supplied
         * but may be null. The three trailing parameters fall back to AccountType.Unknown and
         * nulls, and named arguments let a caller set transactionId while keeping the other
         * defaults.
         */
        fun actionToSingleAccount(startDestination: String?, walletId: String, accountType: AccountType = (AccountType.Unknown), availableMethods: Array<String>? = null, transactionId: String? = null) : NavDirections {
            return MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)
        }
        fun actionToTruckRatingsFragment(
            ) : NavDirections {
            return MainNavigationDirections.actionToTruckRatingsFragment()
        }
        fun actionToMyFinancesFragment(
            ) : NavDirections {
            return MainNavigationDirections.actionToMyFinancesFragment()
        }
        /**
         * versionStamp is a Joda DateTime forwarded as is. actionToCargoChangesReject also takes
         * one, but as its second parameter rather than its last, so positional calls must follow
         * each signature.
         */
        fun actionToAuction(cargoId: String, contractId: String, auctionId: String, versionStamp: DateTime) : NavDirections {
            return MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)
        }
        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData) : NavDirections {
            return MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)
        }
        fun actionToCargoChangesReject(cargoId: String, versionStamp: DateTime, auctionId: String) : NavDirections {
            return MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)
        }
        fun actionToFuelAccountDetails(id: String) : NavDirections {
            return MainNavigationDirections.actionToFuelAccountDetails(id)
        }
        fun actionToNotificationsGroups(
            ) : NavDirections {
            return MainNavigationDirections.actionToNotificationsGroups()
        }
        fun actionToPushSettings(
            ) : NavDirections {
            return MainNavigationDirections.actionToPushSettings()
        }
        fun actionToUserResources(tabItem: TabItem) : NavDirections {
            return MainNavigationDirections.actionToUserResources(tabItem)
        }
        fun actionToRepairRequest(
            ) : NavDirections {
            return MainNavigationDirections.actionToRepairRequest()
        }
        fun actionToRejectRequest(requestId: String) : NavDirections {
            return MainNavigationDirections.actionToRejectRequest(requestId)
        }
        fun actionToCatalogSelection(contractId: String, cargoId: String, catalog: CargoRequestCatalog, resultKey: String, isSuggestResourcesAvailable: Boolean = false) : NavDirections {
            return MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)
        }
        /**
         * When callers pass nothing, this forwards a fixed default string as id. The two similar
         * functions below do the same with their own default strings.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData") : NavDirections {
            return MainNavigationDirections.actionToCargoRequestVerification(id)
        }
        fun actionToBonusesError(title: String, description: String) : NavDirections {
            return MainNavigationDirections.actionToBonusesError(title, description)
        }
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData") : NavDirections {
            return MainNavigationDirections.actionToFoundRequestsFragment(id)
        }
        /**
         * filters defaults to null, so a call with no arguments forwards no filters.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null) : NavDirections {
            return MainNavigationDirections.actionToLoadRequestFragment(filters)
        }
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData") : NavDirections {
            return MainNavigationDirections.actionToSitesSelectionFragment(id)
        }
        fun actionToChatFragment(requestId: String, mode: ChatScreenMode) : NavDirections {
            return MainNavigationDirections.actionToChatFragment(requestId, mode)
        }
        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData) : NavDirections {
            return MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)
        }
        fun actionToReplenishmentSelectionDialog(contractId: String) : NavDirections {
            return MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)
        }
        /**
         * title defaults to null and isPaymentCompleted to false, so a caller can pass just the
         * three required values.
         */
        fun actionToReplenishmentFragment(contractId: String, correlationId: String, replenishmentType: ReplenishmentType, title: String? = null, isPaymentCompleted: Boolean = false) : NavDirections {
            return MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId, replenishmentType, title, isPaymentCompleted)
        }
        /**
         * All three values are required and are forwarded unchanged. This class does no checking
         * of the url.
         */
        fun actionToWebAcquiringFragment(url: String, contractId: String, replenishmentType: ReplenishmentType) : NavDirections {
            return MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
        }
    }
}
