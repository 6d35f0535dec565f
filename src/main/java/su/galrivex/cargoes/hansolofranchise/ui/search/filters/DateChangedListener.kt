/*
 * Bridges the picker dialog's listener interface to a plain lambda, so each chosen DateTime goes
 * straight to the supplied action.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.filters

import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.ui.views.DateTimePickerDialog

class DateChangedListener(private val onDateChangedAction: (DateTime) -> Unit) : DateTimePickerDialog.OnDateTimeSetListener {

    override fun onDateSet(date: DateTime) = onDateChangedAction(date)
}
