/*
 * Gives the news subscription suggestion bottom sheet its navigation actions, each of which
 * forwards its arguments unchanged, in the same order, to the function of the same name on
 * MainNavigationDirections and returns that result. The file keeps no state and needs no calls in
 * any set order. The only logic of its own is in the default values. A caller that leaves out an
 * argument gets the default declared here, whatever default MainNavigationDirections may declare.
 * The returned NavDirections, from AndroidX Navigation, bundles an action with its arguments for a
 * navigation call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.news_subscription_suggestion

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
 * The private constructor blocks instances, so code can reach these functions only through the
 * companion object.
 */
class NewsSubscriptionSuggestionBottomSheetFragmentDirections private constructor() {

    /**
     * Inside the companion, calls read like static calls, for example
     * NewsSubscriptionSuggestionBottomSheetFragmentDirections.actionToTrips().
     */
    companion object {

        /**
         * If period is left out, null is forwarded in its place.
         */
        fun actionToRateApp(
            type: RatingType,
            period: Period? = null
        ): NavDirections = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
            MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * Calling actionToTransportations() with no argument forwards TransportationsType.ACTIVE.
         */
        fun actionToTransportations(
            transportationsType: TransportationsType = TransportationsType.ACTIVE
        ): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * Calling actionToTrips() with no argument forwards TripsType.EXECUTING.
         */
        fun actionToTrips(
            tripsType: TripsType = TripsType.EXECUTING
        ): NavDirections = MainNavigationDirections.actionToTrips(tripsType)

        /**
         * cargoId and orderNumber are required, and fromTrades is forwarded as false unless the
         * caller sets it.
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false
        ): NavDirections =
            MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * When only cargoId is given, this forwards (cargoId, RequestType.Simple, null).
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null
        ): NavDirections =
            MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        /**
         * resultKey and the data are passed on together, and this wrapper neither reads nor checks
         * either of them.
         */
        fun actionToSelectBottomSheet(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections =
            MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections =
            MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections =
            MainNavigationDirections.actionToInitialization()

        /**
         * needExplainForbiddenError has no default, so every caller must choose true or false.
         */
        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
            MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Calling actionToSearch() with no arguments forwards (null, false).
         */
        fun actionToSearch(subscriptionId: String? = null, toTrades: Boolean = false): NavDirections =
            MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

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
         * The subscription item goes through as the same reference, with its resultKey beside it.
         */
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

        /**
         * notificationId may be null but has no default, so callers must still pass null
         * themselves.
         */
        fun actionToOperationDetails(
            transactionId: String,
            notificationId: String?
        ): NavDirections =
            MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
            MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        fun actionToMapFragment(pointId: String?): NavDirections =
            MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * Only startDestination and walletId are required. For example,
         * actionToSingleAccount(null, "w") forwards (null, "w", AccountType.Unknown, null, null).
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null
        ): NavDirections = MainNavigationDirections.actionToSingleAccount(
            startDestination,
            walletId,
            accountType,
            availableMethods,
            transactionId
        )

        fun actionToTruckRatingsFragment(): NavDirections =
            MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections =
            MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * All four values are required, and the Joda DateTime versionStamp goes through untouched.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime
        ): NavDirections {
            // The block body with an explicit return acts the same as the expression-bodied
            // functions above.
            return MainNavigationDirections.actionToAuction(
                cargoId,
                contractId,
                auctionId,
                versionStamp
            )
        }

        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections {
            return MainNavigationDirections.actionToAuctionConfirmation(
                resultKey,
                selectBottomSheetData
            )
        }

