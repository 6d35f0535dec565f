package su.galrivex.cargoes.hansolofranchise.core.fields

/**
 * Fields of a form by key. A clone made by clone() shares the field map with the original.
 */
open class FieldSet : Cloneable {

    private val fields = LinkedHashMap<Any, Field<*>>()

    val isValid: Boolean
        @JvmName("isValidValue") get() = fields.values.all { it.isValid() }

    fun isValid(): Boolean = isValid

    fun addField(key: Any, field: Field<*>) {
        fields[key] = field
    }

    fun getField(key: Any): Field<*> = fields.getValue(key)

    fun getFieldSafely(key: Any): Field<*>? = fields[key]

    fun validate() {
        fields.values.forEach { it.validate() }
    }

    fun resetValidation() {
        fields.values.forEach { it.resetValidation() }
    }

    public override fun clone(): Any = super.clone()
}
