/*
 * An Android date picker dialog that takes and returns Joda DateTime values instead of separate
 * year, month and day ints. The constructor converts Joda's 1-based month to the widget's 0-based
 * one. The listener interface converts it back before calling onDateSet(DateTime). The min and max
 * setters return the dialog so they can be chained before invoking it to show.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.app.DatePickerDialog
import android.content.Context
import android.widget.DatePicker
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@Suppress("DEPRECATION")
class DateTimePickerDialog : DatePickerDialog {
    private companion object {
        @Deprecated("JodaTime uses not plain months in date constructors")
        const val DATE_TIME_MONTH_DIFFERENCE = 1
    }

    /**
     * For a date in March, monthOfYear is 3 and the widget receives 2.
     */
    constructor(context: Context, listener: OnDateTimeSetListener, date: DateTime) : super(
            context,
            listener,
            date.year,
            date.monthOfYear - DATE_TIME_MONTH_DIFFERENCE,
            date.dayOfMonth
    )

    /**
     * Lets callers show the dialog by calling the instance like a function.
     */
    operator fun invoke() {
        show()
    }

    /**
     * Null leaves the current minimum unchanged; otherwise the instant's millis are used as they
     * are.
     */
    fun setMinimumDate(date: DateTime?): DateTimePickerDialog {
        date?.let {
            datePicker.minDate = date.millis
        }
        return this
    }

    fun setMaximumDate(date: DateTime?): DateTimePickerDialog? {
        // The maximum keeps its field values but reinterprets them in the device's default zone
        // before taking millis. Null returns without change.
        val localDate = date?.withZoneRetainFields(DateTimeZone.getDefault()) ?: return this
        datePicker.maxDate = localDate.millis
        return this
    }

    interface OnDateTimeSetListener : OnDateSetListener {

        /**
         * The result starts from the current moment, so its time of day and zone come from now. A
         * widget month of 0 becomes January (1).
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            onDateSet(
                    DateTime.now()
                            .year()
                            .setCopy(year)
                            .monthOfYear()
                            .setCopy(month + DATE_TIME_MONTH_DIFFERENCE)
                            .dayOfMonth()
                            .setCopy(dayOfMonth)
            )
        }

        fun onDateSet(date: DateTime)
    }
}
