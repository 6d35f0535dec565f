/*
 * Wraps one required proposed-cost field, created empty and registered by init under a private
 * enum key. Text input goes through onProposedCostChanged, which resets, assigns and then
 * revalidates that field, while clone builds a new set and passes it this set's own field object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo

import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredValidation

class CargoFieldSet : FieldSet(), Cloneable {

    val proposedCostField get() = getField(CargoFields.PROPOSED_COST) as Field<String>

    public override fun clone(): CargoFieldSet {
        val clone = CargoFieldSet()
        clone.addField(CargoFields.PROPOSED_COST, proposedCostField)
        return clone
    }

    fun onProposedCostChanged(value: String) {
        proposedCostField.resetValidation()
        proposedCostField.value = value
        proposedCostField.validate()
    }

    private fun addProposedCostField() {
        val field = Field("")
        field.addValidation(RequiredValidation())
        addField(CargoFields.PROPOSED_COST, field)
    }

    /**
     * Runs at construction, so the proposedCostField lookup finds a registered field.
     */
    init {
        addProposedCostField()
    }

    private enum class CargoFields {
        PROPOSED_COST
    }
}
