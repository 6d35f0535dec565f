/*
 * Provides the navigation actions available from the my-finances screen. Each action forwards its
 * arguments, in the same order, to the factory of the same name in MainNavigationDirections and
 * returns what that factory builds. The class keeps no state and cannot be instantiated, so
 * callers only ever use the companion functions. Default values declared here (account type, trip
 * and transportation filters, screen-data ids and boolean flags) are filled in before forwarding.
 * A short call therefore still reaches the shared factory with a complete argument list.
 */
package su.galrivex.cargoes.hansolofranchise.ui.my_finances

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
 * The private constructor means no instance can exist, because every action lives in the companion
 * object.
 */
class MyFinancesFragmentDirections private constructor() {
    /**
     * Companion members are called on the class itself, for example
     * MyFinancesFragmentDirections.actionToShowCase().
     */
    companion object {
        fun actionToOnBoarding(isStartedFromBanner: Boolean) =
            MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)
        /**
         * period is optional and defaults to null; type is always required and is forwarded first.
         */
        fun actionToRateApp(
            type: RatingType,
            period: Period? = null
        ) =
            MainNavigationDirections.actionToRateApp(
                type,
                period,
            )


        fun actionToShowCase() = MainNavigationDirections.actionToShowCase()
        /**
         * notificationId may be null but has no default, so callers must pass it explicitly, even
         * when they pass null.
         */
        fun actionToOperationDetails(
            transactionId: String,
            notificationId: String?
        ) = MainNavigationDirections.actionToOperationDetails(
            transactionId,
            notificationId
        )

        fun actionToCreateInvoice(
            contractId: String,
            notificationId: String?
        ) = MainNavigationDirections.actionToCreateInvoice(
            contractId,
            notificationId
        )

        fun actionToMapFragment(pointId: String?) =
            MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * Only walletId must be non-null, and startDestination must still be supplied because it
         * has no default. For example, actionToSingleAccount(null, "w1") forwards (null, "w1",
         * AccountType.Unknown, null, null).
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

