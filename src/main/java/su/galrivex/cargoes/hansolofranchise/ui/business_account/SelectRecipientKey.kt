package su.galrivex.cargoes.hansolofranchise.ui.business_account

// Maps an item index to the key of the item at that index
class SelectRecipientKey(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    /**
     * Index must be below items.size, or the list lookup throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}
