package su.galrivex.cargoes.hansolofranchise.ui.dashboard

/**
 * Every invoke reaches the view model; repeated clicks are not filtered here.
 */
private class OnCallUsClicked(
    private val receiver: DashboardViewModel,
) : () -> Unit {

    override fun invoke() {
        receiver.onCallUsClicked()
    }
}
