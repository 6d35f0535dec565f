/*
 * Turns a cargo's document list into the documents part of the history list: a heading, one row
 * holding the whole list, and a payment-documents row. Null or empty input yields no rows at all,
 * so the payment row never appears on its own.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.history

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoDocument
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class HistoryDocumentsGenerator(
    private val commonGenerator: CommonHistoryGenerator
) {

    fun createListItems(documents: List<CargoDocument>?): List<ListItem> =
        if (!documents.isNullOrEmpty()) {
            // Order is fixed: the heading comes first, then the documents row, then the payment
            // row with Unit data.
            listOf(
                createDocumentsHeaderListItem(),
                createDocumentsListItem(documents),
                createPaymentDocumentsListItem()
            )
        } else {
            listOf()
        }

    private fun createDocumentsHeaderListItem() = ResourcesUtils.getString(R.string.title_shipping_documents).let { header ->
        commonGenerator.createHeading3ListItem(text = header)
    }

    /**
     * All documents go into this one row, keyed by id rather than type.
     */
    private fun createDocumentsListItem(documents: List<CargoDocument>) = ListItem(
        id = "HISTORY_DOCUMENTS",
        data = documents
    )

    private fun createPaymentDocumentsListItem() = ListItem(
        id = "PAYMENT_DOCUMENTS",
        data = Unit
    )
}
