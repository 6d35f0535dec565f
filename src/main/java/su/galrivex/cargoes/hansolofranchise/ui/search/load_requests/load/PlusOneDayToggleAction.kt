/*
 * Reports the inverse of the captured flag on each call, so true sends false and false sends true.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

internal class PlusOneDayToggleAction(
    private val onPlusOneDayChecked: (Boolean) -> Unit,
    private val plusOneDay: Boolean
) : () -> Unit {
    override fun invoke() {
        onPlusOneDayChecked(!plusOneDay)
    }
}
