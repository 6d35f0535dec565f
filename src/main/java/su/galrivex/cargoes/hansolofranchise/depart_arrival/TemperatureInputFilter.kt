package su.galrivex.cargoes.hansolofranchise.depart_arrival

import android.text.InputFilter
import android.text.Spanned

class TemperatureInputFilter : InputFilter {
    private companion object {
        const val MIN_TEMPERATURE = -99
        const val MAX_TEMPERATURE = 99
    }

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Source is appended to the whole current text regardless of dstart/dend, so the check
        // treats every insert as typed at the end.
        val temperatureString = "" + dest + source
        val temperature = temperatureString.toIntOrNull()

        val isTemperatureValid = temperature in MIN_TEMPERATURE..MAX_TEMPERATURE

        // A minus is always let through, so "-" alone can start a negative value. Example: "9"
        // then "9" gives 99 (kept), a third "9" is dropped.
        return if (source.startsWith("-") || isTemperatureValid) {
            null // пропускаем введенные символы
        } else {
            ""  // ничего не пропускаем — текст не меняется
        }
    }
}
