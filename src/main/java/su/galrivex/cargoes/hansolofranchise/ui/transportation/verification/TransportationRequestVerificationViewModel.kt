/*
 * Runs the screen that confirms a transportation request with a one-time code. Screen state is
 * held in a state flow, and one-off outcomes go out as events through an unbounded channel. A
 * coroutine counts down the code lifetime once per second. User input (typing, an SMS arriving,
 * verify, resend) updates the validations on the shared field set and then calls
 * requestDetailsModel. Each result comes back either as a copied state or as an event. The mutable
 * requestVerification is read and replaced by the timer, resend and invalid-code paths, and each
 * of them assigns a new copy rather than editing it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.verification

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import su.galrivex.cargoes.hansolofranchise.analytics.OperationResult
import su.galrivex.cargoes.hansolofranchise.analytics.screens.my_cargo_edit.MyCargoEditAnalytics
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.OperationsRequest
import su.galrivex.cargoes.hansolofranchise.core.entities.request.RequestVerification
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.CodeExpiredValidation
import su.galrivex.cargoes.hansolofranchise.core.fields.validations.UnknownReasonValidation
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.RequestVerificationCodeExecutionResult
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionError
import su.galrivex.cargoes.hansolofranchise.core.results.request.VerifyRequestExecutionResult
import su.galrivex.cargoes.hansolofranchise.model.request_details.RequestDetailsModel
import su.galrivex.cargoes.hansolofranchise.ui.request_verification.CargoRequestVerificationFieldSet

/**
 * isEditing selects both the verify call and the success event. requestVerification seeds the
 * initial state and the countdown, and is reassigned as the server returns newer copies.
 */
