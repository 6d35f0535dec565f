package su.galrivex.cargoes.hansolofranchise.ui.business_account

internal class BackHandlerTransfer(
    private val startDestination: String,
    private val fragment: SingleAccountFragment,
    private val popBackStack: () -> Unit,
) : () -> Unit {

    // Leaves the fragment when this screen was opened directly, otherwise goes back within the graph.
    override fun invoke() {
        // Exact comparison with the start route; any other start destination pops back instead.
        if (startDestination == "TRANSFER") {
            fragment.onBackPressed()
        } else {
            popBackStack()
        }
    }

}
