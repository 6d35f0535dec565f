package su.galrivex.cargoes.hansolofranchise.ui.business_account

// Maps an item index to the content type of the item at that index
class SelectRecipientContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Same bound rule: an index outside items throws before contentType runs.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}
