/*
 * Turns one Transaction into display text and colour resources for a list row: type name, creation
 * date, a signed amount and a description of one or two lines. The description depends on the type
 * code: each listed code has its own builder, and any other code falls back to the code's
 * descriptionTextResource. For fueling, a sale-point line made of address and brand follows on a
 * second line. The amount's sign and its background colour both come from isAmountNegative, and
 * every value is worked out again from the wrapped transaction on each call.
 */
package su.galrivex.cargoes.hansolofranchise.utils.transactions

import kotlin.math.abs
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.Transaction
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.TransactionTypeCode
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthYearWithDots
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthYearWithDotsHoursMinutes
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class TransactionWrapper(private val transaction: Transaction) {

    val transactionTypeName: String?
        get() = transaction.type?.displayName

    fun formatCreationDate(): String? {
        return transaction.creationDate?.let { formatCreationDate(it) }
    }

    fun formatAmount(): String? {
        return transaction.amount?.let { formatAmountWithCurrencyAndSign(amount = it) }
    }

    /**
     * Blue when isAmountNegative is true, so fueling and service rows are blue even with a
     * positive stored amount; a null amount gives green.
     */
    val amountBackgroundColorRes: Int
        get() = if (isAmountNegative()) R.color.colorBlue else R.color.colorGreen

    val amountTextColorRes: Int
        get() = R.color.colorWhite

    fun createDescription(): String {
        // A null main part or an empty sale-point string is dropped, so a transaction that is not
        // fueling gives one line, or "" when its main part is null.
        return listOfNotNull(createMainDescription(), createSalePointDescription()?.takeIf { it.isNotEmpty() })
            .joinToString(separator = "\n")
    }

    private fun createMainDescription(): String? {
        // A null type or code falls through to the else branch.
        return when (transaction.type?.code) {
            TransactionTypeCode.INCOME_CASH -> createMainDescriptionForIncomeCash()
            TransactionTypeCode.FUELING -> createMainDescriptionForFueling()
            TransactionTypeCode.BANK_CARD_REPLENISHMENT -> createMainDescriptionForBankCardReplenishment()
            TransactionTypeCode.SERVICE -> createMainDescriptionForService()
            TransactionTypeCode.BUSINESS_ACCOUNT_TRANSFER -> createMainDescriptionForBusinessAccountTransfer()
            else -> getMainDescriptionForType()
        }
    }

    private fun createMainDescriptionForBusinessAccountTransfer(): String {
        val incomingDate = transaction.paymentReport?.incomingDate
            ?.let { JodaFormatPatterns.dayMonthYearHoursMinutes(it) }.orEmpty()
        val incomingNumber = transaction.paymentReport?.incomingNumber.orEmpty()
        return ResourcesUtils.getString(
            R.string.description_business_account_transfer,
            incomingNumber,
            incomingDate
        )
    }

    /**
     * Returns null for every type except fueling; otherwise it returns address and brand joined by
     * ", ", which is "" when both are missing.
     */
    private fun createSalePointDescription(): String? {
        if (transaction.type?.code != TransactionTypeCode.FUELING) {
            // Это поле нужно только для отображения при заправке.
            return null
        }

        val salePointParts = ArrayList<String>()
        transaction.salePoint?.address?.let { salePointParts.add(it) }
        transaction.salePoint?.brand?.let { salePointParts.add(it) }
        return salePointParts.joinToString()
    }

    private fun createMainDescriptionForIncomeCash(): String {
        val paymentReport = transaction.paymentReport
        val incomingNumber = paymentReport?.incomingNumber
        val incomingSign = formatPaymentIncomingNumber(incomingNumber)
        val incomingDate = paymentReport?.incomingDate
        val incomingDateText = formatPaymentIncomingDate(incomingDate)
        // The payment-order label always comes first; number and date follow only when present,
        // separated by spaces.
        val parts = mutableListOf(ResourcesUtils.getString(R.string.description_payment_order))
        incomingSign?.let { parts.add(it) }
        incomingDateText?.let { parts.add(it) }
        return parts.joinToString(separator = " ")
    }

    private fun formatPaymentIncomingNumber(incomingNumber: String?): String? {
        if (incomingNumber.isNullOrEmpty()) {
            return null
        }
        return ResourcesUtils.getString(R.string.number, incomingNumber)
    }

    private fun formatPaymentIncomingDate(incomingDate: DateTime?): String? {
        if (incomingDate == null) {
            return null
        }
        // When DateUtils reports a zero time part, only the day is shown; otherwise hours and
        // minutes are added.
        val isDateHasZeroTime = DateUtils.isDateHasZeroTime(incomingDate)
        val formattedDate = if (isDateHasZeroTime) {
            JodaFormatPatterns.dayShortMonthYearWithDots(incomingDate)
        } else {
            JodaFormatPatterns.dayShortMonthYearWithDotsHoursMinutes(incomingDate)
        }
        return ResourcesUtils.getString(R.string.from_date, formattedDate)
    }

    private fun createMainDescriptionForFueling(): String {
        val salePointDescription = createSalePointDescription()
        // A trailing comma is added when a sale-point line will follow; for example, volume "V"
        // and truck "T" give "V, T," with the sale point on the next line.
        val hasSalePoint = salePointDescription.isNullOrEmpty().not()
        val parts = ArrayList<String>()
        val fuelVolume = FormatUtils.formatRefuelVolume(transaction.serviceQuantity)
        fuelVolume?.let { parts.add(it) }
        transaction.truckNumber?.let { parts.add(it) }
        return parts.joinToString().let { if (hasSalePoint) "$it," else it }
    }

    private fun createMainDescriptionForBankCardReplenishment(): String {
        val maskedCardNumber = transaction.paymentReport?.maskedCardNumber.orEmpty()
        return ResourcesUtils.getString(R.string.description_bank_card, maskedCardNumber)
    }

    /**
     * This may return null; service has no sale-point line, so the whole description is then "".
     */
    private fun createMainDescriptionForService(): String? {
        return transaction.salePoint?.address
    }

    private fun getMainDescriptionForType(): String? {
        val descriptionTextResource = transaction.type?.code?.descriptionTextResource ?: return null
        // A resource id of 0 means the type has no description text.
        if (descriptionTextResource == 0) {
            return null
        }
        return ResourcesUtils.getString(descriptionTextResource)
    }

    private fun formatAmountWithCurrencyAndSign(amount: Float): String {
        // Whole amounts are formatted without fraction digits. For example, a fueling amount of
        // 150f has no fraction, so its absolute value is formatted that way and gets a "-" prefix,
        // because the sign comes from isAmountNegative and not from the stored value.
        val needWithoutFractionDigits = (amount % 1) == 0f
        val absAmount = abs(amount.toDouble())
        val amountStr = if (needWithoutFractionDigits) {
            FormatUtils.formatPriceWithoutFractionDigit(absAmount)
        } else {
            FormatUtils.formatPrice(absAmount)
        }
        return if (isAmountNegative()) "-$amountStr" else "+$amountStr"
    }

    private fun isAmountNegative(): Boolean {
        // A null amount is never treated as negative, even for fueling or service.
        return transaction.amount?.let { amount ->
            (amount < 0f || needForceShowNegativeAmount())
        } ?: false
    }

    private fun needForceShowNegativeAmount(): Boolean {
        val transactionCode = transaction.type?.code
        return transactionCode == TransactionTypeCode.FUELING || transactionCode == TransactionTypeCode.SERVICE
    }

    private fun formatCreationDate(date: DateTime): String? {
        // INCOME_CASH and DEBT_ADJUSTMENT show only the day; every other code, including a null
        // one, also shows hours and minutes.
        return when (transaction.type?.code) {
            TransactionTypeCode.INCOME_CASH, TransactionTypeCode.DEBT_ADJUSTMENT -> {
                JodaFormatPatterns.dayShortMonthYearWithDots(date)
            }
            else -> {
                JodaFormatPatterns.dayShortMonthYearWithDotsHoursMinutes(date)
            }
        }
    }
}
