/*
 * Carries a single pin code string from the API, possibly null.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.response

data class PinCodeResponse(
    val pinCode: String?
)
