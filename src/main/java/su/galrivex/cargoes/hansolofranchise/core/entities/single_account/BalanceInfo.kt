/*
 * Holds a balance entry's id, texts, button label and last update time.
 */
package su.galrivex.cargoes.hansolofranchise.core.entities.single_account

import org.joda.time.DateTime

data class BalanceInfo(
    val id: String,
    val balance: String,
    val title: String,
    val buttonName: String,
    val lastUpdate: DateTime

)