        /**
         * The order here is cargoId, versionStamp, auctionId, which differs from actionToAuction,
         * where auctionId comes before versionStamp. Keep the order matched to
         * MainNavigationDirections when changing either function.
         */
        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String
        ): NavDirections {
            return MainNavigationDirections.actionToCargoChangesReject(
                cargoId,
                versionStamp,
                auctionId
            )
        }

        /**
         * The single id argument is forwarded as it is.
         */
        fun actionToFuelAccountDetails(
            id: String
        ): NavDirections {
            return MainNavigationDirections.actionToFuelAccountDetails(
                id
            )
        }

        fun actionToNotificationsGroups(): NavDirections {
            return MainNavigationDirections.actionToNotificationsGroups()
        }

        fun actionToPushSettings(): NavDirections {
            return MainNavigationDirections.actionToPushSettings()
        }

        /**
         * The tab item is forwarded unchanged to choose the user resources destination's argument.
         */
        fun actionToUserResources(
            tabItem: TabItem
        ): NavDirections {
            return MainNavigationDirections.actionToUserResources(
                tabItem
            )
        }

        fun actionToRepairRequest(): NavDirections {
            return MainNavigationDirections.actionToRepairRequest()
        }

        /**
         * requestId is required and forwarded as it is.
         */
        fun actionToRejectRequest(
            requestId: String
        ): NavDirections {
            return MainNavigationDirections.actionToRejectRequest(
                requestId
            )
        }

        /**
         * Four values are required. isSuggestResourcesAvailable is forwarded as false unless it is
         * given.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false,
        ): NavDirections {
            return MainNavigationDirections.actionToCatalogSelection(
                contractId,
                cargoId,
                catalog,
                resultKey,
                isSuggestResourcesAvailable
            )
        }

        /**
         * When id is left out, the fixed string shown here is forwarded, so every caller that
         * omits it sends the same value.
         */
        fun actionToCargoRequestVerification(
            id: String = "cargoRequestVerificationScreenData"
        ): NavDirections {
            return MainNavigationDirections.actionToCargoRequestVerification(
                id
            )
        }

        fun actionToBonusesError(title: String, description: String): NavDirections {
            return MainNavigationDirections.actionToBonusesError(title, description)
        }

        /**
         * As with the other id defaults, leaving id out forwards the fixed literal shown.
         */
        fun actionToFoundRequestsFragment(
            id: String = "foundRequestsData"
        ): NavDirections {
            return MainNavigationDirections.actionToFoundRequestsFragment(
                id
            )
        }

        /**
         * Calling actionToLoadRequestFragment() with no argument forwards null filters.
         */
        fun actionToLoadRequestFragment(
            filters: CargosFilters? = null,
        ): NavDirections {
            return MainNavigationDirections.actionToLoadRequestFragment(
                filters
            )
        }

        /**
         * When id is left out, the fixed literal shown is forwarded.
         */
        fun actionToSitesSelectionFragment(
            id: String = "sitesSelectionScreenData",
        ): NavDirections {
            return MainNavigationDirections.actionToSitesSelectionFragment(
                id
            )
        }

        /**
         * Neither argument has a default.
         */
        fun actionToChatFragment(
            requestId: String,
            mode: ChatScreenMode
        ): NavDirections {
            return MainNavigationDirections.actionToChatFragment(
                requestId,
                mode
            )
        }

        /**
         * No return type is declared, so this function's type is whatever
         * MainNavigationDirections.actionToPlannedArrivalTimeDialog returns. It changes with that
         * function, unlike the functions above that declare NavDirections.
         */
        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData) =
            MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        /**
         * The return type is inferred from the function it calls, in the same way as the function
         * above.
         */
        fun actionToReplenishmentSelectionDialog(contractId: String) =
            MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * contractId, correlationId and replenishmentType are required. title defaults to null and
         * isPaymentCompleted to false, so a call with three arguments forwards (contractId,
         * correlationId, replenishmentType, null, false).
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
            isPaymentCompleted,
        )

        /**
         * All three arguments are required, and the url is passed through without being checked.
         * The return type is inferred from MainNavigationDirections.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType,
        ) = MainNavigationDirections.actionToWebAcquiringFragment(
            url,
            contractId,
            replenishmentType
        )

    }
}
