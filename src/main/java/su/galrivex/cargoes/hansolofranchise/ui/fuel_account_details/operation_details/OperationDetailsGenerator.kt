/*
 * Builds the ordered list of label and value rows that describe one transaction, from a
 * TransactionDetailsResponse. Most private creators read one field of the response or of its
 * OperationDetailsWrapper and return null when that text is empty. Most of them also pick a
 * fuelling or a generic label through isCategoryServiceFueling. createOperationRowItems calls the
 * creators in a fixed order, and generateOperationRowItems groups the result by block type and
 * puts a divider row before each group. The three getters pass on header texts that the wrapper
 * has already formatted, and the map-link row exists only when isViewPointOfSalesMap is true.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.operation_details

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.response.transactions.TransactionDetailsResponse

/**
 * Instances hold no mutable fields, and every call to generateOperationRowItems rebuilds the rows
 * from details.
 */
class OperationDetailsGenerator(
    private val details: TransactionDetailsResponse,
    private val isViewPointOfSalesMap: Boolean
) {
    /**
     * Built once from the same response, and read by the three getters and by the address,
     * point-of-sale number, brand and map-link rows.
     */
    private val detailsWrapper =
        OperationDetailsWrapper(details = details)

    fun getCategoryName(): String? = detailsWrapper.formatCategoryName

    fun getCreationDate(): String? = detailsWrapper.formatCreationDate

    fun getTotalCost(): String? = detailsWrapper.formatTotalCost

    /**
     * Example: rows Address (PointInfo), Truck (TruckInfo), Volume and Discount (ServiceInfo)
     * become divider, Address, divider, Truck, divider, Volume, Discount. Within a block, rows
     * keep their creation order.
     */
    fun generateOperationRowItems(): List<OperationRowItem> {
        val groupedItems = groupOperationRowByBlockType(createOperationRowItems())
        val result = mutableListOf<OperationRowItem>()

        // A divider goes before every group, the first one included, so the result starts with a
        // divider and has none after the last group.
        groupedItems.forEach { (_, items) ->
            result.add(createDivider())
            result.addAll(items)
        }

        return result.toList()
    }

    /**
     * The call order sets the order of rows inside a block and the order of the blocks on screen,
     * so moving a call here moves its row. The quantity and discount rows are added with no null
     * check, so this list is never empty.
     */
    private fun createOperationRowItems(): List<OperationRowItem> {
        val items = mutableListOf<OperationRowItem>()

        createAddressRowItem()?.let { items.add(it) }
        createLinkViewPointOfSaleOnMapRowItem()?.let { items.add(it) }
        createPointOfSaleNumberRowItem()?.let { items.add(it) }
        createBrandRowItem()?.let { items.add(it) }
        createTruckRowItem()?.let { items.add(it) }
        createServiceMethodRowItem()?.let { items.add(it) }
        createFuelTypeRowItem()?.let { items.add(it) }
        createServiceQuantityRowItem().let { items.add(it) }
        createRetailPricePerUnitRowItem()?.let { items.add(it) }
        createDiscountRowItem().let { items.add(it) }
        createPricePerUnitRowItem()?.let { items.add(it) }
        createAccruedBonusesRowItem()?.let { items.add(it) }
        createRecommendedRowItem()?.let { items.add(it) }
        createSuspiciousLocationRowItem()?.let { items.add(it) }
        // Adds either the document type and number pair or nothing.
        createDocumentRowItems().let { items.addAll(it) }
        createContractNumberRowItem()?.let { items.add(it) }
        createContractorRowItem()?.let { items.add(it) }
        createTotalCostRowItem()?.let { items.add(it) }
        createCostSavingsRowItem()?.let { items.add(it) }

        return items.toList()
    }

    /**
     * Built from the constructor defaults and added only after grouping, so the block-type filter
     * never sees it.
     */
    private fun createDivider() = OperationRowItem()

    private fun createAddressRowItem(): OperationRowItem? {
        val address = detailsWrapper.pointOfSale?.addressDetails.orEmpty()
        // orEmpty turns a missing point of sale or a missing address into an empty string, and
        // both hide the row. A string of only spaces is not empty and still yields a row. Most
        // creators below use the same check.
        if (address.isEmpty()) {
            return null
        }

        return OperationRowItem(
            title = ResourcesUtils.getString(R.string.title_address),
            value = address,
            blockType = OperationRowBlockType.PointInfo
        )
    }

    private fun createPointOfSaleNumberRowItem(): OperationRowItem? {
        val number = detailsWrapper.formatPointOfSaleNumber.orEmpty()
        if (number.isEmpty()) {
            return null
        }

        // Only the label depends on the category; the value is the same text in both cases.
        val stringRes =
            if (details.isCategoryServiceFueling) {
                R.string.label_fuel_station_number
            } else {
                R.string.label_internal_number
            }

        return OperationRowItem(
            title = ResourcesUtils.getString(stringRes),
            value = number,
            blockType = OperationRowBlockType.PointInfo
        )
    }

    private fun createBrandRowItem(): OperationRowItem? {
        val brand = detailsWrapper.formatBrand.orEmpty()
        if (brand.isEmpty()) {
            return null
        }

        val stringRes =
            if (details.isCategoryServiceFueling) {
                R.string.label_fuel_brand
            } else {
                R.string.label_name
            }

        return OperationRowItem(
            title = ResourcesUtils.getString(stringRes),
            value = brand,
            blockType = OperationRowBlockType.PointInfo
        )
    }

    private fun createTruckRowItem(): OperationRowItem? {
        val registerNumber = details.truck?.registerNumber.orEmpty()
        if (registerNumber.isEmpty()) {
            return null
        }

        return OperationRowItem(
            title = ResourcesUtils.getString(R.string.title_truck),
            value = registerNumber,
            blockType = OperationRowBlockType.TruckInfo
        )
    }

    private fun createServiceMethodRowItem(): OperationRowItem? {
        val serviceMethod = details.serviceMethodStatus?.displayName.orEmpty()
        if (serviceMethod.isEmpty()) {
            return null
        }

        return OperationRowItem(
            title = ResourcesUtils.getString(R.string.label_service_method),
            value = serviceMethod,
            blockType = OperationRowBlockType.ServiceInfo
        )
    }

    private fun createFuelTypeRowItem(): OperationRowItem? {
        val serviceName = details.serviceName.orEmpty()
        if (serviceName.isEmpty()) {
            return null
        }

        val stringRes =
            if (details.isCategoryServiceFueling) {
                R.string.label_fuel_type
            } else {
                R.string.label_service_type
            }

        return OperationRowItem(
            title = ResourcesUtils.getString(stringRes),
            value = serviceName,
            blockType = OperationRowBlockType.ServiceInfo
        )
    }

    private fun createServiceQuantityRowItem(): OperationRowItem {
        // A null quantity becomes 0F, so this row is always produced.
        val serviceQuantity = details.serviceQuantity ?: 0F
        // Given a formatted text such as "40,50", the trims below give "40,5". Given "40,00", they
        // first give "40," and then "40".
        val formatServiceQuantity =
            FormatUtils.formatFloatNumberWithSpaceThousandSeparatorAndCommaFloatSeparator(serviceQuantity)
                .orEmpty()
        // Drop trailing zeros and a dangling decimal comma
        val serviceQuantityTrimmed = formatServiceQuantity.trimEnd(CHAR_ZERO).trimEnd(CHAR_COMMA)

        val stringRes =
            if (details.isCategoryServiceFueling) {
                R.string.label_volume
            } else {
                R.string.label_quantity
            }

        // toInt truncates toward zero, so a quantity of 40.7 selects the plural form for 40 while
        // the text still shows "40,7".
        val serviceQuantityText =
            if (details.isCategoryServiceFueling) {
                // The fuelling branch picks the litres plural from the raw quantity and shows the
                // trimmed text.
                ResourcesUtils.getQuantityString(R.plurals.litres, serviceQuantity.toInt(), serviceQuantityTrimmed)
            } else {
                ResourcesUtils.getString(R.string.pieces_with_param, serviceQuantityTrimmed)
            }

        return OperationRowItem(
            title = ResourcesUtils.getString(stringRes),
            value = serviceQuantityText,
            blockType = OperationRowBlockType.ServiceInfo
        )
    }

    /**
     * The row is hidden when the formatter returns null or empty text for the retail price;
     * otherwise the price is wrapped in the roubles_with_param format.
     */
    private fun createRetailPricePerUnitRowItem(): OperationRowItem? {
        val formatRetailPricePerUnit =
            FormatUtils.formatFloatNumberWithSpaceThousandSeparatorAndCommaFloatSeparator(
                number = details.retailPricePerUnit
            ).orEmpty()
        if (formatRetailPricePerUnit.isEmpty()) {
            return null
        }

        val stringRes =
            if (details.isCategoryServiceFueling) {
                R.string.label_price_per_liter
            } else {
                R.string.label_price_per_piece
            }

        return OperationRowItem(
            title = ResourcesUtils.getString(stringRes),
            value = ResourcesUtils.getString(R.string.roubles_with_param, formatRetailPricePerUnit),
            blockType = OperationRowBlockType.ServiceInfo
        )
    }

    /**
     * The row is always produced, and discountFromRetailPricePerUnit goes to the percents format
     * unchanged.
     */
    private fun createDiscountRowItem() : OperationRowItem {
        return OperationRowItem(
            title = ResourcesUtils.getString(R.string.label_discount),
            value = ResourcesUtils.getString(R.string.percents, details.discountFromRetailPricePerUnit),
            blockType = OperationRowBlockType.ServiceInfo
        )
    }

    /**
     * The discounted price follows the same hide-when-empty rule and uses the same roubles wrapper
     * as the retail price row.
     */
    private fun createPricePerUnitRowItem(): OperationRowItem? {
        val formatPricePerUnit =
            FormatUtils.formatFloatNumberWithSpaceThousandSeparatorAndCommaFloatSeparator(
                number = details.pricePerUnit
            ).orEmpty()
        if (formatPricePerUnit.isEmpty()) {
            return null
        }

        val stringRes =
            if (details.isCategoryServiceFueling) {
                R.string.label_price_per_liter_by_discount
            } else {
                R.string.label_price_per_piece_by_discount
            }

        return OperationRowItem(
            title = ResourcesUtils.getString(stringRes),
            value = ResourcesUtils.getString(R.string.roubles_with_param, formatPricePerUnit),
            blockType = OperationRowBlockType.ServiceInfo
        )
    }

    /**
     * Bonuses are shown in the roubles format and, like the prices, sit in the ServiceInfo block.
     */
    private fun createAccruedBonusesRowItem(): OperationRowItem? {
        val accruedBonuses =
            FormatUtils.formatFloatNumberWithSpaceThousandSeparatorAndCommaFloatSeparator(
                number = details.accruedBonuses
            ).orEmpty()
        if (accruedBonuses.isEmpty()) {
            return null
        }

        return OperationRowItem(
            title = ResourcesUtils.getString(R.string.label_accrued_bonuses),
            value = ResourcesUtils.getString(R.string.roubles_with_param, accruedBonuses),
            blockType = OperationRowBlockType.ServiceInfo
        )
    }

    /**
     * Shows the display name of the recommendation status and is hidden when the status or its
     * name is absent.
     */
    private fun createRecommendedRowItem(): OperationRowItem? {
        val recommendation = details.recommendationStatus?.displayName.orEmpty()
        if (recommendation.isEmpty()) {
            return null
        }

        return OperationRowItem(
            title = ResourcesUtils.getString(R.string.label_chosen_point),
            value = recommendation,
            blockType = OperationRowBlockType.ServiceInfo
        )
    }

    private fun createSuspiciousLocationRowItem(): OperationRowItem? {
        val location = details.suspiciousStatus?.displayName.orEmpty()
        if (location.isEmpty()) {
            return null
        }

        return OperationRowItem(
            title = ResourcesUtils.getString(R.string.label_suspicious_transaction),
            value = location,
            blockType = OperationRowBlockType.ServiceInfo
        )
    }

    /**
     * Has a fixed value and is called only from createDocumentRowItems, so it never appears
     * without a document number.
     */
    private fun createDocumentTypeRowItem(): OperationRowItem {
        return OperationRowItem(
            title = ResourcesUtils.getString(R.string.label_document_type),
            value = ResourcesUtils.getString(R.string.label_document_register_ts),
            blockType = OperationRowBlockType.DocumentInfo
        )
    }

    private fun createDocumentNumberRowItem(): OperationRowItem? {
        val documentNumber = details.documentNumber.orEmpty()
        if (documentNumber.isEmpty()) {
            return null
        }

        return OperationRowItem(
            title = ResourcesUtils.getString(R.string.label_document_number),
            value = documentNumber,
            blockType = OperationRowBlockType.DocumentInfo
        )
    }

    /**
     * The elvis operator returns an empty list when there is no document number. Otherwise the
     * type row always comes before the number row.
     */
    private fun createDocumentRowItems(): List<OperationRowItem> {
        val documentNumberRowItem = createDocumentNumberRowItem() ?: return listOf()
        return listOf(
            createDocumentTypeRowItem(),
            documentNumberRowItem
        )
    }

    private fun createContractNumberRowItem(): OperationRowItem? {
        val contractNumber = details.contract?.number.orEmpty()
        if (contractNumber.isEmpty()) {
            return null
        }

        // The raw contract number is passed through the R.string.number format before it is shown.
        return OperationRowItem(
            title = ResourcesUtils.getString(R.string.label_contract_number),
            value = ResourcesUtils.getString(R.string.number, contractNumber),
            blockType = OperationRowBlockType.ContractInfo
        )
    }

    private fun createContractorRowItem(): OperationRowItem? {
        val contractor = details.contractor?.fullName.orEmpty()
        if (contractor.isEmpty()) {
            return null
        }

        return OperationRowItem(
            title = ResourcesUtils.getString(R.string.label_contractor),
            value = contractor,
            blockType = OperationRowBlockType.ContractInfo
        )
    }

    /**
     * The total cost and the savings rows form the SummaryPriceInfo block, which is created last
     * and so shows last.
     */
    private fun createTotalCostRowItem(): OperationRowItem? {
        val totalCost =
            FormatUtils.formatFloatNumberWithSpaceThousandSeparatorAndCommaFloatSeparator(
                number = details.totalCost
            ).orEmpty()
        if (totalCost.isEmpty()) {
            return null
        }

        val stringRes =
            if (details.isCategoryServiceFueling) {
                R.string.label_cost_with_discount_fueling
            } else {
                R.string.label_cost_with_discount
            }

        return OperationRowItem(
            title = ResourcesUtils.getString(stringRes),
            value = ResourcesUtils.getString(R.string.roubles_with_param, totalCost),
            blockType = OperationRowBlockType.SummaryPriceInfo
        )
    }

    private fun createCostSavingsRowItem(): OperationRowItem? {
        val costSavings =
            FormatUtils.formatFloatNumberWithSpaceThousandSeparatorAndCommaFloatSeparator(
                number = details.costSavings
            ).orEmpty()
        if (costSavings.isEmpty()) {
            return null
        }

        return OperationRowItem(
            title = ResourcesUtils.getString(R.string.label_cost_savings),
            value = ResourcesUtils.getString(R.string.roubles_with_param, costSavings),
            blockType = OperationRowBlockType.SummaryPriceInfo
        )
    }

    /**
     * Two guards run in order: the flag first, then a non-empty point-of-sale id. Unlike the other
     * rows, this one has type ViewPointOfSaleOnMap and carries the id as its value instead of
     * display text. Its place in the creation order puts it right after the address in the
     * PointInfo block.
     */
    private fun createLinkViewPointOfSaleOnMapRowItem(): OperationRowItem? {
        if (!isViewPointOfSalesMap) return null

        val pointOfSaleId = detailsWrapper.pointOfSale?.id.orEmpty()
        if (pointOfSaleId.isEmpty()) return null

        return OperationRowItem(
            type = OperationRowType.ViewPointOfSaleOnMap,
            title = ResourcesUtils.getString(R.string.label_view_point_on_map),
            value = pointOfSaleId,
            blockType = OperationRowBlockType.PointInfo
        )
    }

    private fun groupOperationRowByBlockType(
        operationRows: List<OperationRowItem>
    ): Map<OperationRowBlockType, List<OperationRowItem>> {
        // Rows whose blockType is null are dropped and never reach the screen, and the non-null
        // assertion in groupBy relies on this filter. groupBy keeps the keys in the order they
        // first appear, and that order sets the order of the blocks.
        return operationRows
            .filter { it.blockType != null }
            .groupBy { it.blockType!! }
    }

    /**
     * Characters used only for trimming the formatted service quantity.
     */
    private companion object {
        const val CHAR_COMMA = ','
        const val CHAR_ZERO = '0'
    }
}
