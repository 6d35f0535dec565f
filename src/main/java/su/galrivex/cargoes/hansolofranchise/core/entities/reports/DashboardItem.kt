/*
 * One dashboard row: description and display value are required, while hint, sign and itemId are
 * optional.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.reports

data class DashboardItem(
    val description: String,
    val displayValue: String,
    val hint: String?,
    val sign: Sign?,
    val itemId: String?
)
