/*
 * Wraps `onLoginClicked` as a no-argument function bound to one ViewModel.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class LoginFunction(receiver: AuthCodeInputViewModel) :
    FunctionReferenceImpl(
        0,
        receiver,
        AuthCodeInputViewModel::class.java,
        AuthCodeInputViewModel::onLoginClicked.name,
        "onLoginClicked()V",
        0
    ), () -> Any? {
    /**
     * Casts the stored receiver back to the ViewModel before calling it.
     */
    override fun invoke() {
        (receiver as AuthCodeInputViewModel).onLoginClicked()
    }
}
