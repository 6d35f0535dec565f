package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.obligatory_cargo

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder

/**
 * Progress row shown while obligatory requests load.
 */
class ObligatoryRequestsLoaderViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.obligatory_requests_loader_item)
