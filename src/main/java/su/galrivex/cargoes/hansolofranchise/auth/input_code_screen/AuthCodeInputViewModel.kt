/*
 * Drives the SMS code entry screen. It holds a single ScreenState in a StateFlow and sends
 * one-shot screen events through a buffered channel. Requesting a code and logging in each run in
 * viewModelScope: they toggle a loading flag, call the auth repository, and on failure pass the
 * AuthError to one handler that either updates state or emits an event. A CountDownTimer gates the
 * resend button; it starts on creation and restarts after every code request. Its length comes
 * from codeNextResendAfterSeconds, which server responses set and which falls back to one minute
 * while unset.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

import android.os.CountDownTimer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.screens.auth.AuthorizationAnalytics
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.auth.data.AuthFromPhoneToCodeModel
import su.galrivex.cargoes.hansolofranchise.auth.data.IAuthRepository
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthError
import su.galrivex.cargoes.hansolofranchise.auth.data.api.AuthMode
import su.galrivex.cargoes.hansolofranchise.auth.data.api.toTimePart
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.Format.phoneBeauty
import su.galrivex.cargoes.hansolofranchise.utils.Format.russianPhoneDigitsOnly
import su.galrivex.cargoes.hansolofranchise.utils.location_sender.LocationSender
import su.galrivex.cargoes.hansolofranchise.utils.provideVisibleApplicationVersion

internal class AuthCodeInputViewModel(
    private val model: AuthFromPhoneToCodeModel,
    private val authRepository: IAuthRepository,
    private val locationSender: LocationSender
) : ViewModel() {

    /**
     * The single resend timer, kept so it can be cancelled before a restart and when the ViewModel
     * is cleared.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Resend delay in seconds taken from server responses; null means the one-minute default
     * applies.
     */
    private var codeNextResendAfterSeconds: Long? = null

    /**
     * The initial state holds the phone in display format, and both the code request and login
     * convert it back to digits before calling the repository.
     */
    private val _stateFlow = MutableStateFlow(
        ScreenState(
            phone = model.phone.phoneBeauty(),
            version = getVersionText()
        )
    )
    val stateFLow = _stateFlow.asStateFlow()
    private val state get() = _stateFlow.value

    /**
     * With unlimited capacity, send never suspends, and events emitted while nothing collects stay
     * buffered; receiveAsFlow hands each event to only one collector.
     */
    private val screenEventChannel = Channel<AuthCodeInputScreenEvent>(Channel.UNLIMITED)
    val screenEventFlow: Flow<AuthCodeInputScreenEvent>
        get() = screenEventChannel.receiveAsFlow()

    init {
        restartRequestCountDownTimer()
    }

    /**
     * updateState assigns the StateFlow synchronously, so login below already reads the received
     * code.
     */
    fun onSmsVerificationCodeReceived(smsCode: String) {
        onCodeChanged(smsCode)
        onLoginClicked()
    }

    fun onLoginClicked() {
        login()
    }

    fun onCodeChanged(code: String) {
        state.copy(code = code).updateState()
    }

    fun onRequestCodeClicked() {
        requestVerificationCode()
    }

    fun onTechSupportClicked() {
        sendEvent(
            AuthCodeInputScreenEvent.CallTechSupport(
                ResourcesUtils.getString(R.string.default_support_number)
            )
        )
    }

    private fun requestVerificationCode() {
        viewModelScope.launch {
            // The previous error is cleared before the request, so a stale message never sits next
            // to the loading indicator.
            state.copy(
                isCodeRequestLoading = true,
                errorBodyMessage = null
            ).updateState()

            val payload = state.phone.russianPhoneDigitsOnly()
            val response = authRepository.requestVerificationCode(payload)
            if (response.isSuccess) {
                // A successful result with neither a date nor a delay leaves
                // codeNextResendAfterSeconds null, so the next timer falls back to the one-minute
                // default.
                response.result.let {
                    updateCodeNextResendTimeInMilliseconds(
                        it?.nextResendDate,
                        it?.nextResendAfterSeconds
                    )
                }
                AuthorizationAnalytics.sendRequestSmsCodeEvent(OperationResult.Success)
            } else {
                handleRequestFailure(response.error)
                AuthorizationAnalytics.sendRequestSmsCodeEvent(OperationResult.Failure)
            }

            // This runs after both success and failure, so the timer restarts with whatever delay
            // is stored at that point; a failure that does not update the resend date reuses the
            // previous delay.
            state.copy(isCodeRequestLoading = false).updateState()
            restartRequestCountDownTimer()
        }
    }

    private fun getVersionText(): String {
        return ResourcesUtils.getString(
            R.string.label_application_version,
            provideVisibleApplicationVersion()
        )
    }

    private fun handleRequestFailure(error: AuthError?) {
        // A null error, or an action type not listed here, changes nothing; inside the branches
        // error is smart-cast to non-null because a non-null action type matched.
        when (error?.actionType) {
            AuthError.ActionType.SHOW_BLOCKING_DIALOG -> {
                sendEvent(
                    AuthCodeInputScreenEvent.NavigateToPhoneBlockedDialog(
                        phone = state.phone.phoneBeauty()
                    )
                )
            }
            AuthError.ActionType.SHOW_ERROR_MESSAGE -> {
                state.copy(errorBodyMessage = error.message).updateState()
            }
            AuthError.ActionType.UPDATE_CODE_RESEND_DATE -> {
                updateCodeNextResendTimeInMilliseconds(
                    nextResendDate = error.nextResendDate,
                    nextResendAfterSeconds = error.nextResendAfterSeconds
                )
            }
            AuthError.ActionType.SHOW_OTHER_ERROR_DIALOG -> {
                state.copy(errorBodyMessage = error.message).updateState()
                // When the error carries no throwable, a plain Exception is substituted so the
                // dialog event always has one.
                sendEvent(
                    AuthCodeInputScreenEvent.NavigateToErrorDialog(
                        throwable = error.throwable ?: Exception()
                    )
                )
            }
            AuthError.ActionType.SHOW_USER_NOT_SUPPORTED -> {
                sendEvent(AuthCodeInputScreenEvent.UserNotSupported)
            }
            AuthError.ActionType.SHOW_USER_NOT_REGISTERED -> {
                sendEvent(AuthCodeInputScreenEvent.UserNotRegistered(state.phone))
            }
            else -> { /* nothing */
            }
        }
    }

    /**
     * Each event is sent from its own coroutine.
     */
    private fun sendEvent(event: AuthCodeInputScreenEvent) = viewModelScope.launch {
        screenEventChannel.send(event)
    }

    private fun ScreenState.updateState() {
        _stateFlow.value = this
    }

    private fun login() {
        val code = state.code
        // For example, "123" is rejected locally with an error message and no network call, while
        // "1234" goes on to the repository.
        if (code.isNullOrBlank() || code.length < 4) {
            state.copy(
                errorBodyMessage = ResourcesUtils.getString(R.string.error_enter_code_from_sms)
            ).updateState()
            return
        }

        viewModelScope.launch {
            state.copy(
                isLoginLoading = true,
                errorBodyMessage = null
            ).updateState()

            val method = AuthMode.Default
            val phone = state.phone.russianPhoneDigitsOnly()
            val responce = authRepository.login(phone, code, method)

            if (responce.isSuccess) {
                // On success the phone info update and the location request are called in that
                // order before the navigation event is queued.
                authRepository.updatePhoneInfo()
                locationSender.requestAndSendCurrentLocation()
                AuthorizationAnalytics.sendLoginEvent(OperationResult.Success)

                sendEvent(AuthCodeInputScreenEvent.NavigateToLaunch)
            } else {
                handleRequestFailure(responce.error)
                AuthorizationAnalytics.sendLoginEvent(OperationResult.Failure)
            }

            // Loading is reset after either outcome; on success NavigateToLaunch has already been
            // queued by then.
            state.copy(isLoginLoading = false).updateState()
        }
    }

    private fun restartRequestCountDownTimer() {
        // Cancelling first ensures only one timer writes tick updates to the state.
        countdownTimer?.cancel()
        countdownTimer = initCountDownTimer()
        countdownTimer?.start()
    }

    private fun initCountDownTimer(): CountDownTimer {
        // Negative delays, which arise when the resend date is already past, are clamped to zero.
        val codeNextResendTime = codeNextResendTimeInMilliseconds
            .takeIf { it >= 0 }
            ?: 0L

        state.copy(isResendAvailable = codeNextResendTime <= 0)
            .updateState()

        // Ticks once per second; with the default 60,000 ms the button stays disabled and
        // timerText counts down until onFinish enables resending.
        return object : CountDownTimer(codeNextResendTime, MILLISECONDS_IN_ONE_SECOND.toLong()) {
            override fun onFinish() {
                state.copy(isResendAvailable = true).updateState()
            }

            override fun onTick(millisToFinish: Long) {
                state.copy(timerText = millisToFinish.millisToFormattedCodeRequestMessage())
                    .updateState()
            }
        }
    }

    /**
     * For example, a 45-second delay gives 45,000 ms, and a null delay gives 60,000.
     */
    private val codeNextResendTimeInMilliseconds: Long
        get() = codeNextResendAfterSeconds
            ?.times(MILLISECONDS_IN_ONE_SECOND)
            ?: DEFAULT_ONE_MINUTE_DELAY

    /**
     * Example: with no explicit delay and a resend date 90,500 ms from now, integer division
     * stores 90 seconds; if both inputs are null the field becomes null.
     */
    private fun updateCodeNextResendTimeInMilliseconds(
        nextResendDate: DateTime?,
        nextResendAfterSeconds: Long?
    ) {
        // Without an explicit delay, the remaining seconds are derived from the resend date
        codeNextResendAfterSeconds = nextResendAfterSeconds
            ?: nextResendDate
                ?.minus(DateTime().millis)
                ?.millis
                ?.div(MILLISECONDS_IN_ONE_SECOND)
    }

    /**
     * Only the largest non-zero unit is shown: if toTimePart yields 0 hours, 2 minutes and 5
     * seconds, the text uses "2" with the minute suffix. If all three are zero, the request-again
     * string is returned.
     */
    private fun Long.millisToFormattedCodeRequestMessage(): String {
        val (hours, minutes, seconds) = this.toTimePart()
        val timerValue = when {
            hours > 0 -> {
                "$hours \u0447"
            }
            minutes > 0 -> {
                "$minutes \u043c"
            }
            seconds > 0 -> {
                "$seconds \u0441"
            }
            else -> null
        }
        return timerValue
            ?.let {
                ResourcesUtils.getString(
                    R.string.button_request_code_after,
                    it
                )
            }
            ?: ResourcesUtils.getString(R.string.button_request_code_again)
    }

    override fun onCleared() {
        // Cancelling here stops ticks from writing to the state after the ViewModel is gone.
        countdownTimer?.cancel()
        countdownTimer = null
        super.onCleared()
    }

    companion object {
        const val DEFAULT_ONE_MINUTE_DELAY = 60_000L
        private const val MILLISECONDS_IN_ONE_SECOND = 1_000
    }
}
