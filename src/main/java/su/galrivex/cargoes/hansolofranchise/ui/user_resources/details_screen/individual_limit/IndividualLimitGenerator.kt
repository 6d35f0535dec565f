/*
 * Builds the ordered rows (LazyListItem) for the individual limit screens from
 * IndividualLimitResponse data: a list of limits to select from, a details list for the first
 * limit, and a details list for editing. The two details generators start with a header row. They
 * then add one row per field the response can fill, skipping any field that yields null or empty
 * text. When the limit is missing or its status is Undefined, they add a single Undefined row
 * instead. Field text comes from a new IndividualLimitWrapper per row, and titles come from string
 * resources.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit

import java.util.UUID

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.FuelTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.LimitStatus
import su.galrivex.cargoes.hansolofranchise.core.enums.IndividualLimitStatus
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.response.IndividualLimitResponse
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.data.IndividualLimitItemData
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen.individual_limit.data.IndividualLimitTagsData

class IndividualLimitGenerator {
    /**
     * Each call returns a new random UUID, so keys are unique within a list but change every time
     * a list is generated, unlike the id-based keys of the select rows.
     */
    private fun getLazyKey(): String {
        return UUID.randomUUID().toString()
    }

    /* Methods to create limit lists */

    fun generateLimitDetailsForEditing(
        individualLimit: IndividualLimitResponse?
    ): List<LazyListItem> {
        return mutableListOf<LazyListItem>().apply {
            add(createHeaderListItem())
            // A null response and an Undefined status both lead to header plus one Undefined row;
            // a null status is not Undefined, so the field rows are still tried.
            val status = individualLimit?.limitStatus?.status
            if (individualLimit != null && !isUndefinedStatus(status)) {
                createCurrentLimitListItem(individualLimit)?.let { add(it) }
                createContractListItem(individualLimit)?.let { add(it) }
                createCashBalanceListItem(individualLimit)?.let { add(it) }
                createValidityPeriodListItem(individualLimit)?.let { add(it) }
                // Unlike createIndividualLimitDetails, the editing list has no remains row.
                createLimitValueListItem(individualLimit)?.let { add(it) }
                createPermittedFuelTypesListItem(individualLimit)?.let { add(it) }
            } else {
                add(createUndefinedListItem())
            }
        }.toList()
    }

    /**
     * The list with limits for select
     */
    fun generateLimitsForSelect(individualLimits: List<IndividualLimitResponse>): List<LazyListItem> {
        // Limits lacking a contract number, name or id are dropped, so the result can be shorter
        // than the input and is empty for an empty input.
        return individualLimits.mapNotNull { createLimitListItem(it) }
    }

    /**
     * The list with selected limit details
     */
    fun generateIndividualLimitDetails(
        individualLimits: List<IndividualLimitResponse>?
    ): List<LazyListItem> {
        // A null input yields no rows at all, not even a header, while an empty list yields header
        // plus Undefined row.
        if (individualLimits == null) {
            return emptyList()
        }

        return mutableListOf<LazyListItem>().apply {
            if (individualLimits.isNotEmpty()) {
                add(createHeaderListItem())
                // Only the first limit is detailed; any further entries are ignored.
                addAll(createIndividualLimitDetails(individualLimits.first()))
            } else {
                add(createHeaderListItem())
                add(createUndefinedListItem())
            }
        }.toList()
    }

    /* Details */

    private fun createIndividualLimitDetails(
        individualLimit: IndividualLimitResponse
    ): List<LazyListItem> {
        val items = mutableListOf<LazyListItem>()

        val limitStatus = individualLimit.limitStatus
        // The caller has already added the header, so an Undefined limit contributes just the
        // Undefined row.
        if (isUndefinedStatus(limitStatus?.status)) {
            return listOf(createUndefinedListItem())
        }

        // The order of these adds is the row order on screen; for example, a limit with no
        // contract number and no remains gives current limit, cash balance, validity period,
        // value, fuel types.
        createCurrentLimitListItem(individualLimit)?.let { items.add(it) }
        createContractListItem(individualLimit)?.let { items.add(it) }
        createCashBalanceListItem(individualLimit)?.let { items.add(it) }
        createValidityPeriodListItem(individualLimit)?.let { items.add(it) }
        createLimitValueListItem(individualLimit)?.let { items.add(it) }
        createRemainsListItem(individualLimit)?.let { items.add(it) }
        createPermittedFuelTypesListItem(individualLimit)?.let { items.add(it) }

        return items.toList()
    }

    /* Create items */

    private fun createUndefinedListItem(): LazyListItem {
        return LazyListItem(key = getLazyKey(), contentType = LazyContentType.Undefined, data = null)
    }

    private fun createHeaderListItem(): LazyListItem {
        return LazyListItem(key = getLazyKey(), contentType = LazyContentType.Header, data = null)
    }

    private fun createCurrentLimitListItem(individualLimit: IndividualLimitResponse): LazyListItem? {
        // Both a status and a name are required; a missing one drops the current-limit row.
        val limitStatus = individualLimit.limitStatus ?: return null
        val limitName = individualLimit.name ?: return null
        // Every status other than Active flags the row as an error.
        val isLimitError = limitStatus.status != IndividualLimitStatus.Active
        // The status display name and error flag are passed positionally, so they fill the
        // constructor's third and fourth parameters.
        val data = IndividualLimitItemData(
            title = ResourcesUtils.getString(R.string.label_limits),
            displayName = limitName,
            limitStatus.displayName,
            isLimitError
        )
        return LazyListItem(key = getLazyKey(), contentType = LazyContentType.Limit, data = data)
    }

    private fun createContractListItem(individualLimit: IndividualLimitResponse): LazyListItem? {
        // orEmpty maps a null contract number to "", so null and empty both skip the row.
        val contractNumber = IndividualLimitWrapper(individualLimit).getContractNumber().orEmpty()
        if (contractNumber.isEmpty()) return null
        val data = IndividualLimitItemData(
            title = ResourcesUtils.getString(R.string.label_contract),
            displayName = contractNumber
        )
        return LazyListItem(key = getLazyKey(), contentType = LazyContentType.Item, data = data)
    }

    private fun createCashBalanceListItem(individualLimit: IndividualLimitResponse): LazyListItem? {
        val limitWrapper = IndividualLimitWrapper(individualLimit)
        val cashBalance = limitWrapper.getCashBalance().orEmpty()
        if (cashBalance.isEmpty()) return null
        // The error flag follows the contract's suspended state, while the top-up error text is
        // set whatever the flag is.
        val isContractSuspendedStatus = limitWrapper.isContractSuspendedStatus()
        val data = IndividualLimitItemData(
            title = ResourcesUtils.getString(R.string.title_cash_balance),
            displayName = cashBalance,
            isError = isContractSuspendedStatus,
            errorText = ResourcesUtils.getString(R.string.error_top_up_account_balance)
        )
        return LazyListItem(key = getLazyKey(), contentType = LazyContentType.Item, data = data)
    }

    private fun createValidityPeriodListItem(individualLimit: IndividualLimitResponse): LazyListItem? {
        val limitWrapper = IndividualLimitWrapper(individualLimit)
        val limitValidityPeriod = limitWrapper.getLimitValidityPeriod().orEmpty()
        if (limitValidityPeriod.isEmpty()) return null
        val data = IndividualLimitItemData(
            title = ResourcesUtils.getString(R.string.title_validity_period),
            displayName = limitValidityPeriod
        )
        return LazyListItem(key = getLazyKey(), contentType = LazyContentType.Item, data = data)
    }

    private fun createLimitValueListItem(individualLimit: IndividualLimitResponse): LazyListItem? {
        val limitWrapper = IndividualLimitWrapper(individualLimit)
        // The wrapper picks the value text according to the limit's unit status.
        val limitValue = limitWrapper.getLimitValueByUnitStatus().orEmpty()
        if (limitValue.isEmpty()) return null
        val data = IndividualLimitItemData(
            title = ResourcesUtils.getString(R.string.label_volume),
            displayName = limitValue
        )
        return LazyListItem(key = getLazyKey(), contentType = LazyContentType.Item, data = data)
    }

    private fun createRemainsListItem(individualLimit: IndividualLimitResponse): LazyListItem? {
        val limitWrapper = IndividualLimitWrapper(individualLimit)
        val limitRemains = limitWrapper.getLimitRemains().orEmpty()
        if (limitRemains.isEmpty()) return null
        // Prefers the remains text combined with the end date; if the wrapper returns null or
        // empty, the plain remains text is shown.
        val remain = limitWrapper.getLimitRemainsWithEndDate(limitRemains).orEmpty().ifEmpty {
            limitRemains
        }
        // The row is flagged when the limit is reached, with error text the wrapper chooses by
        // unit status.
        val isLimitReachedStatus = limitWrapper.isLimitReachedStatus()
        val errorText = limitWrapper.getErrorTextByUnitStatus()
        val data = IndividualLimitItemData(
            title = ResourcesUtils.getString(R.string.label_remains),
            displayName = remain,
            isError = isLimitReachedStatus,
            errorText = errorText
        )
        return LazyListItem(key = getLazyKey(), contentType = LazyContentType.Item, data = data)
    }

    private fun createPermittedFuelTypesListItem(individualLimit: IndividualLimitResponse): LazyListItem? {
        // Fuel types with a null display name are dropped; a null list, or one where every name is
        // null, gives no row.
        val items = individualLimit.fuelTypesStatus?.mapNotNull { it.displayName } ?: return null
        if (items.isEmpty()) return null
        val data = IndividualLimitTagsData(
            title = ResourcesUtils.getString(R.string.title_permitted_fuel_types),
            tags = items
        )
        return LazyListItem(key = getLazyKey(), contentType = LazyContentType.Tags, data = data)
    }

    private fun createLimitListItem(individualLimit: IndividualLimitResponse): LazyListItem? {
        val contractNumber = IndividualLimitWrapper(individualLimit).getContractNumber().orEmpty()
        val limitName = individualLimit.name.orEmpty()
        // The limit id becomes the row key, so keys stay the same across regenerations; two limits
        // with the same id would give duplicate keys.
        val lazyKey = individualLimit.id.orEmpty()
        if (contractNumber.isEmpty() || limitName.isEmpty() || lazyKey.isEmpty()) return null

        // Checking if the limit is available
        val limitStatus = individualLimit.limitStatus
        // A null limitStatus is not Active, so such a limit is flagged as an error too.
        val isLimitError = limitStatus?.status != IndividualLimitStatus.Active

        val data = IndividualLimitItemData(
            title = limitName,
            displayName = contractNumber,
            isError = isLimitError
        )
        return LazyListItem(key = lazyKey, contentType = LazyContentType.Item, data = data)
    }

    private fun isUndefinedStatus(status: IndividualLimitStatus?): Boolean {
        // Only Undefined counts; a null status returns false.
        return status == IndividualLimitStatus.Undefined
    }
}
