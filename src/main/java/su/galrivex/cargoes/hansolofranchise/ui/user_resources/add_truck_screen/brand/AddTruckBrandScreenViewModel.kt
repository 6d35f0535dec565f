/*
 * Loads truck brands from the user resources model and exposes them as screen state for a brand
 * picker with search. Loading starts at construction and again on retry. Each run cancels the
 * previous one, sets loading, then stores the full list or sets the error flag. Search always
 * filters the stored full list, not the shown one. Every change copies the private screenData and
 * pushes it to the state flow.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_truck_screen.brand

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.core.entities.TruckBrand
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

class AddTruckBrandScreenViewModel(private val userResourceModel: UserResourcesModel) :
  ViewModel() {

  private var screenData: AddTruckBrandScreenData = AddTruckBrandScreenData()
  private val mutableScreenState = MutableStateFlow(screenData)
  /**
   * Full, unfiltered result of the last successful load; an error leaves it unchanged.
   */
  private var originTruckBrands: List<TruckBrand> = emptyList()

  private var loadAvailableTruckBrandsJob: Job? = null

  val screenStateFlow: StateFlow<AddTruckBrandScreenData>
    get() = mutableScreenState.asStateFlow()


  init {
    loadAvailableTruckBrands()
  }

  fun onTryAgain() {
    loadAvailableTruckBrands()
  }

  // Matching ignores whitespace and case
  fun searchBrands(query: String) {
    // Example: "Man N" becomes "ManN" and matches "MAN N". An empty query matches every brand, and
    // a null displayName matches only an empty query.
    val formattedQuery = query.filterNot { it.isWhitespace() }

    updateTruckBrands(
      truckBrands = originTruckBrands.filter {
        it.displayName.orEmpty().filterNot { char -> char.isWhitespace() }
          .contains(formattedQuery, ignoreCase = true)
      }
    )
  }

  private fun loadAvailableTruckBrands() {
    with(loadAvailableTruckBrandsJob) {
      // Cancelling the earlier run stops a slower older request from overwriting the state of a
      // newer one.
      this?.cancel()

      loadAvailableTruckBrandsJob = viewModelScope.launch {
        setScreenStateToLoading()

        when (val loadTrucksResult = userResourceModel.getAvailableTruckBrands()) {
          is ExecutionResult.Success -> {
            originTruckBrands = loadTrucksResult.data.orEmpty()
            screenData = screenData.copy(
              isLoading = false,
              isError = false,
              truckBrands = originTruckBrands,
            )

            updateScreenState()
          }

          is ExecutionResult.Error -> {
            setScreenStateToError()
          }
        }
      }
    }
  }

  private fun setScreenStateToLoading() {
    screenData = screenData.copy(
      isLoading = true,
      isError = false,
    )

    updateScreenState()
  }


  private fun setScreenStateToError() {
    screenData = screenData.copy(
      isLoading = false,
      isError = true,
    )

    updateScreenState()
  }

  private fun updateTruckBrands(truckBrands: List<TruckBrand>) {
    screenData = screenData.copy(
      isLoading = false,
      isError = false,
      truckBrands = truckBrands,
    )

    updateScreenState()
  }

  private fun updateScreenState() {
    mutableScreenState.value = screenData
  }

  /**
   * Returns this view model whatever class is requested, using an unchecked cast.
   */
  class Factory : ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
      return AddTruckBrandScreenViewModel(
        userResourceModel = provideModel(provideDependency()).getModel(UserResourcesModel::class.java)
      ) as T
    }
  }
}
