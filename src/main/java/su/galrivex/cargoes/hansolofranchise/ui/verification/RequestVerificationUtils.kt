package su.galrivex.cargoes.hansolofranchise.ui.verification

import android.text.TextWatcher

import androidx.lifecycle.LifecycleCoroutineScope

import com.google.android.material.textfield.TextInputEditText

import kotlin.math.ceil

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.views.VerificationCodeFormattingTextWatcher
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton

class RequestVerificationUtils {

    private companion object {
        const val MILLISECONDS_IN_SECOND = 1000L
        /**
         * Sets both the hint length and the watcher's code length, so the two always match.
         */
        const val SMS_CODE_LENGTH = 6

        const val HINT_NUMBER_PLACEHOLDER = "—"
    }

    private var resendTimer: Job? = null

    /**
     * Returns a temporary code hint that is meant to be used to help user type the code in
     * @return Hint string
     * */
    fun getSmsCodeHint(): String = HINT_NUMBER_PLACEHOLDER.repeat(SMS_CODE_LENGTH)

    /**
     * Returns formatted description with most recently used phone number
     * @param phone Phone number to be added in the description
     * @return Description
     * */
    fun getDescription(phone: String): String =
        ResourcesUtils.getString(R.string.description_sms_sent_on_number, phone)

    /**
     * Returns TextWatcher which formats sms verification code
     * @param view TextInputEditText that uses this TextWatcher
     * @param onTextChangedAction Called when text is changed, text is the text inside input edit text
     * @return Formatting TextWatcher
     * */
    fun createCodeTextWatcher(
        view: TextInputEditText,
        onTextChangedAction: (String) -> Unit
    ): TextWatcher =
        VerificationCodeFormattingTextWatcher(
            view,
            SMS_CODE_LENGTH,
            { onTextChangedAction(it) }
        )

    /**
     * Updates sms resend button text, enabled and loading state every second to reflect remaining time,
     * until resend becomes available.
     * Cancels previous timer if one exists
     * @param sendButton Button that sends sms resend intent
     * */
    fun startResendTimer(
        lifecycleScope: LifecycleCoroutineScope,
        sendButton: ProgressingButton,
        timeWhenResendCodeIsAvailable: Long,
        isResendingCode: Boolean,
    ) {
        // Only one countdown may drive the button; two loops would overwrite each other's text.
        resendTimer?.cancel()
        // Running in lifecycleScope stops the loop when the lifecycle owner is destroyed.
        resendTimer = lifecycleScope.launch {
            // do-while updates the button at once instead of after the first second.
            do {
                // Rounds partial seconds up: 1500 ms left shows 2, 1 ms shows 1, and -300 ms gives
                // 0.
                val timeLeftInSeconds =
                    ceil((timeWhenResendCodeIsAvailable - System.currentTimeMillis())
                        .div(MILLISECONDS_IN_SECOND.toFloat())).toLong()
                sendButton.apply {
                    // isResendingCode is fixed for this timer, so while it is true the loop never
                    // ends on its own and only stops when cancelled.
                    val isResendAvailable = timeLeftInSeconds <= 0 && !isResendingCode
                    text = getTextForResendButton(timeLeftInSeconds, isResendAvailable)
                    isEnabled = isResendAvailable
                    setLoading(isResendingCode)
                    if (isResendAvailable) {
                        // Ends the countdown once resend is enabled; a new call is needed to start
                        // another one.
                        return@launch
                    }
                }
                delay(MILLISECONDS_IN_SECOND)
            } while (true)
        }
    }

    /**
     * Returns text that needs to be set to remaining time button according to remaining time
     * @param timeLeftInSeconds Remaining time in seconds
     * @param isResendAvailable Is code resend available
     * */
    private fun getTextForResendButton(timeLeftInSeconds: Long, isResendAvailable: Boolean): String =
        if (isResendAvailable)
            ResourcesUtils.getString(R.string.button_resend_code)
        else
            ResourcesUtils.getString(
                R.string.button_resend_code_after,
                FormatUtils.secondsToFormattedRemainingTime(timeLeftInSeconds)
            )
}
