/*
 * Drives the phone-number login screen by keeping a single ScreenState in a StateFlow and sending
 * one-time events to the UI through a Channel exposed as a Flow. UI callbacks either replace the
 * state with an edited copy or send an event. Login passes through requestVerificationCode, which
 * checks the agreement and the phone, applies the chosen server URL to the repository, then
 * normalises the phone in viewModelScope and turns the repository result into navigation or error
 * handling. Repeated fast taps on the version text turn on dev mode in KeyValueStore.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_phone_screen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.screens.auth.AuthorizationAnalytics
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.auth.data.AuthFromPhoneToCodeModel
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthError
import su.galrivex.cargoes.hansolofranchise.core.enums.Region
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.Format
import su.galrivex.cargoes.hansolofranchise.auth.utils.Format as AuthFormat
import su.galrivex.cargoes.hansolofranchise.utils.insertDebugApplicationVersion
import su.galrivex.cargoes.hansolofranchise.utils.keyvaluestore.KeyValueStore
import su.galrivex.cargoes.hansolofranchise.utils.provideApplicationVersion
import su.galrivex.cargoes.hansolofranchise.utils.provideVisibleApplicationVersion
import su.galrivex.cargoes.hansolofranchise.utils.view.showToast

/**
 * ViewModel экрана ввода номера телефона
 *
 */
