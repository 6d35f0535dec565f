package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

/**
 * Only phone and version are required; other fields start off or empty.
 */
data class ScreenState(
	val phone: String,
	val version: String,
	val isSending: Boolean = false,
	val isCodeRequesting: Boolean = false,
	val isCodeRequestAvailable: Boolean = false,
	val code: String? = null,
	val timer: String? = null,
	val error: String? = null
)
