// Stand-in for the SberPay SDK's API values (spay.sdk.api.PaymentResult, SPayStage,
// SPayHelperConfig).
package spay.sdk.api

sealed class PaymentResult {
    data object Success : PaymentResult()
    data object Processing : PaymentResult()
    data object Cancel : PaymentResult()
    data object Error : PaymentResult()
}

enum class SPayStage { Prod }

class SPayHelperConfig(val isEnabled: Boolean, val screensToShow: List<Any>)
