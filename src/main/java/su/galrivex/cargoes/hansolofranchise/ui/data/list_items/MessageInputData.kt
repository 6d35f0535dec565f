/*
 * Holds a titled message input whose error defaults to null and which starts enabled.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

data class MessageInputData(
    val title: String,
    val message: String?,
    val error: String? = null,
    val isEnabled: Boolean = true
)
