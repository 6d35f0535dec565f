/*
 * Builds the list items for a transportation history's trip information block from a request info
 * and a payment. The public entry point stores both inputs in fields, and private helpers then
 * read those fields to produce a level-3 heading, one details item holding a label-to-value map,
 * and an optional additional-requirements section. Each map entry comes from a helper that returns
 * null when its source value is absent, so missing data drops out of the map. Text comes from
 * ResourcesUtils, values are formatted by FormatUtils and JodaFormatPatterns, and
 * CommonHistoryGenerator builds every item.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.generators.history

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.Payment
import su.galrivex.cargoes.hansolofranchise.core.entities.RequestInfo
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

/** Генератор блока информации о поездке истории перевозки для списка. */
class HistoryRequestInfoGenerator(
    private val commonGenerator: CommonHistoryGenerator
) {

    /**
     * These hold the inputs of the latest createListItems call. The private helpers read these
     * fields instead of taking parameters, so both must be assigned before any item is built.
     */
    private var payment: Payment? = null
    private var requestInfo: RequestInfo? = null

    /** Сгенерировать блок информации о поездке истории перевозки для списка. */
    fun createListItems(requestInfo: RequestInfo?, payment: Payment?): List<ListItem> {
        // Nothing is produced only when both inputs are null. If just one is present, the heading
        // and details item are still emitted, and the details map holds only the pairs that input
        // can supply.
        if (requestInfo == null && payment == null) {
            return listOf()
        }

        // These must be assigned first because every helper below reads the fields, not the
        // arguments.
        this.requestInfo = requestInfo
        this.payment = payment

        // The heading and details item always come first, and zero to three requirement items are
        // appended after them.
        return listOfNotNull(
            createHeadingListItem(),
            createHistoryEventDetailsListItem()
        ) + createAdditionalRequirementsListItems()
    }

    /** Создать заголовок блока о поездке. */
    private fun createHeadingListItem(): ListItem {
        val title = ResourcesUtils.getString(R.string.title_request_info)
        return commonGenerator.createHeading3ListItem(text = title)
    }

    /** Создать список с информацией о поездке. */
    private fun createHistoryEventDetailsListItem(): ListItem {
        // The map can be empty, for example when the payment and every request field are null, and
        // the details item is still created from it.
        val detailsMap = generateRequestInfoMap()

        return commonGenerator.createHistoryEventDetailsListItem(detailsMap)
    }

    /** Создать элементы списка с дополнительными требованиями при их наличии. */
    private fun createAdditionalRequirementsListItems(): List<ListItem> {
        return listOfNotNull(
            createAdditionalRequirementsHeading(),
            createMedicalBookListItem(),
            createDetailsListItem()
        )
    }

    /** Создание заголовка блока с информацией о дополнительных требованиях. */
    private fun createAdditionalRequirementsHeading(): ListItem? {
        // The conditions here match those of the two items below, so the heading appears exactly
        // when at least one requirement item follows it. For example, details "" with
        // medicalBookRequired null or false gives no heading and no items.
        if (requestInfo?.details.isNullOrEmpty() && requestInfo?.medicalBookRequired != true) return null

        val title = ResourcesUtils.getString(R.string.title_additional_requirements)

        // A colon is appended to the title, and the same 8 dp margin is used above and below.
        return commonGenerator.createHeading4ListItem(
            text = "$title:",
            marginTopInDp = REQUIREMENTS_MARGIN_VERTICAL_IN_DP,
            marginBottomInDp = REQUIREMENTS_MARGIN_VERTICAL_IN_DP
        )
    }

    /** Создание элемента списка с медкнижкой для блока с информацией о дополнительных требованиях. */
    private fun createMedicalBookListItem(): ListItem? {
        // Null is treated like false, so only an explicit true adds this item.
        if (requestInfo?.medicalBookRequired != true) return null

        val text = ResourcesUtils.getString(R.string.description_medical_book_required)

        return commonGenerator.createTextListItem(text)
    }

    /** Создание элемента списка с деталями для блока с информацией о дополнительных требованиях. */
    private fun createDetailsListItem(): ListItem? {
        // Both null and empty details are skipped, which mirrors the heading condition.
        val details = requestInfo?.details ?: return null

        if (details.isEmpty()) {
            return null
        }

        return commonGenerator.createTextListItem(details)
    }

    /** Сгененрировать список с информацией о поездке. */
    private fun generateRequestInfoMap(): Map<String, String> {
        // The argument order sets the display order because toMap keeps insertion order, so the
        // payment date sits between cost and cargo type. If two labels resolved to the same text,
        // the later pair would replace the earlier one.
        return listOfNotNull(
            createPairForContract(),
            createPairForPaymentType(),
            createPairForCost(),
            createPairForPaymentDate(),
            createPairForCargoType(),
            createPairForCargoWeight(),
            createPairForLoadingType(),
            createPairForTrailerType(),
            createPairForTemperatureControl(),
            createPairForTrailerVolume(),
            createPairForCarryingCapacity()
        ).toMap()
    }

    /** Создать пару "заголовок-значение" для номера и даты договора. */
    private fun createPairForContract(): Pair<String, String>? {
        // The row needs both the contract number and the date. If either is missing, no contract
        // row is shown. Otherwise the date is formatted as day, month and full year and placed
        // into the template together with the number.
        val contractNumber = payment?.contractNumber ?: return null
        val contractDate = payment?.contractDate ?: return null
        val formattedContractDate = JodaFormatPatterns.dayMonthLongYear(contractDate)

        return ResourcesUtils.getString(R.string.label_contract) to
                ResourcesUtils.getString(
                    R.string.description_history_contract_from_date,
                    contractNumber,
                    formattedContractDate
                )
    }

    /** Создать пару "заголовок-значение" для типа платежа. */
    private fun createPairForPaymentType(): Pair<String, String>? {
        val paymentType = payment?.paymentType ?: return null

        return ResourcesUtils.getString(R.string.label_payment_type) to paymentType
    }

    /** Создать пару "заголовок-значение" для стоимости без учета НДС. */
    private fun createPairForCost(): Pair<String, String>? {
        // The formatter receives the cost even when it is null, and a null result from the
        // formatter drops the row.
        val formattedPrice = FormatUtils.formatPrice(payment?.cost) ?: return null

        return ResourcesUtils.getString(R.string.label_cost_without_nds) to formattedPrice
    }

    /** Создать пару "заголовок-значение" для типа груза. */
    private fun createPairForCargoType(): Pair<String, String>? {
        val cargoType = requestInfo?.cargoType ?: return null

        return ResourcesUtils.getString(R.string.label_cargo_type) to cargoType
    }

    /** Создать пару "заголовок-значение" для веса груза. */
    private fun createPairForCargoWeight(): Pair<String, String>? {
        // The weight is converted to Double for the thousands-separator formatter, and that output
        // is inserted into the kilograms template.
        val cargoWeight = requestInfo?.cargoWeight ?: return null
        val formattedWeight = ResourcesUtils.getString(
            R.string.kilograms_with_param,
            FormatUtils.formatNumberWithSpaceThousandSeparator(cargoWeight.toDouble())
        )

        return ResourcesUtils.getString(R.string.label_cargo_weight) to formattedWeight
    }

    /** Создать пару "заголовок-значение" для типа погрузки. */
    private fun createPairForLoadingType(): Pair<String, String>? {
        val loadingType = requestInfo?.loadingType ?: return null

        return ResourcesUtils.getString(R.string.label_loading_type) to loadingType
    }

    /** Создать пару "заголовок-значение" для типа ТС. */
    private fun createPairForTrailerType(): Pair<String, String>? {
        val trailerType = requestInfo?.trailerType ?: return null

        return ResourcesUtils.getString(R.string.label_trailer_type) to trailerType
    }

    /** Создать пару "заголовок-значение" для режима температуры. */
    private fun createPairForTemperatureControl(): Pair<String, String>? {
        // Only the minimum decides whether this row exists. The maximum is passed without its own
        // check, and the range formatter decides how to render the pair.
        val temperatureMin = requestInfo?.temperatureMin ?: return null

        val formattedTemperatureControlRange = FormatUtils.formatTemperatureRange(
            temperatureMin,
            requestInfo!!.temperatureMax
        )

        return ResourcesUtils.getString(R.string.label_temperature_control) to
                formattedTemperatureControlRange
    }

    /** Создать пару "заголовок-значение" для объема транспортного средства. */
    private fun createPairForTrailerVolume(): Pair<String, String>? {
        val trailerVolume = requestInfo?.trailerVolume ?: return null
        // The raw volume goes into the cubic-meters template with no extra number formatting.
        val formattedTrailerVolume = ResourcesUtils.getString(R.string.cubic_meters, trailerVolume)

        return ResourcesUtils.getString(R.string.label_trailer_volume) to
                formattedTrailerVolume
    }

    /** Создать пару "заголовок-значение" для грузоподъема. */
    private fun createPairForCarryingCapacity(): Pair<String, String>? {
        val carryingCapacity = requestInfo?.carryingCapacity ?: return null
        val formattedCarryingCapacity = FormatUtils.numberToTons(carryingCapacity)!!

        return ResourcesUtils.getString(R.string.label_carrying_capacity) to
                formattedCarryingCapacity
    }

    /** Создать пару "заголовок-значение" для даты платежа. */
    private fun createPairForPaymentDate(): Pair<String, String>? {
        // This row needs only the day offset, which goes into a due-date template. No actual
        // payment date is computed.
        val daysOffset = payment?.daysOffset ?: return null
        val formattedPaymentDate = ResourcesUtils.getString(
            R.string.description_transportation_payment_due_date,
            daysOffset
        )

        return ResourcesUtils.getString(R.string.label_payment_due_date) to
                formattedPaymentDate
    }

    private companion object {
        /**
         * This is the vertical margin, in dp, above and below the additional-requirements heading.
         */
        private const val REQUIREMENTS_MARGIN_VERTICAL_IN_DP = 8
    }
}
