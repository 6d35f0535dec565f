/*
 * Holds one immutable snapshot of the rating screen's status flags, review template, chip tags and
 * comment.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.rating

import su.galrivex.cargoes.hansolofranchise.core.entities.request.ReviewTemplate
import su.galrivex.cargoes.hansolofranchise.ui.data.business_account.ChipsData

/**
 * Only rating lacks a default, so a fresh state starts in loading with every nullable field null.
 */
data class ScreenState(
    val rating: Int,
    val isLoading: Boolean = true,
    val isSending: Boolean = false,
    val isError: Boolean = false,
    val template: ReviewTemplate? = null,
    val tags: List<ChipsData>? = null,
    val comment: String? = null,
    val groupTitle:String? = null
)
