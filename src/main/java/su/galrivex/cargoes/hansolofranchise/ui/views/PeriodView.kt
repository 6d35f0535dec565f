/*
 * Drives a start and an end date picker for a period. Every click is passed to the listener with
 * the picker it came from. The view keeps no dates itself: it shows only what the caller passes to
 * setPeriod, so a clear or pick changes the display only once setPeriod runs again.
 * isPeriodRequired is read only when setPeriod draws the pickers, so it must be set before that
 * call to take effect.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.view.View
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.databinding.DateViewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.PeriodViewBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.constants.PeriodDatePickers
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

class PeriodView(
    private val binding: PeriodViewBinding,
    private val listener: PeriodViewListener
) {

    /**
     * Read only in setupDatePicker; changing it does not redraw pickers already shown.
     */
    private var isPeriodRequired = false

    init {
        setupListeners()
    }

    fun setPeriod(periodStart: DateTime?, periodEnd: DateTime?) {
        setupDatePicker(periodStart, PeriodDatePickers.PERIOD_START)
        setupDatePicker(periodEnd, PeriodDatePickers.PERIOD_END)
    }

    fun setPeriodLabels(startLabel: String, endLabel: String) {
        with(binding) {
            periodStartLabelText.text = startLabel
            periodEndLabelText.text = endLabel
        }
    }

    fun setPeriodRequired(isRequired: Boolean) {
        isPeriodRequired = isRequired
    }

    private fun setupListeners() {
        setupDatePickerListeners(PeriodDatePickers.PERIOD_START)
        setupDatePickerListeners(PeriodDatePickers.PERIOD_END)
    }

    private fun setupDatePickerListeners(datePicker: PeriodDatePickers) {
        val datePickerView = getDatePickerView(datePicker)

        // The same handler serves both the text and the button, so either one opens the same
        // picker.
        val onDatePickerClickListener = { _: View ->
            listener.onPeriodClicked(datePicker)
        }

        with(datePickerView) {
            clearButton.setOnClickListener {
                // Only notifies the listener; the shown date stays until setPeriod is called with
                // new values.
                listener.onPeriodDateCleared(datePicker)
            }

            dateText.setOnClickListener(onDatePickerClickListener)
            dateButton.setOnClickListener(onDatePickerClickListener)
        }
    }

    private fun setupDatePicker(date: DateTime?, datePicker: PeriodDatePickers) {
        val datePickerView = getDatePickerView(datePicker)
        // Exactly one of the two buttons is shown: an optional period with a date shows clear,
        // while a required period or a null date shows the date button.
        val isClearButtonVisible = isPeriodRequired.not() && (date != null)

        with(datePickerView) {
            clearButton.visibility = if (isClearButtonVisible) View.VISIBLE else View.GONE
            dateButton.visibility = if (isClearButtonVisible) View.GONE else View.VISIBLE
            // A null date sets null text, which empties the field.
            dateText.setText(date?.let { JodaFormatPatterns.dayMonthYear(it) })
        }
    }

    private fun getDatePickerView(datePicker: PeriodDatePickers): DateViewBinding {
        return when (datePicker) {
            PeriodDatePickers.PERIOD_START -> binding.periodStartDateView
            PeriodDatePickers.PERIOD_END -> binding.periodEndDateView
        }
    }

    /**
     * Callbacks through which the caller learns which picker was tapped or cleared, and then
     * pushes new dates back through setPeriod.
     */
    interface PeriodViewListener {
        fun onPeriodClicked(datePicker: PeriodDatePickers)
        fun onPeriodDateCleared(datePicker: PeriodDatePickers)
    }
}
