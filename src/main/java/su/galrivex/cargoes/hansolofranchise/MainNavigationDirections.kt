/*
 * Builds the navigation actions, with their arguments, that screens hand to the Navigation
 * component to open destinations. Callers use only the companion factories. Each factory returns
 * either an ActionOnlyNavDirections that holds just an action id, or one of the private data
 * classes, which keeps typed arguments and exposes them as actionId plus a Bundle. That Bundle is
 * built anew on every read of arguments, so custom types are packed at that moment, and a type
 * that cannot be packed fails then, not when the factory is called. A destination finds each value
 * only under the exact key string written here.
 */
package su.galrivex.cargoes.hansolofranchise

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import org.joda.time.DateTime
import org.joda.time.Period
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
 * The private constructor means no instance is ever made; the class serves only as a namespace for
 * the companion factories and the nested direction types.
 */
class MainNavigationDirections private constructor() {
    /**
     * Each factory repeats its data class's defaults and passes every argument explicitly, so the
     * factory default is the one that takes effect. Changing a default means editing both places
     * to keep them in step.
     */
    companion object {
        /**
         * Period is optional. With the default null, the Bundle still gets a "period" key holding
         * null once arguments is read, because Joda-Time's Period implements Serializable.
         */
        fun actionToRateApp(
            type: RatingType,
            period: Period? = null,
        ): NavDirections = ActionToRateApp(
            type = type,
            period = period,
        )

        /**
         * Returns an action with no arguments; the destination receives an empty Bundle, and the
         * action id alone picks the target.
         */
        fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_global_errorUnavailableOperationFragment)

        /**
         * With no argument this passes TransportationsType.ACTIVE, the same value
         * ActionToTransportations uses as its own default.
         */
        fun actionToTransportations(
            transportationsType: TransportationsType = TransportationsType.ACTIVE,
        ): NavDirections = ActionToTransportations(
            transportationsType = transportationsType,
        )

        /**
         * With no argument this passes TripsType.EXECUTING, the same value as ActionToTrips'
         * constructor default.
         */
        fun actionToTrips(
            tripsType: TripsType = TripsType.EXECUTING,
        ): NavDirections = ActionToTrips(
            tripsType = tripsType,
        )

        /**
         * Every value here is a String or Boolean, so no type check is needed when packing.
         * fromTrades is false unless the caller sets it, and it is always written to the Bundle.
         */
        fun actionToCargo(
            cargoId: String,
            orderNumber: String,
            fromTrades: Boolean = false,
        ): NavDirections = ActionToCargo(
            cargoId = cargoId,
            orderNumber = orderNumber,
            fromTrades = fromTrades,
        )

        /**
         * cargoFullInfo defaults to null. If CargoFullInfo implements Parcelable or Serializable,
         * a null is still stored under "cargoFullInfo". If it implements neither, the key is left
         * out with no error.
         */
        fun actionToCargoRequest(
            cargoId: String,
            requestType: RequestType = RequestType.Simple,
            cargoFullInfo: CargoFullInfo? = null,
        ): NavDirections = ActionToCargoRequest(
            cargoId = cargoId,
            requestType = requestType,
            cargoFullInfo = cargoFullInfo,
        )

        /**
         * selectBottomSheetData is required. If SelectBottomSheetData implements neither
         * Parcelable nor Serializable, reading arguments throws UnsupportedOperationException.
         */
        fun actionToSelectBottomSheet(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData,
        ): NavDirections = ActionToSelectBottomSheet(
            resultKey = resultKey,
            selectBottomSheetData = selectBottomSheetData,
        )

        /**
         * Carries only the action id, like the other ActionOnlyNavDirections factories in this
         * companion.
         */
        fun actionToLocationTrackingRequest(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_location_tracking_request)

        fun actionToInitialization(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_initialization)

        /**
         * needExplainForbiddenError has no default, so every caller must decide it. It is stored
         * with putBoolean and is always present.
         */
        fun actionToDashboard(
            needExplainForbiddenError: Boolean,
        ): NavDirections = ActionToDashboard(
            needExplainForbiddenError = needExplainForbiddenError,
        )

        /**
         * Both arguments are optional. A null subscriptionId is still written under
         * "subscriptionId", so the key exists with a null value.
         */
        fun actionToSearch(
            subscriptionId: String? = null,
            toTrades: Boolean = false,
        ): NavDirections = ActionToSearch(
            subscriptionId = subscriptionId,
            toTrades = toTrades,
        )

