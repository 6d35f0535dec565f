/*
 * Shows a bank picker: a hint, a search field and a scrolling list of banks, where a click passes
 * a string to the caller. Each query is normalized, the list scrolls back to the top, and the
 * banks whose normalized names contain the query are written to a local state that the list
 * renders. When no bank matches, a "nothing found" placeholder takes the list's place.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.BankMemberItem
import ui.EditTextView
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Composable
internal fun BankSelectionContent(
    banks: List<BankMemberItem>,
    onBankMemberClicked: (String) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val lazyListState = rememberLazyListState()

    // Starts with the full list and is replaced only by the search callback below.
    val dataState = remember { mutableStateOf(banks) }

    // Example: typing "Sber Bank" gives the request "sberbank", which then filters the full list
    // rather than the previous result.
    val onSearchQueryChange: (String) -> Unit = { query: String ->
        val searchRequest = query.filterForSearch()
        scope.launch {
            // Any exception from scrolling is swallowed, so the filter below still runs.
            runCatching {
                // Scrolls only when the list is not already at the top, so typing while at the top
                // causes no extra scroll.
                if (lazyListState.firstVisibleItemIndex > 0) {
                    lazyListState.scrollToItem(0)
                }
            }
            // A bank with a null name is compared as "", so it matches only an empty request. A
            // query with no letters, such as "12 -", becomes "" and brings back every bank.
            dataState.value = banks.filter {
                it.name.orEmpty().searchBy(searchRequest)
            }
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.description_after_select_bank),
            style = fonts.body2,
            modifier = Modifiers.modifierWrapContentSize
                .padding(horizontal = 16.dp)
        )
        EditTextView(
            "",
            onValueChange = onSearchQueryChange,
            placeholder = {
                Text(
                    text = stringResource(R.string.label_search),
                    style = fonts.body2
                )
            },
            leadingIcon = {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = null
                )
            },
            modifier = Modifiers.modifierFillMaxWidth
                .padding(horizontal = 16.dp)
                .heightIn(min = 48.dp)
                .border(
                    width = 1.dp,
                    color = colors.primary.gray40,
                    shape = RoundedCornerShape(4.dp)
                ),
            keyboardOptions = KeyboardOptions.Default.copy(
                capitalization = KeyboardCapitalization.Unspecified,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            )
        )
        LazyColumn(
            modifier = Modifiers.modifierFillMaxSize,
            state = lazyListState,
            contentPadding = PaddingValues(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // When nothing matches, the placeholder is the only item, because the items call below
            // then adds nothing.
            if (dataState.value.isEmpty()) {
                item {
                    SearchEmptyView()
                }
            }
            items(dataState.value) { item ->
                BankMemberItemView(item, onBankMemberClicked)
            }
        }
    }
}

@Composable
private fun SearchEmptyView() {
    Column(
        modifier = Modifiers.modifierFillMaxWidth,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_nothing_found),
            contentDescription = null
        )
        Text(
            text = stringResource(id = R.string.label_nothing_found),
            style = fonts.h6
        )
    }
}

/**
 * Lowercases, drops whitespace and keeps only letters, so digits and punctuation never take part
 * in matching. For example, "Bank-24 A" becomes "banka".
 */
private fun String.filterForSearch() = lowercase().filter {
    !it.isWhitespace()
}.filter {
    it.isLetter()
}

/**
 * Normalizes the bank name the same way as the query, so "Alfa-Bank" matches the request "fab"
 * because both sides are compared as letters only.
 */
private fun String.searchBy(searchRequest: String): Boolean = filterForSearch().contains(searchRequest, ignoreCase = true)
