/*
 * Maps a transportation status to a display label and to background and text colour resources,
 * matching on the status's name string. The trip and transportation variants handle the
 * in-transit, on-site and Finished names themselves and hand every other name, including a null
 * status, to the private fallbacks, which return grey for names they do not list.
 */
package su.galrivex.cargoes.hansolofranchise.utils.extensions

import androidx.annotation.ColorRes
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.TransportationStatus
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

/**
 * Keyed by status name; names such as Obligatory or the in-transit ones have no entry and fall to
 * the unknown-status label.
 */
val STATUSES_NAMES: Map<String, String> = mapOf(
    "Confirmation" to "На подтверждении",
    "Execution" to "На исполнении",
    "HasRemarks" to "Устраните замечания",
    "Resigning" to "Требуется переподписание",
    "WaitingForDocuments" to "Ожидание документов",
    "DocumentsProcessing" to "Обработка документов",
    "DocumentsRequired" to "Требуются документы",
    "DocumentsProblem" to "Проблема с документами",
    "Paid" to "Оплачена",
    "PaymentTo" to "Оплата до",
    "Canceled" to "Отклонена",
    "FixedRemarks" to "Замечания устранены",
)

/**
 * Trip background: loading stages are pastel green and unloading stages pastel blue, so the two
 * legs differ, and Finished is grey.
 */
@ColorRes
fun TransportationStatus?.toTripStatusColorResource(): Int = when (this?.name) {
    "InTransitToLoading" -> R.color.colorPastelGreen
    "InTransitToUnloading" -> R.color.colorPastelBlue
    "OnLoading" -> R.color.colorPastelGreen
    "OnUnloading" -> R.color.colorPastelBlue
    "Finished" -> R.color.colorGrey16
    else -> toStatusColorResource()
}

/**
 * Unlike the trip variant, every in-transit and on-site stage is pastel green here and Finished is
 * pastel red.
 */
@ColorRes
fun TransportationStatus?.toTransportationStatusColorResource(): Int = when (this?.name) {
    "InTransitToLoading" -> R.color.colorPastelGreen
    "InTransitToUnloading" -> R.color.colorPastelGreen
    "OnLoading" -> R.color.colorPastelGreen
    "OnUnloading" -> R.color.colorPastelGreen
    "Finished" -> R.color.colorPastelRed
    else -> toStatusColorResource()
}

/**
 * Text colour paired with the trip background, so green text goes on green, blue on blue, and
 * Finished gets dark grey.
 */
@ColorRes
fun TransportationStatus?.toTripStatusTextColorResource(): Int = when (this?.name) {
    "InTransitToLoading" -> R.color.colorGreen
    "InTransitToUnloading" -> R.color.colorBlue
    "OnLoading" -> R.color.colorGreen
    "OnUnloading" -> R.color.colorBlue
    "Finished" -> R.color.colorGrey80
    "BusinessAccountReplenishment" -> R.color.colorGreen
    "Paid" -> R.color.colorGreen
    else -> toStatusTextColorResource()
}

/**
 * Text pair for the transportation background: green for all transit and on-site stages, red for
 * Finished.
 */
@ColorRes
fun TransportationStatus?.toTransportationStatusTextColorResource(): Int = when (this?.name) {
    "InTransitToLoading" -> R.color.colorGreen
    "InTransitToUnloading" -> R.color.colorGreen
    "OnLoading" -> R.color.colorGreen
    "OnUnloading" -> R.color.colorGreen
    "Finished" -> R.color.colorRed
    else -> toStatusTextColorResource()
}

/**
 * Example: "Paid" returns "Оплачена"; "Obligatory" or a key in the wrong case returns the
 * unknown-status string from resources.
 */
fun String.toStatusDisplayName(): String =
    STATUSES_NAMES[this] ?: ResourcesUtils.getString(R.string.label_unknown_status)

/**
 * A null status or an unlisted name lands on the else branch, so a colour resource is always
 * returned.
 */
@ColorRes
private fun TransportationStatus?.toStatusColorResource(): Int = when (this?.name) {
    "Confirmation" -> R.color.colorGrey16
    "Obligatory" -> R.color.colorPastelBlue
    "WaitingForDocuments" -> R.color.colorGrey16
    "DocumentsProcessing" -> R.color.colorGrey16
    "DocumentsRequired" -> R.color.colorPastelRed
    "DocumentsProblem" -> R.color.colorPastelRed
    "PaymentTo" -> R.color.colorPastelGreen
    "Paid" -> R.color.colorPastelGreen
    "Canceled" -> R.color.colorPastelRed
    "Execution" -> R.color.colorPastelGreen
    "HasRemarks" -> R.color.colorPastelRed
    "Resigning" -> R.color.colorPastelRed
    "BusinessAccountReplenishment" -> R.color.colorPastelGreen
    else -> R.color.colorGrey16
}

/**
 * Matches the background fallback name for name: pastel grey, blue, red and green become grey80,
 * blue, red and green.
 */
@ColorRes
private fun TransportationStatus?.toStatusTextColorResource(): Int = when (this?.name) {
    "Confirmation" -> R.color.colorGrey80
    "Obligatory" -> R.color.colorBlue
    "WaitingForDocuments" -> R.color.colorGrey80
    "DocumentsProcessing" -> R.color.colorGrey80
    "DocumentsRequired" -> R.color.colorRed
    "DocumentsProblem" -> R.color.colorRed
    "PaymentTo" -> R.color.colorGreen
    "Paid" -> R.color.colorGreen
    "Canceled" -> R.color.colorRed
    "Execution" -> R.color.colorGreen
    "HasRemarks" -> R.color.colorRed
    "Resigning" -> R.color.colorRed
    "BusinessAccountReplenishment" -> R.color.colorGreen
    else -> R.color.colorGrey80
}
