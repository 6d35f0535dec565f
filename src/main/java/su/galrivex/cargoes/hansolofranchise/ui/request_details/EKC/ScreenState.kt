/*
 * Immutable screen snapshot: the question, whether sending is in progress, and the chosen answer,
 * null until picked.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.EKC

import su.galrivex.cargoes.hansolofranchise.core.entities.request.ValueDisplayName
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Question

data class ScreenState(
    val question: Question,
    val isSending: Boolean = false,
    val selectedAnswer: ValueDisplayName? = null
)
