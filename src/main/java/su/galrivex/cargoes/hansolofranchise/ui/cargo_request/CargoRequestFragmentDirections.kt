/*
 * Builds the NavDirections objects that the cargo request screen passes to a NavController to open
 * other destinations. One action, action_to_wb_drive, is defined here as a private value class.
 * Its arguments property packs its fields into a Bundle under fixed string keys each time the
 * property is read. Every other companion function passes its parameters unchanged to the
 * same-named method of MainNavigationDirections and returns that result, so those actions carry
 * the same ids and arguments as when any other screen builds them. Callers never create the outer
 * class; they call a companion function and hand the result to navigation.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import org.joda.time.DateTime
import org.joda.time.Period
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosFilters
import su.galrivex.cargoes.hansolofranchise.core.entities.PlannedArrivalTimeData
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoFullInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequestCatalog
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.ExternalIntegrationTypeStatus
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
 * The private constructor means no instance can exist, so the companion object is the only way in
 * and the outer class only groups the factories.
 */
class CargoRequestFragmentDirections private constructor() {
    /**
     * As a data class, two directions built from equal arguments compare equal and share a hash
     * code. This matters to code that compares or de-duplicates NavDirections values.
     */
    private data class ActionToWbDrive(
        val cargoId:String,
        val orderKeySt:String?,
        val orderNumber:String?,
        val fromSuccess:Boolean= false,
        val externalType:ExternalIntegrationTypeStatus= ExternalIntegrationTypeStatus.NONE,
    ) : NavDirections {
        /**
         * NavController uses this resource id to find the action in the navigation graph. The
         * Bundle below supplies that action's arguments.
         */
        override val actionId = R.id.action_to_wb_drive

        // A fresh bundle is built on every access.
        override val arguments: Bundle
            get() = Bundle().apply {
                // Each key string must match the argument name the target destination reads.
                // Renaming a key on only one side leaves the destination with a missing argument
                // and no compile-time error.
                putString("cargoId", this@ActionToWbDrive.cargoId)
                // A null orderKeySt is still put into the Bundle, so the key is present with a
                // null value rather than absent. The same applies to orderNumber on the next line.
                putString("orderKeySt", this@ActionToWbDrive.orderKeySt)
                putString("orderNumber", this@ActionToWbDrive.orderNumber)
                // fromSuccess is always written, even at its default of false, so the destination
                // gets an explicit false and never has to fall back to its own default.
                putBoolean("fromSuccess", this@ActionToWbDrive.fromSuccess)
                // The branch is decided by the declared class ExternalIntegrationTypeStatus, not
                // by the runtime value, so the same branch is taken on every call. Parcelable is
                // tried first. If the class implements neither interface, no "externalType" entry
                // is written at all.
                if (Parcelable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
                    putParcelable("externalType", this@ActionToWbDrive.externalType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ExternalIntegrationTypeStatus::class.java)) {
                    // The cast only succeeds because the isAssignableFrom check above has already
                    // confirmed the class implements Serializable.
                    putSerializable("externalType", this@ActionToWbDrive.externalType as Serializable)
                }
            }
    }

    companion object {
        /**
         * The return type is the NavDirections interface, which keeps the private ActionToWbDrive
         * class hidden from callers. The defaults here repeat the ones on the class, so omitting
         * fromSuccess or externalType gives false and NONE in the Bundle.
         */
        fun actionToWbDrive(
            cargoId: String,
            orderKeySt: String?,
            orderNumber: String?,
            fromSuccess: Boolean = false,
            externalType: ExternalIntegrationTypeStatus = ExternalIntegrationTypeStatus.NONE,
        ): NavDirections = ActionToWbDrive(cargoId, orderKeySt, orderNumber, fromSuccess, externalType)

        /**
         * This and the following functions add no logic of their own. A change to an argument list
         * or default in MainNavigationDirections has to be mirrored here, or the signatures drift
         * apart.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null) =
                MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment() =
                MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * If no type is given, the call forwards TransportationsType.ACTIVE. Likewise,
         * actionToTrips below forwards TripsType.EXECUTING.
         */
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE) =
                MainNavigationDirections.actionToTransportations(transportationsType)

        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING) =
                MainNavigationDirections.actionToTrips(tripsType)

        /**
         * orderNumber is non-null here, unlike in actionToWbDrive, so a caller holding a nullable
         * order number cannot use this function directly.
         */
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false) =
                MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * By default the request type is RequestType.Simple and cargoFullInfo is null, so a caller
         * passing only cargoId leaves the target without prefetched cargo details.
         */
        fun actionToCargoRequest(cargoId: String, requestType: RequestType = RequestType.Simple, cargoFullInfo: CargoFullInfo? = null) =
                MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData) =
                MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest() =
                MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization() =
                MainNavigationDirections.actionToInitialization()

        fun actionToDashboard(needExplainForbiddenError: Boolean) =
                MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Both parameters can be left out; subscriptionId then goes through as null and toTrades
         * as false.
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false) =
                MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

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

        fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem: UserSubscriptionItem) =
                MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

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

        fun actionToMapFragment(pointId: String?) =
                MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * Only walletId is required to be non-null. Leaving out the other parameters forwards
         * AccountType.Unknown and null for availableMethods and transactionId.
         */
        fun actionToSingleAccount(
                startDestination: String?,
                walletId: String,
                accountType: AccountType = AccountType.Unknown,
                availableMethods: Array<String>? = null,
                transactionId: String? = null
        ) = MainNavigationDirections.actionToSingleAccount(startDestination, walletId, accountType, availableMethods, transactionId)

        fun actionToTruckRatingsFragment() =
                MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment() =
                MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * versionStamp is a Joda DateTime, and it is passed through as-is alongside the three
         * string identifiers.
         */
        fun actionToAuction(cargoId: String, contractId: String, auctionId: String, versionStamp: DateTime) =
                MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData) =
                MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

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

        /**
         * isSuggestResourcesAvailable defaults to false. resultKey is passed through unchanged, so
         * the caller has to listen for the result under that same key.
         */
        fun actionToCatalogSelection(contractId: String, cargoId: String, catalog: CargoRequestCatalog, resultKey: String, isSuggestResourcesAvailable: Boolean = false) =
                MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable)

        /**
         * The default id is a fixed string key rather than a value computed from the call. Two
         * calls with no argument therefore pass the same id. actionToFoundRequestsFragment and
         * actionToSitesSelectionFragment below follow the same pattern with their own default
         * strings.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData") =
                MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(title: String, description: String) =
                MainNavigationDirections.actionToBonusesError(title, description)

        fun actionToFoundRequestsFragment(id: String = "foundRequestsData") =
                MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * A null filters value is forwarded when the caller gives none.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null) =
                MainNavigationDirections.actionToLoadRequestFragment(filters)

        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData") =
                MainNavigationDirections.actionToSitesSelectionFragment(id)

        fun actionToChatFragment(requestId: String, mode: ChatScreenMode) =
                MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData) =
                MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(contractId: String) =
                MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * By default title is null and isPaymentCompleted is false. contractId, correlationId and
         * replenishmentType must always be supplied.
         */
        fun actionToReplenishmentFragment(contractId: String, correlationId: String, replenishmentType: ReplenishmentType, title: String? = null, isPaymentCompleted: Boolean = false) =
                MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId, replenishmentType, title, isPaymentCompleted)

        /**
         * url is passed through unchanged, together with the contract and replenishment type.
         */
        fun actionToWebAcquiringFragment(url: String, contractId: String, replenishmentType: ReplenishmentType) =
                MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
    }
}
