/*
 * Wraps the understand callback as a no-argument function object that forwards each call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

private class OzonDriveUnderstandListener(
	private val onUnderstandClicked: () -> Unit
) : () -> Unit {

	override fun invoke() {
		onUnderstandClicked()
	}
}
