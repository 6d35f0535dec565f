/*
 * Keeps an editable copy of cargo display settings for a sorting screen. Each selection rebuilds
 * the sort-method or VAT-rate list so only matching entries are flagged, saves it in
 * currentCargosSorting and publishes it through screenStateFlow. Applying sends the current
 * settings as a SortingApplyEvent over an unlimited channel, which screenEventFlow exposes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.sort

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.sort.SortMethod

class CargosSortingViewModel(
    cargosDisplaySettings: CargosDisplaySettings
) : ViewModel() {

    private val mutableScreenState = MutableStateFlow(cargosDisplaySettings)
    /**
     * Unlimited capacity means send never suspends; events wait in the channel until they are
     * collected.
     */
    private val screenEventChannel = Channel<CargosSortingScreenEvent>(Channel.UNLIMITED)

    private var currentCargosSorting: CargosDisplaySettings = cargosDisplaySettings

    val screenStateFlow: StateFlow<CargosDisplaySettings>
        get() = mutableScreenState.asStateFlow()

    val screenEventFlow: Flow<CargosSortingScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    fun onSortingMethodChanged(selectedSortMethodId: String) {
        // toInt throws NumberFormatException for a non-numeric id. For example, id "2" sets
        // isDefault on the method with order 2 and clears it on every other method. An id that
        // matches no order clears every flag.
        val updatedSortMethods = currentCargosSorting.availableSortMethods.map { sortMethod ->
            sortMethod.copy(isDefault = sortMethod.order == selectedSortMethodId.toInt())
        }

        currentCargosSorting = currentCargosSorting.copy(
            availableSortMethods = updatedSortMethods
        )

        mutableScreenState.value = currentCargosSorting
    }

    fun onSelectedVatRate(data: VatRate) {
        // Matching is by value only, so every entry whose value equals data.value becomes current.
        val updatedVatRates = currentCargosSorting.availableVatRates.map { vatRate ->
            vatRate.copy(isCurrent = vatRate.value == data.value)
        }
        currentCargosSorting = currentCargosSorting.copy(
            availableVatRates = updatedVatRates
        )

        mutableScreenState.value = currentCargosSorting
    }

    fun onApplyButtonClicked() {
        viewModelScope.launch {
            screenEventChannel.send(
                CargosSortingScreenEvent.SortingApplyEvent(
                    cargosDisplaySettings = currentCargosSorting
                )
            )
        }
    }
}