        fun actionToMyFinancesFragment() = MainNavigationDirections.actionToMyFinancesFragment()
        /**
         * All four arguments are required, and they are forwarded in the order cargoId,
         * contractId, auctionId, versionStamp.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime,
        ) = MainNavigationDirections.actionToAuction(
            cargoId,
            contractId,
            auctionId,
            versionStamp
        )

        fun actionToAuctionConfirmation(
            resultKey: String, selectBottomSheetData: SelectBottomSheetData
        ) = MainNavigationDirections.actionToAuctionConfirmation(
            resultKey,
            selectBottomSheetData
        )

        /**
         * The order here is cargoId, versionStamp, auctionId, unlike actionToAuction, so named
         * arguments avoid swapping the two at call sites.
         */
        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String
        ) = MainNavigationDirections.actionToCargoChangesReject(
            cargoId,
            versionStamp,
            auctionId
        )

        /**
         * Calling with no argument forwards TransportationsType.ACTIVE.
         */
        fun actionToTransportations(
            transportationsType: TransportationsType = TransportationsType.ACTIVE
        ) = MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * Calling with no argument forwards TripsType.EXECUTING.
         */
        fun actionToTrips(
            tripsType: TripsType = TripsType.EXECUTING
        ) = MainNavigationDirections.actionToTrips(tripsType)

        fun actionToFuelAccountDetails(
            id: String
        ) = MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups() = MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings() = MainNavigationDirections.actionToPushSettings()
        fun actionToUserResources(tabItem: TabItem) =
            MainNavigationDirections.actionToUserResources(tabItem)


        fun actionToRepairRequest() = MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(
            requestId: String,
        ) = MainNavigationDirections.actionToRejectRequest(
            requestId
        )

        /**
         * Only isSuggestResourcesAvailable has a default, which is false; the other four
         * arguments, including the catalog and resultKey, must be given.
         */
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
            isSuggestResourcesAvailable,
        )

        /**
         * When no id is passed, the fixed key "cargoRequestVerificationScreenData" is forwarded,
         * so every default call uses that same key.
         */
        fun actionToCargoRequestVerification(
            id: String = "cargoRequestVerificationScreenData"
        ) = MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(
            title: String,
            description: String,
        ) = MainNavigationDirections.actionToBonusesError(
            title,
            description
        )


        /**
         * The default id is the fixed key "foundRequestsData", forwarded when the caller omits it.
         */
        fun actionToFoundRequestsFragment(
            id: String = "foundRequestsData"
        ) = MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * filters defaults to null, so actionToLoadRequestFragment() forwards a null filter set.
         */
        fun actionToLoadRequestFragment(
            filters: CargosFilters? = null
        ) = MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * The default id is the fixed key "sitesSelectionScreenData".
         */
        fun actionToSitesSelectionFragment(
            id: String = "sitesSelectionScreenData"
        ) = MainNavigationDirections.actionToSitesSelectionFragment(id)

        fun actionToChatFragment(
            requestId: String,
            mode: ChatScreenMode,
        ) = MainNavigationDirections.actionToChatFragment(
            requestId,
            mode,
        )

        /**
         * Both arguments have defaults, so actionToSearch() forwards (null, false).
         * actionToSearch(toTrades = true) keeps subscriptionId null.
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false) =
            MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        fun actionToErrorBottomSheet(title: String, description: String) =
            MainNavigationDirections.actionToErrorBottomSheet(title, description)

        /**
         * This action and the next two take no arguments and forward straight to the global
         * actions of the same names.
         */
        fun actionGlobalToUpdateReminder() =
            MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate() =
            MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport() =
            MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(errorType: CargoError) =
            MainNavigationDirections.actionToCargoError(errorType)

        /**
         * Both arguments are required and are forwarded unchanged in the same order.
         */
        fun actionToChecklistBottomSheet(resultKey: String,userSubscriptionItem: UserSubscriptionItem) =
            MainNavigationDirections.actionToChecklistBottomSheet(resultKey,userSubscriptionItem)

        fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData) =
            MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData) =
            MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToTelegramConnectingBottomSheet() =
            MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionGlobalErrorUnavailableOperationFragment() =
            MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        fun actionToInitialization() =
            MainNavigationDirections.actionToInitialization()

        fun actionToDashboard(needExplainForbiddenError: Boolean) =
            MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        fun actionToLocationTrackingRequest() =
            MainNavigationDirections.actionToLocationTrackingRequest()

        /**
         * This takes the same argument types as actionToAuctionConfirmation but forwards to a
         * different factory.
         */
        fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData) =
            MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        /**
         * fromTrades defaults to false, so a call with only cargoId and orderNumber forwards
         * (cargoId, orderNumber, false).
         */
        fun actionToCargo(cargoId: String, orderNumber: String, fromTrades: Boolean = false) =
            MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * With only cargoId given, this forwards (cargoId, RequestType.Simple, null).
         */
        fun actionToCargoRequest(
            cargoId: String, requestType: RequestType = RequestType.Simple, cargoFullInfo: CargoFullInfo? = null
        ) = MainNavigationDirections.actionToCargoRequest(cargoId, requestType,cargoFullInfo)


        /**
         * Unlike most actions above, this one declares NavDirections as its return type instead of
         * leaving it to inference.
         */
        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections {
            return MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)
        }

        /**
         * title defaults to null and isPaymentCompleted to false. For example,
         * actionToReplenishmentFragment("c1", "r1", type) forwards ("c1", "r1", type, null,
         * false).
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false,
        ): NavDirections {
            return MainNavigationDirections.actionToReplenishmentFragment(
                contractId,
                correlationId,
                replenishmentType,
                title,
                isPaymentCompleted
            )
        }

        /**
         * All three arguments are required, and the return type is declared as NavDirections.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType,
        ): NavDirections {
            return MainNavigationDirections.actionToWebAcquiringFragment(
                url,
                contractId,
                replenishmentType
            )
        }
    }
}
