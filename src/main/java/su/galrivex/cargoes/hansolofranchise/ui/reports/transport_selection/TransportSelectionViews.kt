/*
 * Pieces of the transport selection screen: a lazy list with an "all" row, transport rows and a
 * loading footer, plus toolbar and search content, the apply button and event-driven navigation.
 * Paging is triggered by composition. When the last loaded row is composed while the end is not
 * reached and no page is loading, onEndScrolled is requested. Most pieces wrap a small helper
 * object that is built anew on each call and then invoked.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.transport_selection

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.R
import ui.MonoButton
import ui.ProgressBar
import ui.theme.colors
import ui.theme.fonts

/** The "all" row, the transports, and the next page once the last row shows. */
internal fun LazyListScope.transportList(content: ScreenState, model: TransportSelectionViewModel, allTitle: String) {
    // AllItemContent is built and immediately invoked with the item scope.
    item { AllItemContent(content, allTitle, model)(this) }
    itemsIndexed(content.transports) { index, transport ->
        if (index == content.transports.lastIndex && !content.endReached && !content.loadingNext) LaunchedEffect(index) { model.onEndScrolled() }
        Text(
            transport.registrationNumber + " / " + transport.brandName,
            Modifier
                .clickable(onClick = TransportItemClick(model, transport)::invoke)
                .background(if (content.selectedTransport == transport) colors.primary.gray16 else colors.base.white)
                .padding(horizontal = 16.dp, vertical = 12.dp)
                .fillMaxWidth(),
            style = fonts.body1
        )
    }
    // This footer item exists only while the next page loads.
    if (content.loadingNext) item {
        Box(Modifier.fillMaxWidth().padding(8.dp), Alignment.Center) { ProgressBar(radius = 30.dp) }
    }
}

@Composable
internal fun RowScope.transportBarContent(model: TransportSelectionViewModel, content: ScreenState) =
    TransportSelectionItemContent(model, content)(this)

@Composable
internal fun transportSearchField(query: MutableState<TextFieldValue>, model: TransportSelectionViewModel) =
    SearchFieldContent(query, model)()

@Composable
internal fun selectionFooter(model: TransportSelectionViewModel) = MonoButton(
    modifier = Modifier.fillMaxWidth().padding(16.dp),
    text = stringResource(R.string.button_apply),
    onClick = model::onConfirmClick
)

/**
 * Returns the handler's invoke as a suspend function value; a new handler wraps this controller on
 * each call.
 */
internal fun NavHostController.navigateOnEvent(): suspend (TransportSelectionEvent) -> Unit =
    TransportSelectionEventHandler(this)::invoke
