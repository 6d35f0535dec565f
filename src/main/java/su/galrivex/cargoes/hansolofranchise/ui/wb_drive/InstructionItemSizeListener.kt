/*
 * Stores a layout's measured size in a shared MutableState, so whatever reads that state
 * recomposes when the size changes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.wb_drive

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

private class InstructionItemSizeListener(
	private val sizeState: MutableState<Size>
) : (LayoutCoordinates) -> Unit {

	override fun invoke(coordinates: LayoutCoordinates) {
		// toSize turns the integer pixel IntSize into a float Size.
		sizeState.value = coordinates.size.toSize()
	}
}
