/*
 * Holds a date input's state; the date value stays an unparsed, nullable string.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources

data class DateInputFieldData(
    val title: String? = null,
    val value: String? = null,
    val hint: String? = null,
    val error: String? = null,
    val enabled: Boolean = true,
)
