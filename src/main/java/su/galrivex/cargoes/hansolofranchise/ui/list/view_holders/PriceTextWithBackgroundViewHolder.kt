/*
 * Binds a price row with a title, price text, an optional info icon, and background and padding
 * taken from the item. bind first casts the data into a lateinit field that every later step
 * reads, so that step must stay first. Later steps override earlier ones where they touch the same
 * view: setupListener runs after showIcon and decides the info icon's final visibility.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isGone
import androidx.core.view.isVisible

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.PriceTextItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.cargo.PriceWithTitleAndIconData

/**
 * Холдер для отображения текста ценового элемента с фоном.
 */
class PriceTextWithBackgroundViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.price_text_item) {

    /**
     * Fallback top and bottom paddings, in dp, used when the item's settings give no margin.
     */
    private companion object {
        @Deprecated("Delete as unecessary")
        const val DEFAULT_PADDING_TOP_IN_DP = 0

        @Deprecated("Delete as unecessary")
        const val DEFAULT_PADDING_BOTTOM_IN_DP = 0
    }


    private val binding = PriceTextItemBinding.bind(itemView)

    private lateinit var data: PriceWithTitleAndIconData

    /**
     * Связывает данные с элементом списка.
     *
     * @param listItem элемент списка с данными о цене
     * @param listener слушатель нажатий на информационную иконку (опционально)
     */
    fun bind(listItem: ListItem, listener: OnHelpClickListener? = null) {
        setDataFromListItem(listItem)
        showTitle()
        showIcon()
        showPrice()
        setupBackground()
        setupBackgroundColor(listItem)
        setupPaddings(listItem)
        setupListener(listener)
    }

    private fun setupListener(listener: OnHelpClickListener?) {
        val helpHintData = data.helpHintData
        // This overrides showIcon: with icon false but a hint present, the icon becomes visible;
        // with no hint it is hidden whatever icon says.
        binding.infoImage.isGone = helpHintData == null
        if (helpHintData == null) {
            // Clearing the handler keeps a reused holder from firing the previous row's hint.
            binding.hintContainer.setOnClickListener(null)
            return
        }
        binding.hintContainer.setOnClickListener {
            listener?.onHelpClick(helpHintData)
        }
    }

    private fun setupBackground() {
        // Without a resource the container keeps whatever background it already has.
        val backgroundResource = data.backgroundResource ?: return
        binding.container.background = ResourcesUtils.getDrawable(backgroundResource)
    }

    private fun setupPaddings(listItem: ListItem) {
        // Null settings or a null margin give 0 dp; top and bottom are replaced while the left and
        // right paddings stay as they were.
        val marginTop = listItem.settings?.marginTopInDp ?: DEFAULT_PADDING_TOP_IN_DP
        val marginBottom = listItem.settings?.marginBottomInDp ?: DEFAULT_PADDING_BOTTOM_IN_DP

        val root = binding.root
        root.setPadding(
            root.paddingLeft,
            ResourcesUtils.getPxByDp(marginTop),
            root.paddingRight,
            ResourcesUtils.getPxByDp(marginBottom)
        )
    }

    private fun setupBackgroundColor(listItem: ListItem) {
        listItem.settings?.backgroundColorRes?.let { backgroundColorRes ->
            binding.root.setBackgroundColor(ResourcesUtils.getColor(backgroundColorRes))
        }
    }

    private fun showPrice() {
        // A null price shows empty text instead of leaving the old value.
        binding.amountText.text = data.formattedPrice ?: ""
    }

    private fun showTitle() {
        binding.titleText.text = data.title
    }

    private fun showIcon() {
        binding.infoImage.isVisible = data.icon
    }

    private fun setDataFromListItem(listItem: ListItem) {
        data = listItem.data as PriceWithTitleAndIconData
    }

}
