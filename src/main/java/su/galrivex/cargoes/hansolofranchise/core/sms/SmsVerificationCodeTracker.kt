/*
 * Watches for SMS user-consent broadcasts while the fragment is resumed and passes the digits
 * found after a colon to onSmsCodeReceivedAction. On resume it registers the receiver and starts
 * SmsRetriever user consent for SMS_SENDER, and on pause it unregisters. The receiver hands the
 * consent intent to the activity-result launcher, whose result text is parsed here. The tracker
 * must be built before the fragment starts, because it registers for activity results in its
 * constructor.
 */
package su.galrivex.cargoes.hansolofranchise.core.sms

import android.content.Intent
import android.content.IntentFilter
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.auth.api.phone.SmsRetriever

class SmsVerificationCodeTracker(
    private val fragment: Fragment,
    private val onSmsCodeReceivedAction: (String) -> Unit,
) {

    private companion object {
        const val DEBUG_SMS_SENDER = "+79000000001"
        const val SMS_SENDER = "Monopoly"
    }

    /**
     * The receiver's lambda reads activityResultLauncher only when a broadcast arrives, so the
     * launcher is set by then even though it is declared later.
     */
    private val smsBroadcastReceiver: SmsBroadcastReceiver = createBroadcastReceiver()

    // Регистрируется сразу при создании, пока фрагмент ещё не запущен
    private val activityResultLauncher: ActivityResultLauncher<Intent> = createActivityResultLauncher()

    init {
        addLifecycleObserver()
    }

    private fun addLifecycleObserver() {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                super.onResume(owner)
                startTrackingSms()
            }

            override fun onPause(owner: LifecycleOwner) {
                super.onPause(owner)
                stopTrackingSms()
            }
        })
    }

    private fun stopTrackingSms() {
        // A detached fragment has no context, so the step is skipped.
        val context = fragment.context ?: return
        context.unregisterReceiver(smsBroadcastReceiver)
    }


    private fun startTrackingSms() {
        val context = fragment.context ?: return
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        ContextCompat.registerReceiver(
            context,
            smsBroadcastReceiver,
            intentFilter,
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )

        // Consent is limited to messages from SMS_SENDER.
        SmsRetriever.getClient(context).apply {
            startSmsUserConsent(SMS_SENDER)
        }
    }

    private fun createActivityResultLauncher(): ActivityResultLauncher<Intent> {
        return fragment.registerForActivityResult(SmsActivityResultContract()) { result ->
            val verificationCode = parseSmsCode(result)
            // A null or empty parse result is dropped without calling the callback.
            if (!verificationCode.isNullOrEmpty()) {
                onSmsCodeReceivedAction(verificationCode)
            }
        }
    }

    private fun createBroadcastReceiver(): SmsBroadcastReceiver {
        return SmsBroadcastReceiver { consentIntent ->
            activityResultLauncher.launch(consentIntent)
        }
    }

    /**
     * This takes the digits after the first colon that is followed by digits. "Code: 1234" gives
     * "1234", "Code 1234" gives null, and "10:30 Code: 5" gives "30".
     */
    private fun parseSmsCode(smsMessage: String?): String? {
        if (smsMessage.isNullOrEmpty())
            return null

        val pattern = Regex(":\\s*(\\d+)") // "Код: 1234" или "Code: 1234"

        return pattern.find(smsMessage)?.groups?.elementAtOrNull(1)?.value
    }
}
