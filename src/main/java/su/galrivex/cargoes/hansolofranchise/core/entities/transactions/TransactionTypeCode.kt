/*
 * Lists the known transaction type codes, each with its string value and a string resource id for
 * its description. A raw string is mapped to an entry only through getTransactionTypeCode, which
 * matches it against value, so each value must stay unique and match the incoming text exactly.
 * Six entries return 0 rather than an R.string id. DEBT_ADJUSTMENT, AUTO_TRANSFER and
 * ADVANCE_PAYMENT share one resource.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.transactions

import su.galrivex.cargoes.hansolofranchise.core.R

/**
 * value is the text that getTransactionTypeCode compares against, so changing it stops that string
 * from resolving to this entry.
 */
enum class TransactionTypeCode(val value: String) {
    UNKNOWN("Unknown") {
        override val descriptionTextResource: Int
            get() = 0
    },
    FUELING("Fueling") {
        override val descriptionTextResource: Int
            get() = 0
    },
    INCOME_CASH("IncomeCash") {
        override val descriptionTextResource: Int
            get() = 0
    },
    DEBT_ADJUSTMENT("DebtAdjustment") {
        override val descriptionTextResource: Int
            get() = R.string.description_service_cargos_search
    },
    AUTO_TRANSFER("AutoTransfer") {
        override val descriptionTextResource: Int
            get() = R.string.description_service_cargos_search
    },
    BALANCE_ADJUSTMENT("BalanceAdjustment") {
        override val descriptionTextResource: Int
            get() = R.string.description_service_fuel
    },
    BANK_CARD_REPLENISHMENT("BankCardReplenishment") {
        override val descriptionTextResource: Int
            get() = 0
    },
    SBER_CREDIT("SberCredit") {
        override val descriptionTextResource: Int
            get() = R.string.description_sber_credit
    },
    SBER_INSTALLMENT("SberInstallment") {
        override val descriptionTextResource: Int
            get() = R.string.description_funds_using_sber_business_installment_plan
    },
    SERVICE("Service") {
        override val descriptionTextResource: Int
            get() = 0
    },
    ADVANCE_PAYMENT("AdvancePayment") {
        override val descriptionTextResource: Int
            get() = R.string.description_service_cargos_search
    },
    RECONCILIATION_ACT_BALANCE_ADJUSTMENT("ReconciliationActBalanceAdjustment") {
        override val descriptionTextResource: Int
            get() = R.string.description_reconciliation_act_balance_adjustment
    },
    SBP("Sbp") {
        override val descriptionTextResource: Int
            get() = R.string.description_replenishment_sbp
    },
    BUSINESS_ACCOUNT_TRANSFER("BusinessAccountTransfer") {
        override val descriptionTextResource: Int
            get() = 0
    };

    /**
     * Every entry overrides this with its own getter, so adding an entry requires choosing a
     * resource id or 0.
     */
    abstract val descriptionTextResource: Int

    companion object {
        /**
         * Does a linear, case-sensitive search over entries: "Sbp" gives SBP, while "sbp", an
         * unmatched string or null gives null, not UNKNOWN.
         */
        fun getTransactionTypeCode(value: String?): TransactionTypeCode? =
            entries.find { status -> status.value == value }
    }
}
