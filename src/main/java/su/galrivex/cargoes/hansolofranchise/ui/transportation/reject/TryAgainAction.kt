/*
 * Function object that forwards each invocation to the view model's tryAgain method.
 */
package su.galrivex.cargoes.hansolofranchise.ui.transportation.reject

class TryAgainAction(private val viewModel: TransportationRejectViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.tryAgain()
    }

}
