/*
 * Adapts the view model's understand action into a plain no-argument function for callers that
 * expect Function0.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

class UnderstandClick(private val viewModel: su.galrivex.cargoes.hansolofranchise.ui.wb_drive.ExternalIntegrationFragmentViewModel) :
    kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() {
        viewModel.onUnderstandClicked()
    }
}
