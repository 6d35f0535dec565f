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
        // The replaced range dstart..dend of the current text is swapped for the source, so the
        // check sees the text as it would be after the edit.
        val temperatureString = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        val temperature = temperatureString.toIntOrNull()

        val isTemperatureValid = temperature in MIN_TEMPERATURE..MAX_TEMPERATURE

        // An empty text or a lone minus is let through, so "-" alone can start a negative value. Example: "9"
        // then "9" gives 99 (kept), a third "9" is dropped.
        return if (temperatureString.isEmpty() || temperatureString == "-" || isTemperatureValid) {
            null // пропускаем введенные символы
        } else {
            ""  // ничего не пропускаем — текст не меняется
        }
    }
}
