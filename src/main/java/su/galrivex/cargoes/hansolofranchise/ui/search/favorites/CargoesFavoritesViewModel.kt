/*
 * Drives the favorite-cargo list screen. It first loads the sort and VAT display settings, then
 * the favorite cargoes, and publishes each outcome as a StateFlow state; one-off messages go
 * through an unlimited channel. Every state change passes through the single screenData snapshot,
 * which each setScreenStateTo* call wraps into a new state object, so screenData has to be updated
 * before the setter runs. Init, refresh and retry share jobInitCargos, and every list load shares
 * jobLoadCargos, so a newer request cancels the older one. A favorite toggle is shown on screen
 * first, then confirmed with the model, and rolled back if that fails.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.screens.search_cargoes.SearchCargoesAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.CargosDisplaySettings
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.CargoFavoriteData

internal class CargoesFavoritesViewModel(
    private val cargosModel: CargosModel,
    private val userFeaturesModel: UserFeaturesModel
) : ViewModel() {

    /**
     * Snapshot copied into every non-error state. It is only ever replaced through copy(), so a
     * state already emitted keeps the data it was built with.
     */
    private var screenData = CargoesFavoritesScreenData()
    /**
     * Starts as Loading with empty settings and no cargoes, until initializeCargos runs.
     */
    private val _screenState =
        MutableStateFlow<CargoesFavoritesScreenState>(CargoesFavoritesScreenState.Loading(screenData))

    /**
     * Текущее состояние экрана
     */
    val screenStateFlow: StateFlow<CargoesFavoritesScreenState>
        get() = _screenState.asStateFlow()

    /**
     * With UNLIMITED capacity, send never waits for buffer space, and events sent while nothing
     * collects stay queued until a collector reads them.
     */
    private val _screenEvent = Channel<CargoesFavoritesScreenEvent>(Channel.UNLIMITED)

    /**
     * Канал одноразовых событий экрана
     */
    val screenEventChannel: Channel<CargoesFavoritesScreenEvent>
        get() = _screenEvent

    /**
     * Read from userFeaturesModel on every access rather than cached here.
     */
    val isAllowFavorites: Boolean get() = userFeaturesModel.isAllowFavorites

    /**
     * Cancelling this job does not stop a load that has already started, because loadCargos
     * launches its own coroutine held in jobLoadCargos.
     */
    private var jobInitCargos: Job? = null
    private var jobLoadCargos: Job? = null

    /**
     * Инициализация грузов
     * Загрузка:
     * 1. методов сортировки
     * 2. списка грузов
     */
    fun initializeCargos() {
        // Cancels a previous init or refresh so two settings fetches cannot race to overwrite
        // screenData.
        jobInitCargos?.cancel()
        jobInitCargos = viewModelScope.launch {
            // Loading is set only after settings are available; if fetching them fails, the state
            // becomes Error and loadCargos is never reached.
            checkSortMethodsAndInvokeAction {
                setScreenStateToLoading()
                loadCargos()
            }
        }
    }

    /**
     * Обработчик pull to refresh
     */
    fun onRefreshTriggered() {
        // Shares jobInitCargos with initializeCargos, so a refresh cancels a pending init and the
        // other way round.
        jobInitCargos?.cancel()
        jobInitCargos = viewModelScope.launch {
            refreshCargos()
        }
    }

    /**
     * Обработчик повторной загрузки списка грузов при ошибке
     */
    fun onRetryClicked() {
        // Reuses the full init path, which fetches settings again only while availableSortMethods
        // is still empty.
        initializeCargos()
    }

    /**
     * Обработчик нажатия на кнопку сортировки
     * Открывает экран выбора методов сортировки и ставки НДС
     */
    fun onSortMethodClicked() {
        // Launched because send is a suspend function. The event carries the settings held at the
        // moment the coroutine runs.
        viewModelScope.launch {
            _screenEvent.send(
                CargoesFavoritesScreenEvent.ShowCargoSortMethodSelection(
                    cargosDisplaySettings = screenData.cargosDisplaySettings
                )
            )
        }
    }

    /**
     * Обработчик добавления/удаления груза в избранное
     */
    fun onFavoriteClicked(cargo: Cargo) {
        changeFavorite(cargo = cargo)
    }

    /**
     * Обработчик выбора методов сортировки и ставки НДС
     */
    fun onCargosSortingChanged(cargosDisplaySettings: CargosDisplaySettings) {
        // Data-class equality: an identical selection returns early with nothing saved and no
        // state change.
        if (screenData.cargosDisplaySettings == cargosDisplaySettings) return

        val newSelectedSortMethod = cargosDisplaySettings.selectedSortMethod
        val newSelectedVatRate = cargosDisplaySettings.selectedVatRate
        // Both flags compare against the old settings, so they must be computed before screenData
        // is replaced below.
        val isSelectedSortMethodChanged =
            screenData.cargosDisplaySettings.selectedSortMethod != newSelectedSortMethod
        val isSelectedVatRateChanged =
            screenData.cargosDisplaySettings.selectedVatRate != newSelectedVatRate

        // Saving runs in its own coroutine and is not awaited, so the reload further down does not
        // wait for it.
        viewModelScope.launch {
            val newAvailableVatRates = cargosDisplaySettings.availableVatRates
            // Marks only the entry equal to the selection as default; for available [A, B, C] with
            // B selected, the result is A(false), B(true), C(false).
            val sortMethodsToSave = cargosDisplaySettings.availableSortMethods.map { sortMethod ->
                sortMethod.copy(isDefault = (sortMethod == newSelectedSortMethod))
            }
            cargosModel.setCargosSortMethods(sortMethodsToSave)
            cargosModel.setVatRatesToLocal(newAvailableVatRates)
        }

        // When only the available lists changed and both selections stay the same, the new
        // settings are shown without reloading cargoes.
        if (!isSelectedSortMethodChanged && !isSelectedVatRateChanged) {
            screenData = screenData.copy(
                cargosDisplaySettings = cargosDisplaySettings
            )
            setScreenStateToSuccess()
        } else {
            screenData = screenData.copy(
                cargosDisplaySettings = cargosDisplaySettings
            )
            setScreenStateToLoading()
            // Passes the selected VAT rate even when only the sort method changed, so loadCargos
            // saves it before fetching.
            loadCargos(vatRate = newSelectedVatRate)
        }
    }

    /**
     * Обновляем текущую ставку НДС в списке доступных ставок НДС в настройках экрана списка грузов.
     */
    internal suspend fun refreshCurrentVatRateInLocalVatRates() {
        // An empty result leaves the current available VAT rates untouched.
        val updatedVatRates = cargosModel.refreshCurrentVatRateInLocalVatRates()
        if (updatedVatRates.isNotEmpty()) {
            val updatedCargosDisplaySettings =
                screenData.cargosDisplaySettings.copy(availableVatRates = updatedVatRates)
            screenData = screenData.copy(
                cargosDisplaySettings = updatedCargosDisplaySettings
            )
        }
    }

    /**
     * Получение данных для секции фильтров
     * Проверяет, что для списка не получены методы сортировки.
     * Если методы сортировки отсутствуют, загружает их.
     * Загрузка списка грузов должна производиться после получения методов сортировки.
     */
    private suspend fun checkSortMethodsAndInvokeAction(action: suspend () -> Unit) {
        // Settings are fetched only while no sort methods are cached; once loaded, later init,
        // refresh and retry calls reuse them.
        if (screenData.cargosDisplaySettings.availableSortMethods.isEmpty()) {
            // First component is the error, second the settings; the settings are used only when
            // the error is null.
            val (sortMethodsError, cargosDisplaySettings) =
                cargosModel.getCargosDisplaySettings()
            // The error event is queued before the Error state is set, and the action is skipped.
            if (sortMethodsError != null) {
                _screenEvent.send(
                    CargoesFavoritesScreenEvent.LoadSortMethodsError(sortMethodsError)
                )
                setScreenStateToError()
                return
            }
            screenData = screenData.copy(
                cargosDisplaySettings = cargosDisplaySettings
            )
        }
        action()
    }

    /**
     * Перезагружает список грузов
     */
    private suspend fun refreshCargos() {
        // Refreshing is set before the settings check so the pull indicator shows during it;
        // unlike init, Loading is never set here.
        setScreenStateToRefreshing()
        checkSortMethodsAndInvokeAction {
            loadCargos()
        }
    }

    /**
     * Загружает список грузов
     */
    private fun loadCargos(vatRate: VatRate? = null) {
        // Cancels the previous load so an older response cannot overwrite a newer list or state.
        jobLoadCargos?.cancel()
        jobLoadCargos = viewModelScope.launch {
            // A null vatRate saves nothing; a rate whose value is null is saved as 0.0.
            vatRate?.let {
                cargosModel.saveSelectedVatRate(it.value ?: 0.0)
            }
            // Runs before every fetch, so the available VAT rates are refreshed on each load.
            refreshCurrentVatRateInLocalVatRates()

            when (val cargosResult = cargosModel.getCargoesFavorites()) {
                is CargoSearchExecutionResult.Error -> {
                    _screenEvent.send(
                        CargoesFavoritesScreenEvent.LoadCargosErrorEvent(cargosResult.error)
                    )
                    setScreenStateToError()
                }

                is CargoSearchExecutionResult.Success -> {
                    // Null items count as empty, so both null and [] lead to NothingFound.
                    val cargos = cargosResult.data.items ?: emptyList()
                    if (cargos.isEmpty()) {
                        screenData = screenData.copy(cargos = cargos)
                        setScreenStateToNothingFound()
                    } else {
                        screenData = screenData.copy(cargos = cargos)
                        setScreenStateToSuccess()
                    }
                }
            }
        }
    }

    /**
     * Добавление/удаление груза в избранное
     */
    private fun changeFavorite(cargo: Cargo) {
        // If id, number or isFavorite is null, the click is ignored with no event and no
        // analytics.
        val cargoId = cargo.id ?: return
        val cargoNumber = cargo.number ?: return
        val isFavorite = cargo.isFavorite ?: return
        val newIsFavorite = !isFavorite
        viewModelScope.launch {
            // Checked when the coroutine runs; toggles during Loading, Refreshing, NothingFound or
            // Error are dropped.
            if (_screenState.value !is CargoesFavoritesScreenState.Success) return@launch

            // The flag is flipped on screen before the model call, so the list reacts at once.
            updateFavoriteOnUI(cargoId, newIsFavorite)
            val isSuccess = addOrRemoveFavorite(cargoId, newIsFavorite)
            if (!isSuccess) {
                // Restores the old flag; addOrRemoveFavorite has already queued the error
                // snackbar, and analytics records Failure.
                updateFavoriteOnUI(cargoId, !newIsFavorite)
                sendFavoriteAnalytics(isFavorite = newIsFavorite, isSuccess = isSuccess)
                return@launch
            }

            // On success the confirmation snackbar is queued before FavoriteChanged, so collectors
            // receive them in that order.
            showFavoriteMessage(cargoNumber, newIsFavorite)
            sendCargoFavoriteChangedEvent(cargoId = cargoId, isFavorite = newIsFavorite)
            sendFavoriteAnalytics(isFavorite = newIsFavorite, isSuccess = isSuccess)
        }
    }

    /**
     * Добавление/удаление груза в избранное через модель грузов
     */
    private suspend fun addOrRemoveFavorite(cargoId: String, isFavorite: Boolean): Boolean {
        // Returns true only for Success; any other result counts as failure, and only Error also
        // shows a snackbar.
        val executionResult = cargosModel.addOrRemoveFavorite(cargoId, isFavorite)

        if (executionResult is ExecutionResult.Error) {
            // Заголовок ошибки, а если он пуст — её текст
            val errorMessage = (executionResult.error as? ExecutionError.Expected)
                ?.data
                ?.run { title.orEmpty().ifEmpty { message.orEmpty() } }
                .orEmpty()

            showFavoriteErrorMessage(errorMessage)
        }
        return executionResult is ExecutionResult.Success
    }

    /**
     * Параметры груза меняются на экране после локального добавления/удаления
     * его из списка избранных
     */
    private fun updateFavoriteOnUI(cargoId: String, isFavorite: Boolean) {
        // Every cargo with a matching id is updated; if none matches, the list is unchanged but
        // Success is still set again.
        val updatedCargos = screenData.cargos.map { cargo ->
            if (cargo.id == cargoId) cargo.copy(isFavorite = isFavorite) else cargo
        }
        screenData = screenData.copy(cargos = updatedCargos)
        setScreenStateToSuccess()
    }

    private suspend fun showFavoriteMessage(
        cargoNumber: String,
        isFavorite: Boolean
    ) {
        // The added or removed hint is formatted with the cargo number.
        val message = ResourcesUtils.getString(
            if (isFavorite) R.string.hint_cargo_was_added_to_favorites
            else R.string.hint_cargo_was_removed_from_favorites,
            cargoNumber
        )
        // The second ShowSnackbar argument is false here and true in showFavoriteErrorMessage.
        _screenEvent.send(CargoesFavoritesScreenEvent.ShowSnackbar(message, false))
    }

    private suspend fun showFavoriteErrorMessage(errorMessage: String? = null) {
        // Null or empty text falls back to the generic error string.
        val error = errorMessage.orEmpty().ifEmpty {
            ResourcesUtils.getString(R.string.error_something_went_wrong)
        }
        _screenEvent.send(CargoesFavoritesScreenEvent.ShowSnackbar(error, true))
    }

    private suspend fun sendCargoFavoriteChangedEvent(
        cargoId: String,
        isFavorite: Boolean
    ) {
        _screenEvent.send(
            CargoesFavoritesScreenEvent.FavoriteChanged(
                data = CargoFavoriteData(cargoId, isFavorite)
            )
        )
    }

    /**
     * Отправка аналитики добавления/удаления груза в избранное.
     * @param isFavorite Значение флага нового состояния груза. true — добавляется в избранное,
     * false — удаляется из избранного.
     * @param isSuccess true — успешность операции.
     */
    private fun sendFavoriteAnalytics(isFavorite: Boolean, isSuccess: Boolean) {
        // isFavorite picks the add or remove event, and isSuccess picks the result reported with
        // it.
        val operationResult =
            if (isSuccess) OperationResult.Success
            else OperationResult.Failure
        if (isFavorite) SearchCargoesAnalytics.sendCargoItemAddFavoriteEvent(operationResult)
        else SearchCargoesAnalytics.sendCargoItemRemoveFavoriteEvent(operationResult)
    }

    /**
     * Установка состояния экрана, когда ничего не найдено
     */
    internal fun setScreenStateToNothingFound() {
        // Like the other setters, this captures screenData as it is at call time.
        _screenState.value = CargoesFavoritesScreenState.NothingFound(data = screenData)
    }

    /**
     * Установка состояния экрана, когда данные получены успешно
     */
    internal fun setScreenStateToSuccess() {
        _screenState.value = CargoesFavoritesScreenState.Success(data = screenData)
    }

    /**
     * Установка состояния экрана, когда во время загрузки данных возникла ошибка
     */
    internal fun setScreenStateToError() {
        // Error carries no data, so the list and settings are not part of this state.
        _screenState.value = CargoesFavoritesScreenState.Error
    }

    /**
     * Установка состояния экрана, когда идет загрузка данных
     */
    internal fun setScreenStateToLoading() {
        _screenState.value = CargoesFavoritesScreenState.Loading(data = screenData)
    }

    /**
     * Установка состояния экрана, когда идет обновление данных
     */
    private fun setScreenStateToRefreshing() {
        _screenState.value = CargoesFavoritesScreenState.Refreshing(data = screenData)
    }

    /**
     * View model instance factory
     */
    internal class Factory : ViewModelProvider.NewInstanceFactory() {
        /**
         * modelClass is ignored and this view model is always built, with both models resolved
         * through provideModel; the cast to T is unchecked.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return CargoesFavoritesViewModel(
                cargosModel = provideModel<CargosModel>(),
                userFeaturesModel = provideModel<UserFeaturesModel>()
            ) as T
        }
    }
}