        /**
         * Both strings are required and are stored unchanged under "title" and "description".
         */
        fun actionToErrorBottomSheet(
            title: String,
            description: String,
        ): NavDirections = ActionToErrorBottomSheet(
            title = title,
            description = description,
        )

        /**
         * Like the next two factories, this is an argument-free action whose destination is
         * selected only by its id.
         */
        fun actionGlobalToUpdateReminder(): NavDirections =
            ActionOnlyNavDirections(R.id.actionGlobalToUpdateReminder)

        fun actionGlobalToForceUpdate(): NavDirections =
            ActionOnlyNavDirections(R.id.actionGlobalToForceUpdate)

        fun actionGlobalToAppNotSupport(): NavDirections =
            ActionOnlyNavDirections(R.id.actionGlobalToAppNotSupport)

        /**
         * errorType is required. Packing follows the Parcelable, then Serializable, then throw
         * order used for every required custom type in this file.
         */
        fun actionToCargoError(
            errorType: CargoError,
        ): NavDirections = ActionToCargoError(
            errorType = errorType,
        )

        /**
         * resultKey travels as a plain string next to the item. The item's type must be Parcelable
         * or Serializable, or reading arguments throws.
         */
        fun actionToChecklistBottomSheet(
            resultKey: String,
            userSubscriptionItem: UserSubscriptionItem,
        ): NavDirections = ActionToChecklistBottomSheet(
            resultKey = resultKey,
            userSubscriptionItem = userSubscriptionItem,
        )

        fun actionToTelegramConnectingBottomSheet(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_telegram_connecting_bottom_sheet)

        /**
         * Same shape as the select-sheet factory: a string result key plus one required custom
         * object that must be packable.
         */
        fun actionToHelpHintDialog(
            resultKey: String,
            helpHintDialogData: HelpHintData,
        ): NavDirections = ActionToHelpHintDialog(
            resultKey = resultKey,
            helpHintDialogData = helpHintDialogData,
        )

        /**
         * isStartedFromBanner has no default and is always written as a boolean.
         */
        fun actionToOnBoarding(
            isStartedFromBanner: Boolean,
        ): NavDirections = ActionToOnBoarding(
            isStartedFromBanner = isStartedFromBanner,
        )

        fun actionToShowCase(): NavDirections =
            ActionOnlyNavDirections(R.id.actionToShowCase)

        /**
         * notificationId is nullable but has no default, so callers must pass it explicitly, even
         * when null. A null is stored under the key.
         */
        fun actionToOperationDetails(
            transactionId: String,
            notificationId: String?,
        ): NavDirections = ActionToOperationDetails(
            transactionId = transactionId,
            notificationId = notificationId,
        )

        /**
         * Same argument shape as actionToOperationDetails: a required id plus a nullable
         * notificationId that must be passed explicitly.
         */
        fun actionToCreateInvoice(
            contractId: String,
            notificationId: String?,
        ): NavDirections = ActionToCreateInvoice(
            contractId = contractId,
            notificationId = notificationId,
        )

        /**
         * pointId is nullable and must still be passed. A null ends up as a null value under
         * "pointId".
         */
        fun actionToMapFragment(
            pointId: String?,
        ): NavDirections = ActionToMapFragment(
            pointId = pointId,
        )

        /**
         * startDestination must be passed even when null. accountType defaults to
         * AccountType.Unknown, and availableMethods and transactionId default to null, which is
         * stored under their keys.
         */
        fun actionToSingleAccount(
            startDestination: String?,
            walletId: String,
            accountType: AccountType = AccountType.Unknown,
            availableMethods: Array<String>? = null,
            transactionId: String? = null,
        ): NavDirections = ActionToSingleAccount(
            startDestination = startDestination,
            walletId = walletId,
            accountType = accountType,
            availableMethods = availableMethods,
            transactionId = transactionId,
        )

