/*
 * Lists the two contract tabs, each carrying its title string resource.
 */
package su.galrivex.cargoes.hansolofranchise.ui.data.constants

import su.galrivex.cargoes.hansolofranchise.R

enum class ContractTabs(val titleRes: Int) {
    ACTIVE(titleRes = R.string.title_contract_current),
    TERMINATED(titleRes = R.string.title_contract_broken)
}
