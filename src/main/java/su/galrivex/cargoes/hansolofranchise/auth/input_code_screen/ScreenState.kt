/*
 * Immutable code-entry screen state: phone and version are required, flags default to false and
 * optional texts to null.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

data class ScreenState(
	val phone: String,
	val version: String,
	val isLoginLoading: Boolean = false,
	val isCodeRequestLoading: Boolean = false,
	val isResendAvailable: Boolean = false,
	val code: String? = null,
	val timerText: String? = null,
	val errorBodyMessage: String? = null
)
