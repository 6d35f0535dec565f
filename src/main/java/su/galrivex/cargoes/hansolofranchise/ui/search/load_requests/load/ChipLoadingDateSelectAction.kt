/*
 * Binds one ChipLoadingDate to a callback, making a no-argument action that reports that same date
 * on every call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

internal class ChipLoadingDateSelectAction(
    private val onChipLoadingDateChanged: (chipLoadingDate: ChipLoadingDate) -> Unit,
    private val date: ChipLoadingDate
) : () -> Unit {
    override fun invoke() {
        onChipLoadingDateChanged(date)
    }
}
