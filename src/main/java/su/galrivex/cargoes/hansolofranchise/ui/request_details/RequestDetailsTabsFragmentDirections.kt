/*
 * Builds the navigation requests that the request details tabs screen hands to the Navigation
 * component. Each companion function returns a NavDirections that pairs an action resource id with
 * a Bundle of arguments. Actions local to this screen are backed by private data classes. Their
 * arguments getter copies each constructor property into a fresh Bundle, under a key equal to the
 * property name. The remaining functions forward their parameters unchanged to
 * MainNavigationDirections. Nothing is shared between calls, so the functions can be called in any
 * order.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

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
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Question
import su.galrivex.cargoes.hansolofranchise.core.enums.ReplenishmentType
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TransportationsType
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.TripsType
import su.galrivex.cargoes.hansolofranchise.ui.help_dialog.HelpHintData
import su.galrivex.cargoes.hansolofranchise.ui.select_bottom_sheet.SelectBottomSheetData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

/**
 * The constructor is private and every entry point lives in the companion object, so the class
 * only serves as a namespace for the factory functions.
 */
class RequestDetailsTabsFragmentDirections private constructor() {
  /**
   * Carries the four values for the transportation reject action. As a data class, two instances
   * built from equal values compare equal and share a hash code.
   */
  private data class ActionRequestDetailsTabsToTransportationReject(
    val requestId: String,
    val requestNumber: String,
    val fineOfDescription: String?,
    val isAfterLoadingPayment: Boolean
  ) : NavDirections {
    /**
     * Resource id the NavController uses to look this action up in the navigation graph.
     */
    override val actionId: Int =
        R.id.action_request_details_tabs_to_transportation_reject

    /**
     * Computed on every read, so each access builds and returns a new Bundle. Changing a returned
     * Bundle does not affect this object or later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        result.putString("requestNumber", this.requestNumber)
        // A null fineOfDescription is still written, so the key is present in the Bundle with a
        // null value rather than absent.
        result.putString("fineOfDescription", this.fineOfDescription)
        result.putBoolean("isAfterLoadingPayment", this.isAfterLoadingPayment)
        return result
      }
  }

  /**
   * Both values are non-null Strings, so neither key is ever mapped to null for this action.
   */
  private data class ActionRequestDetailsTabsToTransportationHistory(
    val requestId: String,
    val requestNumber: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_request_details_tabs_to_transportation_history

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        result.putString("requestNumber", this.requestNumber)
        return result
      }
  }

  /**
   * isArchived defaults to false, the same default as in the companion factory. Omitting it in
   * either place therefore yields the same Bundle.
   */
  private data class ActionRequestDetailsTabsToRequestDetails(
    val requestId: String,
    val requestNumber: String,
    val requestType: RequestType,
    val isArchived: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_request_details_tabs_to_request_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        result.putString("requestNumber", this.requestNumber)
        // The type check runs against the declared class each time arguments is read, not at
        // construction. An unsupported RequestType therefore only fails when the Bundle is built.
        // Parcelable is tried first, so a type implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
          result.putParcelable("requestType", this.requestType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
          // Every enum class extends java.lang.Enum, which is Serializable. An enum RequestType
          // that is not Parcelable therefore lands in this branch.
          result.putSerializable("requestType", this.requestType as Serializable)
        } else {
          // Reached only when RequestType is neither Parcelable nor Serializable. The message
          // includes the class name so the offending argument type can be identified.
          throw UnsupportedOperationException(RequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Written after requestType, so this key is never set if the exception above is thrown.
        result.putBoolean("isArchived", this.isArchived)
        return result
      }
  }

  /**
   * Sends only the string id, which defaults to a fixed literal. The destination receives this
   * string under the key id.
   */
  private data class ActionRequestDetailsTabsToTransportationRequestVerification(
    val id: String = "transportationRequestVerificationScreenData"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_request_details_tabs_to_transportation_request_verification

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * The action id here starts from requestDetails rather than request_details_tabs. rating is
   * stored with putInt exactly as given. The two flags default to false in both this class and its
   * factory.
   */
  private data class ActionRequestDetailsToCargoRatings(
    val templateId: String,
    val reviewObjectId: String,
    val orderKeySt: String,
    val rating: Int,
    val fromPrm: Boolean = false,
    val isCompletedTrip: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_requestDetails_to_cargoRatings

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("templateId", this.templateId)
        result.putString("reviewObjectId", this.reviewObjectId)
        result.putString("orderKeySt", this.orderKeySt)
        result.putInt("rating", this.rating)
        result.putBoolean("fromPrm", this.fromPrm)
        result.putBoolean("isCompletedTrip", this.isCompletedTrip)
        return result
      }
  }

  /**
   * tripId defaults to null. In that case the Bundle still contains the tripId key, mapped to
   * null.
   */
  private data class ActionRequestDetailsTabsToMailUs(
    val tripId: String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.action_request_details_tabs_to_mail_us

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tripId", this.tripId)
        return result
      }
  }

