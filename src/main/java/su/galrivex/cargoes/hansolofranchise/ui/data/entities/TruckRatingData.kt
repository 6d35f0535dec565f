/*
 * Holds a truck rating's loading and error flags and its display texts.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities

data class TruckRatingData(
    val isLoading: Boolean,
    val isError: Boolean,
    val title: String,
    val description: String,
    val rating: String
)
