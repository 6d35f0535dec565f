/*
 * Builds the navigation directions for leaving the operation data input screen, one per target:
 * two completed dialogs, an already-entered-data error, request details, a review screen and a
 * global unavailable-operation error. Each private data class holds its action's arguments and a
 * fixed action id. Reading `arguments` packs those fields into a Bundle under string keys. Callers
 * get instances only through the companion factories, which return `NavDirections`. Navigation
 * then reads `actionId` and `arguments` from the object it is given.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import java.io.Serializable
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType

/**
 * The constructor is private, so this class is never instantiated. The companion factories are the
 * only entry point, and because they return the interface, the concrete classes stay hidden.
 */
class TransportationOperationDataInputFragmentDirections private constructor() {
    /**
     * As a data class, two instances with equal `id` and `requestType` compare equal, so repeated
     * requests for the same action with the same arguments are indistinguishable.
     */
    private data class ActionOperationDataInputToCompletedDialog(
        val id: String,
        val requestType: RequestType
    ) : NavDirections {
        /**
         * Resource id of the action in the navigation graph. Navigation looks it up among the
         * current destination's actions, so it must exist there.
         */
        override val actionId: Int = R.id.action_operation_data_input_to_completed_dialog

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read of `arguments`, so changes made to one
                // returned Bundle never reach the next.
                val result = Bundle()
                result.putString("id", this.id)
                // The test is on the declared `RequestType` class, not on the runtime value, so
                // the same branch runs on every call. Parcelable is tried first, so a type
                // implementing both interfaces is stored with `putParcelable`.
                if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
                    result.putParcelable("requestType", this.requestType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
                    result.putSerializable("requestType", this.requestType as Serializable)
                } else {
                    // This exception is raised only when `arguments` is read, not when the factory
                    // creates the action.
                    throw UnsupportedOperationException(RequestType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionOperationDataInputToCompletedWithDocumentsDialog(
        val id: String,
        val requestNumber: String,
        val requestType: RequestType
    ) : NavDirections {
        override val actionId: Int = R.id.action_operation_data_input_to_completed_with_documents_dialog

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These key strings are how the destination reads its arguments, so each one must
                // match the receiving side's name exactly.
                result.putString("id", this.id)
                result.putString("requestNumber", this.requestNumber)
                if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
                    result.putParcelable("requestType", this.requestType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
                    result.putSerializable("requestType", this.requestType as Serializable)
                } else {
                    throw UnsupportedOperationException(RequestType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionOperationDataInputToErrorDataAlreadyInputted(
        val id: String,
        val title: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_operation_data_input_to_error_data_already_inputted

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("id", this.id)
                result.putString("title", this.title)
                return result
            }
    }

    private data class ActionOperationDataInputToRequestDetails(
        val requestId: String,
        val requestNumber: String,
        val requestType: RequestType
    ) : NavDirections {
        override val actionId: Int = R.id.action_operation_data_input_to_request_details

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This action stores its identifier under `requestId`, while both completed
                // dialogs use `id` for theirs.
                result.putString("requestId", this.requestId)
                result.putString("requestNumber", this.requestNumber)
                if (Parcelable::class.java.isAssignableFrom(RequestType::class.java)) {
                    result.putParcelable("requestType", this.requestType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(RequestType::class.java)) {
                    result.putSerializable("requestType", this.requestType as Serializable)
                } else {
                    throw UnsupportedOperationException(RequestType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionOperationDataInputToReviewScreen(
        val templateId: String,
        val reviewObjectId: String,
        val orderKeySt: String,
        val rating: Int,
        val fromPrm: Boolean = false,
        val isCompletedTrip: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_operation_data_input_to_review_screen

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("templateId", this.templateId)
                result.putString("reviewObjectId", this.reviewObjectId)
                result.putString("orderKeySt", this.orderKeySt)
                // `rating` is stored as a plain Int; no range is enforced before it goes into the
                // Bundle.
                result.putInt("rating", this.rating)
                // Both flags are always written, so when a caller omits them the destination
                // receives an explicit false rather than a missing key.
                result.putBoolean("fromPrm", this.fromPrm)
                result.putBoolean("isCompletedTrip", this.isCompletedTrip)
                return result
            }
    }

    companion object {
        /**
         * This action carries no arguments and is not defined here. It delegates to
         * `ArrivalGraphDirections`, so its action id comes from there.
         */
        fun actionGlobalErrorUnavailableOperation(): NavDirections =
                ArrivalGraphDirections.actionGlobalErrorUnavailableOperation()

        fun actionOperationDataInputToCompletedDialog(id: String, requestType: RequestType):
                NavDirections = ActionOperationDataInputToCompletedDialog(id, requestType)

        fun actionOperationDataInputToCompletedWithDocumentsDialog(
            id: String,
            requestNumber: String,
            requestType: RequestType
        ): NavDirections = ActionOperationDataInputToCompletedWithDocumentsDialog(id, requestNumber,
                requestType)

        fun actionOperationDataInputToErrorDataAlreadyInputted(id: String, title: String):
                NavDirections = ActionOperationDataInputToErrorDataAlreadyInputted(id, title)

        fun actionOperationDataInputToRequestDetails(
            requestId: String,
            requestNumber: String,
            requestType: RequestType
        ): NavDirections = ActionOperationDataInputToRequestDetails(requestId, requestNumber,
                requestType)

        /**
         * Defaults match the data class, so calling with only `templateId`, `reviewObjectId`,
         * `orderKeySt` and, say, rating 5 yields a Bundle with rating=5, fromPrm=false and
         * isCompletedTrip=false.
         */
        fun actionOperationDataInputToReviewScreen(
            templateId: String,
            reviewObjectId: String,
            orderKeySt: String,
            rating: Int,
            fromPrm: Boolean = false,
            isCompletedTrip: Boolean = false
        ): NavDirections = ActionOperationDataInputToReviewScreen(templateId, reviewObjectId,
                orderKeySt, rating, fromPrm, isCompletedTrip)
    }
}
