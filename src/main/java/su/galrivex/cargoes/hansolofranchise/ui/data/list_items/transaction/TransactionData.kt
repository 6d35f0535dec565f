/*
 * Display values for one transaction item; texts arrive preformatted, and every field but the
 * details flag may be null.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items.transaction

import androidx.annotation.ColorRes

data class TransactionData(
    val id: String?,
    val typeName: String?,
    val formattedCreationDate: String?,
    val mainDescription: String?,
    val formattedAmount: String?,
    @ColorRes val amountTextColorResource: Int?,
    @ColorRes val amountBackgroundColorResource: Int?,
    val hasResolvedViewingDetails: Boolean,
)
