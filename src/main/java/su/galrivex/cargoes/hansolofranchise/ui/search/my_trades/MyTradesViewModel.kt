/*
 * Drives a paged list of trades loaded through cargosModel.getTrades. One immutable snapshot,
 * screenData, is replaced by copy on every change and then wrapped in a MyTradesScreenState that
 * the UI collects; one-shot messages go through screenEventChannel instead. Loading runs through
 * checkSortMethodsAndInvokeAction, which fetches display settings once if they are missing, then
 * loadCargos, whose result handlers pick Success, NothingFound or Error. Two job fields keep at
 * most one settings/refresh pass and one page request running. Favorite toggles update the list
 * first and roll back if the server call fails.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.my_trades

import androidx.lifecycle.ViewModel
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
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.VatRate
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.Cargo
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.cargo_search.CargoSearchExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.data.api.response.FindCargosResponse
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel
import su.galrivex.cargoes.hansolofranchise.model.user_features.UserFeaturesModel
import su.galrivex.cargoes.hansolofranchise.ui.data.CargoFavoriteData

class MyTradesViewModel(
    private val cargosModel: CargosModel,
    private val userFeaturesModel: UserFeaturesModel
) : ViewModel() {

    /**
     * The only copy of list data and display settings; every set... helper wraps its current
     * value, so it must be reassigned before the state is published.
     */
    private var screenData = MyTradesScreenData()

    /**
     * Starts as Loading around an empty snapshot, because init begins the first load right away.
     */
    private val mutableScreenState = MutableStateFlow<MyTradesScreenState>(
        MyTradesScreenState.Loading(
            screenData
        )
    )
    val screenStateFlow: StateFlow<MyTradesScreenState>
        get() = mutableScreenState.asStateFlow()

    /**
     *  Канал в котором происходят одноразовые действия(one time events)
     *  Принцип одноразовых событий в том, что мы должны их получить один раз и больше
     *  никогда их не вспоминать, это разовые акции, типа Snackbar ошибки и в таком духе
     */
    val screenEventChannel = Channel<MyTradesScreenEvent>(Channel.UNLIMITED)

    /**
     * Read from userFeaturesModel on every access, not cached.
     */
    val isAllowFavorites: Boolean
        get() = userFeaturesModel.isAllowFavorites

    /**
     *  Для отмены предыдущей инициализации или обновления списка грузов.
     */
    private var initializeCargosJob: Job? = null

    /**
     *  Для отмены предыдущей загрузки страницы грузов.
     */
    private var loadCargosJob: Job? = null

    /**
     * True from the start of a pull-to-refresh until its page request ends; while it is set, a
     * load error shows the full Error state instead of keeping the old list.
     */
    private var isRefreshing: Boolean = false


    init {
        initialize()
    }

    fun onLoadMore() {
        loadNextCargosPage()
    }

    /**
     * Обновление локального списка грузов с первой страницы
     */
    fun onRefreshTriggered() {
        // Only cancels the settings step; a page request already started lives in loadCargosJob
        // and is replaced by the new one in loadCargos.
        initializeCargosJob?.cancel()
        initializeCargosJob = viewModelScope.launch {
            isRefreshing = true
            refreshFirstCargosPage()
        }
    }

    /**
     *  Нажатие на кнопку "Повторить"
     */
    fun onRetryClicked() {
        initialize()
    }

    /**
     * Clears the next-page error flag and republishes Success so the list drops its error footer.
     */
    fun onUserScrolledListAfterNextPageLoadingError() {
        screenData = screenData.copy(
            isNextPageLoadingError = false
        )
        setScreenStateToSuccess()
    }

    fun onSortMethodClicked() {
        viewModelScope.launch {
            // Sends the current settings so the selection dialog opens with what is active now.
            screenEventChannel.send(
                MyTradesScreenEvent.ShowCargoSortMethodSelection(
                    screenData.cargosDisplaySettings
                )
            )
        }
    }

    fun onFavoriteClicked(cargo: Cargo) {
        changeFavorite(cargo)
    }

    fun onCargosSortingChanged(
        cargosDisplaySettings: CargosDisplaySettings
    ) {
        // Identical settings mean nothing to save or reload.
        if (screenData.cargosDisplaySettings == cargosDisplaySettings) return

        val selectedSortMethod = cargosDisplaySettings.selectedSortMethod
        val selectedVatRate = cargosDisplaySettings.selectedVatRate
        val isSameSortMethod = screenData.cargosDisplaySettings.selectedSortMethod == selectedSortMethod
        val isSameVatRate = screenData.cargosDisplaySettings.selectedVatRate == selectedVatRate

        //Изменяем выбранный у пользователя вариант сортировки на сохраненный
        //Для этого помечаем все доступные варианты сортировки так, что
        //у нужного варианта получаем выбрано = true, а остальных false
        viewModelScope.launch {
            val availableVatRates = cargosDisplaySettings.availableVatRates
            val newSortMethods = cargosDisplaySettings.availableSortMethods.map {
                // Marks only the chosen method as default, e.g. available [A, B, C] with B
                // selected gives A=false, B=true, C=false.
                it.copy(isDefault = it == selectedSortMethod)
            }
            cargosModel.setCargosSortMethods(newSortMethods)

            // Сохраняем список ставок
            cargosModel.setVatRatesToLocal(vatRates = availableVatRates)
        }

        // Settings differ only in other fields, so the list is rebuilt from the loaded cargos with
        // no network call.
        if (isSameSortMethod && isSameVatRate) {
            //Сортировка совпала, восстанавливаем состояние при котором открывали
            //диалог фильтрации, просто перестраиваем список из сохраненных данных
            screenData = screenData.copy(
                cargosDisplaySettings = cargosDisplaySettings
            )
            setScreenStateToSuccess()
        } else {
            //Вид сортировки изменился, загрузим с новым параметром сортировки
            screenData = screenData.copy(cargosDisplaySettings = cargosDisplaySettings)
            // The VAT rate is passed so loadCargos stores it before fetching, even when only the
            // sort method changed.
            loadFirstCargosPage(selectedVatRate)
        }
    }

    /**
     * Drops the cargo with the given id from the local list; if none remain, NothingFound is
     * shown, otherwise Success with the shorter list.
     */
    fun onTimerIsEnd(cargoId: String) {
        val curCargos = screenData.cargos
            .filterNot { it.id == cargoId }

        if (curCargos.isEmpty()) {
            setScreenStateToNothingFound()
        } else {
            screenData = screenData.copy(
                cargos = curCargos,
                isAllCargosLoaded = screenData.isAllCargosLoaded
            )
            setScreenStateToSuccess()
        }
    }

    /**
     * Shared by init and the Retry button; cancels an earlier pass so two first-page loads do not
     * race.
     */
    private fun initialize() {
        initializeCargosJob?.cancel()
        initializeCargosJob = viewModelScope.launch {
            checkSortMethodsAndInvokeAction {
                loadFirstCargosPage()
            }
        }
    }

    /**
     * Settings are fetched only while no sort methods are known; once stored in screenData later
     * calls run the action directly.
     */
    private suspend fun checkSortMethodsAndInvokeAction(action: suspend () -> Unit) {
        if (screenData.cargosDisplaySettings.availableSortMethods.isNotEmpty()) {
            action.invoke()
        } else {
            val (error, cargosDisplaySettings) = cargosModel.getCargosDisplaySettings()
            // On failure the error event is sent, the screen goes to Error and the action is
            // skipped, so no page request starts.
            error?.let {
                screenEventChannel.send(MyTradesScreenEvent.LoadSortMethodsError(it))
                setScreenStateToError()
                return
            }
            screenData = screenData.copy(cargosDisplaySettings = cargosDisplaySettings)

            action.invoke()
        }
    }

    private suspend fun refreshFirstCargosPage() {
        // Refreshing is set before settings are checked, so loadNextCargosPage is blocked and the
        // result replaces the list.
        setScreenStateToRefreshing()
        checkSortMethodsAndInvokeAction {
            val pagination = getPaginationForFirstPage()
            loadCargos(pagination)
        }
    }

    private fun loadFirstCargosPage(selectedVatRate: VatRate? = null) {
        val pagination = getPaginationForFirstPage()
        // Loading must be set before loadCargos so updateCargosAndSetScreenStateToSuccess replaces
        // rather than appends.
        setScreenStateToLoading()
        loadCargos(pagination, selectedVatRate)
    }

    private fun loadNextCargosPage() {
        // пока загружается первая страница, следующую не запрашиваем
        if (mutableScreenState.value is MyTradesScreenState.Loading) return
        if (mutableScreenState.value is MyTradesScreenState.Refreshing) return
        setScreenStateToLoadingMore()
        val pagination = getPaginationForNextPage()
        // isNextPage skips the VAT rate refresh that only first pages do.
        loadCargos(pagination, isNextPage = true)
    }

    private fun loadCargos(
        pagination: Pagination,
        selectedVatRate: VatRate? = null,
        isNextPage: Boolean = false
    ) {
        // Any new request cancels the previous one, e.g. a sort change while page two loads
        // discards page two.
        loadCargosJob?.cancel()
        loadCargosJob = viewModelScope.launch {
            selectedVatRate?.let {
                // A rate with a null value is stored as 0.0.
                cargosModel.saveSelectedVatRate(vatRateValue = it.value ?: 0.0)
            }

            //Для первой страницы обновляем список доступных ставок
            if (!isNextPage) {
                refreshCurrentVatRateInLocalVatRates()
            }

            // Read when the coroutine runs, so a sort change made just before is used.
            val selectedSortMethod = screenData.cargosDisplaySettings.selectedSortMethod
            val result = cargosModel.getTrades(pagination, selectedSortMethod)
            when (result) {
                is CargoSearchExecutionResult.Success -> onLoadCargosSuccess(result)
                is CargoSearchExecutionResult.Error -> onLoadCargosError(result)
            }
            // Reset after either outcome so later errors keep the loaded list again.
            isRefreshing = false
        }
    }

    private suspend fun onLoadCargosSuccess(
        result: CargoSearchExecutionResult.Success<FindCargosResponse>
    ) {
        val cargos = result.data.items.orEmpty()
        // A null total counts as zero; a zero total shows NothingFound even if items came back.
        val totalCount = result.data.totalCount ?: 0
        if (totalCount == 0) {
            setScreenStateToNothingFound()
        } else {
            updateCargosAndSetScreenStateToSuccess(cargos)
        }
        // Sent after every successful load, whatever state was chosen.
        screenEventChannel.send(MyTradesScreenEvent.CargosLoaded)
    }

    private suspend fun onLoadCargosError(result: CargoSearchExecutionResult.Error) {
        screenEventChannel.send(MyTradesScreenEvent.LoadCargosErrorEvent(error = result.error))
        setupScreenStateAfterCargosLoadingError()
    }

    private fun setupScreenStateAfterCargosLoadingError() {
        // Example: page two fails with 16 cargos shown and no refresh, so the list stays with the
        // error flag; a failed refresh or first load shows Error.
        if (screenData.cargos.isNotEmpty() && !isRefreshing) {
            screenData = screenData.copy(
                isNextPageLoadingError = true
            )
            setScreenStateToSuccess()
        } else {
            setScreenStateToError()
        }
    }

    private fun getPaginationForNextPage(): Pagination {
        val loadedCountCargos = getLoadedCargosCount()
        // With 16 cargos loaded this gives skip 17 and take 32, while the first page uses skip 0
        // and take 16.
        val skip = loadedCountCargos + 1
        val take = skip + PAGE_SIZE - 1
        return Pagination(skip, take)
    }

    /**
     * Counts the local list, so cargos removed by onTimerIsEnd lower the next skip.
     */
    private fun getLoadedCargosCount() = screenData.cargos.size

    private fun getPaginationForFirstPage(): Pagination {
        val skip = 0
        val take = PAGE_SIZE
        return Pagination(skip, take)
    }

    /**
     * Обновляет список доступных ставок НДС, если он не пустой
     */
    private suspend fun refreshCurrentVatRateInLocalVatRates() {
        val availableVatRates = cargosModel.refreshCurrentVatRateInLocalVatRates()
        // An empty answer keeps the rates already in the settings.
        if (availableVatRates.isNotEmpty()) {
            val newCargosDisplaySettings = screenData.cargosDisplaySettings.copy(
                availableVatRates = availableVatRates
            )
            screenData = screenData.copy(cargosDisplaySettings = newCargosDisplaySettings)
        }
    }

    private fun setScreenStateToNothingFound() {
        mutableScreenState.value = MyTradesScreenState.NothingFound(screenData)
    }

    /**
     * Обновляет список грузов в зависимости от текущего состояния экрана
     * (первая загрузка, загрузка следующей страницы и т.д.)
     */
    private fun updateCargosAndSetScreenStateToSuccess(cargos: List<Cargo>) {
        // Loading and Refreshing start from an empty list; any other state, such as LoadingMore,
        // appends to the cargos already shown.
        val newCargos = when (mutableScreenState.value) {
            is MyTradesScreenState.Loading -> {
                mutableListOf()
            }

            is MyTradesScreenState.Refreshing -> {
                mutableListOf()
            }

            else -> {
                screenData.cargos.toMutableList()
            }
        }

        newCargos.addAll(cargos)

        screenData = screenData.copy(
            cargos = newCargos,
            isAllCargosLoaded = cargos.size < PAGE_SIZE
        )
        setScreenStateToSuccess()
    }

    private fun changeFavorite(cargo: Cargo) {
        // A cargo missing its id, number or favorite flag is ignored without any message.
        val cargoId = cargo.id ?: return
        val cargoNumber = cargo.number ?: return
        val isFavorite = cargo.isFavorite ?: return
        val isNewFavorite = !isFavorite

        viewModelScope.launch {
            // Checked inside the coroutine; taps while loading, refreshing, empty or in error do
            // nothing.
            if (mutableScreenState.value !is MyTradesScreenState.Success) return@launch

            // изменение на UI сразу
            updateFavoriteOnUI(cargoId, isNewFavorite)

            val isSuccess = addOrRemoveFavorite(cargoId, isNewFavorite)

            // если не удалось - откатываем обратно
            if (!isSuccess) {
                // Restores the old flag; on failure no success snackbar and no FavoriteChanged
                // event are sent.
                updateFavoriteOnUI(cargoId, !isNewFavorite)
                sendFavoriteAnalytics(isNewFavorite, isSuccess)
                return@launch
            }

            showFavoriteMessage(cargoNumber, isNewFavorite)

            // сообщаем об изменении избранного
            sendCargoFavoriteChangedEvent(cargoId, isNewFavorite)

            sendFavoriteAnalytics(isNewFavorite, isSuccess)
        }

    }

    /**
     * Добавляет или удаляет груз из избранного
     * return true если операция завершилась успешно
     */
    private suspend fun addOrRemoveFavorite(cargoId: String, isFavorite: Boolean): Boolean {
        val result = cargosModel.addOrRemoveFavorite(cargoId, isFavorite)

        if (result is ExecutionResult.Error) {
            // показ сообщения об ошибке
            val data = (result.error as? ExecutionError.Expected)?.data
            val title = data?.title ?: ""
            val text = data?.message ?: ""
            val errorMessage = if (title.isNotEmpty()) title else text
            showFavoriteErrorMessage(errorMessage)
        }

        // Any result other than Success counts as failure.
        return result is ExecutionResult.Success
    }

    private fun updateFavoriteOnUI(cargoId: String, isFavorite: Boolean) {
        // Replaces every cargo with this id and publishes Success whatever the previous state was.
        val updCargos = screenData.cargos.map { cargo ->
            if (cargo.id == cargoId) cargo.copy(isFavorite = isFavorite) else cargo
        }
        screenData = screenData.copy(cargos = updCargos)
        setScreenStateToSuccess()
    }

    /**
     * Показать сообщение об ошибке добавления/удаления из избранного
     */
    private suspend fun showFavoriteErrorMessage(errorMessage: String? = null) {
        // An empty or null message falls back to the generic error string.
        val message =
            if (errorMessage.isNullOrEmpty()) ResourcesUtils.getString(R.string.error_something_went_wrong)
            else errorMessage

        // The error snackbar passes true here, while the confirmation in showFavoriteMessage
        // passes false.
        screenEventChannel.send(MyTradesScreenEvent.ShowSnackbar(message, true))
    }

    /**
     * Показать сообщение добавления/удаления из избранного
     */
    private suspend fun showFavoriteMessage(cargoNumber: String, isFavorite: Boolean) {
        val messageRes =
            if (isFavorite) R.string.hint_cargo_was_added_to_favorites
            else R.string.hint_cargo_was_removed_from_favorites

        // The cargo number is formatted into the chosen string resource.
        val message = ResourcesUtils.getString(messageRes, cargoNumber)
        screenEventChannel.send(MyTradesScreenEvent.ShowSnackbar(message, false))
    }

    private suspend fun sendCargoFavoriteChangedEvent(cargoId: String, isFavorite: Boolean) {
        val cargoData = CargoFavoriteData(cargoId, isFavorite)
        screenEventChannel.send(MyTradesScreenEvent.FavoriteChanged(cargoData))
    }

    /**
     * Отправить аналитику добавления/удаления груза из избранного
     */
    private fun sendFavoriteAnalytics(isFavorite: Boolean, isSuccess: Boolean) {
        // Add and remove go to separate analytics events, each carrying the outcome.
        val operationResult = if (isSuccess) OperationResult.Success else OperationResult.Failure

        if (isFavorite) SearchCargoesAnalytics.sendCargoItemAddFavoriteEvent(operationResult)
        else SearchCargoesAnalytics.sendCargoItemRemoveFavoriteEvent(operationResult)

    }

    private fun setScreenStateToSuccess() {
        mutableScreenState.value = MyTradesScreenState.Success(screenData)
    }

    private fun setScreenStateToError() {
        // Error carries no screenData, unlike every other state.
        mutableScreenState.value = MyTradesScreenState.Error
    }

    private fun setScreenStateToLoading() {
        mutableScreenState.value = MyTradesScreenState.Loading(screenData)
    }

    private fun setScreenStateToLoadingMore() {
        mutableScreenState.value = MyTradesScreenState.LoadingMore(screenData)
    }

    private fun setScreenStateToRefreshing() {
        mutableScreenState.value = MyTradesScreenState.Refreshing(screenData)
    }

    companion object {
        /**
         * Used for first-page size, next-page range and the end-of-list check.
         */
        private const val PAGE_SIZE = 16
    }
}
