/*
 * Loads the user's profile through CompaniesModel and turns it into a screen state for the
 * companies screen. Every load first sets Load or Refresh, then a coroutine in viewModelScope sets
 * Ready, Empty or Error from the ExecutionResult. Construction, the repeat button and
 * swipe-to-refresh all run the same load.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.companies

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.companies.CompaniesModel

class CompaniesViewModel(
    private val companiesModel: CompaniesModel
) : ViewModel() {

    /**
     * The initial Ready(null) is replaced by Load in init before any collector can act on it.
     */
    private val mutableScreenState = MutableStateFlow<CompaniesScreenState>(CompaniesScreenState.CompaniesScreenReady(null))

    val screenState: StateFlow<CompaniesScreenState>
        get() = mutableScreenState.asStateFlow()

    init {
        mutableScreenState.value = CompaniesScreenState.CompaniesScreenLoad
        loadSubscriptions()
    }

    fun onRepeatButtonClick() {
        mutableScreenState.value = CompaniesScreenState.CompaniesScreenLoad
        loadSubscriptions()
    }

    private fun loadSubscriptions() {
        viewModelScope.launch {
            val screenState = when (val subResult = companiesModel.getUserProfile()) {
                is ExecutionResult.Success -> {
                    // Ready is set only when data and contractorNames are both non-null and the
                    // list has at least one name; a null profile or an empty list gives Empty.
                    if (subResult.data?.contractorNames?.isNotEmpty() == true) {
                        CompaniesScreenState.CompaniesScreenReady(subResult.data)
                    } else {
                        CompaniesScreenState.CompaniesScreenEmpty
                    }
                }

                is ExecutionResult.Error -> CompaniesScreenState.CompaniesScreenError
            }
            mutableScreenState.value = screenState
        }
    }

    fun onSwipeToRefresh() {
        // Refresh instead of Load lets the screen keep its rows while reloading.
        mutableScreenState.value = CompaniesScreenState.CompaniesScreenRefresh
        loadSubscriptions()
    }
}
