/*
 * Lists every event the phone input screen can raise, each carrying the value its handler needs.
 * Being sealed, a when over it can cover all cases without an else branch.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_phone_screen

import su.galrivex.cargoes.hansolofranchise.auth.data.AuthFromPhoneToCodeModel
import su.galrivex.cargoes.hansolofranchise.core.enums.Region

sealed interface AuthPhoneInputScreenEvent {
    data class NavigateToCodeInput(val model: AuthFromPhoneToCodeModel): AuthPhoneInputScreenEvent

    data class NavigateToPhoneBlockedDialog(val phoneBeauty: String): AuthPhoneInputScreenEvent

    data class CallTechSupport(val supportPhone: String): AuthPhoneInputScreenEvent

    data class NavigateToErrorDialog(val throwable: Throwable): AuthPhoneInputScreenEvent

    data class ShowRegionSelector(val region: Region): AuthPhoneInputScreenEvent

    data class UserNotRegistered(val phone: String): AuthPhoneInputScreenEvent

    /**
     * These cases carry no data, so each is a single shared object instead of a data class.
     */
    data object ShowLicenseAgreementErrorMessage: AuthPhoneInputScreenEvent
    data object UserNotSupported: AuthPhoneInputScreenEvent

}
