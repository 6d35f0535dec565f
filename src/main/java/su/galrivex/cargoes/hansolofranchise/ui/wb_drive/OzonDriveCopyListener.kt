/*
 * Wraps the copy callback as a no-argument function object that forwards each call.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

private class OzonDriveCopyListener(
	private val onCopyClicked: () -> Unit
) : () -> Unit {
	override fun invoke() {
		onCopyClicked()
	}
}
