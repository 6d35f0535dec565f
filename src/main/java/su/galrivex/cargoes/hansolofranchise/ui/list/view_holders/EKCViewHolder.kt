/*
 * Shows one list item as a Compose alert card for a Question. The root view comes from the
 * compose_item layout. bind stores the item's Question in data, then sets the Compose content, the
 * optional background colour and the vertical padding. The content lambda reads data when it
 * composes. Because data is a plain property and not Compose state, changing it later does not
 * redraw the card until bind runs again.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.transportation.Question
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.NotificationType
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.databinding.ComposeItemBinding

import ui.MonoButtonColor
import ui.theme.FuelTheme
import ui.theme.colors

class EKCViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(
    layoutInflater,
    parent,
    R.layout.compose_item
) {

    /**
     * Holds the Question from the latest bind. It is null when the item's data is not a Question,
     * and then the card is not drawn.
     */
    var data: Question? = null

    private val binding = ComposeItemBinding.bind(itemView)

    fun bind(listItem: ListItem, listener: ButtonViewHolder.ButtonViewHolderListener) {
        // The safe cast gives null for any other data type instead of throwing.
        data = listItem.data as? Question
        // The click lambda captures the whole ListItem, so the listener receives the item rather
        // than the Question.
        setupView(onClicked = { listener.onButtonClicked(listItem) })
        setupBackgroundColor(listItem)
        setupPaddings(listItem)
    }

    private fun setupView(onClicked: () -> Unit) {
        binding.root.setContent {
            FuelTheme {
                // With null data the theme wraps empty content, so the item shows only its padding
                // and background.
                data?.let { question -> AlertView(question, onClicked) }
            }
        }
    }

    @Composable
    fun AlertView(
        question: Question,
        onClicked: () -> Unit
    ) {
        val backgroundColor: Color
        val strokeColor: Color
        val buttonColor: MonoButtonColor
        // Error uses red with the Red button and Warning uses orange with the Primary button.
        // Every other type, including any added later, falls back to blue.
        when(question.type) {
            NotificationType.Error -> {
                backgroundColor = colors.semantic.red16
                strokeColor = colors.semantic.red
                buttonColor = MonoButtonColor.Red
            }
            NotificationType.Warning -> {
                backgroundColor = colors.semantic.orange16
                strokeColor = colors.semantic.orange
                buttonColor = MonoButtonColor.Primary
            }
            else -> {
                backgroundColor = colors.semantic.blue16
                strokeColor = colors.semantic.blue
                buttonColor = MonoButtonColor.Blue
            }
        }

        val title = question.title
        val description = question.description

        Box(
            modifier = Modifier.background(colors.base.white),
            contentAlignment = Alignment.TopStart
        ) {
            // The card fills the width minus 16dp on each side, which lets the white Box show
            // around it. Elevation 0 keeps it flat.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                elevation = 0.dp
            ) {
                AlertViewContent(
                    backgroundColor,
                    onClicked,
                    buttonColor,
                    strokeColor,
                    title,
                    description
                )
            }
        }
    }

    private fun setupPaddings(listItem: ListItem) {
        // A null settings or margin value falls back to 0dp. For example, marginTopInDp 8 becomes
        // getPxByDp(8) pixels of top padding. Left and right padding keep their current values.
        val paddingTop = listItem.settings?.marginTopInDp ?: DEFAULT_PADDING_TOP_IN_DP
        val paddingBottom = listItem.settings?.marginBottomInDp
            ?: DEFAULT_PADDING_BOTTOM_IN_DP
        binding.root.apply {
            setPadding(
                paddingLeft,
                ResourcesUtils.getPxByDp(paddingTop),
                paddingRight,
                ResourcesUtils.getPxByDp(paddingBottom)
            )
        }
    }

    private fun setupBackgroundColor(listItem: ListItem) {
        // Nothing changes without a colour resource, so the root keeps any background it already
        // had.
        listItem.settings?.backgroundColorRes?.let { color ->
            binding.root.setBackgroundColor(ResourcesUtils.getColor(color))
        }
    }

    private companion object {
        const val DEFAULT_PADDING_TOP_IN_DP = 0
        const val DEFAULT_PADDING_BOTTOM_IN_DP = 0
    }
}
