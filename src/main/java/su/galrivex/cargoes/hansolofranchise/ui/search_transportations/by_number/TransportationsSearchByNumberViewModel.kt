package su.galrivex.cargoes.hansolofranchise.ui.search_transportations.by_number

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** "Поиск по номеру". [ViewModel], отвечающий за бизнес-логику экрана. */
class TransportationsSearchByNumberViewModel : ViewModel() {
    // Screen data
    private var screenData = TransportationsSearchByNumberScreenData()

    // Screen events
    private val screenEventChannel = Channel<TransportationsSearchByNumberScreenEvent>(Channel.UNLIMITED)
    /**
     * The channel is unlimited, so events sent while no one collects are buffered until the UI
     * collects again. receiveAsFlow hands each event to one collector only, so two collectors
     * would split the events between them.
     */
    val screenEventFlow: Flow<TransportationsSearchByNumberScreenEvent> get() = screenEventChannel.receiveAsFlow()

    // Screen state
    private val mutableScreenState = MutableStateFlow<TransportationsSearchByNumberScreenState>(
        TransportationsSearchByNumberScreenState.Number(screenData = screenData)
    )
    val screenStateFlow: StateFlow<TransportationsSearchByNumberScreenState> get() = mutableScreenState.asStateFlow()

    /** Нажатие пользователем кнопки "Найти"  */
    fun onSearchButtonClicked(number: String) {
        // Обновляем данные
        checkIsNumberCorrect(number = number)
    }

    /** Пользователь начал вводить текст в поле ввода */
    fun onNumberChanged(number: CharSequence?) {
        // Обновляем данные
        screenData = screenData.copy(
            isCanReset = !number.isNullOrEmpty(),
            isWrongNumber = false
        )

        // Присваиваем новое состояние
        setScreenStateToNumber()
    }

    /** Проверяем, является ли введенное пользователем число корректным */
    private fun checkIsNumberCorrect(number: String) {
        // Only an empty string counts as wrong; a string of spaces passes and is sent on. The
        // reset flag is cleared on every search, even when the field still holds text.
        val isWrongNumber = number.isEmpty()

        // Обновляем данные
        screenData = screenData.copy(
            isCanReset = false,
            isWrongNumber = isWrongNumber
        )

        // Присваиваем новое состояние
        setScreenStateToNumber()

        // Если не ошибка -> переходим к результату поиска
        if (!isWrongNumber) navigateToFilteredTransportations(number = number)
    }

    /** Перейти к перевозкам, отфильтрованным по номеру */
    private fun navigateToFilteredTransportations(number: String) {
        // Оповещаем UI
        sendScreenEvent(
            TransportationsSearchByNumberScreenEvent.NavigateToFilteredTransportations(
                number = number
            )
        )
    }

    /** Присваиваем состояние [TransportationsSearchByNumberScreenState.Number].
     * При этом автоматически обновляем данные экрана. */
    private fun setScreenStateToNumber() {
        // StateFlow skips a value equal to the current one, and Number is a data class, so an
        // unchanged screenData emits nothing. Call this after every change to screenData.
        mutableScreenState.value = TransportationsSearchByNumberScreenState.Number(
            screenData = screenData
        )
    }

    // MARK: - Events

    /** Отправляем событие в канал */
    private fun sendScreenEvent(event: TransportationsSearchByNumberScreenEvent) {
        // Отправляем событие в корутине viewModelScope
        viewModelScope.launch { screenEventChannel.send(event) }
    }
}
