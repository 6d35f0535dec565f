package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.cargo

import android.view.LayoutInflater
import android.view.ViewGroup
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder

/**
 * Static caption above the documents; it needs no bind.
 */
class DocumentsConfirmationCaptionViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.documents_caption_item)
