/*
 * Wraps `AuthCodeInputViewModel.onCodeChanged` as a one-argument function bound to one ViewModel.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class CodeChangedFunction(receiver: AuthCodeInputViewModel) :
    FunctionReferenceImpl(
        1,
        receiver,
        AuthCodeInputViewModel::class.java,
        AuthCodeInputViewModel::onCodeChanged.name,
        "onCodeChanged(Ljava/lang/String;)V",
        0
    ), (String) -> Any? {
    /**
     * Casts the stored receiver back and forwards the code unchanged.
     */
    override fun invoke(code: String) {
        (receiver as AuthCodeInputViewModel).onCodeChanged(code)
    }
}
