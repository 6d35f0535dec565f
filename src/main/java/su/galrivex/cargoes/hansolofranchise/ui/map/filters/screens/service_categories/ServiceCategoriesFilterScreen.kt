/*
 * Shows the service categories as selectable chips on a map filter screen, backed by
 * ServiceCategoriesFilterScreenViewModel. The screen collects the view model's state flow and
 * redraws whenever loading, error, the category list or the selected id changes. Each chip click,
 * and the reset action with null, goes straight to onServiceCategoryChanged. The Done button and
 * system back only call onBackPressed, so nothing extra is submitted when the screen closes.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.service_categories

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.map.ServiceCategory
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.FilterItemValues
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.views.DoneMonoButtonView
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.views.MapFiltersScaffoldView
import su.galrivex.cargoes.hansolofranchise.ui.map.utils.ServiceCategoryRes

import ui.theme.colors
import ui.theme.fonts

@Composable
fun ServiceCategoriesFilterScreen(onBackPressed: () -> Unit) {
    // The factory builds the view model; viewModel() keeps one instance for this screen's owner
    // across recompositions.
    val viewModel: ServiceCategoriesFilterScreenViewModel = viewModel(factory = ServiceCategoriesFilterScreenViewModel.Factory())
    val screenState by viewModel.screenStateFlow.collectAsState()

    // The reset action shows only while a category is selected, and it clears the selection by
    // passing null. When loading fails, onTryAgain lets the view model reload.
    MapFiltersScaffoldView(
        FilterItemValues.ServiceCategories.title,
        R.drawable.ic_arrow_left,
        screenState.isLoading,
        screenState.isError,
        isResetActionVisible = screenState.serviceCategoryIdSelected != null,
        onTryAgain = { viewModel.onTryAgain() },
        onBackPressed = onBackPressed,
        onReset = { viewModel.onServiceCategoryChanged(null) }
    ) {
        // Sends the system back gesture to the same callback as the arrow icon and the Done
        // button.
        BackHandler(onBack = onBackPressed)

        // The weight gives the list the space left in the scaffold, so the list scrolls and the
        // Done button below stays in place.
        FiltersContent(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(state = rememberScrollState())
                .padding(16.dp),
            serviceCategories = screenState.serviceCategories,
            serviceCategoryIdSelected = screenState.serviceCategoryIdSelected,
            onServiceCategoryClicked = { viewModel.onServiceCategoryChanged(it) }
        )

        // Always enabled, because the choice is already held by the view model and this button
        // only leaves the screen.
        DoneMonoButtonView(
            enabled = true,
            onClick = onBackPressed
        )
    }
}

/**
 * FlowRow needs the opt-in. It wraps the chips onto new lines as width runs out, with an 8dp gap
 * both ways.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun FiltersContent(
    modifier: Modifier,
    serviceCategories: List<ServiceCategory>,
    serviceCategoryIdSelected: String?,
    onServiceCategoryClicked: (String?) -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.Top),
        ) {
            // The click lambda uses the id captured here and ignores the argument
            // ServiceCategoryView passes, which holds the same value.
            serviceCategories.forEach { serviceCategory ->
                ServiceCategoryView(
                    serviceCategory = serviceCategory,
                    serviceCategoryIdSelected = serviceCategoryIdSelected,
                    enabled = true,
                    onClick = { onServiceCategoryClicked(serviceCategory.id) }
                )
            }
        }
    }
}

/**
 * Draws one chip: its colors and its icon both depend on whether its id matches the selected id.
 */
@Composable
private fun ServiceCategoryView(
    serviceCategory: ServiceCategory,
    serviceCategoryIdSelected: String?,
    enabled: Boolean = true,
    onClick: (String?) -> Unit,
) {
    val id = serviceCategory.id
    val categoryCode = serviceCategory.categoryCode
    // A missing name becomes an empty label, so the chip still draws with only its icon.
    val name = serviceCategory.name ?: ""
    val selected = id == serviceCategoryIdSelected

    val backgroundColor = if (selected) colors.base.darkBlue else colors.primary.gray8
    val textColor = if (selected) colors.base.white else colors.primary.gray80
    // The icon is looked up from the category code and the selected flag, so each chip has a
    // separate selected icon.
    val iconRes = ServiceCategoryRes.getServiceCategoryIcon(categoryCode, selected)
    val interactionSource = remember { MutableInteractionSource() }
    // Keeps the same click lambda across recompositions until onClick or the category id changes.
    val onClickAction = remember(onClick, serviceCategory.id) { { onClick(id) } }

    // The clip comes before clickable and background, so both the hit area and the fill keep the
    // 4dp rounded corners. With indication set to null, a press shows no ripple, and only the
    // color change marks the choice.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClickAction,
                enabled = enabled
            )
            .background(color = backgroundColor)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An unspecified tint keeps the drawable's own colors and does not tint it with the text
        // color.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = "",
            tint = Color.Unspecified,
        )
        Text(
            text = name,
            style = fonts.body2.copy(
                color = textColor,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}
