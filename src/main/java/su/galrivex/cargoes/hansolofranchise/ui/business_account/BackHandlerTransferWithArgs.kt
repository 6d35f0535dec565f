package su.galrivex.cargoes.hansolofranchise.ui.business_account

internal class BackHandlerTransferWithArgs(
    private val startDestination: String,
    private val fragment: SingleAccountFragment,
    private val popBackStack: () -> Unit,
) : () -> Unit {

    // Leaves the fragment when this screen was opened directly, otherwise goes back within the graph.
    override fun invoke() {
        // Exact comparison with the start route; any other start destination pops back within the
        // graph.
        if (startDestination == "TRANSFER_WITH_ARGS") {
            fragment.onBackPressed()
        } else {
            popBackStack()
        }
    }

}
