/*
 * Runs InnStringValidation on a valid 12-digit INN and on inputs it must refuse. message holds the
 * reason for the last failed check, so each message assertion belongs to the call just before it:
 * a changed last digit gives one text and an 11-digit input another.
 */
package su.galrivex.cargoes.hansolofranchise.core.fields

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.add_resource_form.InnStringValidation

/** The INN rule of the driver form (J72): check digits, length and the message it reports. */
@RunWith(RobolectricTestRunner::class)
class InnStringValidationTest {

    @Test
    fun checkDigitsLengthAndMessages() {
        val validation = InnStringValidation()

        assertTrue(validation.isValid("500100732570"))
        assertFalse(validation.isValid("500100732571"))
        assertEquals("Некорректный ИНН", validation.message)
        assertFalse(validation.isValid("50010073257"))
        assertEquals("Укажите ИНН", validation.message)
        assertFalse(validation.isValid("50010073257a"))
    }
}
