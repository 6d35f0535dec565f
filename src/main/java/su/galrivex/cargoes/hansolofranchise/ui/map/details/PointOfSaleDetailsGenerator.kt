/*
 * Turns one point-of-sale details response into a flat list of rows for the details screen.
 * generateDetailItems puts an optional bonus row first. For each contract it then adds an optional
 * contract row, a fuel header with its price rows, and a service header with its price rows, in
 * that order. Every builder reads the details object given to the constructor and labels from
 * string resources. Each row gets a fresh random key.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.details

import java.util.UUID

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ContractFuelPrice
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ContractServicePrice
import su.galrivex.cargoes.hansolofranchise.core.entities.map.PointOfSaleDetailsResponse
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.map.data.ContractPriceData
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class PointOfSaleDetailsGenerator(private val details: PointOfSaleDetailsResponse) {

    /**
     * Returns a new random UUID string on every call, so keys are unique within one list but
     * differ between two calls of generateDetailItems for the same details.
     */
    private fun getLazyKey(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * The bonus row, when present, always comes before every contract row; the returned list is a
     * read-only copy of the working list.
     */
    fun generateDetailItems(): List<LazyListItem> {
        val list = mutableListOf<LazyListItem>()

        createGreatChoiceListItem()?.let(list::add)

        val contractPriceItems = createContractPriceListItems()
        if (contractPriceItems.isNotEmpty()) list.addAll(contractPriceItems)

        return list.toList()
    }

    private fun createContractPriceListItems(): List<LazyListItem> {
        // A null contract list yields no price rows, and an empty list yields none as well because
        // the loop never runs.
        val contractPrices = details.contractPrices ?: return emptyList()
        val list = mutableListOf<LazyListItem>()

        // With exactly one contract its number row is skipped; with two or more, a contract gets a
        // number row only when it has both a non-empty number and a start date.
        val hasSingleContractNumber = contractPrices.size == 1

        contractPrices.forEach {
            val startDate = it.startDate
            val contractNumber = it.contractNumber.orEmpty()

            // The contract row is shown only when there are several contracts
            if (!hasSingleContractNumber) {
                if (contractNumber.isNotEmpty() && startDate != null) {
                    list.add(createContractListItem(contractNumber, startDate))
                }
            }

            // A header is added only when the contract has at least one fuel price, so a header
            // never appears without price rows under it.
            val fuelPrices = it.fuelPrices.orEmpty()
            if (fuelPrices.isNotEmpty()) {
                list.add(createFuelPricesHeaderListItem(fuelPrices))
                val priceItems = createFuelPriceListItems(fuelPrices)
                if (priceItems.isNotEmpty()) list.addAll(priceItems)
            }

            val servicePrices = it.servicePrices.orEmpty()
            if (servicePrices.isNotEmpty()) {
                list.add(createServicePricesHeaderListItem(servicePrices))
                val priceItems = createServicePriceListItems(servicePrices)
                if (priceItems.isNotEmpty()) list.addAll(priceItems)
            }
        }

        return list.toList()
    }

    private fun createContractListItem(contractNumber: String, startDate: DateTime): LazyListItem {
        val data = ContractPriceData(
            name = ResourcesUtils.getString(R.string.number, contractNumber),
            description = ResourcesUtils.getString(R.string.from_date, JodaFormatPatterns.dayMonthYear(startDate)),
        )

        return LazyListItem(
            key = getLazyKey(),
            contentType = LazyContentType.Contract,
            data = data,
        )
    }

    /**
     * Each column title is set only if at least one fuel price has that value; for example, prices
     * [stella=50, contract=null] and [stella=null, contract=48] with no cfpp anywhere show titles
     * for columns 1 and 2 but none for column 3.
     */
    private fun createFuelPricesHeaderListItem(fuelPrices: List<ContractFuelPrice>): LazyListItem {
        val isHaveCfppValues = fuelPrices.any { it.cfpp != null }
        val isHavePricesByStella = fuelPrices.any { it.priceByStella != null }
        val isHavePricesByContract = fuelPrices.any { it.priceByContract != null }

        val data = ContractPriceData(
            name = ResourcesUtils.getString(R.string.label_fuel),
            contractPriceHeaderColumn1 = if (isHavePricesByStella) {
                ResourcesUtils.getString(R.string.label_price_by_stella)
            } else null,
            contractPriceHeaderColumn2 = if (isHavePricesByContract) {
                ResourcesUtils.getString(R.string.label_price_by_contract)
            } else null,
            contractPriceHeaderColumn3 = if (isHaveCfppValues) {
                ResourcesUtils.getString(R.string.label_ptf)
            } else null,
        )

        return LazyListItem(
            key = getLazyKey(),
            contentType = LazyContentType.ContractPriceHeader,
            data = data,
        )
    }

    private fun createFuelPriceListItems(fuelPrices: List<ContractFuelPrice>): List<LazyListItem> {
        return fuelPrices.map { fuelPrice: ContractFuelPrice ->
            val cfppValue = fuelPrice.cfpp?.let {
                ResourcesUtils.getString(R.string.celcius, it.toString())
            }
            // A missing currency becomes an empty string before it is passed to the formatter.
            val currency = details.currency.orEmpty()
            val priceByStellaText = FormatUtils.formatPriceWithCurrency(fuelPrice.priceByStella, currency)
            val priceByContractText = FormatUtils.formatPriceWithCurrency(fuelPrice.priceByContract, currency)

            // Columns line up with the fuel header: column 1 holds the Stella price, column 2 the
            // contract price and column 3 the cfpp text.
            val itemData = ContractPriceData(
                name = fuelPrice.fuelName.orEmpty(),
                contractPriceHeaderColumn1 = priceByStellaText,
                contractPriceHeaderColumn2 = priceByContractText,
                contractPriceHeaderColumn3 = cfppValue,
            )

            LazyListItem(
                key = getLazyKey(),
                contentType = LazyContentType.ContractPrice,
                data = itemData,
            )
        }
    }

    /**
     * Only column 2 is ever set for services, and its title appears only when at least one service
     * has a contract price.
     */
    private fun createServicePricesHeaderListItem(servicePrices: List<ContractServicePrice>): LazyListItem {
        val isHavePricesByContract = servicePrices.any { it.priceByContract != null }

        val data = ContractPriceData(
            name = ResourcesUtils.getString(R.string.label_available_services),
            contractPriceHeaderColumn2 = if (isHavePricesByContract) {
                ResourcesUtils.getString(R.string.label_price_by_stella)
            } else null,
        )

        return LazyListItem(
            key = getLazyKey(),
            contentType = LazyContentType.ContractPriceHeader,
            data = data,
        )
    }

    private fun createServicePriceListItems(servicePrices: List<ContractServicePrice>): List<LazyListItem> {
        return servicePrices.map { servicePrice ->
            val currency = details.currency.orEmpty()
            // The row fills column 2 from the contract price, the only column a service header can
            // have.
            val priceByContractText = FormatUtils.formatPriceWithCurrency(servicePrice.priceByContract, currency)

            val itemData = ContractPriceData(
                name = servicePrice.serviceName.orEmpty(),
                contractPriceHeaderColumn2 = priceByContractText,
            )

            LazyListItem(
                key = getLazyKey(),
                contentType = LazyContentType.ContractPrice,
                data = itemData,
            )
        }
    }

    /**
     * Returns a row only when isHaveBonuses is exactly true; null or false give no row, and the
     * row itself carries no data.
     */
    private fun createGreatChoiceListItem(): LazyListItem? {
        if (details.isHaveBonuses != true) return null

        return LazyListItem(
            key = getLazyKey(),
            contentType = LazyContentType.GreatChoice,
            data = null,
        )
    }
}
