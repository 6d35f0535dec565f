/*
 * Holds the two inputs of a replenishment form, amount and email, and turns their validation
 * failures into one message to display. The constructor first registers both fields with their
 * validations, then fills in the email from userEmail. The UI calls the onValueChanged methods,
 * which trim the input and validate it again. Server errors keyed by name are matched to a field
 * through Fields.getField and attached as an UnknownReasonValidation. getErrorByField then picks a
 * single message from the field's failing validations in a fixed order of priority.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.AmountValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.EmailValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.RequiredWithMessageValidation
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class ReplenishmentFieldSet(
    private val userEmail: String?
) : FieldSet(), Cloneable {

    /**
     * Each constant lists the error keys the server may use for that field. For example,
     * "contactinfo" maps to EMAIL. Matching is exact and case-sensitive, so "email" matches
     * nothing, and a null or unknown code gives null.
     */
    enum class Fields(val keys: List<String>) {
        AMOUNT(listOf("amount")),
        EMAIL(listOf("Email", "contactinfo"));

        companion object {
            fun getField(code: String?): Fields? {
                if (code == null) return null
                return entries.firstOrNull { code in it.keys }
            }
        }
    }

    /**
     * The order matters: initialization reads emailField, so both fields must be added first.
     */
    init {
        addAmountField()
        addEmailField()
        initialization()
    }

    public override fun clone(): Any {
        return super<FieldSet>.clone()
    }

    fun onAmountValueChanged(value: String) {
        amountField.apply {
            this.value = value.trim()
            validate()
        }
    }

    fun onEmailValueChanged(value: String) {
        emailField.apply {
            this.value = value.trim()
            validate()
        }
    }

    /**
     * These unchecked casts hold only because both add methods create the fields as Field<String>.
     */
    val amountField get() = getFieldSafely(Fields.AMOUNT) as Field<String>
    val emailField get() = getFieldSafely(Fields.EMAIL) as Field<String>

    fun getErrorByField(field: Field<*>): String? {
        return if (field.isValid()) {
            null
        } else {
            val requiredWithMessageValidation =
                field.findInvalidValidation(RequiredWithMessageValidation::class.java)
            val unknownReasonValidation = field.findInvalidValidation(UnknownReasonValidation::class.java)

            val amountValidation = field.findInvalidValidation(AmountValidation::class.java)

            val emailValidation =
                field.findInvalidValidation(EmailValidation::class.java)
            // The required message wins first, then a server-sent reason, then the amount check,
            // then the email format. If only some other kind of validation fails, the result is
            // null.
            requiredWithMessageValidation?.message ?: unknownReasonValidation?.message ?:
            amountValidation?.message ?: emailValidation?.message
        }
    }

    /**
     * The messages are joined with ", ", so ["Too big", "Over limit"] becomes "Too big, Over
     * limit". Keys that match no field are ignored. Removing the old validation first keeps only
     * the newest server error.
     */
    fun setErrorForField(error: Map.Entry<String, List<String>>) {
        Fields.getField(error.key)?.let {
            val message = error.value.joinToString()
            val unknownReasonValidation = UnknownReasonValidation(message)
            getField(it).apply {
                removeValidation(UnknownReasonValidation::class.java)
                addValidation(unknownReasonValidation)
            }
        }
    }

    private fun addAmountField() {
        addField(
            Fields.AMOUNT, Field<String>().apply {
                RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_required_to_fill_in)).let {
                    // Removing before adding keeps at most one validation of each class on the
                    // field.
                    removeValidation(RequiredWithMessageValidation::class.java)
                    addValidation(it)
                }
                AmountValidation().let {
                    removeValidation(AmountValidation::class.java)
                    addValidation(it)
                }
            }
        )
    }

    private fun addEmailField() {
        addField(
            Fields.EMAIL, Field<String>().apply {
                RequiredWithMessageValidation(ResourcesUtils.getString(R.string.error_required_to_fill_in)).let {
                    removeValidation(RequiredWithMessageValidation::class.java)
                    addValidation(it)
                }
                EmailValidation().let {
                    removeValidation(EmailValidation::class.java)
                    addValidation(it)
                }
            }
        )
    }

    private fun initialization() {
        // A null email leaves the field empty and not yet validated.
        userEmail?.let { onEmailValueChanged(it.trim()) }
    }
}
