/*
 * Shows a searchable checklist of fuel brands inside the shared map filters scaffold. Filter data
 * left in the previous back-stack entry's saved state seeds a view model, whose screen state flow
 * supplies loading, error and rows, while a second flow supplies the selected ids. Row taps,
 * select-all, reset and retry all call view model methods, and the search box filters a local copy
 * of the rows by their display text.
 */
package su.galrivex.cargoes.hansolofranchise.ui.map.filters.screens.brands

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyContentType
import su.galrivex.cargoes.hansolofranchise.core.data.lazy.LazyListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.map.FuelFiltersData
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.FilterItemValues
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.views.DoneMonoButtonView
import su.galrivex.cargoes.hansolofranchise.ui.map.filters.views.MapFiltersScaffoldView

import ui.EditTextView
import ui.theme.colors
import ui.theme.fonts

@Composable
fun BrandsFilterScreen(
  navController: NavHostController,
  onBackPressed: () -> Unit,
) {
  // Null when there is no previous entry or no value stored under "Data"; it is handed to the
  // factory either way.
  val filtersData = navController.previousBackStackEntry
    ?.savedStateHandle?.get<FuelFiltersData>("Data")
  // Throws IllegalStateException when no view model store owner is provided in composition.
  val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current)
  // The factory runs only if this store holds no view model of this class yet; later
  // recompositions get the same instance, so a new filtersData does not reach it.
  val vm: BrandsFilterScreenViewModel = viewModel(
    viewModelStoreOwner = viewModelStoreOwner,
    factory = BrandsFilterScreenViewModel.Factory(filtersData)
  )
  val screenState by vm.screenStateFlow.collectAsState()
  val itemsSelected by vm.itemsSelectedFlow.collectAsState()

  // The reset action appears only while at least one id is selected.
  MapFiltersScaffoldView(
    title = FilterItemValues.Brands.title,
    icon = R.drawable.ic_arrow_left,
    isLoading = screenState.isLoading,
    isError = screenState.isError,
    isResetActionVisible = itemsSelected.isNotEmpty(),
    onTryAgain = vm::onTryAgain,
    onBackPressed = onBackPressed,
    onReset = vm::onReset,
  ) {
    // System back goes through the same callback as the toolbar arrow and the Done button.
    BackHandler { onBackPressed() }
    FiltersContent(
      modifier = Modifier.weight(1F),
      items = screenState.items,
      itemsSelected = itemsSelected,
      onSelectAll = vm::onSelectAll,
      onBrandSelected = vm::onBrandSelected
    )
    // Done does nothing but go back; the choices are already held by the view model.
    DoneMonoButtonView(
      enabled = true,
      onClick = onBackPressed,
    )
  }
}

@Composable
private fun FiltersContent(
  modifier: Modifier,
  items: List<LazyListItem>,
  itemsSelected: List<Int>,
  onSelectAll: (select: Boolean) -> Unit,
  onBrandSelected: (id: String) -> Unit,
) {
  val scope = rememberCoroutineScope()
  val scrollState = rememberLazyListState()
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // Holds the rows currently listed, and is replaced by a filtered copy of items on each text
    // change.
    val itemsForSearch = remember { mutableStateOf(items) }
    val searchQuery = remember { mutableStateOf("") }
    EditTextView(
      value = "",
      onValueChange = { value: String ->
        runCatching {
          // Matching ignores whitespace and letter case
          searchQuery.value = value.filterNot(Char::isWhitespace)
          // Query and data are both stripped of whitespace and compared without case, so "sh ell"
          // matches "SHELL Oil" as "shell" in "SHELLOil"; runCatching discards a failed String
          // cast on any row's data.
          itemsForSearch.value = items.filter {
            (it.data as String).filterNot(Char::isWhitespace)
              .contains(searchQuery.value, true)
          }
          // Jumps to the top so the first match is visible after each change.
          scope.launch { scrollState.scrollToItem(0) }
        }
      },
      enabled = true,
      readOnly = false,
      placeholder = null,
      leadingIcon = {
        Icon(
          painter = painterResource(R.drawable.ic_search),
          contentDescription = null,
        )
      },
      trailingIcon = {
        Icon(
          painter = painterResource(R.drawable.ic_close),
          contentDescription = null,
        )
      },
      modifier = Modifier
        .shadow(8.dp, ambientColor = colors.primary.gray)
        .fillMaxWidth()
        .heightIn(min = 56.dp)
        .background(colors.base.white),
    )
    LazyColumn(state = scrollState) {
      // Hidden during a search; a query of only spaces becomes empty and still shows the row.
      if (searchQuery.value.isBlank()) {
        item {
          // Checked when the counts match, e.g. 12 rows and 12 selected ids; tapping passes the
          // inverse, so a checked row asks to clear all.
          val selectAllSelected = items.size == itemsSelected.size
          // The empty key is never used, because the click lambda ignores it.
          ItemView(
            key = "",
            displayName = stringResource(R.string.title_select_all),
            checked = selectAllSelected,
          ) { onSelectAll(selectAllSelected.not()) }
          Divider(color = colors.primary.gray16)
        }
      }
      // Count, keys and content types all read the filtered list, so rows keep their identity
      // while filtering.
      items(
        count = itemsForSearch.value.size,
        key = { itemsForSearch.value[it].key },
        contentType = { itemsForSearch.value[it].contentType },
        itemContent = {
          val item = itemsForSearch.value[it]
          val itemKey = item.key
          if (item.contentType == LazyContentType.Item) {
            // Keys are strings but selection holds ints, so a non-numeric key never shows as
            // checked; rows of any other content type draw nothing.
            ItemView(
              key = itemKey,
              displayName = item.data as String,
              checked = itemsSelected.contains(itemKey.toIntOrNull()),
              onKeySelected = onBrandSelected,
            )
            // No divider after the last row.
            if (it != itemsForSearch.value.lastIndex)
              Divider(color = colors.primary.gray16)
          }
        },
      )
    }
  }
}

/**
 * Draws one full-width row that reports its key on click, with a checkbox icon reflecting checked.
 */
@Composable
private fun ItemView(
  key: String,
  displayName: String,
  checked: Boolean,
  onKeySelected: (key: String) -> Unit,
) {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clickable { onKeySelected(key) }
      .padding(horizontal = 16.dp, vertical = 18.dp),
    horizontalArrangement = Arrangement.spacedBy(16.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(
      text = displayName,
      modifier = Modifier.weight(1F),
      style = fonts.body1,
    )
    // Color.Unspecified keeps the drawable's own colours instead of tinting it.
    Icon(
      painter = painterResource(
        if (checked)
          R.drawable.ic_selected_checkbox
        else
          R.drawable.ic_unselected_checkbox
      ),
      contentDescription = null,
      tint = Color.Unspecified,
    )
  }
}
