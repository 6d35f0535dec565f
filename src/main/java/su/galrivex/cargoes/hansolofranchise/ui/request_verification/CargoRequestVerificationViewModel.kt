/*
 * Runs a screen where the user enters a verification code for a cargo request, either typed, taken
 * from an SMS, or requested again. The form fields live inside the current state object and are
 * changed in place; a copy of the state with cloned fields is then published so the StateFlow
 * emits a new value. A coroutine counts the code lifetime down once per second and, at zero, adds
 * an expiry validation to the code field; a successful resend replaces the verification and
 * restarts that countdown. Calls to cargosModel report their outcome through two unbounded
 * channels, one for UI events and one for analytics, which the view has to collect.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.CargoRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.RequestType
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.CodeExpiredValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.cargos.CargosModel

/**
 * requestVerification is mutable: the timer decrements its lifetime, a successful resend replaces
 * it, and an invalid-code error replaces it with the verification returned by the server.
 */
class CargoRequestVerificationViewModel(
    private val requestType: RequestType,
    private val cargoRequest: CargoRequest,
    private var requestVerification: RequestVerification,
    private val cargosModel: CargosModel,
) : ViewModel()
{
    /**
     * Channel.UNLIMITED lets send never suspend, so events queue until collected, and each event
     * reaches only one receiver.
     */
    val eventChannel = Channel<CargoRequestVerificationEvent>(Channel.UNLIMITED)
    val analyticsEventsChannel = Channel<CargoRequestVerificationAnalyticsEvent>(Channel.UNLIMITED)

    /**
     * Kept so a restart can cancel the running countdown; without that, two timers would both
     * decrement the same lifetime.
     */
    private var codeLifeTimeTimerJob: Job? = null

    /**
     * Runs before the init block, so the first resend deadline is the creation time plus 60 000
     * ms.
     */
    private val mutableScreenStateFlow = MutableStateFlow(
        CargoRequestVerificationState(
            requestVerification = requestVerification,
            timeWhenResendCodeIsAvailable = generateTimeForResend(),
        )
    )
    val screenStateFlow: StateFlow<CargoRequestVerificationState>
        get() = mutableScreenStateFlow.asStateFlow()

    init
    {
        // codeLifetime must be non-null here, or the !! inside the coroutine throws.
        startCodeLifeTimer()
    }

    fun onResendCodeButtonClicked()
    {
        resendCode()
    }

    fun onVerifyCodeButtonClicked()
    {
        verifyCode()
    }

    fun onSmsVerificationCodeReceived(smsCode: String)
    {
        // The field is filled first so that verifyCode reads the SMS code.
        onCodeChanged(smsCode)
        verifyCode()
    }

    fun onCodeChanged(code: String)
    {
        // Mutates the fields held by the current state; nothing is emitted until updateState
        // below.
        screenStateFlow.value.fields.onVerificationCodeChanged(code)

        val verificationCodeField = screenStateFlow.value.fields.verificationCodeField

        val isUnknownErrorHappened =
            verificationCodeField.findInvalidValidation(UnknownReasonValidation::class.java) != null
        val isCodeExpired =
            verificationCodeField.findInvalidValidation(CodeExpiredValidation::class.java) != null

        // Revalidates only while the field fails a server-rejection or expiry check, so the new
        // text is checked against it; otherwise the field's validation state is left as it was.
        if (isUnknownErrorHappened || isCodeExpired)
        {
            screenStateFlow.value.fields.validate()
        }

        // A cloned fields object makes the new state differ from the current one; a StateFlow
        // drops a value equal to its current one.
        updateState(
            state = screenStateFlow.value.copy(
                fields = screenStateFlow.value.fields.clone(),
            )
        )
    }

    // Counts the code lifetime down once a second, then marks the code as expired.
    private fun startCodeLifeTimer()
    {
        codeLifeTimeTimerJob?.cancel()
        codeLifeTimeTimerJob = viewModelScope.launch {
            // A lifetime of 0 skips the loop and expires at once; with a lifetime of 3, the loop
            // ticks 3→2→1→0, so expiry comes after about 3 seconds.
            if (requestVerification.codeLifetime!! != 0)
            {
                do
                {
                    delay(TIME_TO_DELAY_IN_MILLISECONDS)
                    // Only the field is decremented each second; the state receives the updated
                    // verification once, after the loop.
                    requestVerification =
                        requestVerification.copy(codeLifetime = requestVerification.codeLifetime!! - 1)
                } while (requestVerification.codeLifetime!! != 0)
            }

            screenStateFlow.value.fields.verificationCodeField.run {
                // Removing before adding keeps the field at a single CodeExpiredValidation when
                // the timer runs more than once.
                this.removeValidation(CodeExpiredValidation::class.java)
                this.addValidation(CodeExpiredValidation())
                screenStateFlow.value.fields.validate()
            }
            updateState(
                state = mutableScreenStateFlow.value.copy(
                    requestVerification = requestVerification,
                )
            )
        }
    }


    private fun resendCode()
    {
        viewModelScope.launch {
            // The flag is set before the request and cleared after both branches, including
            // results that are neither Success nor Error.
            mutableScreenStateFlow.value = mutableScreenStateFlow.value.copy(
                isResendingCode = true,
            )
            val result = cargosModel.requestCargoRequestVerificationCode(
                type = requestType,
                request = cargoRequest,
            )

            if (result is RequestVerificationCodeExecutionResult.Success)
            {
                // Runs before the analytics event, so the event carries the verification returned
                // by the resend.
                onCodeResendSuccess(result)
                analyticsEventsChannel.send(
                    CargoRequestVerificationAnalyticsEvent.CodeResendSuccessEvent(
                        cargoRequest = cargoRequest,
                        requestVerification = requestVerification
                    )
                )
            }
            else if (result is RequestVerificationCodeExecutionResult.Error)
            {
                handleVerificationCodeExecutionError(result.error)
                analyticsEventsChannel.send(
                    CargoRequestVerificationAnalyticsEvent.CodeResendErrorEvent(
                        cargoRequest = cargoRequest,
                        requestVerification = requestVerification,
                        error = result.error
                    )
                )
            }
            mutableScreenStateFlow.value = mutableScreenStateFlow.value.copy(
                isResendingCode = false,
            )
        }
    }

    private fun handleVerificationCodeExecutionError(error: RequestVerificationCodeExecutionError)
    {
        // Cargo-status errors open the cargo error screen; every other resend error is sent as a
        // resend error event.
        if (error is RequestVerificationCodeExecutionError.CargoStatusError)
        {
            showCargoErrorScreen(error.errorType)
        }
        else
        {
            viewModelScope.launch { showCodeResendError(error) }
        }
    }

    private suspend fun showCodeResendError(error: RequestVerificationCodeExecutionError)
    {
        eventChannel.send(CargoRequestVerificationEvent.RequestCodeResendErrorEvent(error = error))
    }

    private fun onCodeResendSuccess(result: RequestVerificationCodeExecutionResult.Success<RequestVerification>)
    {
        // Drops the server rejection and the expiry check so the new code starts from a clean
        // field.
        screenStateFlow.value.fields.also { formFields ->
            formFields.verificationCodeField.apply {
                removeValidation(UnknownReasonValidation::class.java)
                removeValidation(CodeExpiredValidation::class.java)
            }
            formFields.resetValidation()
        }

        requestVerification = result.data
        val state = screenStateFlow.value.copy(
            requestVerification = requestVerification,
            timeWhenResendCodeIsAvailable = generateTimeForResend()
        )
        // Restarts the countdown with the lifetime of the new verification; the old job is
        // cancelled inside.
        startCodeLifeTimer()
        updateState(state = state)
    }

    private fun verifyCode()
    {
        val formFields = screenStateFlow.value.fields
        // The previous server rejection must not block a new attempt, while an expiry validation
        // stays so an expired code fails locally.
        formFields.verificationCodeField.removeValidation(UnknownReasonValidation::class.java)
        formFields.validate()

        // A locally invalid form publishes the validation result and returns without any network
        // call.
        if (!formFields.isValid()) return updateState(state = screenStateFlow.value.copy(fields = formFields.clone()))

        viewModelScope.launch {
            updateState(state = screenStateFlow.value.copy(isVerifyingCode = true))

            val code = formFields.verificationCodeField.value!!
            // Takes the verification from the state and stamps it with the cargo request's
            // versionStamp before sending.
            val verification = mutableScreenStateFlow.value.requestVerification.copy(
                versionStamp = cargoRequest.versionStamp
            )
            val verificationResult = cargosModel.verifyCargoRequestCode(
                type = requestType,
                code = code,
                requestVerification = verification
            )

            if (verificationResult is VerifyRequestExecutionResult.Success)
            {
                // The request type only chooses which success event the view receives.
                when (requestType)
                {
                    RequestType.Simple       -> showVerifyingSuccess()
                    RequestType.Obligatory   -> showObligatoryVerifyingSuccess()
                }
                analyticsEventsChannel.send(
                    CargoRequestVerificationAnalyticsEvent.CodeVerificationSuccessEvent(
                        cargoRequest = cargoRequest,
                        requestVerification = requestVerification
                    )
                )
            }
            else if (verificationResult is VerifyRequestExecutionResult.Error)
            {
                handleVerifyCodeError(verificationResult)
                analyticsEventsChannel.send(
                    CargoRequestVerificationAnalyticsEvent.CodeVerificationErrorEvent(
                        cargoRequest = cargoRequest,
                        requestVerification = requestVerification,
                        error = verificationResult.error
                    )
                )
            }
            // Cleared after either branch, so the busy flag never stays on once the call returns.
            mutableScreenStateFlow.value = mutableScreenStateFlow.value.copy(isVerifyingCode = false)
        }
    }

    private suspend fun showObligatoryVerifyingSuccess()
    {
        eventChannel.send(CargoRequestVerificationEvent.ObligatoryRequestVerifiedEvent)
    }

    private suspend fun showVerifyingSuccess()
    {
        eventChannel.send(CargoRequestVerificationEvent.RequestVerifiedEvent)
    }

    private fun handleVerifyCodeError(result: VerifyRequestExecutionResult.Error)
    {
        val error = result.error
        // Invalid codes are shown on the field, cargo-status errors open the cargo error screen,
        // and all other errors are sent as verify error events.
        if (error is VerifyRequestExecutionError.InvalidCode)
        {
            handleInvalidCodeError(error)
        }
        else if (error is VerifyRequestExecutionError.CargoStatusError)
        {
            showCargoErrorScreen(error.data)
        }
        else
        {
            showCodeVerifyError(error)
        }
    }

    private fun showCargoErrorScreen(data: CargoError)
    {
        viewModelScope.launch {
            eventChannel.send(CargoRequestVerificationEvent.CargoErrorEvent(data))
        }
    }

    private fun showCodeVerifyError(error: VerifyRequestExecutionError)
    {
        viewModelScope.launch {
            eventChannel.send(CargoRequestVerificationEvent.VerifyCodeErrorEvent(error = error))
        }
    }

    private fun handleInvalidCodeError(error: VerifyRequestExecutionError.InvalidCode)
    {
        // The error must carry a message; the !! throws otherwise.
        val message = error.message!!
        mutableScreenStateFlow.value.fields.verificationCodeField.apply {
            removeValidation(UnknownReasonValidation::class.java)
            // The server message becomes a field validation, so it is shown until a later edit,
            // resend or verify removes it.
            addValidation(UnknownReasonValidation(message))
        }
        mutableScreenStateFlow.value.fields.apply {
            validate()
        }
        // The state and the stored field take the verification returned with the error; the
        // countdown keeps its remaining lifetime so the running timer stays consistent.
        requestVerification = error.verification.copy(codeLifetime = requestVerification.codeLifetime)
        updateState(
            state = screenStateFlow.value.copy(
                requestVerification = requestVerification
            )
        )
    }

    /**
     * Most state changes go through here, though the resend and verify busy flags are written to
     * the flow directly.
     */
    private fun updateState(state: CargoRequestVerificationState)
    {
        mutableScreenStateFlow.value = state
    }

    /**
     * Returns an epoch-millisecond deadline; created at 1 000 000 ms, resend becomes available at
     * 1 060 000 ms.
     */
    private fun generateTimeForResend() =
        (System.currentTimeMillis() + TIME_TO_RESEND_IN_MILLISECONDS)

    /**
     * Returns the launched Job; the event is queued in eventChannel for the view.
     */
    fun onCargoChangedHandled() = viewModelScope.launch {
        eventChannel.send(CargoRequestVerificationEvent.CargoChangedErrorEvent)
    }

    fun onUnavailableCargoHandled() = viewModelScope.launch {
        eventChannel.send(CargoRequestVerificationEvent.CargoUnavailableErrorEvent)
    }

    private companion object
    {
        const val TIME_TO_DELAY_IN_MILLISECONDS = 1000L
        // 60 000 ms (60 seconds); the Int is widened to Long when added to the current time.
        const val TIME_TO_RESEND_IN_MILLISECONDS = 60 * 1000
    }
}
