/*
 * Wraps `onTechSupportClicked` as a no-argument function bound to one ViewModel instance.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class TechSupportFunction(receiver: AuthCodeInputViewModel) :
    FunctionReferenceImpl(
        0,
        receiver,
        AuthCodeInputViewModel::class.java,
        AuthCodeInputViewModel::onTechSupportClicked.name,
        "onTechSupportClicked()V",
        0
    ), () -> Any? {
    /**
     * Casts the stored receiver back to the ViewModel before calling it.
     */
    override fun invoke() {
        (receiver as AuthCodeInputViewModel).onTechSupportClicked()
    }
}
