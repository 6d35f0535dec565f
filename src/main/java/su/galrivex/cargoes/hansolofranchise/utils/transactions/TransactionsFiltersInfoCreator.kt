/*
 * Builds a one-line summary of the active transaction filters, with parts joined by "; ". create
 * stores its arguments in fields and clears the parts list. It then appends the period, the type
 * selection and, when at least two trucks are available, the chosen truck. The helpers read those
 * fields, so they are valid only after create has assigned them, and each call replaces the
 * previous inputs and parts.
 */
package su.galrivex.cargoes.hansolofranchise.utils.transactions

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelAccountTruck
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionTypeForFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.transactions.filters.TransactionsFilters
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthYearWithDots
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class TransactionsFiltersInfoCreator {

    private companion object {
        const val PARTS_SEPARATOR = "; "
    }

    /**
     * Only helpers called from create read this, after create assigns it.
     */
    private lateinit var transactionsFilters: TransactionsFilters

    private var availableTrucks = emptyList<FuelAccountTruck>()

    private var transactionTypeForFilters = emptyList<TransactionTypeForFilter>()

    private val infoParts = ArrayList<String>()

    fun create(
        transactionsFilters: TransactionsFilters,
        transactionTypeForFilters: List<TransactionTypeForFilter>,
        availableTrucks: List<FuelAccountTruck>
    ): String {
        this.transactionsFilters = transactionsFilters
        this.transactionTypeForFilters = transactionTypeForFilters
        this.availableTrucks = availableTrucks

        // Without clearing, parts from an earlier call would be repeated in this summary.
        resetCreator()
        addPeriod()
        addTransactionTypes()
        addTrucks()

        return infoParts.joinToString(separator = PARTS_SEPARATOR)
    }

    private fun addPeriod() {
        // A missing bound leaves its place in the period text blank instead of showing "null".
        val periodStart = formatDate(transactionsFilters.periodStart).orEmpty()
        val periodEnd = formatDate(transactionsFilters.periodEnd).orEmpty()
        val formattedPeriod = ResourcesUtils.getString(R.string.period, periodStart, periodEnd)
        addInfoPart(formattedPeriod)
    }

    private fun addTransactionTypes() {
        val selectedTypes = transactionsFilters.transactionTypes
        val allTransactionTypes = transactionTypeForFilters
        // An empty selection and a full selection both show the "any" text; this check compares
        // whole objects, while the listing below matches by code.
        val selectedAllTypes = selectedTypes.containsAll(allTransactionTypes)

        val textForTypes = if (selectedTypes.isEmpty() || selectedAllTypes) {
            getTextForAnyValue()
        } else {
            convertTransactionTypesToString()
        }
        val formattedTypes = ResourcesUtils.getString(R.string.transaction_types, textForTypes)
            .lowercase()
        addInfoPart(formattedTypes)
    }

    private fun convertTransactionTypesToString(): String {
        val selectedTransactionTypes = ArrayList<TransactionTypeForFilter>()
        // The loop walks the available types, so the output keeps their order and leaves out
        // selected codes that are not in that list.
        transactionTypeForFilters.forEach { someType ->
            val isSelectedType = transactionsFilters.transactionTypes.any { someType.code == it.code }
            if (isSelectedType) {
                selectedTransactionTypes.add(someType)
            }
        }
        return selectedTransactionTypes.joinToString { it.displayName.orEmpty() }
    }

    private fun addTrucks() {
        // With zero or one truck there is no choice, so no truck part is added.
        val countForAddingToInfo = 2
        if (availableTrucks.size < countForAddingToInfo) {
            return
        }

        val selectedTruckId = transactionsFilters.truckId
        val truckNumber = if (selectedTruckId.isNullOrEmpty()) {
            getTextForAnyValue().lowercase()
        } else {
            getTruckNumber()
        }
        addInfoPart(ResourcesUtils.getString(R.string.truck_number, truckNumber))
    }

    private fun getTruckNumber(): String? {
        val selectedTruckId = transactionsFilters.truckId
        // Returns null when no available truck has the selected id.
        val truck = availableTrucks.find { it.id == selectedTruckId } ?: return null
        return truck.number
    }

    /**
     * Empty parts are skipped so the separator never appears twice in a row.
     */
    private fun addInfoPart(infoPart: String) {
        if (infoPart.isEmpty()) {
            return
        }
        infoParts.add(infoPart)
    }

    private fun resetCreator() {
        infoParts.clear()
    }

    private fun formatDate(date: DateTime?): String? {
        return JodaFormatPatterns.dayShortMonthYearWithDots(date)
    }

    private fun getTextForAnyValue(): String {
        return ResourcesUtils.getString(R.string.any_feminine)
    }
}