class AuthPhoneInputViewModel(
    private val authRepository: IAuthRepository,
) : ViewModel() {

    /**
     * Unlimited capacity means send never suspends, and events wait here until the screen collects
     * them; with receiveAsFlow, each event reaches only one collector.
     */
    private val _eventChannel: Channel<AuthPhoneInputScreenEvent> = Channel(capacity = Channel.UNLIMITED)

    /**
     * Поток событий [AuthPhoneInputScreenEvent] экрана
     */
    val eventChannel: Flow<AuthPhoneInputScreenEvent> = _eventChannel.receiveAsFlow()

    /**
     * The initial state takes the repository's current global URL and URL list once, at
     * construction.
     */
    private val _stateFlow: MutableStateFlow<ScreenState> = MutableStateFlow(
        ScreenState(
            baseUrl = authRepository.getGlobalUrl(),
            urls = authRepository.getUrlsList(),
            debugVersion = provideApplicationVersion(),
            isDebug = false,
            versionText = getVersionText(),
        )
    )

    /**
     * Поток состояния экрана
     */
    val stateFlow: StateFlow<ScreenState> = _stateFlow.asStateFlow()

    /**
     * Starts at construction time, so a tap within a second of creating the ViewModel already
     * counts as fast.
     */
    private var prevClickTime = System.currentTimeMillis()

    /**
     * Current snapshot; handlers copy it and pass the copy to updateState.
     */
    private val state get() = _stateFlow.value

    /**
     * Обработчик нажатия на текст версии.
     * Более семи быстрых нажатий подряд (с интервалом меньше секунды) включают дев режим
     */
    fun onVersionTextClicked() {
        val currentClickTime = System.currentTimeMillis()
        // The counter counts fast gaps, not taps: nine taps each under 1000 ms apart give 8, which
        // passes the check below, and any gap of a second or more resets it to 0.
        if (currentClickTime - prevClickTime < 1000) {
            clickCounter += 1
        } else {
            clickCounter = 0
        }
        prevClickTime = currentClickTime

        if (clickCounter > 7) {
            // Once dev mode is stored, further fast taps do nothing, so the toast appears only
            // when the mode is first switched on.
            if (!KeyValueStore.isDevMode()) {
                KeyValueStore.setDevMode(true)
                showToast(ResourcesUtils.getString(R.string.dev_mode_activate))
            }
        }
    }

    /**
     * Обработчик нажатия на кнопку входа
     */
    fun onLoginButtonClicked() = requestVerificationCode()

    /**
     * Обработчик нажатия на кнопку демо режим для тех клиентов, которые еще не зарегистрированы
     */
    fun onUserDemoModeButtonClicked() {
        // If the phone cannot be normalised for the region, nothing happens and no error is shown.
        val validPhone = getValidPhone() ?: return
        sendEvent(AuthPhoneInputScreenEvent.UserNotRegistered(phone = validPhone))
    }

    /**
     * Обработчик выбора региона телефона. Введенный номер телефона сбрасывается
     *
     * @param region регион телефона [Region]
     */
    fun onRegionChanged(region: Region?) {
        if (region == null) return

        // The phone is cleared because a number typed for the old region may not fit the new one.
        updateState(state.copy(phone = null, region = region))
    }

    /**
     * Обработчик нажатия на чекбокс согласия с лицензионным соглашением.
     * Сбрасывает флаг ошибки согласия
     */
    fun onAgreementChecked(checked: Boolean) {
        updateState(state.copy(isAgreementError = false, isAgreementChecked = checked))
    }

    /**
     * Обработчик заполнения [AuthPhoneInputField]
     *
     * @param newValue новое значение поля ввода номера телефона
     */
    fun onPhoneChanged(newValue: String) {
        // Receives the previous value, the new input and the region, and its result replaces the
        // stored phone.
        val phone = Region.parsePhoneNumberIfNeed(state.phone, newValue, state.region)
        updateState(state.copy(phone = phone))
    }

    /**
     * Обработчик нажатия на кнопку региона телефона в [AuthPhoneInputField]
     */
    fun onRegionClicked() {
        sendEvent(AuthPhoneInputScreenEvent.ShowRegionSelector(state.region))
    }

    /**
     * Обработчик выбора сервера для api запросов из списка адресов серверов [ScreenState.urlsList]
     *
     * @param newBaseUrl новый адрес сервера для выполнения запросов
     */
    fun onBaseUrlChanged(newBaseUrl: String) {
        // Only stored in the state; it reaches the repository through setBaseUrl when login is
        // pressed.
        updateState(state.copy(baseUrl = newBaseUrl))
    }

    /**
     * Обработчик ввода версии приложения.
     *
     * @param version версия, заданная в этом поле
     */
    fun onDebugVersionChange(version: String) {
        // Written straight through the helper; the state's debugVersion keeps its initial value.
        insertDebugApplicationVersion(version)
    }

    /**
     * Обработчик изменения признака использования тестовой версии реального банка в дев режиме
     *
     * @param checked переключатель
     */
    fun onUseSandboxRealBankAppChecked(checked: Boolean) {
        // Persisted first, then mirrored in the state so the switch shows the stored value.
        KeyValueStore.setUseSandboxRealBankApp(checked)
        updateState(state.copy(isUseSandboxRealBankApp = checked))
    }

    fun onTechSupportClicked() {
        val phone = ResourcesUtils.getString(R.string.default_support_number)
        sendEvent(AuthPhoneInputScreenEvent.CallTechSupport(phone))
    }

    /**
     * The agreement and blank-phone checks run synchronously and before isSending is set, so
     * failing them never shows a sending state or reaches the network.
     */
    private fun requestVerificationCode() {
        if (!state.isAgreementChecked) {
            sendEvent(AuthPhoneInputScreenEvent.ShowLicenseAgreementErrorMessage)
            updateState(state.copy(isAgreementError = true))
            return
        }

        // A blank string is treated the same as no phone.
        val phone = state.phone?.takeIf { it.isNotBlank() }
        if (phone == null) {
            updateState(state.copy(error = ResourcesUtils.getString(R.string.error_invalid_phone_number)))
            return
        }

        // Applied before launching, so the code request goes to the server picked in the list.
        setBaseUrl()

        viewModelScope.launch {
            // Clears any earlier error; isSending is reset on every path, either in the early
            // return below or at the end.
            updateState(state.copy(error = null, isSending = true))
            // The invalid-phone error is shown when the phone cannot be normalised for the region.
            val validPhone = getValidPhone()
            if (validPhone == null) {
                updateState(
                    state.copy(
                        error = ResourcesUtils.getString(R.string.error_invalid_phone_number),
                        isSending = false
                    )
                )
                return@launch
            }
            val result = authRepository.requestVerificationCode(validPhone)
            // On success the response body may be null, in which case both resend fields are
            // passed as null.
            if (result.isSuccess) {
                val codeResponse = result.result
                val argumentModel = AuthFromPhoneToCodeModel(
                    phone = validPhone,
                    nextResendDate = codeResponse?.nextResendDate,
                    nextResendAfterSeconds = codeResponse?.nextResendAfterSeconds
                )
                sendEvent(AuthPhoneInputScreenEvent.NavigateToCodeInput(argumentModel))
                AuthorizationAnalytics.sendRequestSmsCodeEvent(OperationResult.Success)
            } else {
                // A null error leads only to the isSending reset below.
                handleRequestFailure(result.error)
                AuthorizationAnalytics.sendRequestSmsCodeEvent(OperationResult.Failure)
            }
            // Reads the state again, so an error set by handleRequestFailure is kept.
            updateState(state.copy(isSending = false))
        }
    }

    private fun updateState(newState: ScreenState) {
        _stateFlow.value = newState
    }

    private fun getVersionText(): String {
        val version = provideVisibleApplicationVersion()
        return ResourcesUtils.getString(R.string.label_application_version, version)
    }

    private fun setBaseUrl() {
        authRepository.setGlobalUrl(state.baseUrl, false)
    }

    /**
     * Each failure action type becomes either an inline error in the state or a navigation event.
     */
    private fun handleRequestFailure(error: AuthError?) {
        if (error == null) return

        when (error.actionType) {
            AuthError.ActionType.SHOW_ERROR_MESSAGE -> {
                updateState(state.copy(error = error.message))
            }

            AuthError.ActionType.SHOW_USER_NOT_REGISTERED -> {
                // If the phone cannot be normalised, the event carries an empty string.
                val validPhone = getValidPhone() ?: ""
                sendEvent(AuthPhoneInputScreenEvent.UserNotRegistered(phone = validPhone))
            }

            AuthError.ActionType.SHOW_USER_NOT_SUPPORTED -> {
                sendEvent(AuthPhoneInputScreenEvent.UserNotSupported)
            }

            // The server reports a resend date instead of sending a code, and the user is still
            // taken to code input with those timings.
            AuthError.ActionType.UPDATE_CODE_RESEND_DATE -> {
                val validPhone = getValidPhone() ?: ""
                val argumentModel = AuthFromPhoneToCodeModel(
                    phone = validPhone,
                    nextResendDate = error.nextResendDate,
                    nextResendAfterSeconds = error.nextResendAfterSeconds
                )
                sendEvent(AuthPhoneInputScreenEvent.NavigateToCodeInput(argumentModel))
            }

            AuthError.ActionType.SHOW_BLOCKING_DIALOG -> {
                // Uses the raw phone from the state, not the normalised one, and formats it for
                // display.
                val phone = state.phone ?: ""
                sendEvent(AuthPhoneInputScreenEvent.NavigateToPhoneBlockedDialog(phoneBeauty = Format.phoneBeauty(phone)))
            }

            AuthError.ActionType.SHOW_OTHER_ERROR_DIALOG -> {
                // The inline error is cleared because the dialog shows the failure; a plain
                // Exception is used when the error carries no throwable.
                updateState(state.copy(error = null))
                sendEvent(AuthPhoneInputScreenEvent.NavigateToErrorDialog(throwable = error.throwable ?: Exception()))
            }

            else -> {
                // остальные типы действий не обрабатываются
            }
        }
    }

    /**
     * Returns null when the phone cannot be normalised for the selected region.
     */
    private fun getValidPhone(): String? = AuthFormat.createValidPhone(state.region, state.phone)

    /**
     * Each event is sent from its own coroutine in viewModelScope.
     */
    private fun sendEvent(event: AuthPhoneInputScreenEvent) = viewModelScope.launch {
        _eventChannel.send(event)
    }

    /**
     * Used only by onVersionTextClicked.
     */
    private var clickCounter = 0
}
