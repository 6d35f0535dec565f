/*
 * Pairs two labels with nullable Joda DateTime bounds; isRequired defaults to false.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.list_items

import org.joda.time.DateTime

data class PeriodData(
    val periodStartLabel: String,
    val periodEndLabel: String,

    val periodStartDate: DateTime?,
    val periodEndDate: DateTime?,

    val isRequired: Boolean = false
)
