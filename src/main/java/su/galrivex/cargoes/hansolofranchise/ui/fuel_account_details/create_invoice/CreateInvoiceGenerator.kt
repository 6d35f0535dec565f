/*
 * Turns a RequisitesResponse into an ordered list of label/value rows. generateRequisitesRows runs
 * seven row builders in a fixed order. Each builder reads one field, treats null the same as an
 * empty string, and either skips that field or pairs its value with a label taken from string
 * resources. Absent fields leave no gap, and if every field is null or empty the result is an
 * empty list.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.response.RequisitesResponse
import su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.create_invoice.data.RequisitesRowData

/**
 * The response is read again on each generateRequisitesRows call; nothing is cached between calls.
 */
class CreateInvoiceGenerator(
    private val requisites: RequisitesResponse
) {

    /**
     * Rows keep the builder order, whichever fields are present. For example, if only inn and bik
     * hold text, the result is two rows, the INN row first and then the BIK row.
     */
    fun generateRequisitesRows(): List<RequisitesRowData> {
        val rows = mutableListOf<RequisitesRowData>()

        // Добавляем строки только если данные реквизитов не пустые
        createRecipientNameRow()?.let { rows.add(it) }
        createInnRow()?.let { rows.add(it) }
        createKppRow()?.let { rows.add(it) }
        createRecipientBankNameRow()?.let { rows.add(it) }
        createBikRow()?.let { rows.add(it) }
        createCheckingAccountRow()?.let { rows.add(it) }
        createCorrespondentAccountRow()?.let { rows.add(it) }

        // toList returns a separate read-only list, so callers cannot add to the working list
        // built above.
        return rows.toList()
    }

    /**
     * Every builder below follows this pattern. The elvis turns null into "" so that a single
     * isEmpty check covers both missing and empty values. A value made only of spaces is not empty
     * and still yields a row.
     */
    private fun createRecipientNameRow(): RequisitesRowData? {
        val value = requisites.recipientName ?: ""
        if (value.isEmpty()) return null

        // The label is looked up only after the value check passes, so skipped fields cause no
        // resource lookup.
        val label = ResourcesUtils.getString(R.string.label_recipient_name)
        return RequisitesRowData(label, value)
    }

    private fun createInnRow(): RequisitesRowData? {
        val value = requisites.inn ?: ""
        if (value.isEmpty()) return null

        val label = ResourcesUtils.getString(R.string.label_inn)
        return RequisitesRowData(label, value)
    }

    private fun createKppRow(): RequisitesRowData? {
        val value = requisites.kpp ?: ""
        if (value.isEmpty()) return null

        val label = ResourcesUtils.getString(R.string.label_kpp)
        return RequisitesRowData(label, value)
    }

    private fun createRecipientBankNameRow(): RequisitesRowData? {
        val value = requisites.recipientBankName ?: ""
        if (value.isEmpty()) return null

        val label = ResourcesUtils.getString(R.string.label_recipient_bank_name)
        return RequisitesRowData(label, value)
    }

    private fun createBikRow(): RequisitesRowData? {
        val value = requisites.bik ?: ""
        if (value.isEmpty()) return null

        val label = ResourcesUtils.getString(R.string.label_bik)
        return RequisitesRowData(label, value)
    }

    private fun createCheckingAccountRow(): RequisitesRowData? {
        val value = requisites.checkingAccount ?: ""
        if (value.isEmpty()) return null

        val label = ResourcesUtils.getString(R.string.label_checking_account)
        return RequisitesRowData(label, value)
    }

    private fun createCorrespondentAccountRow(): RequisitesRowData? {
        val value = requisites.correspondentAccount ?: ""
        if (value.isEmpty()) return null

        val label = ResourcesUtils.getString(R.string.label_correspondent_account)
        return RequisitesRowData(label, value)
    }
}
