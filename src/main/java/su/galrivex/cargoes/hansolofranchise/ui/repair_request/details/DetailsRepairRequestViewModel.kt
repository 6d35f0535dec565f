package su.galrivex.cargoes.hansolofranchise.ui.repair_request.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.Direction
import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestComment
import su.galrivex.cargoes.hansolofranchise.core.entities.repair_request.RepairRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.results.ExecutionResult
import su.galrivex.cargoes.hansolofranchise.data.api.response.repair_request.CommentsResponse
import su.galrivex.cargoes.hansolofranchise.di.provideModel
import su.galrivex.cargoes.hansolofranchise.model.repair_request.RepairRequestModel
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.repair_request.RepairRequestCommentData
import su.galrivex.cargoes.hansolofranchise.utils.paginator.DefaultPaginator

/**
 * Arguments are positional, so they must follow the constructor's parameter order.
 */
private fun RepairRequestComment.toRepairCommentData() =
    RepairRequestCommentData(comment, author, direction, createdAt)

class DetailsRepairRequestViewModel(
    private val repairRequestModel: RepairRequestModel,
    private val id: String
) : ViewModel() {

    companion object {
        const val MAX_LENGTH = 512
    }

    //region States and events
    //Состояние и события
    private val _state = MutableStateFlow(ScreenState())
    val state = _state.asStateFlow()
    /**
     * Every update copies this current value, so fields that a change does not touch are kept.
     */
    private val screenState get() = _state.value

    /**
     * With an unlimited buffer, send never suspends, and events wait until a collector arrives.
     * receiveAsFlow hands each event to only one collector.
     */
    private val _eventChannel = Channel<ScreenEvent>(Channel.UNLIMITED)
    val eventChannel = _eventChannel.receiveAsFlow()
    //endregion

    //Пагинатор сообщений чата
    private val paginator = DefaultPaginator(
        initialKey = screenState.page,

        //установка состояния загрузки
        onLoadUpdated = { isLoading ->
            updateState(
                screenState.copy(isLoading = isLoading)
            )
        },

        //загрузка новой порции данных
        onRequest = { nextPage ->
            loadNextComments(nextPage)
        },
        //получение ключа для следующей страницы
        getNextKey = { response: CommentsResponse ->
            screenState.page + response.items.size
        },
        //обработка ошибки пагинации
        onError = {
            handleError()
        },
        onSuccess = { response, newKey ->
            //обработка успешной загрузки порции данных
            handleLoadingRequestsSuccess(response, newKey)
        }
    )

    //region User actions
    //Действия пользователя
    //Изменение поля сообщения
    fun onCommentChanged(comment: String) {
        // Only text shorter than MAX_LENGTH is accepted, so at most 511 characters. Longer input
        // is ignored and the field keeps its previous text.
        if (comment.length < MAX_LENGTH) {
            updateState(
                screenState.copy(newComment = comment)
            )
        }
    }

    //Сообщение не отправлено, показ повторной попытки отправки
    fun onTryCommentSend(item: RepairRequestCommentData) {
        updateState(
            screenState.copy(
                comments = screenState.comments.filterNot {
                    // Comments are matched by creation time, so every comment with the same
                    // createdAt as the failed one is removed before it is resent.
                    it.createdAt == item.createdAt
                }
            )
        )
        // The retried copy is prepended again as pending, with its error mark cleared.
        sendRepairRequestComment(item.copy(isLoading = true, hasError = false))
    }

    fun onTryAgain() {
        loadRepairRequestDetails()
    }

    fun goBack() {
        sendEvent(ScreenEvent.GoBack)
    }

    //Нажатие на кнопку отправки сообщения
    fun sendBtnClicked() {
        //ищем автора последнего исходящего сообщения
        val author = screenState.comments.firstOrNull {
            it.direction == Direction.Outgoing
        }?.author

        // Null or empty text is not sent. Whitespace-only text is still sent.
        if (screenState.newComment?.isNotEmpty() == true) {
            sendRepairRequestComment(
                RepairRequestCommentData(
                    comment = screenState.newComment ?: "",
                    author = author,
                    direction = Direction.Outgoing,
                    createdAt = DateTime.now(),
                    isLoading = true
                )
            )
            updateState(
                screenState.copy(newComment = null)
            )
        }
    }

    //Переход на экран удаления заявки на ремонт
    fun onDeleteClicked() = viewModelScope.launch {
        // The delete screen gets the id of this request.
        sendEvent(ScreenEvent.OpenRepairRequestDeleteScreen(id))
    }
    //endregion

    //region Loading data
    //Загрузка данных
    init {
        // init sits below the state and paginator properties, so they are already initialized when
        // loading starts.
        loadRepairRequestDetails()
    }

    //Загрузка подробностей заявки на ремонт
    private fun loadRepairRequestDetails() = viewModelScope.launch {
        repairRequestModel.getRepairRequestDetails(id).also { result ->
            when (result) {
                is ExecutionResult.Error -> handleError()
                is ExecutionResult.Success -> {
                    // Comments are loaded only after the details arrive. On error, onTryAgain
                    // repeats the whole sequence.
                    handleLoadingDetailsSuccess(result.data)
                }
            }
        }
    }

    //Получение результата запроса об подробностях заявки на ремонт
    private fun handleLoadingDetailsSuccess(requestDetails: RepairRequestDetails) = updateState(
        screenState.copy(
            addComment = requestDetails.availableOperations?.addComment == true,
            cancel = requestDetails.availableOperations?.cancel == true
        )
    ).also { loadNextComments() }

    //Загрузка следующей порции сообщений
    private fun loadNextComments() = viewModelScope.launch {
        //загрузка следующей страницы отработает в пагинаторе
        paginator.loadNextItems()
    }

    //Запрос порции сообщений чата
    private suspend fun loadNextComments(nextPage: Int): ExecutionResult<CommentsResponse> {
        //todo использовать nextPage
        return repairRequestModel.getRepairRequestComments(id)
    }

    //Обработка результата получения новой порции данных
    private fun handleLoadingRequestsSuccess(commentResponse: CommentsResponse, newKey: Int) {
        // The loaded items replace the whole list rather than being appended. The stored page
        // becomes the key from getNextKey, for example page 0 plus 20 items gives 20.
        updateState(
            screenState.copy(
                isEndReached = false,
                comments = commentResponse.items.map {
                    it.toRepairCommentData()
                },
                hasError = false,
                page = newKey
            )
        )
    }
    //endregion

    //region Communication methods
    //Методы обмена данными
    //В случае ошибки отображение сообщения об ошибке
    private fun handleError() {
        // endReached is reset so that paging can still be requested after the error.
        updateState(
            screenState.copy(
                isEndReached = false,
                hasError = true
            )
        )
    }

    //Изменение состояния экрана
    private fun updateState(newState: ScreenState) {
        _state.value = newState
    }

    //Отправка события для изменения состояния экрана
    private fun sendEvent(event: ScreenEvent) = viewModelScope.launch {
        _eventChannel.send(event)
    }

    //Отправка нового сообщения
    private fun sendRepairRequestComment(comment: RepairRequestCommentData) = viewModelScope.launch {
        //добавление в список
        updateState(
            screenState.copy(
                comments = listOf(comment) + screenState.comments
            )
        )

        //отправка нового сообщения
        repairRequestModel.sendRepairRequestComment(id, comment.comment ?: "").also { result ->
            when (result) {
                //В случае ошибки изменение отметки о необходимости отправки сообщения
                is ExecutionResult.Error -> {
                    updateState(screenState.copy(
                        comments = screenState.comments.map {
                            // The failed comment is found by creation time, because the list may
                            // have been replaced while the request was running.
                            if (it.createdAt == comment.createdAt) {
                                // Clearing isLoading and setting hasError lets the screen offer a
                                // retry through onTryCommentSend.
                                it.copy(hasError = true, isLoading = false)
                            } else
                                it
                        }
                    ))
                }
                //В случае успешной отправки добавление отправленного сообщения
                is ExecutionResult.Success -> {
                    // The local pending copy is swapped for the server's version at the top. minus
                    // drops only the first element equal to the copy that was sent.
                    updateState(
                        screenState.copy(
                            comments = listOf(result.data.toRepairCommentData()) +
                                    screenState.comments.minus(comment)
                        )
                    )
                }
            }
        }
    }
    //endregion

    class Factory(
        private val id: String
    ) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(
            modelClass: Class<T>,
            extras: CreationExtras
        ): T =
            DetailsRepairRequestViewModel(
                provideModel(), id
            ) as T
    }
}
