package su.galrivex.cargoes.hansolofranchise.ui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import su.galrivex.cargoes.hansolofranchise.core.entities.PlacementType

/**
 * A chip per placement type in [placementTypeFilterContainer]; the composition lives until the
 * lifecycle of [viewLifecycleOwner] is destroyed.
 */
class PlacementTypeFilterView(
    private val placementTypeFilterContainer: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
) {

    init {
        placementTypeFilterContainer.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner)
        )
    }

    /**
     * A tap on a chip reports its type; the caller toggles it and shows the new selection.
     */
    fun showPlacementTypesView(
        selectedPlacementTypes: List<PlacementType>,
        onPlacementTypesChanged: (PlacementType) -> Unit,
    ) {
        placementTypeFilterContainer.setContent {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                PlacementType.entries.forEach { placementType ->
                    ChipItemView(
                        label = placementType.displayName,
                        selected = placementType in selectedPlacementTypes,
                        onClick = { onPlacementTypesChanged(placementType) }
                    )
                }
            }
        }
    }
}
