// Stand-in for the SberPay SDK entry point (spay.sdk.SPaySdkApp, SPaySdkInitConfig), which no
// registry serves. It takes no payment: every payment answers "not paid" (PaymentResult.Cancel)
// unless a test sets nextPaymentResult for the next payment; before initialize it answers Error.
package spay.sdk

import android.content.Context
import spay.sdk.api.PaymentResult
import spay.sdk.api.SPayHelperConfig
import spay.sdk.api.SPayStage

class SPaySdkInitConfig(
    val context: Context,
    val enableLogging: Boolean,
    val stage: SPayStage,
    val helperConfig: SPayHelperConfig,
    val enableFaceId: Boolean,
    val useLowercaseHeaders: Boolean,
    val onInitSberPayComplete: () -> Unit,
)

class SPaySdkApp private constructor() {
    private var config: SPaySdkInitConfig? = null

    fun initialize(config: SPaySdkInitConfig) {
        this.config = config
        config.onInitSberPayComplete()
    }

    /** Ready once initialized, so the app offers the payment; the payment itself is not made. */
    fun isReadyForSPaySdk(context: Context): Boolean = config != null

    fun payWithBankInvoiceId(
        context: Context,
        apiKey: String,
        merchantLogin: String,
        bankInvoiceId: String,
        orderNumber: String,
        appPackage: String,
        callback: (PaymentResult) -> Unit,
    ) {
        val result = if (config == null) PaymentResult.Error else nextPaymentResult
        nextPaymentResult = PaymentResult.Cancel
        callback(result)
    }

    /** There is no bank session to end. */
    fun logout() {}

    companion object {
        private val instance = SPaySdkApp()

        /** Answer of the next payment only; set by tests, back to Cancel after each payment. */
        @JvmStatic
        var nextPaymentResult: PaymentResult = PaymentResult.Cancel

        @JvmStatic
        fun getInstance(): SPaySdkApp = instance
    }
}