        /**
         * Argument-free action, identified only by its id.
         */
        fun actionToTruckRatingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_truckRatingsFragment)

        fun actionToMyFinancesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_myFinancesFragment)

        /**
         * versionStamp is a Joda-Time DateTime, which implements Serializable and not Parcelable.
         * When arguments is read, it is stored with putSerializable.
         */
        fun actionToAuction(
            cargoId: String,
            contractId: String,
            auctionId: String,
            versionStamp: DateTime,
        ): NavDirections = ActionToAuction(
            cargoId = cargoId,
            contractId = contractId,
            auctionId = auctionId,
            versionStamp = versionStamp,
        )

        /**
         * Takes the same argument types as actionToSelectBottomSheet but produces a different
         * action id. The same keys therefore reach another destination.
         */
        fun actionToAuctionConfirmation(
            resultKey: String,
            selectBottomSheetData: SelectBottomSheetData,
        ): NavDirections = ActionToAuctionConfirmation(
            resultKey = resultKey,
            selectBottomSheetData = selectBottomSheetData,
        )

        /**
         * Carries the same cargoId, versionStamp and auctionId keys as actionToAuction, minus
         * contractId, under its own action id.
         */
        fun actionToCargoChangesReject(
            cargoId: String,
            versionStamp: DateTime,
            auctionId: String,
        ): NavDirections = ActionToCargoChangesReject(
            cargoId = cargoId,
            versionStamp = versionStamp,
            auctionId = auctionId,
        )

        /**
         * The single id is stored under the generic key "id".
         */
        fun actionToFuelAccountDetails(
            id: String,
        ): NavDirections = ActionToFuelAccountDetails(
            id = id,
        )

        /**
         * Argument-free action; the following push-settings factory has the same form.
         */
        fun actionToNotificationsGroups(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_notifications_groups)

        fun actionToPushSettings(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_push_settings)

        /**
         * tabItem is required; if TabItem implements neither Parcelable nor Serializable, reading
         * arguments throws.
         */
        fun actionToUserResources(
            tabItem: TabItem,
        ): NavDirections = ActionToUserResources(
            tabItem = tabItem,
        )

        /**
         * Argument-free action, identified only by its id.
         */
        fun actionToRepairRequest(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_repairRequest)

        /**
         * requestId is required and is stored as a plain string.
         */
        fun actionToRejectRequest(
            requestId: String,
        ): NavDirections = ActionToRejectRequest(
            requestId = requestId,
        )

        /**
         * Four required values and one boolean that defaults to false. Only catalog needs the
         * Parcelable or Serializable check; the rest are strings and a boolean.
         */
        fun actionToCatalogSelection(
            contractId: String,
            cargoId: String,
            catalog: CargoRequestCatalog,
            resultKey: String,
            isSuggestResourcesAvailable: Boolean = false,
        ): NavDirections = ActionToCatalogSelection(
            contractId = contractId,
            cargoId = cargoId,
            catalog = catalog,
            resultKey = resultKey,
            isSuggestResourcesAvailable = isSuggestResourcesAvailable,
        )

        /**
         * When the caller gives no id, the literal "cargoRequestVerificationScreenData" is stored
         * under "id". The same literal is the data-class default.
         */
        fun actionToCargoRequestVerification(
            id: String = "cargoRequestVerificationScreenData",
        ): NavDirections = ActionToCargoRequestVerification(
            id = id,
        )

        /**
         * Same two-string shape and keys as actionToErrorBottomSheet, but under its own action id.
         */
        fun actionToBonusesError(
            title: String,
            description: String,
        ): NavDirections = ActionToBonusesError(
            title = title,
            description = description,
        )

        /**
         * When the caller gives no id, the literal "foundRequestsData" is stored under "id".
         */
        fun actionToFoundRequestsFragment(
            id: String = "foundRequestsData",
        ): NavDirections = ActionToFoundRequestsFragment(
            id = id,
        )

        /**
         * filters defaults to null. With no else branch on the packing side, an unpackable
         * CargosFilters type leaves the "filters" key out instead of throwing.
         */
        fun actionToLoadRequestFragment(
            filters: CargosFilters? = null,
        ): NavDirections = ActionToLoadRequestFragment(
            filters = filters,
        )

        /**
         * When the caller gives no id, the literal "sitesSelectionScreenData" is stored under
         * "id".
         */
        fun actionToSitesSelectionFragment(
            id: String = "sitesSelectionScreenData",
        ): NavDirections = ActionToSitesSelectionFragment(
            id = id,
        )

        /**
         * mode is required and must be packable, or reading arguments throws.
         */
        fun actionToChatFragment(
            requestId: String,
            mode: ChatScreenMode,
        ): NavDirections = ActionToChatFragment(
            requestId = requestId,
            mode = mode,
        )

        /**
         * The single required data object is stored under the key "data".
         */
        fun actionToPlannedArrivalTimeDialog(
            data: PlannedArrivalTimeData,
        ): NavDirections = ActionToPlannedArrivalTimeDialog(
            data = data,
        )

        /**
         * Only contractId travels; it is stored as a string.
         */
        fun actionToReplenishmentSelectionDialog(
            contractId: String,
        ): NavDirections = ActionToReplenishmentSelectionDialog(
            contractId = contractId,
        )

        /**
         * title defaults to null and isPaymentCompleted to false. replenishmentType is required
         * and must be Parcelable or Serializable.
         */
        fun actionToReplenishmentFragment(
            contractId: String,
            correlationId: String,
            replenishmentType: ReplenishmentType,
            title: String? = null,
            isPaymentCompleted: Boolean = false,
        ): NavDirections = ActionToReplenishmentFragment(
            contractId = contractId,
            correlationId = correlationId,
            replenishmentType = replenishmentType,
            title = title,
            isPaymentCompleted = isPaymentCompleted,
        )

        /**
         * All three values are required. url is stored unchanged as a string; no parsing or
         * checking happens here.
         */
        fun actionToWebAcquiringFragment(
            url: String,
            contractId: String,
            replenishmentType: ReplenishmentType,
        ): NavDirections = ActionToWebAcquiringFragment(
            url = url,
            contractId = contractId,
            replenishmentType = replenishmentType,
        )
    }

    /**
     * As a data class, equals and hashCode come from type and period, so two directions built from
     * equal values compare equal.
     */
    private data class ActionToRateApp(
        val type: RatingType,
        val period: Period? = null,
    ) : NavDirections {
        /**
         * The getter returns the same resource id on every read; NavController uses it to find the
         * action in the graph.
         */
        override val actionId: Int get() = R.id.action_to_rate_app

        /**
         * The casts below are written against the declared type, so Kotlin may warn that they can
         * never succeed. At runtime only the branch whose isAssignableFrom check passed executes
         * its cast.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            // A fresh Bundle on each read means changing one returned Bundle does not affect later
            // reads.
            val result = Bundle()
            // This checks the declared class RatingType, not the runtime class of this.type.
            // Parcelable is tried first, so a type implementing both interfaces is parcelled, not
            // serialized.
            if (Parcelable::class.java.isAssignableFrom(RatingType::class.java)) {
                result.putParcelable("type", this.type as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RatingType::class.java)) {
                // A Kotlin enum lands here unless it also implements Parcelable, because every
                // enum implements Serializable.
                result.putSerializable("type", this.type as Serializable)
            } else {
                // type is required and non-null, so an unpackable type is an error. It is raised
                // when arguments is read, normally inside navigate, not when the factory runs.
                throw UnsupportedOperationException(RatingType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Joda-Time's Period implements Serializable and not Parcelable, so the second branch
            // runs. The nullable cast lets a null period through as a null value. With no else
            // branch, this optional argument never throws.
            if (Parcelable::class.java.isAssignableFrom(Period::class.java)) {
                result.putParcelable("period", this.period as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Period::class.java)) {
                result.putSerializable("period", this.period as Serializable?)
            }
            return result
        }
    }

    /**
     * Holds one argument with a default; equality compares only transportationsType.
     */
    private data class ActionToTransportations(
        val transportationsType: TransportationsType = TransportationsType.ACTIVE,
    ) : NavDirections {
        /**
         * Resource id of the transportations action.
         */
        override val actionId: Int get() = R.id.action_to_transportations

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // There is no else branch here. If TransportationsType implemented neither interface,
            // the key would be left out of the Bundle without any error.
            if (Parcelable::class.java.isAssignableFrom(TransportationsType::class.java)) {
                result.putParcelable("transportationsType", this.transportationsType as
                        Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TransportationsType::class.java)) {
                result.putSerializable("transportationsType", this.transportationsType as
                        Serializable)
            }
            return result
        }
    }

    /**
     * Holds one argument with a default; equality compares only tripsType.
     */
    private data class ActionToTrips(
        val tripsType: TripsType = TripsType.EXECUTING,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_trips

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Same pattern as the transportations action: try Parcelable, then Serializable, with
            // no throwing fallback.
            if (Parcelable::class.java.isAssignableFrom(TripsType::class.java)) {
                result.putParcelable("tripsType", this.tripsType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TripsType::class.java)) {
                result.putSerializable("tripsType", this.tripsType as Serializable)
            }
            return result
        }
    }

    /**
     * Holds only strings and a boolean, so arguments never branches on type.
     */
    private data class ActionToCargo(
        val cargoId: String,
        val orderNumber: String,
        val fromTrades: Boolean = false,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_cargo

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // putString and putBoolean need no interface checks; each of the three keys is always
            // present after this read.
            result.putString("cargoId", this.cargoId)
            result.putString("orderNumber", this.orderNumber)
            result.putBoolean("fromTrades", this.fromTrades)
            return result
        }
    }

    /**
     * cargoFullInfo is nullable and requestType has a default; either may be omitted by callers.
     */
    private data class ActionToCargoRequest(
        val cargoId: String,
        val requestType: RequestType = RequestType.Simple,
        val cargoFullInfo: CargoFullInfo? = null,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_cargo_request

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // With no else branch, an unpackable RequestType is silently left out, unlike required
            // types elsewhere that throw.
            if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
                result.putParcelable("requestType", this.requestType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
                result.putSerializable("requestType", this.requestType as Serializable)
            }
            // Write order does not matter because Bundle entries are looked up by key.
            result.putString("cargoId", this.cargoId)
            // The nullable casts keep a null cargoFullInfo from failing the cast; null is stored
            // under the key.
            if (Parcelable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
                result.putParcelable("cargoFullInfo", this.cargoFullInfo as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CargoFullInfo::class.java)) {
                result.putSerializable("cargoFullInfo", this.cargoFullInfo as Serializable?)
            }
            return result
        }
    }

    /**
     * resultKey and the sheet data travel together; this class and ActionToAuctionConfirmation
     * differ only in actionId.
     */
    private data class ActionToSelectBottomSheet(
        val resultKey: String,
        val selectBottomSheetData: SelectBottomSheetData,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_select_bottom_sheet

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("resultKey", this.resultKey)
            // selectBottomSheetData is required, so this chain ends in a throw instead of silently
            // dropping the key.
            if (Parcelable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
                result.putParcelable("selectBottomSheetData", this.selectBottomSheetData as
                        Parcelable)
            } else if
                    (Serializable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
                result.putSerializable("selectBottomSheetData", this.selectBottomSheetData as
                        Serializable)
            } else {
                throw UnsupportedOperationException(SelectBottomSheetData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * One required boolean, always written.
     */
    private data class ActionToDashboard(
        val needExplainForbiddenError: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_dashboard

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("needExplainForbiddenError", this.needExplainForbiddenError)
            return result
        }
    }

    /**
     * Both fields have defaults, so ActionToSearch() with no arguments is valid and stores a null
     * subscriptionId and a false toTrades.
     */
    private data class ActionToSearch(
        val subscriptionId: String? = null,
        val toTrades: Boolean = false,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_search

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // putString accepts null, so the key is present even when subscriptionId is null;
            // getString then returns null.
            result.putString("subscriptionId", this.subscriptionId)
            result.putBoolean("toTrades", this.toTrades)
            return result
        }
    }

    /**
     * Two required strings; this class and ActionToBonusesError use identical keys.
     */
    private data class ActionToErrorBottomSheet(
        val title: String,
        val description: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_error_bottom_sheet

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("description", this.description)
            return result
        }
    }

    /**
     * One required custom-typed field, packed with the throwing check.
     */
    private data class ActionToCargoError(
        val errorType: CargoError,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_cargo_error

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // If CargoError is an enum or Serializable class, the second branch runs; if it is
            // Parcelable, the first does.
            if (Parcelable::class.java.isAssignableFrom(CargoError::class.java)) {
                result.putParcelable("errorType", this.errorType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CargoError::class.java)) {
                result.putSerializable("errorType", this.errorType as Serializable)
            } else {
                throw UnsupportedOperationException(CargoError::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Pairs a result key string with one required subscription item.
     */
    private data class ActionToChecklistBottomSheet(
        val resultKey: String,
        val userSubscriptionItem: UserSubscriptionItem,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_checklist_bottom_sheet

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("resultKey", this.resultKey)
            // The item is checked by its declared class, UserSubscriptionItem; failure to match
            // either interface throws on read.
            if (Parcelable::class.java.isAssignableFrom(UserSubscriptionItem::class.java)) {
                result.putParcelable("userSubscriptionItem", this.userSubscriptionItem as
                        Parcelable)
            } else if
                    (Serializable::class.java.isAssignableFrom(UserSubscriptionItem::class.java)) {
                result.putSerializable("userSubscriptionItem", this.userSubscriptionItem as
                        Serializable)
            } else {
                throw UnsupportedOperationException(UserSubscriptionItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * The field name helpHintDialogData also serves as the Bundle key, even though the type is
     * HelpHintData.
     */
    private data class ActionToHelpHintDialog(
        val resultKey: String,
        val helpHintDialogData: HelpHintData,
    ) : NavDirections {
        /**
         * Resource id of the help hint dialog action.
         */
        override val actionId: Int get() = R.id.actionToHelpHintDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("resultKey", this.resultKey)
            // Required argument, so the chain ends in UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(HelpHintData::class.java)) {
                result.putParcelable("helpHintDialogData", this.helpHintDialogData as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HelpHintData::class.java)) {
                result.putSerializable("helpHintDialogData", this.helpHintDialogData as
                        Serializable)
            } else {
                throw UnsupportedOperationException(HelpHintData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * One required boolean, always written.
     */
    private data class ActionToOnBoarding(
        val isStartedFromBanner: Boolean,
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionToOnBoarding

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putBoolean("isStartedFromBanner", this.isStartedFromBanner)
            return result
        }
    }

    /**
     * notificationId is nullable with no default, and a null value is still written under its key.
     */
    private data class ActionToOperationDetails(
        val transactionId: String,
        val notificationId: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_operation_details

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("transactionId", this.transactionId)
            result.putString("notificationId", this.notificationId)
            return result
        }
    }

    /**
     * Same nullable notificationId handling as ActionToOperationDetails.
     */
    private data class ActionToCreateInvoice(
        val contractId: String,
        val notificationId: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_create_invoice

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("contractId", this.contractId)
            result.putString("notificationId", this.notificationId)
            return result
        }
    }

    /**
     * pointId is nullable and is written even when null.
     */
    private data class ActionToMapFragment(
        val pointId: String?,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_mapFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("pointId", this.pointId)
            return result
        }
    }

    /**
     * As in every data class, equals and hashCode compare the Array<String> field by reference.
     * Two directions whose arrays hold equal contents but are different objects are not equal.
     */
    private data class ActionToSingleAccount(
        val startDestination: String?,
        val walletId: String,
        val accountType: AccountType = AccountType.Unknown,
        val availableMethods: Array<String>? = null,
        val transactionId: String? = null,
    ) : NavDirections {
        /**
         * Resource id of the single account action.
         */
        override val actionId: Int get() = R.id.action_to_single_account

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("startDestination", this.startDestination)
            // accountType defaults to Unknown. With no else branch, an unpackable AccountType is
            // left out instead of throwing.
            if (Parcelable::class.java.isAssignableFrom(AccountType::class.java)) {
                result.putParcelable("accountType", this.accountType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(AccountType::class.java)) {
                result.putSerializable("accountType", this.accountType as Serializable)
            }
            // A null availableMethods is stored as a null value under the key, just as the
            // nullable strings after it are.
            result.putStringArray("availableMethods", this.availableMethods)
            result.putString("transactionId", this.transactionId)
            result.putString("walletId", this.walletId)
            return result
        }
    }

    /**
     * Four required fields, three strings and a Joda-Time DateTime.
     */
    private data class ActionToAuction(
        val cargoId: String,
        val contractId: String,
        val auctionId: String,
        val versionStamp: DateTime,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_auction

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("cargoId", this.cargoId)
            result.putString("contractId", this.contractId)
            result.putString("auctionId", this.auctionId)
            // DateTime implements Serializable and not Parcelable, so the value is serialized. The
            // throwing else stays as the fallback for required types.
            if (Parcelable::class.java.isAssignableFrom(DateTime::class.java)) {
                result.putParcelable("versionStamp", this.versionStamp as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
                result.putSerializable("versionStamp", this.versionStamp as Serializable)
            } else {
                throw UnsupportedOperationException(DateTime::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Same fields and packing as ActionToSelectBottomSheet; only actionId differs.
     */
    private data class ActionToAuctionConfirmation(
        val resultKey: String,
        val selectBottomSheetData: SelectBottomSheetData,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_auction_confirmation

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("resultKey", this.resultKey)
            // Required sheet data; if SelectBottomSheetData implemented neither interface, reading
            // arguments throws.
            if (Parcelable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
                result.putParcelable("selectBottomSheetData", this.selectBottomSheetData as
                        Parcelable)
            } else if
                    (Serializable::class.java.isAssignableFrom(SelectBottomSheetData::class.java)) {
                result.putSerializable("selectBottomSheetData", this.selectBottomSheetData as
                        Serializable)
            } else {
                throw UnsupportedOperationException(SelectBottomSheetData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Carries the same versionStamp type as ActionToAuction, packed the same way.
     */
    private data class ActionToCargoChangesReject(
        val cargoId: String,
        val versionStamp: DateTime,
        val auctionId: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_cargo_changes_reject

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("cargoId", this.cargoId)
            // versionStamp is written with putSerializable because DateTime is Serializable.
            if (Parcelable::class.java.isAssignableFrom(DateTime::class.java)) {
                result.putParcelable("versionStamp", this.versionStamp as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DateTime::class.java)) {
                result.putSerializable("versionStamp", this.versionStamp as Serializable)
            } else {
                throw UnsupportedOperationException(DateTime::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // auctionId is written after the type check. If the check throws, the partly filled
            // Bundle is never returned.
            result.putString("auctionId", this.auctionId)
            return result
        }
    }

    /**
     * One required id, stored under the generic key "id".
     */
    private data class ActionToFuelAccountDetails(
        val id: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_fuel_account_details

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }
    }

    /**
     * One required TabItem.
     */
    private data class ActionToUserResources(
        val tabItem: TabItem,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_userResources

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Required argument, so an unpackable TabItem throws rather than being left out.
            if (Parcelable::class.java.isAssignableFrom(TabItem::class.java)) {
                result.putParcelable("tabItem", this.tabItem as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(TabItem::class.java)) {
                result.putSerializable("tabItem", this.tabItem as Serializable)
            } else {
                throw UnsupportedOperationException(TabItem::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * One required request id, stored as a string.
     */
    private data class ActionToRejectRequest(
        val requestId: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_reject_request

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("requestId", this.requestId)
            return result
        }
    }

    /**
     * Five fields: only catalog is a custom type, and isSuggestResourcesAvailable defaults to
     * false.
     */
    private data class ActionToCatalogSelection(
        val contractId: String,
        val cargoId: String,
        val catalog: CargoRequestCatalog,
        val resultKey: String,
        val isSuggestResourcesAvailable: Boolean = false,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_catalog_selection

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("contractId", this.contractId)
            result.putString("cargoId", this.cargoId)
            // The boolean is always written, false when the caller omitted it.
            result.putBoolean("isSuggestResourcesAvailable", this.isSuggestResourcesAvailable)
            // catalog is required, so the chain ends in a throw.
            if (Parcelable::class.java.isAssignableFrom(CargoRequestCatalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CargoRequestCatalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable)
            } else {
                throw UnsupportedOperationException(CargoRequestCatalog::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // resultKey is written last; order has no effect on lookup.
            result.putString("resultKey", this.resultKey)
            return result
        }
    }

    /**
     * The default id string is what a no-argument construction writes under "id".
     */
    private data class ActionToCargoRequestVerification(
        val id: String = "cargoRequestVerificationScreenData",
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_cargo_request_verification

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }
    }

    /**
     * Two required strings under the same keys as ActionToErrorBottomSheet, but with a different
     * action id.
     */
    private data class ActionToBonusesError(
        val title: String,
        val description: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_bonuses_error

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("title", this.title)
            result.putString("description", this.description)
            return result
        }
    }

    /**
     * The default id string "foundRequestsData" is written under "id" when none is passed.
     */
    private data class ActionToFoundRequestsFragment(
        val id: String = "foundRequestsData",
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_foundRequestsFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }
    }

    /**
     * filters is optional and defaults to null.
     */
    private data class ActionToLoadRequestFragment(
        val filters: CargosFilters? = null,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_loadRequestFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // The nullable cast lets a null filters value through. With no else branch, an
            // unpackable CargosFilters type leaves the key out.
            if (Parcelable::class.java.isAssignableFrom(CargosFilters::class.java)) {
                result.putParcelable("filters", this.filters as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(CargosFilters::class.java)) {
                result.putSerializable("filters", this.filters as Serializable?)
            }
            return result
        }
    }

    /**
     * The default id string "sitesSelectionScreenData" is written under "id" when none is passed.
     */
    private data class ActionToSitesSelectionFragment(
        val id: String = "sitesSelectionScreenData",
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_sitesSelectionFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("id", this.id)
            return result
        }
    }

    /**
     * Pairs a required request id with a required ChatScreenMode.
     */
    private data class ActionToChatFragment(
        val requestId: String,
        val mode: ChatScreenMode,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_chatFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("requestId", this.requestId)
            // mode is required; if ChatScreenMode is an enum, it reaches the Serializable branch
            // unless it also implements Parcelable.
            if (Parcelable::class.java.isAssignableFrom(ChatScreenMode::class.java)) {
                result.putParcelable("mode", this.mode as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ChatScreenMode::class.java)) {
                result.putSerializable("mode", this.mode as Serializable)
            } else {
                throw UnsupportedOperationException(ChatScreenMode::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * Wraps one required PlannedArrivalTimeData under the key "data".
     */
    private data class ActionToPlannedArrivalTimeDialog(
        val data: PlannedArrivalTimeData,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_plannedArrivalTimeDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // Required argument, so the chain ends in UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(PlannedArrivalTimeData::class.java)) {
                result.putParcelable("data", this.data as Parcelable)
            } else if
                    (Serializable::class.java.isAssignableFrom(PlannedArrivalTimeData::class.java)) {
                result.putSerializable("data", this.data as Serializable)
            } else {
                throw UnsupportedOperationException(PlannedArrivalTimeData::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }

    /**
     * One contract id, stored as a string.
     */
    private data class ActionToReplenishmentSelectionDialog(
        val contractId: String,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_replenishmentSelectionDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("contractId", this.contractId)
            return result
        }
    }

    /**
     * title is nullable and isPaymentCompleted defaults to false; the other three fields are
     * required.
     */
    private data class ActionToReplenishmentFragment(
        val contractId: String,
        val correlationId: String,
        val replenishmentType: ReplenishmentType,
        val title: String? = null,
        val isPaymentCompleted: Boolean = false,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_replenishmentFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // A null title is still written, so the key exists with a null value.
            result.putString("title", this.title)
            result.putString("contractId", this.contractId)
            result.putString("correlationId", this.correlationId)
            // replenishmentType is required and is packed with the throwing check.
            if (Parcelable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
                result.putParcelable("replenishmentType", this.replenishmentType as Parcelable)
            } else if
                    (Serializable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
                result.putSerializable("replenishmentType", this.replenishmentType as Serializable)
            } else {
                throw UnsupportedOperationException(ReplenishmentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // isPaymentCompleted is always written, false unless the caller set it.
            result.putBoolean("isPaymentCompleted", this.isPaymentCompleted)
            return result
        }
    }

    /**
     * Holds three required fields; replenishmentType is packed the same way as in
     * ActionToReplenishmentFragment.
     */
    private data class ActionToWebAcquiringFragment(
        val url: String,
        val contractId: String,
        val replenishmentType: ReplenishmentType,
    ) : NavDirections {
        override val actionId: Int get() = R.id.action_to_webAcquiringFragment

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle get() {
            val result = Bundle()
            // url and contractId are plain strings that need no type check.
            result.putString("url", this.url)
            result.putString("contractId", this.contractId)
            // Same Parcelable, then Serializable, then throw chain as the replenishment fragment
            // uses for this type.
            if (Parcelable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
                result.putParcelable("replenishmentType", this.replenishmentType as Parcelable)
            } else if
                    (Serializable::class.java.isAssignableFrom(ReplenishmentType::class.java)) {
                result.putSerializable("replenishmentType", this.replenishmentType as Serializable)
            } else {
                throw UnsupportedOperationException(ReplenishmentType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }
    }
}
