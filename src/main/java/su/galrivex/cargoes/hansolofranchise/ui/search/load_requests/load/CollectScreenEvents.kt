package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

/**
 * Collects screen events and delegates them to [ScreenEventCollector].
 */
internal suspend fun LoadRequestFragment.collectScreenEvents() {
    // Suspends until the flow completes or is cancelled. Each restart builds a fresh collector.
    viewModel.screenEventFlow.collect(ScreenEventCollector(this))
}
