/*
 * Builds the navigation directions the dashboard screen can follow, each one pairing a navigation
 * action id with a Bundle of arguments. Four private data classes carry dashboard actions that
 * take arguments and build their Bundle on each read. Dashboard actions without arguments use
 * ActionOnlyNavDirections, and the remaining factories forward to MainNavigationDirections, so
 * callers reach both dashboard and global destinations through this one companion. The returned
 * object is handed to a NavController's navigate, and each bundle key must match the argument name
 * declared for that action in the navigation graph.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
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
import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatScreenMode
import su.galrivex.cargoes.hansolofranchise.core.entities.rating.RatingType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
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
 * The private constructor keeps the class from being instantiated outside itself, so callers go
 * through the companion functions.
 */
class DashboardFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with equal arguments compare equal and share a hash code.
     * Both arguments are optional and match the defaults of the companion factory.
     */
    private data class ActionDashboardToCargosSearch(
        val subscriptionId: String? = null,
        val toTrades: Boolean = false
    ) : NavDirections {
        /**
         * The id is fixed per class; the navigation component resolves the target destination from
         * it, not from the class.
         */
        override val actionId: Int = R.id.action_dashboard_to_cargos_search

        /**
         * The getter builds a new Bundle on every read, so changes to one returned bundle never
         * reach a later read. A null subscriptionId is still written under its key, not left out:
         * (null, true) gives subscriptionId = null and toTrades = true.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("subscriptionId", this.subscriptionId)
            result.putBoolean("toTrades", this.toTrades)
            return result
        }
    }

    /**
     * tripId defaults to null, and that null is stored under "tripId" in the bundle.
     */
    private data class ActionDashboardToMailUs(
        val tripId: String? = null
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboard_to_mail_us

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("tripId", this.tripId)
            return result
        }
    }

    /**
     * contactsPolicyUrl has no default and is non-null, so callers must always supply it.
     */
    private data class ActionDashboardToNewsSubscriptionSuggestion(
        val contactsPolicyUrl: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboard_to_news_subscription_suggestion

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("contactsPolicyUrl", this.contactsPolicyUrl)
            return result
        }
    }

    /**
     * requestType is an app type rather than a primitive or String, so its bundle entry is chosen
     * by a runtime type check. isArchived defaults to false.
     */
    private data class ActionDashboardToRequestDetails(
        val requestId: String,
        val requestNumber: String,
        val requestType: RequestType,
        val isArchived: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_dashboard_to_request_details

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("requestId", this.requestId)
            result.putString("requestNumber", this.requestNumber)
            // The check runs on the RequestType class, not on the instance, so every call takes
            // the same branch. Parcelable is tested first, so a type that implements both
            // interfaces is stored as a Parcelable. A Kotlin enum would take the Serializable
            // branch, because every enum is Serializable.
            if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
                result.putParcelable("requestType", this.requestType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
                result.putSerializable("requestType", this.requestType as Serializable)
            } else {
                // When neither interface applies, reading arguments throws on every access. That
                // happens at navigation time, not when the object is built.
                throw UnsupportedOperationException(RequestType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // isArchived is written after requestType; the key order within a Bundle does not
            // affect lookup.
            result.putBoolean("isArchived", this.isArchived)
            return result
        }
    }

    /**
     * Public factories return the NavDirections interface, so the private implementing classes
     * never leak to callers.
     */
    companion object {
        /**
         * The defaults mirror those of ActionDashboardToCargosSearch, so calling with no arguments
         * gives subscriptionId = null and toTrades = false.
         */
        fun actionDashboardToCargosSearch(
            subscriptionId: String? = null,
            toTrades: Boolean = false
        ): NavDirections = ActionDashboardToCargosSearch(subscriptionId, toTrades)


        fun actionDashboardToMailUs(tripId: String? = null): NavDirections = ActionDashboardToMailUs(tripId)


        fun actionDashboardToRequestDetails(
            requestId: String,
            requestNumber: String,
            requestType: RequestType,
            isArchived: Boolean = false
        ): NavDirections = ActionDashboardToRequestDetails(requestId, requestNumber, requestType, isArchived)

        fun actionDashboardToNewsSubscriptionSuggestion(contactsPolicyUrl: String): NavDirections = ActionDashboardToNewsSubscriptionSuggestion(contactsPolicyUrl)

        /**
         * ActionOnlyNavDirections carries only the action id and an empty argument bundle.
         */
        fun actionDashboardToObligatoryCargo(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_obligatory_cargo)

        fun actionDashboardToUserProfile(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_user_profile)

        fun actionDashboardToUserResources(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_userResources)

        fun actionDashboardToSettings(): NavDirections = ActionOnlyNavDirections(R.id.action_dashboard_to_settings)

        /**
         * From here on, each function forwards every argument explicitly to
         * MainNavigationDirections. The defaults declared in this companion are therefore the ones
         * callers actually get; for example, a call without period passes null through.
         */
        fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections = MainNavigationDirections.actionToRateApp(type, period)

        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections = MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

        /**
         * Without an argument, the transportations destination opens with
         * TransportationsType.ACTIVE.
         */
        fun actionToTransportations(transportationsType: TransportationsType = TransportationsType.ACTIVE): NavDirections = MainNavigationDirections.actionToTransportations(transportationsType)

        /**
         * Without an argument, the trips destination opens with TripsType.EXECUTING.
         */
        fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections = MainNavigationDirections.actionToTrips(tripsType)

        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

        /**
         * RequestType is fully qualified here because the RequestType imported at the top, used by
         * request details, is a different type from the same-named class in the cargo package. The
         * default is the cargo package's Simple value, and cargoFullInfo defaults to null.
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType = su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null
        ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId, requestType, cargoFullInfo)

        fun actionToSelectBottomSheet(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections = MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

        fun actionToLocationTrackingRequest(): NavDirections = MainNavigationDirections.actionToLocationTrackingRequest()

        fun actionToInitialization(): NavDirections = MainNavigationDirections.actionToInitialization()

        fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections = MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

        /**
         * Takes the same parameters and defaults as actionDashboardToCargosSearch but uses the
         * global action from MainNavigationDirections instead of the dashboard's own action id.
         */
        fun actionToSearch(
            subscriptionId: String? = null,
            toTrades: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToSearch(subscriptionId, toTrades)

        /**
         * Both title and description are required non-null strings.
         */
        fun actionToErrorBottomSheet(title: String, description: String): NavDirections = MainNavigationDirections.actionToErrorBottomSheet(title, description)

        fun actionGlobalToUpdateReminder(): NavDirections = MainNavigationDirections.actionGlobalToUpdateReminder()

        fun actionGlobalToForceUpdate(): NavDirections = MainNavigationDirections.actionGlobalToForceUpdate()

        fun actionGlobalToAppNotSupport(): NavDirections = MainNavigationDirections.actionGlobalToAppNotSupport()

        fun actionToCargoError(errorType: CargoError): NavDirections = MainNavigationDirections.actionToCargoError(errorType)

        fun actionToChecklistBottomSheet(
            resultKey: String,
            userSubscriptionItem: UserSubscriptionItem
        ): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(resultKey, userSubscriptionItem)

        fun actionToTelegramConnectingBottomSheet(): NavDirections = MainNavigationDirections.actionToTelegramConnectingBottomSheet()

        fun actionToHelpHintDialog(
            resultKey: String,
            helpHintDialogData: HelpHintData
        ): NavDirections = MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

        fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections = MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

        fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

        /**
         * transactionId is required, while notificationId may be null but must still be passed
         * positionally.
         */
        fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections = MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

        fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections = MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

        fun actionToMapFragment(pointId: String?): NavDirections = MainNavigationDirections.actionToMapFragment(pointId)

        /**
         * startDestination is nullable yet has no default, so it must always be given; walletId is
         * required, and the last three parameters default to AccountType.Unknown, null and null.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null
        ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId,
            accountType, availableMethods, transactionId
        )

        fun actionToTruckRatingsFragment(): NavDirections = MainNavigationDirections.actionToTruckRatingsFragment()

        fun actionToMyFinancesFragment(): NavDirections = MainNavigationDirections.actionToMyFinancesFragment()

        /**
         * All four arguments are required, and versionStamp is a Joda DateTime passed through
         * unchanged.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime
        ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId, versionStamp)

        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData
        ): NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey, selectBottomSheetData)

        /**
         * Parameter order here is cargoId, versionStamp, auctionId, which differs from
         * actionToAuction, so positional calls must follow this order.
         */
        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String
        ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp, auctionId)

        fun actionToFuelAccountDetails(id: String): NavDirections = MainNavigationDirections.actionToFuelAccountDetails(id)

        fun actionToNotificationsGroups(): NavDirections = MainNavigationDirections.actionToNotificationsGroups()

        fun actionToPushSettings(): NavDirections = MainNavigationDirections.actionToPushSettings()

        fun actionToUserResources(tabItem: TabItem): NavDirections = MainNavigationDirections.actionToUserResources(tabItem)

        fun actionToRepairRequest(): NavDirections = MainNavigationDirections.actionToRepairRequest()

        fun actionToRejectRequest(requestId: String): NavDirections = MainNavigationDirections.actionToRejectRequest(requestId)

        /**
         * Four arguments are required; only isSuggestResourcesAvailable has a default, which is
         * false.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId, catalog, resultKey,
            isSuggestResourcesAvailable
        )

        /**
         * The id defaults to a fixed string, so every caller that omits it passes the same value.
         */
        fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"): NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

        fun actionToBonusesError(title: String, description: String): NavDirections = MainNavigationDirections.actionToBonusesError(title, description)

        /**
         * As with the verification action, omitting id passes the fixed default string.
         */
        fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections = MainNavigationDirections.actionToFoundRequestsFragment(id)

        /**
         * filters defaults to null, so the load request screen can be opened without filters.
         */
        fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections = MainNavigationDirections.actionToLoadRequestFragment(filters)

        /**
         * Omitting id passes the fixed default string shown in the signature.
         */
        fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections = MainNavigationDirections.actionToSitesSelectionFragment(id)

        fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections = MainNavigationDirections.actionToChatFragment(requestId, mode)

        fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections = MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

        fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections = MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

        /**
         * contractId, correlationId and replenishmentType are required; title defaults to null and
         * isPaymentCompleted to false.
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false
        ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId, correlationId,
            replenishmentType, title, isPaymentCompleted
        )

        /**
         * All three arguments are required and have no defaults, unlike the other replenishment
         * action.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType
        ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId, replenishmentType)
    }
}
