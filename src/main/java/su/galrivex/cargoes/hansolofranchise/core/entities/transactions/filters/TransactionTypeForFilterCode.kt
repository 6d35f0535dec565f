/*
 * Lists the transaction types usable as filters, each tied to a wire string, with a lookup from
 * that string back to its constant.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters

enum class TransactionTypeForFilterCode(val value: String) {
    FUEL_EXPENSE("FuelExpenses"),
    SERVICE_EXPENSES("ServicesExpenses"),
    INCOME("Income"),
    BALANCE_ADJUSTMENT("BalanceAdjustment"),
    AUTO_TRANSFER("AutoTransfer"),
    ADVANCE_PAYMENT("AdvancePayment");

    companion object {
        /**
         * Scans all constants and compares strings exactly and case-sensitively, so null or
         * unmatched input such as "income" returns null.
         */
        fun getTransactionTypeForFilterCode(value: String?): TransactionTypeForFilterCode? {
            for (status in TransactionTypeForFilterCode.values()) {
                if (status.value == value) return status
            }
            return null
        }
    }
}
