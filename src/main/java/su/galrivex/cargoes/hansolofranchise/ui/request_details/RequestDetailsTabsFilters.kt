package su.galrivex.cargoes.hansolofranchise.ui.request_details

import su.galrivex.cargoes.hansolofranchise.ui.data.constants.RequestDetailsTabs

// Keeps a tab unless it is the documents or insurance tab and that tab is not needed
internal fun requestDetailsTabsFilter(
    needShowDocuments: Boolean,
    needShowInsurance: Boolean,
) = { tab: RequestDetailsTabs ->
    (needShowDocuments || tab != RequestDetailsTabs.DOCUMENTS) &&
    (needShowInsurance || tab != RequestDetailsTabs.INSURANCE)
}
