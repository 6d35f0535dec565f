/*
 * Holds the technical support form's single message field, created empty with a required-value
 * validation when the set is built, read back as a typed Field<String> and updated from input
 * through onMessageChanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.dashboard.technical_support

import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredValidation

class TechnicalSupportFieldSet : FieldSet(), Cloneable {
    private enum class TechnicalSupportFields {
        MESSAGE
    }

    init {
        addMessageField()
    }

    // The copy shares this set's message field instance
    public override fun clone(): TechnicalSupportFieldSet {
        // The constructor's init already adds a fresh empty message field to this copy, before
        // addField is called again under the same key with the shared one.
        val fieldSetCopy = TechnicalSupportFieldSet()
        fieldSetCopy.addField(TechnicalSupportFields.MESSAGE, messageField)
        return fieldSetCopy
    }

    /**
     * The cast holds because both places that store under MESSAGE, addMessageField and clone,
     * store a Field<String>.
     */
    @Suppress("UNCHECKED_CAST")
    val messageField: Field<String>
        get() = getField(TechnicalSupportFields.MESSAGE) as Field<String>

    fun onMessageChanged(message: String) {
        messageField.value = message
    }

    private fun addMessageField() {
        val messageField = Field<String>("")
        messageField.addValidation(RequiredValidation())
        addField(TechnicalSupportFields.MESSAGE, messageField)
    }
}
