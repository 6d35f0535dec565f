/*
 * Reformats a phone field after every edit, using the formatter for the current region: Russian
 * unless switchRegion selected Belarus. afterTextChanged keeps only the digits and passes them
 * through the formatter's clearDigits. If isValid rejects the result, the text saved in
 * beforeTextChanged is put back; otherwise the formatDigits output replaces the whole field.
 * selfChange makes the callbacks triggered by that rewrite return early.
 */
package su.galrivex.cargoes.hansolofranchise.auth.utils

import android.text.Editable
import android.text.TextWatcher
import su.galrivex.cargoes.hansolofranchise.core.enums.Region

class PhoneNumberMoStyleFormattingTextWatcher : TextWatcher {

    private var selfChange = false
    private var charSequenceBefore = ""
    private var formatter: PhoneNumberMoStyleFormatter = RussianPhoneNumberMoStyleFormatter()

    @Suppress("UNUSED_PARAMETER")
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Applies from the next edit on; text already in the field is not reformatted here.
     */
    fun switchRegion(region: Region) {
        formatter = when (region) {
            Region.Belarus -> BelarusPhoneNumberMoStyleFormatter()
            else -> RussianPhoneNumberMoStyleFormatter()
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        if (!selfChange && s != null) {
            charSequenceBefore = s.toString()
        }
    }

    override fun afterTextChanged(s: Editable?) {
        if (!selfChange && s != null) {
            val oldApartment = s.toString()
            val insertedApartmentTrimmed = oldApartment.filter { Character.isDigit(it) }
            val phoneClear = formatter.clearDigits(insertedApartmentTrimmed)
            if (!formatter.isValid(phoneClear)) {
                setTextSafe(s, charSequenceBefore)
                return
            }
            val apartment = formatter.formatDigits(phoneClear)
            setTextSafe(s, apartment)
        }
    }

    /**
     * Replaces the entire content in one call while selfChange is set, so this watcher's own
     * callbacks skip the change.
     */
    private fun setTextSafe(s: Editable, text: String) {
        selfChange = true
        s.replace(0, s.length, text, 0, text.length)
        selfChange = false
    }
}
