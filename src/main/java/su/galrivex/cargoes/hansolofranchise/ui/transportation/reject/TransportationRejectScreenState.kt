/*
 * Holds everything the reject screen draws: loading and sending flags, a load-failure flag, the
 * fetched reasons, the user's choice, the comment and a validation message for each field.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

import su.galrivex.cargoes.hansolofranchise.core.entities.request.RejectReason

data class TransportationRejectScreenState(
    val isLoading: Boolean = true,
    val isSending: Boolean = false,
    val hasError: Boolean = false,

    val rejectReasons: List<RejectReason> = emptyList(),
    val selectedReason: RejectReason? = null,
    val reasonError: String? = null,

    val comment: String? = null,
    val commentError: String? = null,
)
