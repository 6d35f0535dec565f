/*
 * One switch option with a key, a shown label and an enabled flag defaulting to true.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources

data class SwitchValueItemData(
    val key: String,
    val displayName: String,
    val enabled: Boolean = true,
)
