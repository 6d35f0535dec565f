/*
 * Holds the phone input screen's state as one immutable value, which copy() can replace.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_phone_screen

import su.galrivex.cargoes.hansolofranchise.core.enums.Region

/**
 * baseUrl, urls, debugVersion, isDebug and versionText have no defaults, so every instance must
 * supply them. Phone and error start as null.
 */
data class ScreenState(
    val phone: String? = null,
    val error: String? = null,
    val baseUrl: String,
    val urls: List<String>,
    val debugVersion: String,
    val isSending: Boolean = false,
    val isUseSandboxRealBankApp: Boolean = false,
    val isDebug: Boolean,
    val isAgreementError: Boolean = false,
    val isAgreementChecked: Boolean = false,
    val region: Region = Region.Russian,
    val versionText: String,
)
