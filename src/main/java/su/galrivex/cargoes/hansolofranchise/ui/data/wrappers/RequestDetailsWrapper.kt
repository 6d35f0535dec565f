/*
 * Gives the UI one view over request details that arrive as either a transportation or a trip
 * request, reading each field from whichever subtype is present. Text getters fall back to empty
 * strings, while objects stay nullable. The operation helpers all read getOperations, which turns
 * a missing list into an empty one. Current-operation lookup, the last-operation check and the
 * operations request body therefore agree on the same list.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.wrappers

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationsRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.operation.Operation
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TripRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Question
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils

class RequestDetailsWrapper(private val requestDetails: RequestDetails) {

    /**
     * Each when here has no else branch, so the compiler demands every RequestDetails case be
     * handled. The result is empty when info, contractor or its id is missing.
     */
    val contractId: String
        get() = when (requestDetails) {
            is TransportationRequestDetails -> requestDetails.info?.contractor?.id.orEmpty()
            is TripRequestDetails -> requestDetails.info?.contractor?.id.orEmpty()
        }

    // Transportation requests use the order key, trip requests their own id
    val tripId: String
        get() = when (requestDetails) {
            is TransportationRequestDetails -> requestDetails.info?.orderKeySt.orEmpty()
            is TripRequestDetails -> requestDetails.id.orEmpty()
        }

    val requestId: String
        get() = when (requestDetails) {
            is TransportationRequestDetails -> requestDetails.id.orEmpty()
            is TripRequestDetails -> requestDetails.id.orEmpty()
        }

    val requestNumber: String
        get() = when (requestDetails) {
            is TransportationRequestDetails -> requestDetails.info?.number.orEmpty()
            is TripRequestDetails -> requestDetails.info?.number.orEmpty()
        }

    val requestStatus: String
        get() = when (requestDetails) {
            is TransportationRequestDetails -> requestDetails.info?.status?.name.orEmpty()
            is TripRequestDetails -> requestDetails.info?.status?.name.orEmpty()
        }

    val versionStamp: DateTime?
        get() = when (requestDetails) {
            is TransportationRequestDetails -> requestDetails.info?.versionStamp
            is TripRequestDetails -> requestDetails.info?.versionStamp
        }

    /**
     * Empty when no operation is current or the current one has no id.
     */
    fun findCurrentOperationId() = findCurrentOperation()?.operationId.orEmpty()

    /**
     * isCurrent is nullable, so null counts as not current; if several are flagged, the first
     * wins.
     */
    fun findCurrentOperation() = getOperations().firstOrNull { it.isCurrent == true }

    /**
     * A null isViewed counts as not viewed.
     */
    fun isRequestViewed(): Boolean = when (requestDetails) {
        is TransportationRequestDetails -> requestDetails.isViewed == true
        is TripRequestDetails -> requestDetails.isViewed == true
    }

    /**
     * Compares ids, not objects: ids 1, 2, 3 with 3 current gives true. With no current operation
     * the left side is empty, so the result is false unless the last id is also empty.
     */
    fun isLastOperation(): Boolean {
        return findCurrentOperationId() == getOperations().lastOrNull()?.operationId
    }

    /**
     * False when availableOperations or its flag is null.
     */
    val isSendScansAvailable: Boolean
        get() = when (requestDetails) {
            is TransportationRequestDetails -> requestDetails.availableOperations?.sendScansAfterLastUnloading == true
            is TripRequestDetails -> requestDetails.availableOperations?.sendScansAfterLastUnloading == true
        }

    fun formatTemperatureRange(): String? {
        val requestInfo = getRequestInfo() ?: return null
        // Null when request info or the minimum is missing; a missing maximum is still passed to
        // the formatter.
        val temperatureMin = requestInfo.temperatureMin ?: return null
        return FormatUtils.formatTemperatureRange(
                minTemperature = temperatureMin,
                maxTemperature = requestInfo.temperatureMax
        )
    }

    fun getLastOperation(): Operation? {
        // A null list or a present, empty list gives null.
        return when (requestDetails) {
            is TransportationRequestDetails -> requestDetails.operations?.lastOrNull()
            is TripRequestDetails -> requestDetails.operations?.lastOrNull()
        }
    }

    /**
     * Built from the same list as the other operation helpers; entries that createOperationRequest
     * cannot fill are left out, so the body may hold fewer operations than the request, or none.
     */
    fun getOperationsRequestBody() = OperationsRequest(
            operations = getOperations().mapNotNull { operation ->
                createOperationRequest(operation)
            }
    )

    /**
     * Reads requestInfo, a different property from the info used by the getters above.
     */
    private fun getRequestInfo() = when (requestDetails) {
        is TransportationRequestDetails -> requestDetails.requestInfo
        is TripRequestDetails -> requestDetails.requestInfo
    }

    private fun getOperations() = when (requestDetails) {
        is TransportationRequestDetails -> requestDetails.operations.orEmpty()
        is TripRequestDetails -> requestDetails.operations.orEmpty()
    }

    /**
     * Transportation requests also count a review on the request itself, while trip requests look
     * only at their operations. A null operations list gives false.
     */
    fun hasReview(): Boolean {
        return when (requestDetails) {
            is TransportationRequestDetails -> requestDetails.review != null
                    || requestDetails.operations?.any { it.review != null } == true
            is TripRequestDetails -> requestDetails.operations?.any { it.review != null } == true
        }
    }

    /**
     * Null when the id or planned start time is missing; the start time is sent in its toString()
     * form.
     */
    private fun createOperationRequest(operation: Operation): OperationRequest? {
        val operationId = operation.operationId ?: return null
        val operationStartTime = operation.planStartTime ?: return null

        return OperationRequest(
                operationId = operationId,
                startTime = operationStartTime.toString()
        )
    }

    fun getQuestion(): Question? = when (requestDetails) {
        is TransportationRequestDetails -> requestDetails.question
        is TripRequestDetails -> requestDetails.question
    }
}
