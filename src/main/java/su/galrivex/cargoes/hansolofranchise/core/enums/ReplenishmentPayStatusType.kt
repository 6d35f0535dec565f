/*
 * Defines the payment status of a replenishment. Each status carries an optional drawable id, a
 * label and a description, read through ResourcesUtils once, when the enum class is initialised.
 * None carries no display data. getOrNull maps a status name to an entry.
 */
package su.galrivex.cargoes.hansolofranchise.core.enums

import su.galrivex.cargoes.hansolofranchise.core.R
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

enum class ReplenishmentPayStatusType(val icon: Int?, val label: String?, val description: String?) {
    None(null, null, null),
    InProgress(
        R.drawable.ic_status_transaction_in_process,
        ResourcesUtils.getString(R.string.label_status_transaction_in_process),
        ResourcesUtils.getString(R.string.description_status_transaction_in_process)
    ),
    Confirm(
        R.drawable.ic_status_transaction_completed,
        ResourcesUtils.getString(R.string.label_status_transaction_completed),
        ResourcesUtils.getString(R.string.description_status_transaction_completed)
    ),
    Canceled(
        R.drawable.ic_status_transaction_error,
        ResourcesUtils.getString(R.string.label_status_transaction_error),
        ResourcesUtils.getString(R.string.description_status_transaction_error)
    );

    companion object {
        /**
         * Returns the entry whose name matches exactly, so the result is never null. A null or
         * unmatched name, such as "Pending", yields InProgress.
         */
        fun getOrNull(name: String?) =
            ReplenishmentPayStatusType.entries.firstOrNull { it.name == name } ?: InProgress
    }
}
