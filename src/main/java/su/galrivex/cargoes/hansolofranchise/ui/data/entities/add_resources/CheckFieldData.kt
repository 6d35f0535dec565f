/*
 * Holds a checkbox field's state: label, checked flag, help text, error and enablement.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources

data class CheckFieldData(
    val title: String? = null,
    val value: Boolean = false,
    val description: String? = null,
    val error: String? = null,
    val enabled: Boolean = true,
)
