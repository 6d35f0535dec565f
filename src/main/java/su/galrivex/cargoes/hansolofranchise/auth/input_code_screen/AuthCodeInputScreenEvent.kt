/*
 * Closed set of events the auth code input screen emits, each naming a navigation or support step
 * and any data it needs.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

/**
 * Sealed, so a when over these events needs no else branch.
 */
sealed interface AuthCodeInputScreenEvent {
    data object NavigateToLaunch : AuthCodeInputScreenEvent
    data class NavigateToErrorDialog(val throwable: Throwable) : AuthCodeInputScreenEvent
    data class UserNotRegistered(val phone: String) : AuthCodeInputScreenEvent
    data class NavigateToPhoneBlockedDialog(val phone: String) : AuthCodeInputScreenEvent
    data object UserNotSupported : AuthCodeInputScreenEvent
    data class CallTechSupport(val phone: String) : AuthCodeInputScreenEvent
}
