/*
 * Maps the string code for a push's item type to an enum constant. getItemTypeByValue scans the
 * entries in declaration order and returns UNKNOWN when nothing matches, so an unrecognised or
 * missing code never throws.
 */
package su.galrivex.cargoes.hansolofranchise.push.data

enum class PushItemType(val value: String) {
    ORDER_PLACEMENT("OrderPlacement"),
    ORDER_PLACEMENT_MATCHES("OrderPlacementMatches"),
    ELECTRONIC_DOCUMENT("ElectronicDocument"),
    ELECTRONIC_DOCUMENT_GRID_VIEW("ElectronicDocumentGridView"),
    CARGO_SUBSCRIPTION("CargoSubscription"),
    NOTIFICATION("Notification"),
    TRANSPORTATION("Transportation"),
    SYSTEM("System"),
    ADVERTISING_FUEL("AdvertisingFuel"),
    OBLIGATORY("Obligatory"),
    PAYMENT_INVOICE("PaymentInvoice"),
    TRANSACTION("Transaction"),
    BUSINESS_ACCOUNT_TRANSACTION("BusinessAccountTransaction"),
    MY_TRADES_GRID_VIEW("MyTradesGridView"),
    SEARCH_CARGOES_GRID_VIEW("SearchCargoesGridView"),
    UNKNOWN("Unknown");

    companion object {
        /**
         * Matching is exact and case-sensitive: "Transaction" gives TRANSACTION, while
         * "transaction" or null gives UNKNOWN.
         */
        fun getItemTypeByValue(value: String?): PushItemType {
            return entries.firstOrNull { it.value == value } ?: UNKNOWN
        }
    }
}
