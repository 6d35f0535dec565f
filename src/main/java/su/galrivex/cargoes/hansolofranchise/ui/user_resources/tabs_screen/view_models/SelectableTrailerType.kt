/*
 * A trailer-type option paired with whether it is currently checked.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.tabs_screen.view_models

data class SelectableTrailerType(
    val id: String,
    val name: String,
    val isChecked: Boolean,
)
