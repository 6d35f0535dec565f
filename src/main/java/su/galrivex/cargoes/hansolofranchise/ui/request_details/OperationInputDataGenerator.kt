/*
 * Assembles the data for the operation input screen by merging values from the request details,
 * read through a RequestDetailsWrapper, with the caller's input settings, operation state and
 * request type. The class holds no state, so each generate call builds its own wrapper and returns
 * an independent result.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestDetails
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.depart_arrival.OperationState
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationDataInputScreenData
import su.galrivex.cargoes.hansolofranchise.depart_arrival.data.OperationInputSettings
import su.galrivex.cargoes.hansolofranchise.ui.data.wrappers.RequestDetailsWrapper

class OperationInputDataGenerator {

    fun generate(
        requestDetails: RequestDetails,
        inputSettings: OperationInputSettings,
        operationState: OperationState,
        requestType: RequestType,
    ): OperationDataInputScreenData {
        // Every value taken from the request comes from this one wrapper: the trip, request and
        // operation IDs, the last-operation flag, scan availability and the formatted temperature
        // range.
        val wrapper = RequestDetailsWrapper(requestDetails)
        val currentOperationId = wrapper.findCurrentOperationId()
        val isLastOperation = wrapper.isLastOperation()
        val isSendScansAvailable = wrapper.isSendScansAvailable
        val temperatureRange = wrapper.formatTemperatureRange()
        val operation = wrapper.findCurrentOperation()
        // If findCurrentOperation returns null, the safe call makes the review passed to the
        // screen null.
        val operationReview = operation?.review

        return OperationDataInputScreenData(
            tripId = wrapper.tripId,
            requestId = wrapper.requestId,
            orderNumber = wrapper.requestNumber,
            operationId = currentOperationId,
            isLastOperation = isLastOperation,
            operationState = operationState,
            hasTemperatureControl = inputSettings.hasTemperatureControl,
            temperatureControlByOrderInfo = temperatureRange,
            hasLockingArm = inputSettings.hasLockingArm,
            spaceBarsCount = inputSettings.spaceBarsCount,
            requestType = requestType,
            isSendScansAvailable = isSendScansAvailable,
            review = operationReview,
        )
    }
}
