package su.galrivex.cargoes.hansolofranchise.core.sms

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.google.android.gms.auth.api.phone.SmsRetriever

/**
 * Launches the consent intent; gives the SMS text when the user allowed reading it, else null.
 */
class SmsActivityResultContract : ActivityResultContract<Intent, String?>() {

    override fun createIntent(context: Context, input: Intent): Intent = input

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE) else null
}
