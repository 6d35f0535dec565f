/*
 * Pairs placeholder description text with a TsdScansValidation that may be null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

import su.galrivex.cargoes.hansolofranchise.core.entities.request.TsdScansValidation

data class DocumentPlaceholderData(
    val descriptionText: String,
    val tsdScansValidation: TsdScansValidation?,
)
