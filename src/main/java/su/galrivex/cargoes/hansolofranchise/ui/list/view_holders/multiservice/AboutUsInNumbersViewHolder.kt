package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.multiservice

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder

/**
 * Static block; its content comes from the layout and needs no bind.
 */
class AboutUsInNumbersViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.about_us_in_numbers_item)
