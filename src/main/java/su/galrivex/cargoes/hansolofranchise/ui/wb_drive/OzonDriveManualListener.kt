/*
 * Wraps the manual callback as a no-argument function object that forwards each call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

private class OzonDriveManualListener(
	private val onManualClicked: () -> Unit
) : () -> Unit {
	override fun invoke() {
		onManualClicked()
	}
}