class TransportationRequestVerificationViewModel(
    private val isEditing: Boolean,
    private val requestId: String,
    private var requestVerification: RequestVerification,
    private val transportationStatusName: String,
    private val requestDetailsModel: RequestDetailsModel,
    private val operationsRequestBody: OperationsRequest
) : ViewModel() {
    /**
     * Holds the only countdown job, so startCodeLifeTimer can cancel the previous one before it
     * launches another.
     */
    private var codeLifeTimeTimerJob: Job? = null
    /**
     * timeWhenResendCodeIsAvailable is an absolute wall-clock time in milliseconds, not a
     * remaining duration.
     */
    private val mutableScreenState = MutableStateFlow(
        TransportationRequestVerificationState(
            requestVerification = requestVerification,
            timeWhenResendCodeIsAvailable = generateTimeForResend()
        )
    )
    /**
     * With unlimited capacity, send never suspends, so events wait in the channel until the screen
     * collects them.
     */
    internal val screenEventsChannel = Channel<TransportationRequestVerificationEvent>(Channel.UNLIMITED)
    /**
     * Every access builds a new flow over the same channel, so each event reaches only one
     * collector.
     */
    internal val screenEventsFlow: Flow<TransportationRequestVerificationEvent>
        get() = screenEventsChannel.receiveAsFlow()
    val screenStateFlow: StateFlow<TransportationRequestVerificationState>
        get() = mutableScreenState.asStateFlow()
    /**
     * Reads the current value on every access, so a copy made after a suspending call starts from
     * the latest state.
     */
    private val screenData get() = mutableScreenState.value

    init {
        // The countdown starts as soon as the view model is created.
        startCodeLifeTimer()
    }

    fun onResendCodeButtonClicked() {
        resendCode()
    }

    fun onVerifyCodeButtonClicked() {
        validateFieldsAndVerifyCode()
    }

    /**
     * An incoming SMS is treated like typing the code and then pressing verify.
     */
    fun onSmsVerificationCodeReceived(smsCode: String) {
        onCodeChanged(smsCode)
        validateFieldsAndVerifyCode()
    }

    fun onCodeChanged(code: String) {
        val requestDetailsFields = screenData.fields
        requestDetailsFields.onVerificationCodeChanged(code)
        val verificationCodeField = requestDetailsFields.verificationCodeField
        val unknownReasonValidation = verificationCodeField
            .findInvalidValidation(UnknownReasonValidation::class.java)
        val codeExpiredValidation = verificationCodeField
            .findInvalidValidation(CodeExpiredValidation::class.java)
        // Re-validation runs only when the field currently fails an unknown-reason or code-expired
        // check, so editing the code can refresh those errors.
        if (unknownReasonValidation != null || codeExpiredValidation != null) {
            requestDetailsFields.validate()
        }
        // StateFlow skips a value equal to the current one, so a clone of the in-place-mutated
        // field set is published.
        updateScreenState(screenData.copy(fields = screenData.fields.clone()))
    }

    private fun startCodeLifeTimer() {
        // Cancelling first keeps a single countdown decrementing requestVerification after a
        // resend.
        codeLifeTimeTimerJob?.cancel()
        codeLifeTimeTimerJob = viewModelScope.launch {
            // Counts the code lifetime down once per second, then marks the code as expired
            if (requestVerification.codeLifetime!! != 0) {
                do {
                    delay(MILLISECONDS_IN_SECOND)
                    requestVerification = requestVerification.copy(
                        codeLifetime = requestVerification.codeLifetime!! - 1
                    )
                } while (requestVerification.codeLifetime!! != 0)
            }
            val requestDetailsFields = screenData.fields
            val verificationCodeField = requestDetailsFields.verificationCodeField
            // Removing before adding leaves one CodeExpiredValidation even when an earlier
            // countdown already attached one.
            verificationCodeField.removeValidation(CodeExpiredValidation::class.java)
            verificationCodeField.addValidation(CodeExpiredValidation())
            requestDetailsFields.validate()
            // The published state carries the counted-down verification with a lifetime of 0. The
            // fields are mutated in place rather than cloned here.
            val screenStateCopy = screenData.copy(requestVerification = requestVerification)
            updateScreenState(screenStateCopy)
        }
    }

    private fun resendCode() {
        viewModelScope.launch {
            // The flag is raised before the network call and cleared after both outcomes.
            updateScreenState(screenData.copy(isResendingCode = true))

            val result = requestDetailsModel.requestTransportationRequestVerificationCode(
                requestId = requestVerification.documentId ?: "",
                operationsRequestBody
            )
            when (result) {
                is RequestVerificationCodeExecutionResult.Success -> {
                    sendRequestSmsCodeForResignAnalyticsEvent(OperationResult.Success)
                    onCodeResendSuccess(result)
                }

                is RequestVerificationCodeExecutionResult.Error -> {
                    sendRequestSmsCodeForResignAnalyticsEvent(OperationResult.Failure)
                    showCodeResendError(result.error)
                }
            }

            // Copies a freshly read screenData, so changes made by onCodeResendSuccess are kept
            // while the flag is cleared.
            updateScreenState(screenData.copy(isResendingCode = false))
        }
    }

    private suspend fun showCodeResendError(error: RequestVerificationCodeExecutionError) {
        screenEventsChannel.send(
            TransportationRequestVerificationEvent.RequestCodeResendErrorEvent(error)
        )
    }

    private fun onCodeResendSuccess(
        result: RequestVerificationCodeExecutionResult.Success<RequestVerification>
    ) {
        // The server's new verification replaces the old one, but the locally held versionStamp is
        // carried over.
        requestVerification = result.data.copy(versionStamp = requestVerification.versionStamp)
        // The resend window moves to now plus 60 seconds. The fields object is shared by
        // reference, so resetValidation below also shows in this copy.
        val updatedState = screenData.copy(
            requestVerification = requestVerification,
            timeWhenResendCodeIsAvailable = generateTimeForResend()
        )
        resetValidation()
        // Restarts the countdown from the new lifetime, cancelling the old job.
        startCodeLifeTimer()
        updateScreenState(updatedState)
    }

    private fun validateFieldsAndVerifyCode() {
        val requestDetailsFields = screenData.fields
        // Drops any server message from the previous attempt so that it does not fail local
        // validation again.
        requestDetailsFields.verificationCodeField.removeValidation(UnknownReasonValidation::class.java)
        requestDetailsFields.validate()
        // When local validation fails, the errors are published and no network call is made.
        if (!requestDetailsFields.isValid()) {
            val updatedState = screenData.copy(fields = requestDetailsFields.clone())
            updateScreenState(updatedState)
            return
        }
        sendConfirmSmsCodeForResignAnalyticsEvent()
        // isVerifyingCode stays true until the launched request finishes and clears it.
        updateScreenState(screenData.copy(isVerifyingCode = true))
        verifyTransportationRequestCode(requestDetailsFields)
    }

    private fun verifyTransportationRequestCode(fields: CargoRequestVerificationFieldSet) {
        // Reached only after validation passed, but !! still throws if the value is null.
        verifyTransportationRequestCode(fields.verificationCodeField.value!!)
    }

    private fun verifyTransportationRequestCode(code: String) {
        viewModelScope.launch {
            // The edit path calls a separate model method that takes no requestId.
            val result = if (!isEditing)
                requestDetailsModel.verifyTransportationRequestCode(
                    requestId,
                    code,
                    requestVerification = screenData.requestVerification
                )
            else requestDetailsModel.verifyTransportationRequestCodeForEdit(
                code,
                screenData.requestVerification
            )
            when (result) {
                is VerifyRequestExecutionResult.Success -> showVerifyingSuccess(result.data)
                is VerifyRequestExecutionResult.Error -> handleVerifyCodeError(result)
            }

            // Cleared after success and after every error branch.
            updateScreenState(screenData.copy(isVerifyingCode = false))
        }
    }

    /**
     * Strips both server-attached validations from the code field, then resets the whole field
     * set.
     */
    private fun resetValidation() {
        screenData.fields.run {
            verificationCodeField.run {
                removeValidation(UnknownReasonValidation::class.java)
                removeValidation(CodeExpiredValidation::class.java)
            }
            resetValidation()
        }
    }

    /**
     * A missing id or number is sent as an empty string. Only the editing event carries the
     * request id.
     */
    private suspend fun showVerifyingSuccess(requestDetails: TransportationRequestDetails) {
        val event = if (isEditing)
            TransportationRequestVerificationEvent.EditingRequestVerifiedEvent(
                requestId = requestDetails.id ?: "",
                requestNumber = requestDetails.info?.number ?: ""
            )
        else
            TransportationRequestVerificationEvent.RequestVerifiedEvent(
                requestNumber = requestDetails.info?.number ?: ""
            )
        screenEventsChannel.send(event)
    }

    private fun handleVerifyCodeError(result: VerifyRequestExecutionResult.Error) {
        // InvalidCode and VerificationError show their message on the code field. Any other error
        // goes to the screen as a VerifyCodeErrorEvent.
        when (val error = result.error) {
            is VerifyRequestExecutionError.InvalidCode -> handleInvalidCodeError(error)
            is VerifyRequestExecutionError.VerificationError -> handleVerificationError(error)
            else -> showCodeVerifyError(error)
        }
    }

    private fun showCodeVerifyError(error: VerifyRequestExecutionError) {
        // handleVerifyCodeError is not suspending, so sending the event needs its own coroutine.
        viewModelScope.launch {
            screenEventsChannel.send(TransportationRequestVerificationEvent.VerifyCodeErrorEvent(error))
        }
    }

    private fun handleInvalidCodeError(error: VerifyRequestExecutionError.InvalidCode) {
        val requestDetailsFields = screenData.fields
        val verificationCodeField = requestDetailsFields.verificationCodeField
        verificationCodeField.removeValidation(UnknownReasonValidation::class.java)
        // The error message must be non-null, because !! throws otherwise.
        verificationCodeField.addValidation(UnknownReasonValidation(error.message!!))
        requestDetailsFields.validate()
        // The state takes the verification returned with the error.
        // The countdown keeps its remaining lifetime so the running timer stays consistent.
        requestVerification = error.verification.copy(codeLifetime = requestVerification.codeLifetime)
        val updatedState = screenData.copy(requestVerification = requestVerification)
        updateScreenState(updatedState)
    }

    private fun handleVerificationError(
        error: VerifyRequestExecutionError.VerificationError
    ) {
        // This path clones the field set before editing it, so the previous state's object is left
        // unchanged.
        val fields = screenData.fields.clone()
        fields.verificationCodeField.run {
            removeValidation(UnknownReasonValidation::class.java)
            // A null message becomes an empty-string message, which still adds a failing
            // validation.
            addValidation(UnknownReasonValidation(error.data.message ?: ""))
        }
        fields.validate()
        updateScreenState(screenData.copy(fields = fields))
    }

    private fun updateScreenState(state: TransportationRequestVerificationState) {
        // Every state change goes through this single assignment to the state flow.
        mutableScreenState.value = state
    }

    /**
     * For example, at 1,000,000 ms the resend becomes available at 1,060,000 ms.
     */
    private fun generateTimeForResend() = System.currentTimeMillis() + TIME_TO_RESEND_IN_MILLISECONDS

    private fun sendRequestSmsCodeForResignAnalyticsEvent(result: OperationResult) {
        // Both analytics events are keyed by requestId, whether or not the screen is editing.
        MyCargoEditAnalytics.sendRequestSmsCodeForResignEvent(requestId, result)
    }

    private fun sendConfirmSmsCodeForResignAnalyticsEvent() {
        MyCargoEditAnalytics.sendConfirmSmsCodeForResignEvent(requestId)
    }

    private companion object {
        const val MILLISECONDS_IN_SECOND = 1000L
        /**
         * This Int constant (60,000) is widened to Long when added to currentTimeMillis.
         */
        const val TIME_TO_RESEND_IN_MILLISECONDS = 60 * 1000
    }
}
