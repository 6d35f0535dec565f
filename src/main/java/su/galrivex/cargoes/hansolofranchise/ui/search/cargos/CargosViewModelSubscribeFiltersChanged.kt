package su.galrivex.cargoes.hansolofranchise.ui.search.cargos

/** Отправляет сигнал о том, что фильтры Cargos были изменены */
internal suspend fun CargosViewModel.sendFiltersChanged() {
    // Suspends until the channel accepts the event, like notifyCargosLoaded.
    screenEventChannel.send(CargosScreenEvent.FiltersChanged)
}
