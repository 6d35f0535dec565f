/*
 * Paired JVM names let Java callers use setValue, setEditable and isValid() while Kotlin uses the
 * properties. The validation result is a snapshot: changing value leaves isValid unchanged until
 * validate() runs again.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields

import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation

/**
 * A form value with its validations. validate() records which validations the current value
 * fails; isValid and findInvalidValidation report that record until the next validate() or
 * resetValidation().
 */
class Field<T>(value: T? = null) {

    var value: T? = value
        /**
         * Renamed on the JVM so that the property setter does not clash with setValue.
         */
        @JvmName("assignValue") set

    fun setValue(value: T?) {
        this.value = value
    }

    @set:JvmName("changeEditable")
    var isEditable: Boolean = true

    fun setEditable(isEditable: Boolean) {
        this.isEditable = isEditable
    }

    private val validations = mutableListOf<Validation>()

    /**
     * Holds the validations that failed at the last validate(). It starts empty, so a new field
     * counts as valid before it is ever validated.
     */
    private var invalidValidations: List<Validation> = emptyList()

    val isValid: Boolean
        @JvmName("isValidValue") get() = invalidValidations.isEmpty()

    fun isValid(): Boolean = isValid

    fun addValidation(validation: Validation) {
        validations.add(validation)
    }

    fun removeValidation(validationClass: Class<out Validation>) {
        validations.removeAll { validationClass.isInstance(it) }
        // Also drops matching entries from the last result, so a removed validation stops making
        // the field invalid at once.
        invalidValidations = invalidValidations.filterNot { validationClass.isInstance(it) }
    }

    fun validate() {
        invalidValidations = validations.filterNot { it.isValid(value) }
    }

    fun resetValidation() {
        invalidValidations = emptyList()
    }

    fun <V : Validation> findInvalidValidation(validationClass: Class<V>): V? =
        invalidValidations.firstOrNull { validationClass.isInstance(it) }?.let(validationClass::cast)
}
