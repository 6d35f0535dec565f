/*
 * Holds the form state for the verification code, a single string field stored under a private
 * enum key. The field starts out empty and carries the required-code validation. The caller passes
 * each edit to onVerificationCodeChanged, which keeps some failed checks across the new value.
 * clone builds a fresh set that points at this set's field object.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_verification

import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.fields.FieldSet
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.CodeExpiredValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.RequiredCargoRequestVerificationCodeValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.Validation

class CargoRequestVerificationFieldSet : FieldSet(), Cloneable {

	private enum class CargoRequestVerificationFields { VERIFICATION_CODE }

	init {
		addVerificationCodeField()
	}

	@Suppress("UNCHECKED_CAST")
	val verificationCodeField: Field<String>
		get() = getField(CargoRequestVerificationFields.VERIFICATION_CODE) as Field<String>

	fun onVerificationCodeChanged(code: String) {
		// A code counts as well formed if it holds at least one digit anywhere, so "a1" passes and
		// "abc" does not.
		val isLegitCodeFormat = code.contains("[0-9]".toRegex())
		// Failed server-side validations are kept across the value change and re-applied below
		val validationsAdding = mutableListOf<Validation?>().apply {
			// Each lookup may return null, and null entries are skipped in the loop below.
			add(verificationCodeField.findInvalidValidation(CodeExpiredValidation::class.java))
			// The unknown-reason failure is kept only when the new text holds a digit. A typed
			// "abc" drops it, while the expired-code failure is kept either way.
			if (isLegitCodeFormat) add(verificationCodeField.findInvalidValidation(UnknownReasonValidation::class.java))
		}

		verificationCodeField.value = code
		validationsAdding.forEach { validation ->
			validation?.let {
				// Before each kept failure is added back, validations matched by the base
				// Validation class are removed.
				verificationCodeField.removeValidation(Validation::class.java)
				verificationCodeField.addValidation(validation)
			}
		}
	}

	/**
	 * The copy's field slot gets this instance's verificationCodeField object itself under the
	 * same key, not a new Field with the same value.
	 */
	public override fun clone(): CargoRequestVerificationFieldSet = CargoRequestVerificationFieldSet().apply {
		addField(CargoRequestVerificationFields.VERIFICATION_CODE, this@CargoRequestVerificationFieldSet.verificationCodeField)
	}

	private fun addVerificationCodeField() {
		// Starts with an empty string, which the required-code validation checks.
		val field = Field("")
		field.addValidation(RequiredCargoRequestVerificationCodeValidation())
		addField(CargoRequestVerificationFields.VERIFICATION_CODE, field)
	}
}
