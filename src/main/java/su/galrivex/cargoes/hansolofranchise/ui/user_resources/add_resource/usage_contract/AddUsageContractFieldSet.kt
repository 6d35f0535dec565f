/*
 * Holds the usage-contract form's four fields (contract type, document number, start date and
 * requisites) in a FieldSet, each stored under a key from the Fields enum. The init block
 * registers every field with its validations and then fills it from the UsageContractData passed
 * in. Prefilling goes through the same on…Changed handlers the UI calls, so prefilled values are
 * trimmed and validated just like typed ones. Choosing a contract type empties the other three
 * fields. getErrorByField turns a failed validation into the message to show.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.usage_contract

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ContractTypeStatus
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.IssueDateValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.RequiredWithMessageValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_resource.data.UsageContractData
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class AddUsageContractFieldSet(private val data: UsageContractData) : FieldSet(), Cloneable {
    /**
     * Each entry carries a string code; getField maps a code back to its entry and returns null
     * for a null or unmatched code.
     */
    enum class Fields(val code: String) {
        USAGE_TYPE("UsageType"),
        DOCUMENT_NUMBER("DocumentNumber"),
        START_DATE("StartDate"),
        REQUISITES("Requisites");

        companion object {
            fun getField(code: String?): Fields? {
                return code?.let { fieldCode ->
                    entries.firstOrNull { it.code == fieldCode }
                }
            }
        }
    }

    /**
     * All fields must be added before initialization() runs, because the handlers it calls fetch
     * them through getFieldSafely.
     */
    init {
        addContractTypeField()
        addDocumentNumberField()
        addStartDateField()
        addRequisitesField()

        // Within initialization the contract type is applied first because onContractTypeChanged
        // clears the other fields; if it ran last, it would wipe the prefilled number, date and
        // requisites.
        initialization()
    }

    /**
     * FieldSet is named explicitly in the super call so the call resolves to its clone rather than
     * to the one from Cloneable.
     */
    public override fun clone(): Any = super<FieldSet>.clone()

    fun onContractTypeChanged(contractTypeStatus: ContractTypeStatus) {
        getContractTypeField().value = contractTypeStatus
        getContractTypeField().validate()
        // The cleared fields are set to null but are not re-validated here.
        clearFields()
    }

    fun onDocumentNumberChanged(value: String) {
        // The value is stored trimmed, so " A-12 " is kept and validated as "A-12".
        getDocumentNumberField().value = value.trim()
        getDocumentNumberField().validate()
    }

    fun onStartDateChanged(value: String?) {
        // Unlike the text fields, the date string is stored untrimmed, and null is accepted.
        getStartDateField().value = value
        getStartDateField().validate()
    }

    fun onRequisitesChanged(value: String) {
        getRequisitesField().value = value.trim()
        getRequisitesField().validate()
    }

    /**
     * These casts are unchecked: the fields were created as nullable Field types, so value can
     * still be null despite the non-null type argument.
     */
    @Suppress("UNCHECKED_CAST")
    fun getContractTypeField(): Field<ContractTypeStatus> =
        getFieldSafely(Fields.USAGE_TYPE) as Field<ContractTypeStatus>

    @Suppress("UNCHECKED_CAST")
    fun getDocumentNumberField(): Field<String> = getFieldSafely(Fields.DOCUMENT_NUMBER) as Field<String>

    @Suppress("UNCHECKED_CAST")
    fun getStartDateField(): Field<String> = getFieldSafely(Fields.START_DATE) as Field<String>

    @Suppress("UNCHECKED_CAST")
    fun getRequisitesField(): Field<String> = getFieldSafely(Fields.REQUISITES) as Field<String>

    /**
     * A failed required check takes priority over a failed date check, so an empty start date
     * shows the "specify issue date" message. A field that fails only some other kind of
     * validation yields null.
     */
    fun getErrorByField(field: Field<*>): String? {
        if (field.isValid()) return null

        val requiredValidation = field.findInvalidValidation(RequiredWithMessageValidation::class.java)
        val dateValidation = field.findInvalidValidation(IssueDateValidation::class.java)

        return when {
            requiredValidation != null -> requiredValidation.message
            dateValidation != null -> dateValidation.message
            else -> null
        }
    }

    private fun clearFields() {
        getDocumentNumberField().value = null
        getStartDateField().value = null
        getRequisitesField().value = null
    }

    private fun addContractTypeField() {
        addField(
            Fields.USAGE_TYPE,
            Field<ContractTypeStatus?>().apply {
                val validation =
                    RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_usage_type))
                // Any existing RequiredWithMessageValidation is removed before the new one is
                // added, so the field keeps a single required check carrying this screen's
                // message.
                removeValidation(RequiredWithMessageValidation::class.java)
                addValidation(validation)
            }
        )
    }

    private fun addDocumentNumberField() {
        addField(
            Fields.DOCUMENT_NUMBER,
            Field<String?>().apply {
                val validation =
                    RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_contract_number))
                removeValidation(RequiredWithMessageValidation::class.java)
                addValidation(validation)
            }
        )
    }

    private fun addStartDateField() {
        addField(
            Fields.START_DATE,
            Field<String?>().apply {
                val requiredValidation =
                    RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_issue_date))
                removeValidation(RequiredWithMessageValidation::class.java)
                addValidation(requiredValidation)
                // The start date carries two checks; getErrorByField decides which message is
                // shown when both fail.
                val dateValidation = IssueDateValidation()
                removeValidation(IssueDateValidation::class.java)
                addValidation(dateValidation)
            }
        )
    }

    private fun addRequisitesField() {
        addField(
            Fields.REQUISITES,
            Field<String?>().apply {
                val validation =
                    RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_specify_requisites))
                removeValidation(RequiredWithMessageValidation::class.java)
                addValidation(validation)
            }
        )
    }

    private fun initialization() {
        // Each value is applied only when it is non-null; a null summary leaves the number, date
        // and requisites fields empty.
        val usageContract = data.contract

        usageContract.type?.status?.let { contractTypeStatus ->
            onContractTypeChanged(contractTypeStatus)
        }

        usageContract.summary?.documentNumber?.let { documentNumber ->
            onDocumentNumberChanged(documentNumber)
        }

        usageContract.summary?.startDate?.let { startDate ->
            onStartDateChanged(JodaFormatPatterns.dayMonthYearForInput(startDate))
        }

        usageContract.summary?.requisites?.let { requisites ->
            onRequisitesChanged(requisites)
        }
    }
}

// Property forms of the getters above, as the view models read them
val AddUsageContractFieldSet.contractTypeField get() = getContractTypeField()
val AddUsageContractFieldSet.documentNumberField get() = getDocumentNumberField()
val AddUsageContractFieldSet.startDateField get() = getStartDateField()
val AddUsageContractFieldSet.requisitesField get() = getRequisitesField()
