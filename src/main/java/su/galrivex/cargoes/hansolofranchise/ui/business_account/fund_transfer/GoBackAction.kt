/*
 * Wraps a back-navigation lambda as a no-argument function that calls it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.fund_transfer

internal class GoBackAction(private val goBack: () -> Unit): () -> Unit {

    override fun invoke() {
        goBack()
    }
}
