/*
 * A dropdown popup window lists PopupMenuItem rows through PopupMenuAdapter next to an anchor
 * view. Construction inflates the layout and configures the window. setup must then supply the
 * items and the listener, and it measures the content so that show can position the menu. Item
 * clicks from the view holders are forwarded to that listener. The menu opens below the anchor
 * when it fits on screen and above it otherwise.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.PopupMenuViewBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.PopupMenuItem
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.PopupMenuAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.PopupMenuItemViewHolder

class PopupMenuView(
    layoutInflater: LayoutInflater,
    private val anchorView: View,
    private val marginTopInDp: Int = DEFAULT_MARGIN_TOP_IN_DP
) : PopupWindow(), PopupMenuItemViewHolder.PopupMenuItemViewHolderListener {
    private val binding: PopupMenuViewBinding = PopupMenuViewBinding.inflate(layoutInflater)
    private val adapter: PopupMenuAdapter = PopupMenuAdapter(layoutInflater, this)

    private var listener: PopupMenuViewListener? = null

    private var popupMenuItems: List<PopupMenuItem> = emptyList()

    /**
     * These stay 0 until setup measures the content, and while they are 0 the offsets leave the
     * menu's size out.
     */
    private var menuHeightPx: Int = 0
    private var menuWidthInPx: Int = 0

    /**
     * Property initializers and init blocks run in declaration order, so binding and adapter must
     * stay above this block, which uses them.
     */
    init {
        initPopupWindow()
        initMenuItemList()
    }

    override fun onPopupMenuItemClicked(popupMenuItem: PopupMenuItem) {
        listener?.onPopupMenuItemClicked(popupMenuItem = popupMenuItem)
    }

    fun setup(popupMenuItems: List<PopupMenuItem>, listener: PopupMenuViewListener) {
        this.popupMenuItems = popupMenuItems
        this.listener = listener

        setMenuItemList()
        defineMenuMeasurements()
    }

    fun show() {
        // Nothing is shown until setup has supplied a non-empty list.
        if (popupMenuItems.isEmpty()) return

        showMenu()
    }

    private fun showMenu() {
        val offsetByX = getOffsetByX()
        val offsetByY = getOffsetByY()

        showAsDropDown(anchorView, offsetByX, offsetByY)
    }

    private fun getOffsetByX(): Int {
        val marginRightPx = ResourcesUtils.getPxByDp(MARGIN_RIGHT_IN_DP)
        val anchorViewWidthPx = anchorView.measuredWidth

        // This offset lines up the menu's right edge with the anchor's right edge plus a margin.
        // Example at density 2: the margin is 16 px, the anchor 300 px and the menu 200 px, so the
        // offset is 116 and the menu's right edge ends 16 px past the anchor.
        return marginRightPx + anchorViewWidthPx - menuWidthInPx
    }

    private fun getOffsetByY(): Int {
        val marginTopPx = ResourcesUtils.getPxByDp(marginTopInDp)

        // If the menu does not fit below, the negative offset lifts it by its own height, the
        // anchor's height and the margin. Example: a margin of 52, a menu of 400 and an anchor of
        // 100 give -552, so the menu's bottom lands 52 px above the anchor's top.
        return if (isMenuFitInScreen()) {
            marginTopPx
        } else {
            -(marginTopPx + menuHeightPx + anchorView.measuredHeight)
        }
    }

    private fun isMenuFitInScreen(): Boolean {
        return getMenuBottomCoordinateInPixels() < ResourcesUtils.getScreenHeightInPixels()
    }

    private fun getMenuBottomCoordinateInPixels(): Int {
        val marginTopPx = ResourcesUtils.getPxByDp(marginTopInDp)
        val loc = IntArray(2)
        anchorView.getLocationOnScreen(loc)

        // This is the screen Y the menu's bottom would have if it were placed below the anchor,
        // where loc[1] is the anchor's top.
        return loc[1] + anchorView.measuredHeight + marginTopPx + menuHeightPx
    }

    private fun setMenuItemList() {
        adapter.updateItems(popupMenuItems)
    }

    private fun defineMenuMeasurements() {
        // UNSPECIFIED specs let the list report its natural size, which the offset maths needs
        // before the window is shown.
        contentView?.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        menuWidthInPx = contentView?.measuredWidth ?: 0
        menuHeightPx = contentView?.measuredHeight ?: 0
    }

    private fun initPopupWindow() {
        contentView = binding.root
        this.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.height = ViewGroup.LayoutParams.WRAP_CONTENT
        this.isOutsideTouchable = true
        this.isFocusable = true
        this.elevation = ResourcesUtils.getPxByDp(POPUP_MENU_ELEVATION_IN_DP).toFloat()
        this.setBackgroundDrawable(
            ResourcesUtils.getDrawable(
                R.drawable.bg_popup_menu
            )
        )
    }

    private fun initMenuItemList() {
        binding.list.overScrollMode = View.OVER_SCROLL_NEVER

        ListExtension(binding.list).setAdapter(adapter)

    }

    interface PopupMenuViewListener {
        fun onPopupMenuItemClicked(popupMenuItem: PopupMenuItem)
    }

    private companion object {
        // Values are in dps
        const val DEFAULT_MARGIN_TOP_IN_DP = 26
        /**
         * The dp constants are turned into pixels through ResourcesUtils.getPxByDp each time they
         * are used.
         */
        const val MARGIN_RIGHT_IN_DP = 8
        const val POPUP_MENU_ELEVATION_IN_DP = 24
    }
}
