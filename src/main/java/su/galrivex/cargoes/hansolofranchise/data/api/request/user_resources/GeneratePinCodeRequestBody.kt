/*
 * Carries the serial and number sent with a PIN code generation request.
 */
package su.galrivex.cargoes.hansolofranchise.data.api.request.user_resources

data class GeneratePinCodeRequestBody(
    val serial: String,
    val number: String
)
