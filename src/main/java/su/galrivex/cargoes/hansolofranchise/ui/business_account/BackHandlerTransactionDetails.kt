package su.galrivex.cargoes.hansolofranchise.ui.business_account

internal class BackHandlerTransactionDetails(
    private val startDestination: String,
    private val fragment: SingleAccountFragment,
    private val popBackStack: () -> Unit,
) : () -> Unit {

    // Leaves the fragment when this screen was opened directly, otherwise goes back within the graph.
    override fun invoke() {
        // Must match the route pattern exactly, placeholders included; any other start destination
        // pops back within the graph.
        if (startDestination == "TRANSACTION_DETAILS/{WALLET_ID}/{TRANSACTION_ID}") {
            fragment.onBackPressed()
        } else {
            popBackStack()
        }
    }

}
