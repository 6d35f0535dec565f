/*
 * Builds navigation directions, each pairing a destination action with its arguments, for the
 * fragment in this package. Only the cargo-request action is built here. It goes into a private
 * data class that writes its fields into a Bundle each time the navigator reads them. Every other
 * factory forwards its arguments unchanged to MainNavigationDirections and returns that result.
 * The navigation result is therefore the same as calling MainNavigationDirections directly.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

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
 * The private constructor stops callers from creating instances, so all access goes through the
 * companion object's factory functions.
 */
class ExternalIntegrationFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same cargoId, requestType and cargoFullInfo are
     * equal. Being private, it can only be created through actionToCargoRequest, which returns it
     * typed as NavDirections.
     */
    private data class ActionToCargoRequest(
        val cargoId: String,
        val requestType: RequestType = RequestType.Simple,
        val cargoFullInfo: CargoFullInfo? = null
    ) : NavDirections {
        /**
         * The action id ties these arguments to a specific action in the navigation graph, and the
         * navigator uses it to pick the destination.
         */
        override val actionId: Int = R.id.action_to_cargo_request

        /**
         * Computed on every read rather than stored, so each call returns a Bundle built from the
         * current field values.
         */
        override val arguments: Bundle
            /**
             * The unchecked casts below are only reached after a runtime check shows the type
             * supports that interface, which is why the cast warning is suppressed.
             */
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                // A fresh Bundle is built on each read, so a caller that changes the returned
                // Bundle does not affect later reads.
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both Parcelable and
                // Serializable is stored as a Parcelable. If RequestType implements neither, no
                // "requestType" entry is written.
                if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
                    result.putParcelable("requestType", this.requestType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
                    // This branch is reached only when RequestType is not Parcelable but is
                    // Serializable.
                    result.putSerializable("requestType", this.requestType as Serializable)
                }
                // cargoId is a non-null String and is written without any type check, so this key
                // is always present.
                result.putString("cargoId", this.cargoId)
                // cargoFullInfo may be null. The nullable cast keeps a null value from failing, so
                // the key is still written, holding null. For example, with the default null,
                // "cargoFullInfo" maps to null.
                if (Parcelable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
                    result.putParcelable("cargoFullInfo", this.cargoFullInfo as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
                    result.putSerializable("cargoFullInfo", this.cargoFullInfo as Serializable?)
                }
                // The Bundle holds up to three keys: "requestType", "cargoId" and "cargoFullInfo",
                // each written only if its branch above ran.
                return result
            }
    }

    /**
     * Factory functions that callers use instead of constructing directions themselves. Only
     * actionToCargoRequest builds a local object; every other function delegates to
     * MainNavigationDirections with the same arguments in the same order.
     */
    companion object {
        /**
         * The defaults match the data class defaults. For example, actionToCargoRequest("42")
         * yields arguments with cargoId "42", requestType RequestType.Simple and cargoFullInfo
         * null.
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null
        ): NavDirections = ActionToCargoRequest(cargoId, requestType, cargoFullInfo)

        /**
         * period defaults to null when only the rating type is given.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
            MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
            MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * Calling with no argument passes TransportationsType.ACTIVE.
         */
        fun actionToTransportations(
            transportationsType: TransportationsType = TransportationsType.ACTIVE
        ): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * Calling with no argument passes TripsType.EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
            MainNavigationDirections.actionToTrips(tripsType)

        /**
         * fromTrades defaults to false, so callers supply it only when it should be true.
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        fun actionToSelectBottomSheet(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(
            resultKey,
            selectBottomSheetData
        )

        fun actionToLocationTrackingRequest(): NavDirections =
            MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

        /**
         * The flag has no default, so every caller must choose it.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
            MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * With no arguments, this passes a null subscriptionId and toTrades false.
         */
        fun actionToSearch(
            subscriptionId: String? = null,
            toTrades: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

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

        fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

        fun actionToOperationDetails(
            transactionId: String,
            notificationId: String?
        ): NavDirections = MainNavigationDirections.actionToOperationDetails(
            transactionId,
            notificationId
        )

        fun actionToCreateInvoice(
            contractId: String,
            notificationId: String?
        ): NavDirections = MainNavigationDirections.actionToCreateInvoice(
            contractId,
            notificationId
        )

        fun actionToMapFragment(pointId: String?): NavDirections =
            MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * Only walletId is required. accountType defaults to AccountType.Unknown, and
         * availableMethods and transactionId default to null.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null
        ): NavDirections = MainNavigationDirections.actionToSingleAccount(
            startDestination, walletId, accountType, availableMethods, transactionId,
        )

        fun actionToTruckRatingsFragment(): NavDirections =
            MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections =
            MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * The order here is cargoId, contractId, auctionId, versionStamp. Compare
         * actionToCargoChangesReject, which puts versionStamp before auctionId.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime
        ): NavDirections = MainNavigationDirections.actionToAuction(
            cargoId, contractId, auctionId, versionStamp
        )

        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(
            resultKey,
            selectBottomSheetData
        )

        /**
         * The order is cargoId, versionStamp, auctionId, which differs from actionToAuction.
         * Positional callers must follow each function's own order.
         */
        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String
        ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(
            cargoId, versionStamp, auctionId,
        )

        fun actionToFuelAccountDetails(id: String): NavDirections =
            MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups(): NavDirections =
            MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(tabItem: TabItem): NavDirections =
            MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String): NavDirections =
            MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * isSuggestResourcesAvailable is the only optional parameter here and defaults to false.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToCatalogSelection(
            contractId, cargoId, catalog, resultKey, isSuggestResourcesAvailable
        )

        /**
         * When no id is given, the fixed string "cargoRequestVerificationScreenData" is passed
         * through unchanged.
         */
        fun actionToCargoRequestVerification(
            id: String = "cargoRequestVerificationScreenData"
        ): NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(
            title: String,
            description: String
        ): NavDirections = MainNavigationDirections.actionToBonusesError(
            title, description
        )

        /**
         * When no id is given, the fixed string "foundRequestsData" is forwarded as is.
         */
        fun actionToFoundRequestsFragment(
            id: String = "foundRequestsData",
        ): NavDirections = MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * filters defaults to null, so a call with no arguments passes no filters.
         */
        fun actionToLoadRequestFragment(
            filters: CargosFilters? = null
        ): NavDirections = MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * When no id is given, the fixed string "sitesSelectionScreenData" is forwarded as is.
         */
        fun actionToSitesSelectionFragment(
            id: String = "sitesSelectionScreenData",
        ): NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

        fun actionToChatFragment(
            requestId: String,
            mode: ChatScreenMode
        ): NavDirections = MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(
            data: PlannedArrivalTimeData
        ): NavDirections = MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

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
            isPaymentCompleted: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(
            contractId, correlationId, replenishmentType, title, isPaymentCompleted,
        )

        /**
         * All three parameters are required and are forwarded unchanged in the same order.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType
        ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(
            url, contractId, replenishmentType
        )
    }
}
