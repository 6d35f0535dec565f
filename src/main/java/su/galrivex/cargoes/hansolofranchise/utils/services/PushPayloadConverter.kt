/*
 * Turns a push payload into the argument Bundle for the request details tabs screen.
 */
package su.galrivex.cargoes.hansolofranchise.utils.services

import android.os.Bundle
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestType
import su.galrivex.cargoes.hansolofranchise.push.data.PushKind
import su.galrivex.cargoes.hansolofranchise.push.data.PushPayload
import su.galrivex.cargoes.hansolofranchise.push.data.PushType
import su.galrivex.cargoes.hansolofranchise.ui.request_details.RequestDetailsTabsFragmentArgs

object PushPayloadConverter {

    fun createRequestDetailsArguments(payload: PushPayload): Bundle {
        // Only CARRIER maps to TRANSPORTATION, and every other kind opens as TRIP.
        val type = if (payload.kind == PushKind.CARRIER) {
            RequestType.TRANSPORTATION
        } else {
            RequestType.TRIP
        }
        // The item id and order number pass through unchanged, and the request opens as archived
        // only for a TRANSPORTATION_CANCELLED push.
        return RequestDetailsTabsFragmentArgs(
            requestId = payload.itemId,
            requestNumber = payload.orderNumber,
            requestType = type,
            isArchived = payload.type == PushType.TRANSPORTATION_CANCELLED
        ).toBundle()
    }
}
