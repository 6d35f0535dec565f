/*
 * Screen state holder for the planned-arrival form. User input passes through
 * `PlannedArrivalTimeFieldSet`, which is the only source of values and validation. After each
 * change, `refreshScreenState` copies values and error messages into `screenData` and publishes it
 * on a `StateFlow`. When the user taps apply, every field is validated. If the set is valid, the
 * date and time are merged into one `DateTime` and delivered once through an unbounded event
 * channel.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo.planned_arrival_time

import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.core.entities.PlannedArrivalTimeData
import su.galrivex.cargoes.hansolofranchise.core.fields.Field
import su.galrivex.cargoes.hansolofranchise.core.utils.DateUtils

class PlannedArrivalTimeViewModel(private val data: PlannedArrivalTimeData)
    : ViewModel() {

    private var fieldSet = PlannedArrivalTimeFieldSet(data)
    private var screenData = PlannedArrivalTimeScreenData()
    /**
     * `Channel.UNLIMITED` keeps `send` from suspending, and `receiveAsFlow` hands each event to
     * only one collector.
     */
    private val screenEvent = Channel<PlannedArrivalTimeScreenEvent>(Channel.UNLIMITED)

    private val mutableScreenState = MutableStateFlow(screenData)
    val screenStateFlow: StateFlow<PlannedArrivalTimeScreenData>
        get() = mutableScreenState.asStateFlow()

    val screenEventFlow: Flow<PlannedArrivalTimeScreenEvent>
        get() = screenEvent.receiveAsFlow()

    /**
     * This replaces the default `screenData` with values from the field set, which its constructor
     * may already have pre-filled.
     */
    init {
        refreshScreenState()
    }

    fun onChangeDateField(value: String?) {
        fieldSet.onDateChanged(value ?: "")
        refreshScreenState()
    }

    fun onChangeTimeField(value: String) {
        // Input containing non-digits is dropped and the state is left unchanged. Empty input is
        // let through so the user can erase the field.
        if (!isValidTimeFieldInput(value))
            return

        fieldSet.onTimeChanged(value)
        refreshScreenState()
    }

    fun onClearTimeFieldClicked() {
        fieldSet.clearTimeField()
        refreshScreenState()
    }

    fun onApplyClicked() {
        // The time validation is rebuilt against the current date first, so the whole-set check
        // uses the latest date.
        fieldSet.updateValidations()
        fieldSet.validate()

        if (fieldSet.isValid()) {
            applyPlanStart()
        }

        // The state is refreshed even on failure, so validation errors appear on screen.
        refreshScreenState()
    }

    private fun applyPlanStart() {
        viewModelScope.launch {
            // If the zone, either value or the date parse is missing, the coroutine ends without
            // sending anything.
            val planStartTime = getFinalPlanStartTime() ?: return@launch
            val event = PlannedArrivalTimeScreenEvent.ApplyEvent(planStartTime)
            sendEvent(event)
        }
    }

    /**
     * The same view model type is returned whatever `modelClass` is requested.
     */
    class Factory(private val data: PlannedArrivalTimeData) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PlannedArrivalTimeViewModel(data) as T
        }
    }

    private fun refreshScreenState() {
        createDataFromFieldSet()
        updateScreenState()
    }

    private fun updateScreenState() {
        mutableScreenState.value = screenData
    }

    private suspend fun sendEvent(event: PlannedArrivalTimeScreenEvent) {
        screenEvent.send(event)
    }

    private fun isValidTimeFieldInput(input: String): Boolean {
        return input.isEmpty()
                || TextUtils.isDigitsOnly(input)
    }

    /**
     * Each step copies `screenData` and changes only its own field, so hints, `maxLength` and
     * keyboard type are kept.
     */
    private fun createDataFromFieldSet() {
        createDateField()
        createTimeField()
    }

    private fun createDateField() {
        val field: Field<String> = fieldSet.dateField
        val errorMessage = fieldSet.getErrorByField(field)

        val inputFiledData = screenData.dateField.copy(
            value = field.value,
            error = errorMessage
        )

        screenData = screenData.copy(
            dateField = inputFiledData
        )
    }

    private fun createTimeField() {
        val field: Field<String> = fieldSet.timeField
        val errorMessage = fieldSet.getErrorByField(field)

        val inputFiledData = screenData.timeField.copy(
            value = field.value,
            error = errorMessage
        )

        screenData = screenData.copy(
            timeField = inputFiledData
        )
    }

    private fun getFinalPlanStartTime(): DateTime? {
        // The time zone comes from the end of the allowed interval; with no interval or no end, no
        // result is built.
        val timeZone = data.dateTimeInterval?.finish?.zone ?: return null

        val inputTime: String = fieldSet.timeField.value ?: return null
        val inputDate: String = fieldSet.dateField.value ?: return null

        val dateFromInput = DateUtils.dateFromInputString(inputDate) ?: return null

        // The entered time is put onto the parsed date in that zone to form the final plan start.
        return DateUtils.changeTimeFromInputString(
            value = inputTime,
            dateTime = dateFromInput,
            zone = timeZone
        )
    }
}
