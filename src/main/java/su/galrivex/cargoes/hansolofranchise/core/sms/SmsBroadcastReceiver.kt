package su.galrivex.cargoes.hansolofranchise.core.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.IntentCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * SMS User Consent: when a matching SMS arrives, passes on the intent that asks the user to share
 * it. A timeout or any other status is ignored.
 */
class SmsBroadcastReceiver(private val onConsentIntent: (Intent) -> Unit) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val status = IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_STATUS, Status::class.java)
        if (status?.statusCode != CommonStatusCodes.SUCCESS) return
        val consentIntent = IntentCompat.getParcelableExtra(intent, SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java)
            ?: return
        onConsentIntent(consentIntent)
    }
}
