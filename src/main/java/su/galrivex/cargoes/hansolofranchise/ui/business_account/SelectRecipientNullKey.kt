package su.galrivex.cargoes.hansolofranchise.ui.business_account

// Default content type for list items: always null
object SelectRecipientNullKey : (Any?) -> Nothing? {
    /**
     * Returning null gives every item the same content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
