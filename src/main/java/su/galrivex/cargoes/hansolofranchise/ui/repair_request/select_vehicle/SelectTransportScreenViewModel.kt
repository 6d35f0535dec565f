package su.galrivex.cargoes.hansolofranchise.ui.repair_request.select_vehicle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.Pagination
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterKeys
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FilterPresence
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SecurityCheckResultFilter
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.UserResource
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.user_resources.UserResourcesModel
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem
import su.galrivex.cargoes.hansolofranchise.utils.errors.ExecutionErrorUtils
import su.galrivex.cargoes.hansolofranchise.utils.paginator.DefaultPaginator
import su.galrivex.cargoes.hansolofranchise.utils.ApplicationSingleton
import su.galrivex.cargoes.hansolofranchise.utils.provideDependency

/**
 * ViewModel для экрана "Выбор транспорта".
 * Управляет загрузкой ресурсов (ТС, Прицепов), фильтрацией и постраничной загрузкой.
 *
 * @property filters Карта фильтров.
 * @param transport Текущий транспорт, помещаемый в состояние экрана.
 *
 */
@Suppress("UNCHECKED_CAST") // Подавляем, т.к. Factory.create приводит результат к T
class SelectTransportScreenViewModel(
    private val resourcesModel: UserResourcesModel,
    private val tabItem: TabItem,
    private val filters: MutableMap<FilterKeys, Any>,
    transport: UserResource?
) : ViewModel() {

    /** Размер страницы для пагинации */
    companion object {
        const val PAGE_SIZE = 16
    }

    // Job для корутины загрузки данных
    private var job: Job? = null

    // Внутреннее состояние экрана
    private val _state = MutableStateFlow(
        ScreenState(
            title = getTitle(), // Устанавливаем заголовок сразу
            selectedResource = transport
        )
    )
    /**
     * Must stay above paginator, whose initialKey reads this flow through getScreenState() while
     * the paginator is being built.
     */
    val state: StateFlow<ScreenState> = _state.asStateFlow()

    // Хелпер/делатель для пагинации
    private val paginator = DefaultPaginator(
        initialKey = getScreenState().page,
        onLoadUpdated = { onLoadUpdated(it) },
        onRequest = { loadItems(page = it) },
        onError = { handleError(error = it) },
        onSuccess = { resources, newKey -> handleSuccess(resources, newKey) },
        getNextKey = { items -> getScreenState().page + items.size }
    )

    // Канал для одноразовых событий UI
    private val _channel = Channel<ScreenEvent>(Channel.UNLIMITED)
    val eventChannel: Flow<ScreenEvent> = _channel.receiveAsFlow()

    /**
     * Runs after paginator and _channel are assigned, because the first load needs both. Moving
     * this block above them would make the first load touch properties that are not yet
     * initialised.
     */
    init {
        // Начинаем загрузку данных при создании ViewModel
        loadData()
    }

    private fun getScreenState(): ScreenState = state.value

    // --- Обработчики событий UI ---

    /**
     * Вызывается при изменении текста поиска. Обновляет фильтр поиска и запускает перезагрузку данных.
     * @param query Введенный текст.
     */
    fun onQueryChanged(query: String?) {
        // Null is stored in the filters as an empty string, while the state keeps null, so the
        // search field shows no text after clearing.
        filters[FilterKeys.Search] = query.orEmpty()
        // Обновляем значение поиска в состоянии
        updateState {
            copy(query = query)
        }
        // Запускаем пересмотр фильтров и перезагрузку списка
        filtersChanged()
    }

    /**
     * Обработчик кнопки "Попробовать снова". Запускает перезагрузку данных.
     */
    fun tryAgainClicked() {
        loadData()
    }

    /**
     * Вызывается, когда пользователь выбрал ТС/Прицеп из списка.
     * Отправляет событие ResourceSelected.
     * @param selectedResource Выбранный ресурс.
     */
    fun onTransportSelected(selectedResource: UserResource) {
        sendEvent(ScreenEvent.ResourceSelected(selectedResource))
    }

    /**
     * Обработчик нажатия кнопки очистки поиска. Сбрасывает запрос на null.
     */
    fun onClearClicked() {
        onQueryChanged(null)
    }

    // --- Логика загрузки данных ---

    /**
     * Загружает список элементов (ТС или Прицепов) с учетом фильтров и пагинации.
     * Этот метод передается в [DefaultPaginator] как getNextItems.
     * @param page Текущая страница для загрузки.
     * @return ExecutionResult со списком ресурсов или ошибкой.
     */
    suspend fun loadItems(
        page: Int,
    ): ExecutionResult<List<UserResource>> {
        // Page is an item offset, not a page number. For example, page 17 requests cursorStart = 17
        // and cursorEnd = 33.
        return resourcesModel.getResourcesByType(
            tabItem = tabItem,
            filters = filters,
            pagination = Pagination(
                cursorStart = page,
                cursorEnd = page + PAGE_SIZE
            )
        )
    }

    /**
     * Определяет заголовок экрана в зависимости от типа ресурса.
     * @return Строка заголовка.
     */
    private fun getTitle(): String {
        val titleRes = when (tabItem) {
                TabItem.Trucks -> R.string.title_truck_reg_number
                else -> R.string.title_trailer_reg_number
        }
        // Called during construction of the initial state, so it must rely only on constructor
        // properties such as tabItem.
        return ResourcesUtils.getString(titleRes)
    }

    // --- Управление состоянием и пагинацией ---

    /**
     * Вызывается при изменении фильтров (напр., поиск). Сбрасывает пагинатор и состояние.
     */
    private fun filtersChanged() {
        // The state is cleared before the paginator is reset. The next success then appends to an
        // empty list, with page back at 1.
        updateState {
            copy(
                isLoading = true, // Показываем полный лоадер
                items = emptyList(), // Очищаем текущий список
                page = 1 // Сбрасываем пагинацию
            )
        }
        paginator.reset()
        loadData()
    }

    /**
     * Запускает или перезапускает процесс загрузки данных с помощью пагинатора.
     * Отменяет предыдущий Job, если он был активен.
     */
    private fun loadData() {
        job?.cancel()
        // Any previous load is cancelled first, so a result for an old query cannot be appended
        // after the list was cleared. A repeated end-of-list call also restarts the load for the
        // same key.
        job = viewModelScope.launch {
            paginator.loadNextItems()
        }
    }

    /**
     * Вспомогательная функция для обновления состояния экрана.
     * @param action Лямбда, модифицирующая текущее состояние.
     */
    private fun updateState(action: ScreenState.() -> ScreenState) {
        // The whole value is replaced with a modified copy of the current state.
        _state.value = action(getScreenState())
    }

    /**
     * Вспомогательная функция для отправки события в канал.
     * @param event Событие для отправки.
     */
    private fun sendEvent(event: ScreenEvent) = viewModelScope.launch {
        // The channel is unlimited, so send never suspends and events are buffered until the UI
        // collects them. receiveAsFlow hands each event to a single collector only once.
        _channel.send(event)
    }

    // --- Callbacks для DefaultPaginator ---

    /**
     * Callback для обновления состояния загрузки в пагинаторе.
     * Управляет отображением лоадера внизу списка. [UI Update]
     * @param isLoading Текущий статус загрузки пагинатора.
     */
    private fun onLoadUpdated(isLoading: Boolean) {
        // [Functionality] Показываем/скрываем лоадер пагинации внизу списка.
        updateState {
            // Only the bottom loader is changed here. The full-screen loader is cleared only by
            // the success and error handlers.
            copy(isLoadingNext = isLoading) // Обновляем только paginationLoading
        }
    }

    /**
     * Callback, вызываемый при успешной загрузке страницы данных.
     * Объединяет новые данные с существующими и обновляет состояние. [UI Update]
     * @param resources Новый список ресурсов, полученный с сервера.
     * @param newKey Следующий ключ пагинации (номер страницы).
     */
    private fun handleSuccess(resources: List<UserResource>, newKey: Int) {
        // [Functionality] Проверка на последнюю страницу
        val lastPage = resources.size < PAGE_SIZE

        // The next key is the old page plus the number of items received. For example, page 1 with
        // 16 items gives 17. A final page of exactly 16 items still leaves isLastPage false, so
        // one more request is made and it returns an empty list.
        updateState {
            copy(
                isLoading = false,
                hasError = false,
                // [Logic] Добавляем новые элементы к существующим
                items = items + resources,
                isEndReached = lastPage,
                page = newKey
            )
        }
    }

    /**
     * Callback, вызываемый при ошибке загрузки.
     * Показывает соответствующее сообщение и состояние ошибки. [UI Update]
     * @param error Произошедшая ошибка.
     */
    private fun handleError(error: ExecutionError) {
        // The message goes out as a one-time event as well as the flag in the state, so it is not
        // shown again when the state is collected anew.
        showError(error)
        // [Functionality] Устанавливаем состояние ошибки
        updateState {
            // Already loaded transports are kept. A failed next page leaves the list visible, with
            // the error flag set.
            copy(isLoading = false, hasError = true)
        }
    }

    /**
     * Утилита для отображения сообщения об ошибке через канал событий. [UI Update]
     * @param executionError Ошибка для отображения.
     */
    private fun showError(executionError: ExecutionError) {
        val errorMessage = ExecutionErrorUtils.getMessageByExecutionError(executionError)
        sendEvent(ScreenEvent.ShowErrorMessage(errorMessage))
    }

    /**
     * Вызывается при прокрутке до конца списка. Запускает загрузку следующей страницы.
     */
    fun onEndScrolled() {
        loadData()
    }

    /**
     * Фабрика для создания [SelectTransportScreenViewModel] с параметрами.
     * @param tabItem Тип ресурса
     * @param transport Текущий транспорт (для возможного использования в VM).
     */
    class Factory(
        private val tabItem: TabItem,
        private val transport: UserResource?
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            // Each tab starts with its own preset filter keys. Any other tab gets no preset
            // filters.
            val usedFilters: Map<FilterKeys, Any> = when (tabItem) {
                TabItem.Trucks -> mapOf(
                    FilterKeys.VehiclePassport to FilterPresence.None,
                    FilterKeys.RegisterCertificate to FilterPresence.None,
                    FilterKeys.RentContracts to FilterPresence.None,
                    FilterKeys.SecurityCheckResult to SecurityCheckResultFilter.None,
                )

                TabItem.Trailers -> mapOf(
                    FilterKeys.VehiclePassport to FilterPresence.None,
                    FilterKeys.Registration to FilterPresence.None,
                    FilterKeys.TrailerTypes to emptyList<Any>(),
                    FilterKeys.RentContracts to FilterPresence.None,
                    FilterKeys.SecurityCheckResult to SecurityCheckResultFilter.None,
                )
                else -> emptyMap()
            }

            // The filters are copied into a mutable map because onQueryChanged writes the search
            // key into it later.
            return SelectTransportScreenViewModel(
                resourcesModel = provideModel(provideDependency<ApplicationSingleton.IDependency>())
                    .getModel(UserResourcesModel::class.java),
                filters = usedFilters.toMutableMap(),
                transport = transport,
                tabItem = tabItem
            ) as T
        }
    }
}