  /**
   * contractId has no default and must be supplied, while id falls back to the literal
   * editRequestDetails. Each lands under a key of the same name.
   */
  private data class ActionRequestDetailsTabsToEditRequestDetails(
    val contractId: String,
    val id: String = "editRequestDetails"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_request_details_tabs_to_edit_request_details

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("contractId", this.contractId)
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * Same shape as the verification action: a single id string with a fixed default literal, stored
   * under the key id.
   */
  private data class ActionRequestDetailsTabsToOperationDataInput(
    val id: String = "operationDataInputScreenData"
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_request_details_tabs_to_operation_data_input

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("id", this.id)
        return result
      }
  }

  /**
   * requestNumber is nullable here, unlike in the reject and history actions. The destination may
   * therefore receive a null value under that key.
   */
  private data class ActionRequestDetailsToUploadDocuments(
    val requestId: String,
    val requestNumber: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_requestDetails_to_uploadDocuments

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("requestId", this.requestId)
        result.putString("requestNumber", this.requestNumber)
        return result
      }
  }

  /**
   * Routes to action_to_ekc with a single Question. The same Parcelable-then-Serializable check as
   * in the request details action decides how it is stored. If neither applies, the exception is
   * thrown when arguments is read.
   */
  private data class ActionToEkc(
    val question: Question
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_ekc

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
          result.putParcelable("question", this.question as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
          result.putSerializable("question", this.question as Serializable)
        } else {
          throw UnsupportedOperationException(Question::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The property defaults to TransportationsType.ACTIVE, matching the default in
   * actionToTransportationsTabs.
   */
  private data class ActionToTransportationsTabs(
    val transportationsType: TransportationsType = TransportationsType.ACTIVE
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_transportations_tabs

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TransportationsType::class.java)) {
          result.putParcelable("transportationsType",
              this.transportationsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TransportationsType::class.java)) {
          result.putSerializable("transportationsType",
              this.transportationsType as Serializable)
        }
        return result
      }
  }

  /**
   * The property defaults to TripsType.EXECUTING, mirroring the default in actionToTripsTabs.
   */
  private data class ActionToTripsTabs(
    val tripsType: TripsType = TripsType.EXECUTING
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_trips_tabs

    override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(TripsType::class.java)) {
          result.putParcelable("tripsType", this.tripsType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TripsType::class.java)) {
          result.putSerializable("tripsType", this.tripsType as Serializable)
        }
        return result
      }
  }

  /**
   * Functions for this screen's own actions construct the private classes above. The rest delegate
   * to MainNavigationDirections with the same arguments, so any change to a delegate's parameter
   * list has to be mirrored here.
   */
  companion object {
    /**
     * Arguments are passed positionally. Because three of them are Strings, the order must match
     * the constructor, or values would silently land under the wrong keys.
     */
    fun actionRequestDetailsTabsToTransportationReject(
      requestId: String,
      requestNumber: String,
      fineOfDescription: String?,
      isAfterLoadingPayment: Boolean
    ): NavDirections =
        ActionRequestDetailsTabsToTransportationReject(requestId, requestNumber,
            fineOfDescription, isAfterLoadingPayment)

    fun actionRequestDetailsTabsToTransportationHistory(
      requestId: String,
      requestNumber: String
    ): NavDirections = ActionRequestDetailsTabsToTransportationHistory(requestId, requestNumber)

    /**
     * The default for isArchived is repeated here. Callers that omit it reach the class
     * constructor with an explicit false.
     */
    fun actionRequestDetailsTabsToRequestDetails(
      requestId: String,
      requestNumber: String,
      requestType: RequestType,
      isArchived: Boolean = false
    ): NavDirections = ActionRequestDetailsTabsToRequestDetails(requestId, requestNumber,
        requestType, isArchived)

    fun actionRequestDetailsTabsToTransportationRequestVerification(
      id: String = "transportationRequestVerificationScreenData"
    ): NavDirections =
        ActionRequestDetailsTabsToTransportationRequestVerification(id)

    /**
     * Calling this with no argument sends a Bundle whose tripId key maps to null.
     */
    fun actionRequestDetailsTabsToMailUs(tripId: String? = null): NavDirections =
        ActionRequestDetailsTabsToMailUs(tripId)

    /**
     * Technical support takes no arguments, so ActionOnlyNavDirections is used; its arguments
     * Bundle is empty.
     */
    fun actionRequestDetailsTabsToTechnicalSupport(): NavDirections =
        ActionOnlyNavDirections(R.id.action_request_details_tabs_to_technical_support)

    /**
     * Uses a block body with an explicit return, but behaves the same as the expression-bodied
     * factories around it.
     */
    fun actionRequestDetailsTabsToEditRequestDetails(
      contractId: String,
      id: String = "editRequestDetails"
    ): NavDirections {
      return ActionRequestDetailsTabsToEditRequestDetails(contractId, id)
    }

    fun actionRequestDetailsTabsToOperationDataInput(
      id: String = "operationDataInputScreenData"
    ): NavDirections = ActionRequestDetailsTabsToOperationDataInput(id)

    fun actionRequestDetailsToUploadDocuments(requestId: String, requestNumber: String?):
        NavDirections = ActionRequestDetailsToUploadDocuments(requestId, requestNumber)

    /**
     * All six values are forwarded positionally. Swapping any of the three String parameters would
     * still compile and mix up templateId, reviewObjectId and orderKeySt in the Bundle.
     */
    fun actionRequestDetailsToCargoRatings(
      templateId: String,
      reviewObjectId: String,
      orderKeySt: String,
      rating: Int,
      fromPrm: Boolean = false,
      isCompletedTrip: Boolean = false
    ): NavDirections = ActionRequestDetailsToCargoRatings(templateId, reviewObjectId, orderKeySt,
        rating, fromPrm, isCompletedTrip)

    /**
     * The default is declared both here and on the class. Either one alone would give ACTIVE when
     * no argument is given.
     */
    fun actionToTransportationsTabs(
      transportationsType: TransportationsType = TransportationsType.ACTIVE
    ): NavDirections = ActionToTransportationsTabs(transportationsType)

    fun actionToTripsTabs(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        ActionToTripsTabs(tripsType)

    /**
     * A local action that carries no arguments, so it uses ActionOnlyNavDirections instead of a
     * private class.
     */
    fun actionToLocationTrackingDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_location_tracking_dialog)

    /**
     * Returns the private ActionToEkc. Any failure to store the Question shows up only when its
     * arguments are read.
     */
    fun actionToEkc(question: Question): NavDirections = ActionToEkc(question)

    /**
     * From here on, each function delegates to MainNavigationDirections. Kotlin applies the
     * defaults declared in this file before the call, so they take effect even if the delegate
     * declares different ones.
     */
    fun actionToRateApp(type: RatingType, period: Period? = null): NavDirections =
        MainNavigationDirections.actionToRateApp(type, period)

    fun actionGlobalErrorUnavailableOperationFragment(): NavDirections =
        MainNavigationDirections.actionGlobalErrorUnavailableOperationFragment()

    /**
     * Unlike actionToTransportationsTabs, this delegates to the shared graph's action, though it
     * uses the same ACTIVE default.
     */
    fun actionToTransportations(transportationsType: TransportationsType =
        TransportationsType.ACTIVE): NavDirections =
        MainNavigationDirections.actionToTransportations(transportationsType)

    fun actionToTrips(tripsType: TripsType = TripsType.EXECUTING): NavDirections =
        MainNavigationDirections.actionToTrips(tripsType)

    fun actionToCargo(
      cargoId: String,
      orderNumber: String,
      fromTrades: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToCargo(cargoId, orderNumber, fromTrades)

    /**
     * The parameter type is fully qualified because the imported RequestType refers to the request
     * package. This one is the cargo package type, and it defaults to its Simple value.
     */
    fun actionToCargoRequest(
      cargoId: String,
      requestType: su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType =
          su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType.Simple,
      cargoFullInfo: CargoFullInfo? = null
    ): NavDirections = MainNavigationDirections.actionToCargoRequest(cargoId,
        requestType, cargoFullInfo)

    /**
     * Takes the same parameter types as actionToAuctionConfirmation but calls a different delegate
     * function.
     */
    fun actionToSelectBottomSheet(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections =
        MainNavigationDirections.actionToSelectBottomSheet(resultKey, selectBottomSheetData)

    fun actionToLocationTrackingRequest(): NavDirections =
        MainNavigationDirections.actionToLocationTrackingRequest()

    fun actionToInitialization(): NavDirections =
        MainNavigationDirections.actionToInitialization()

    fun actionToDashboard(needExplainForbiddenError: Boolean): NavDirections =
        MainNavigationDirections.actionToDashboard(needExplainForbiddenError)

    /**
     * Both parameters are optional: subscriptionId defaults to null and toTrades to false.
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

    /**
     * Forwards the CargoError instance as is; how it is placed in a Bundle is decided by the
     * delegate.
     */
    fun actionToCargoError(errorType: CargoError): NavDirections =
        MainNavigationDirections.actionToCargoError(errorType)

    fun actionToChecklistBottomSheet(resultKey: String, userSubscriptionItem:
        UserSubscriptionItem): NavDirections = MainNavigationDirections.actionToChecklistBottomSheet(
        resultKey, userSubscriptionItem)

    fun actionToTelegramConnectingBottomSheet(): NavDirections =
        MainNavigationDirections.actionToTelegramConnectingBottomSheet()

    fun actionToHelpHintDialog(resultKey: String, helpHintDialogData: HelpHintData): NavDirections
        = MainNavigationDirections.actionToHelpHintDialog(resultKey, helpHintDialogData)

    fun actionToOnBoarding(isStartedFromBanner: Boolean): NavDirections =
        MainNavigationDirections.actionToOnBoarding(isStartedFromBanner)

    fun actionToShowCase(): NavDirections = MainNavigationDirections.actionToShowCase()

    fun actionToOperationDetails(transactionId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToOperationDetails(transactionId, notificationId)

    fun actionToCreateInvoice(contractId: String, notificationId: String?): NavDirections =
        MainNavigationDirections.actionToCreateInvoice(contractId, notificationId)

    fun actionToMapFragment(pointId: String?): NavDirections =
        MainNavigationDirections.actionToMapFragment(pointId)

    /**
     * accountType defaults to AccountType.Unknown, while availableMethods and transactionId
     * default to null. All five values are forwarded in the same order.
     */
    fun actionToSingleAccount(
      startDestination: String?,
      walletId: String,
      accountType: AccountType = AccountType.Unknown,
      availableMethods: Array<String>? = null,
      transactionId: String? = null
    ): NavDirections = MainNavigationDirections.actionToSingleAccount(startDestination, walletId,
        accountType, availableMethods, transactionId)

    fun actionToTruckRatingsFragment(): NavDirections =
        MainNavigationDirections.actionToTruckRatingsFragment()

    fun actionToMyFinancesFragment(): NavDirections =
        MainNavigationDirections.actionToMyFinancesFragment()

    /**
     * versionStamp is a Joda DateTime forwarded unchanged, and all four values are required. Any
     * conversion into the Bundle happens in the delegate.
     */
    fun actionToAuction(
      cargoId: String,
      contractId: String,
      auctionId: String,
      versionStamp: DateTime
    ): NavDirections = MainNavigationDirections.actionToAuction(cargoId, contractId, auctionId,
        versionStamp)

    fun actionToAuctionConfirmation(resultKey: String, selectBottomSheetData: SelectBottomSheetData):
        NavDirections = MainNavigationDirections.actionToAuctionConfirmation(resultKey,
        selectBottomSheetData)

    /**
     * The parameter order differs from actionToAuction, with versionStamp before auctionId, so
     * positional calls must not be copied between the two.
     */
    fun actionToCargoChangesReject(
      cargoId: String,
      versionStamp: DateTime,
      auctionId: String
    ): NavDirections = MainNavigationDirections.actionToCargoChangesReject(cargoId, versionStamp,
        auctionId)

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
     * Only isSuggestResourcesAvailable has a default, which is false. The catalog and resultKey
     * are passed through unchanged.
     */
    fun actionToCatalogSelection(
      contractId: String,
      cargoId: String,
      catalog: CargoRequestCatalog,
      resultKey: String,
      isSuggestResourcesAvailable: Boolean = false
    ):
        NavDirections = MainNavigationDirections.actionToCatalogSelection(contractId, cargoId,
        catalog, resultKey, isSuggestResourcesAvailable)

    /**
     * The default id literal here differs from the one in
     * actionToRequestDetailsTabsToTransportationRequestVerification; each is forwarded as given.
     */
    fun actionToCargoRequestVerification(id: String = "cargoRequestVerificationScreenData"):
        NavDirections = MainNavigationDirections.actionToCargoRequestVerification(id)

    fun actionToBonusesError(title: String, description: String): NavDirections =
        MainNavigationDirections.actionToBonusesError(title, description)

    fun actionToFoundRequestsFragment(id: String = "foundRequestsData"): NavDirections =
        MainNavigationDirections.actionToFoundRequestsFragment(id)

    /**
     * filters defaults to null, so a call without arguments forwards null to the delegate.
     */
    fun actionToLoadRequestFragment(filters: CargosFilters? = null): NavDirections =
        MainNavigationDirections.actionToLoadRequestFragment(filters)

    fun actionToSitesSelectionFragment(id: String = "sitesSelectionScreenData"): NavDirections =
        MainNavigationDirections.actionToSitesSelectionFragment(id)

    fun actionToChatFragment(requestId: String, mode: ChatScreenMode): NavDirections =
        MainNavigationDirections.actionToChatFragment(requestId, mode)

    fun actionToPlannedArrivalTimeDialog(data: PlannedArrivalTimeData): NavDirections =
        MainNavigationDirections.actionToPlannedArrivalTimeDialog(data)

    fun actionToReplenishmentSelectionDialog(contractId: String): NavDirections =
        MainNavigationDirections.actionToReplenishmentSelectionDialog(contractId)

    /**
     * title defaults to null and isPaymentCompleted to false. contractId, correlationId and
     * replenishmentType must always be supplied.
     */
    fun actionToReplenishmentFragment(
      contractId: String,
      correlationId: String,
      replenishmentType: ReplenishmentType,
      title: String? = null,
      isPaymentCompleted: Boolean = false
    ): NavDirections = MainNavigationDirections.actionToReplenishmentFragment(contractId,
        correlationId, replenishmentType, title, isPaymentCompleted)

    /**
     * Takes the same ReplenishmentType as actionToReplenishmentFragment and adds a url. All three
     * values are required and forwarded in order.
     */
    fun actionToWebAcquiringFragment(
      url: String,
      contractId: String,
      replenishmentType: ReplenishmentType
    ): NavDirections = MainNavigationDirections.actionToWebAcquiringFragment(url, contractId,
        replenishmentType)
  }
}
