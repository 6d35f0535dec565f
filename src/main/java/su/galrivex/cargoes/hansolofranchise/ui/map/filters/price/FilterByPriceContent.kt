/*
 * Renders a bottom sheet that filters map prices by fuel category and a maximum price, using the
 * view model's screen state flow. The sheet shows a progress bar while loading and an error view
 * with retry on failure. Otherwise it shows the fuel category chips, the price field and the apply
 * button. Category taps and text edits go back to the view model, which produces a new state that
 * recomposes the sheet. Close and apply are passed on to the caller, and the button's enabled flag
 * comes from the state.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.price

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

import kotlin.text.Regex

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelTypeCategory
import su.galrivex.cargoes.hansolofranchise.ui.views.LoadingErrorView

import ui.EditTextView
import ui.MonoButton
import ui.MonoButtonColor
import ui.ProgressBar
import ui.RoundedBottomSheet
import ui.theme.colors
import ui.theme.fonts

@Composable
fun FilterByPriceContent(
  viewModel: FilterByPriceViewModel,
  onCloseClicked: () -> Unit,
  onApplyClicked: () -> Unit,
) {
  // The state is read through state.value inside the lambdas, so each new emission recomposes
  // whatever read it.
  val state = viewModel.screenStateFlow.collectAsState()
  FiltersContent(
    title = stringResource(R.string.title_show_prices_on_map),
    isLoading = state.value.isLoading,
    isError = state.value.isError,
    onTryAgain = viewModel::onTryAgain,
    onCloseClick = onCloseClicked,
  ) {

    val fuelCategories = state.value.fuelCategories
    val fuelCategoryIdSelected = state.value.fuelCategoryIdSelected
    FuelTypesView(fuelCategories = fuelCategories,
      fuelCategoryIdSelected = fuelCategoryIdSelected,
      onFuelCategoryClicked = { fuelIdCategory -> viewModel.onFuelCategoryChanged(categoryId = fuelIdCategory) },
      modifier = Modifier.padding(top = 8.dp).padding(horizontal = 16.dp).wrapContentHeight()
        .fillMaxWidth())

    Text(text = stringResource(R.string.label_price_up_to),
      style = fonts.body2.copy(fontWeight = FontWeight.Bold),
      modifier = Modifier.padding(top = 24.dp).padding(horizontal = 16.dp).fillMaxWidth())
    // A null price shows as an empty field, so only the "0" placeholder is visible.
    EditTextView(value = state.value.priceUpToValue ?: "",
      onValueChange = viewModel::onValueChange,
      inputRegex = Regex("^\\d{0,3}+(\\.\\d{0,2})?\$"),
      readOnly = false,
      placeholder = { Text(text = "0") },
      keyboardOptions = KeyboardOptions.Default.copy(keyboardType = KeyboardType.Number),
      keyboardActions = KeyboardActions(onDone = { onApplyClicked() }),
      modifier = Modifier.padding(top = 8.dp).padding(horizontal = 16.dp).wrapContentHeight()
        .fillMaxWidth().border(width = 1.dp, color = colors.primary.gray40,
          shape = RoundedCornerShape(4.dp)))
    MonoButton(modifier = Modifier.padding(top = 32.dp).padding(horizontal = 16.dp)
      .fillMaxWidth(),
      text = stringResource(R.string.button_show),
      color = MonoButtonColor.Primary,
      enabled = state.value.isCanApplyFilters,
      onClick = onApplyClicked)
  }
}

@Composable
private fun FiltersContent(
  title: String,
  isLoading: Boolean,
  isError: Boolean,
  onTryAgain: () -> Unit,
  onCloseClick: () -> Unit,
  content: @Composable ColumnScope.() -> Unit,
) {
  RoundedBottomSheet(
    title = title,
    onCloseClick = onCloseClick,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    // Loading is checked before error, so the content lambda runs only when neither flag is set.
    if (isLoading) {
      ProgressBar()
    } else if (isError) {
      LoadingErrorView(
        modifier = Modifier.padding(horizontal = 16.dp).wrapContentHeight().fillMaxWidth(),
        clicked = onTryAgain,
      )
    } else {
      content()
    }
  }
}

@Composable
private fun FuelTypesView(
  fuelCategories: List<FuelTypeCategory>,
  fuelCategoryIdSelected: String?,
  onFuelCategoryClicked: (String) -> Unit,
  modifier: Modifier,
) {

  FlowRow(modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
    verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top)) {
    // A null value or display name becomes "". Categories with a null value therefore share the id
    // "" and are highlighted together when the selected id is "".
    fuelCategories.forEach { category ->
      CategoryItemView(fuelCategoryId = category.value ?: "",
        fuelCategoryName = category.displayName ?: "",
        fuelCategoryIdSelected = fuelCategoryIdSelected,
        onClick = onFuelCategoryClicked)
    }
  }
}

/**
 * Defined once at top level and shared by every chip. The circle clip comes before clickable and
 * background, so the tap area and the fill both follow the rounded shape.
 */
private val modifierItemCategory = Modifier.wrapContentSize().clip(CircleShape)

@Composable
private fun CategoryItemView(
  fuelCategoryId: String,
  fuelCategoryName: String,
  fuelCategoryIdSelected: String?,
  onClick: (String) -> Unit,
) {
  // Ids here are never null, so a null selection highlights no chip.
  val selected = fuelCategoryId == fuelCategoryIdSelected
  val textColor = if (selected) colors.base.white else colors.semantic.blue
  val backgroundColor = if (selected) colors.semantic.blue else colors.semantic.blue16
  // indication = null turns off the press ripple. The remembered interaction source stays with
  // each chip across recompositions. Padding is applied after background, so the fill also covers
  // the padding.
  Text(modifier = modifierItemCategory
    .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { onClick(fuelCategoryId) }
    .background(backgroundColor).padding(horizontal = 12.dp, vertical = 10.dp),
    text = fuelCategoryName,
    style = fonts.body2.copy(color = textColor))
}
