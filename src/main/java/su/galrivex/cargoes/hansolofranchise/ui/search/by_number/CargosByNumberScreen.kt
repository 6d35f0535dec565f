/*
 * Builds the search-by-number screen from the fragment's view model state. At the top is a
 * one-line query field with a clear button. Below it is one of four things: a loader, an error
 * with retry, an empty message, or the list of cargos. User input goes out through listener and
 * action objects built from the fragment, and each new state from screenStateFlow recomposes the
 * screen. The top bar title and back button come from CargosByNumberFragmentSingletons.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.by_number

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ui.ProgressBar
import ui.UniversalErrorOnScreen
import ui.theme.colors
import ui.theme.fonts

/**
 * Search field on top; below it the loader, the error with retry, the empty texts or the found
 * cargos.
 */
@Composable
fun CargosByNumberScreen(fragment: CargosByNumberFragment) {
    // collectAsState recomposes this screen on each new state value.
    val state by fragment.cargosViewModel.screenStateFlow.collectAsState()
    Scaffold(topBar = { CargosTopBarContent(fragment)() }) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // A null query shows as an empty field. Each edit goes to SearchQueryChangeListener.
            OutlinedTextField(
                value = state.searchQuery ?: "",
                onValueChange = SearchQueryChangeListener(fragment),
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                singleLine = true,
                trailingIcon = {
                    if (!state.searchQuery.isNullOrEmpty()) {
                        // The clear button exists only while the query is non-empty, so an empty
                        // field has no trailing icon.
                        IconButton(onClick = ClearTextInputAction(fragment)) {
                            // Has no content description, so accessibility services do not
                            // announce this icon.
                            Icon(Icons.Filled.Clear, contentDescription = null)
                        }
                    }
                }
            )
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                // The order of the branches decides the case: loading wins over error, and error
                // wins over both the empty texts and a non-empty list.
                when {
                    state.isLoading -> ProgressBar()
                    state.isError -> UniversalErrorOnScreen(clicked = RetryAction(fragment))
                    // Reached only when neither loading nor error is set. Both texts come from the
                    // state.
                    state.cargos.isEmpty() -> Column(
                        Modifier.padding(16.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(state.emptyTitle, style = fonts.h6, textAlign = TextAlign.Center)
                        Text(state.emptyMessage, color = colors.primary.gray80, textAlign = TextAlign.Center)
                    }
                    else -> LazyColumn(Modifier.fillMaxSize(), content = CargosLazyListContent(state, fragment))
                }
            }
        }
    }
}

/**
 * Delegates to the shared title in CargosByNumberFragmentSingletons.
 */
@Composable
fun CargosTopBarTitle() = CargosByNumberFragmentSingletons.topBarTitle()

/**
 * Back button slot for the top bar. A click calls the fragment's onBackPressed, and the icon is
 * the shared one from the singletons.
 */
class CargosTopBarSlot(private val fragment: CargosByNumberFragment) {
    @Composable
    operator fun invoke() = IconButton(
        onClick = { fragment.onBackPressed() },
        content = CargosByNumberFragmentSingletons.backIcon
    )
}
