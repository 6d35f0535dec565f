/*
 * Shows a list of load requests in Compose, with optional status filter chips above it, and opens
 * the found-requests screen for a given set of ids. onCreateView returns a ComposeView that
 * renders LoadRequestContent. That composable collects viewModel.screenStateFlow and passes its
 * loading, error, updating and refreshing flags to ScreenScaffoldView; refresh, retry and chip
 * taps go back to the view model. Events on the parent-scoped SearchSharedViewModel's
 * loadRequestCreatedFlow are forwarded to viewModel.onRefreshByData. The private helpers build
 * each card's header and route and choose status colours and price strings. Before navigating,
 * navigateToFoundRequestsFragment stores the ids as JSON in NavObjectStore, keyed by the action's
 * "id" argument.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadListItem
import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadStatusData
import su.galrivex.cargoes.hansolofranchise.core.enums.LoadMatchingStatus
import su.galrivex.cargoes.hansolofranchise.core.enums.LoadStatus
import su.galrivex.cargoes.hansolofranchise.core.extensions.repeatOnViewLifecycleResume
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.core.utils.FormatUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.FoundRequestsData
import su.galrivex.cargoes.hansolofranchise.ui.search.SearchSharedViewModel
import ui.ProgressBar
import ui.ScreenScaffoldView
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

class LoadRequestsFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    /**
     * Built by a factory with a no-argument constructor and scoped to this fragment, so it is
     * created once and kept for the fragment's lifetime.
     */
    internal val viewModel: LoadRequestsViewModel by viewModels {
        viewModelFactory { initializer { LoadRequestsViewModel() } }
    }
    /**
     * Scoped to the parent fragment, so this instance is shared with any other fragment under the
     * same parent. requireParentFragment throws if this fragment is not hosted inside another
     * fragment.
     */
    internal val sharedViewModel: SearchSharedViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Returns its own ComposeView and does not call super, so the layout id passed to the base
     * constructor is not inflated on this path.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            FuelTheme {
                LoadRequestContent()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvent()
    }

    private fun observeEvent() {
        // Collection is wrapped in repeatOnViewLifecycleResume. Every emission from the shared
        // flow is passed with its payload to onRefreshByData.
        repeatOnViewLifecycleResume {
            sharedViewModel.loadRequestCreatedFlow.collect(viewModel::onRefreshByData)
        }
    }

    @Composable
    fun LoadRequestContent() {
        val density = LocalDensity.current.density
        var scrollableState by remember { mutableStateOf(Size.Zero) }
        val screenState by viewModel.screenStateFlow.collectAsState()
        // The swipe indicator state is seeded from isRefreshing, so a refresh driven by the view
        // model also shows the pull-to-refresh spinner.
        val swipeState = rememberSwipeRefreshState(screenState.isRefreshing)
        ScreenScaffoldView(
            state = swipeState,
            isLoading = screenState.isLoading,
            isError = screenState.isError,
            isUpdating = screenState.isUpdating,
            swipeEnabled = true,
            onRefresh = viewModel::onRefresh,
            onTryAgain = TryAgainAction(viewModel),
            topBar = {
                if (screenState.isChipsVisibility) {
                    ChipsView(
                        statuses = screenState.statuses,
                        statusSelected = screenState.statusSelected,
                        enabled = !screenState.isUpdating,
                        onChipSelected = viewModel::onChipSelected,
                    )
                }
            },
        ) {
            // Builds the list content from the density, a freshly remembered Size state, a second
            // collection of the same screen state flow and this fragment, then invokes the result
            // as the scaffold body.
            LoadRequestsListContent(density, remember { mutableStateOf(Size.Zero) }, viewModel.screenStateFlow.collectAsState(), this@LoadRequestsFragment)()
        }
    }

    @Composable
    private fun ChipsView(statuses: List<LoadStatusData>, statusSelected: LoadStatus?, enabled: Boolean, onChipSelected: (LoadStatus) -> Unit) {
        LazyRow(
            modifier = Modifiers.modifierFillMaxWidth.background(colors.base.white),
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            userScrollEnabled = enabled
        ) {
            // A chip is highlighted only when its status equals statusSelected. When no status is
            // selected (null), every chip is drawn unselected.
            items(statuses) { chip ->
                SearchChipsItemView(
                    model = chip,
                    selected = statusSelected == chip.status,
                    enabled = enabled,
                ) {
                    // Reports the tapped chip's status. Whether that status counts as a new filter
                    // is decided by viewModel.onChipSelected.
                    onChipSelected(chip.status)
                }
            }
        }
    }

    @Composable
    fun RequestItemView(item: LoadListItem, enabled: Boolean, onClick: () -> Unit) {
        // The card has square corners and handles clicks only while enabled is true.
        Card(
            modifier = Modifiers.modifierFillMaxWidth.clickable(enabled = enabled, onClick = onClick),
            shape = RectangleShape,
            backgroundColor = colors.base.white,
        ) {
            Column(
                modifier = Modifiers.modifierFillMaxWidth.padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                RequestHeaderView(item)
                Divider(color = colors.primary.gray16)
                RequestRouteView(item)
            }
        }
    }

    @Composable
    private fun RequestHeaderView(item: LoadListItem) {
        Column(
            modifier = Modifiers.modifierWrapContentSize.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The status text takes a weight of 1, so it fills the row and ellipsizes, leaving
                // the matching badge at its natural width. A null status gives empty text in the
                // default gray80 colour.
                Text(
                    modifier = Modifier.weight(1f),
                    text = item.status?.displayName.orEmpty(),
                    style = fonts.caption.copy(
                        color = getStatusTextColor(item.status?.status),
                        fontWeight = FontWeight.Bold),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Matching badge drawn as a rounded pill. When matches or its status is null, the
                // text is empty but the padded gray16 background is still drawn.
                Text(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(getMatchingStatusColor(item.matches?.status?.status))
                        .padding(horizontal = 4.dp, vertical = 0.5.dp),
                    text = item.matches?.status?.displayName.orEmpty(),
                    style = fonts.caption.copy(
                        color = getMatchingStatusTextColor(item.matches?.status?.status),
                        fontWeight = FontWeight.Bold
                    ),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = item.number.orEmpty(),
                    style = fonts.caption.copy(color = colors.primary.gray),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Shows the formatted tariff, or the per-km price when the tariff formats to empty
                // (see getTariffWithVat).
                Text(
                    text = getTariffWithVat(item),
                    style = fonts.body1.copy(fontWeight = FontWeight.Bold),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = item.trailerType.orEmpty(),
                    style = fonts.caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Secondary price line whose content depends on what the header already shows (see
                // getCostWithVat).
                Text(
                    text = getCostWithVat(item),
                    style = fonts.caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }

    @Composable
    private fun RequestRouteView(item: LoadListItem) {
        Row(
            modifier = Modifiers.modifierWrapContentSize.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // A vertical route icon drawn next to the loading city and date and the unloading
            // city.
            Image(
                painter = painterResource(id = R.drawable.ic_route_vertical),
                contentDescription = null
            )
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The loading city and date each keep a minimum height of 20dp, so the column
                    // stays aligned with the route icon even when a value is empty.
                    Text(
                        modifier = Modifier.heightIn(min = 20.dp),
                        text = item.cityLoading.orEmpty(),
                        style = fonts.body2,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    Text(
                        modifier = Modifier.heightIn(min = 20.dp),
                        text = item.dateLoading.orEmpty(),
                        style = fonts.body2.copy(color = colors.primary.gray80),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
                Text(
                    text = item.cityUnloading.orEmpty(),
                    style = fonts.body2,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }

    @Composable
    fun NextLoadingRequestsView() {
        Box(
            modifier = Modifiers.modifierFillMaxWidth.padding(horizontal = 16.dp, vertical = 8.dp),
            contentAlignment = Alignment.Center
        ) {
            ProgressBar(radius = 25.dp)
        }
    }

    // Shows the VAT note instead of the price when exactly one of the tariff and the per-km price is present
    private fun getCostWithVat(item: LoadListItem) = FormatUtils.formatPricePerKmWithVat(item.costPerKilometer?.costWithVat).orEmpty().let { price ->
        val includingVat = ResourcesUtils.getString(R.string.including_vat)
        // Whether a tariff exists is decided only by non-null tariffWithVat, not by whether it
        // formats to a non-empty string.
        val hasTariff = item.tariffWithVat != null
        // Worked cases: with a tariff and a per-km price, the per-km price is shown. With a tariff
        // and no price, the VAT note is shown. With no tariff and a price, the header already
        // shows the per-km price, so the VAT note is shown here instead. With neither, the result
        // is an empty string.
        if (hasTariff && price.isEmpty() || !hasTariff && price.isNotEmpty()) includingVat else price
    }

    /**
     * Formats the per-km price with formatPricePerKm, a different formatter from the one
     * getCostWithVat uses for the same value. It is used only when the formatted tariff is empty.
     */
    private fun getTariffWithVat(item: LoadListItem) = FormatUtils.formatPricePerKm(item.costPerKilometer?.costWithVat).orEmpty().let { pricePerKm ->
        FormatUtils.formatPrice(item.tariffWithVat).orEmpty().ifEmpty { pricePerKm }
    }

    /**
     * Loaded is green, NotLoadedAndNotActual and Cancelled are red, and every other status,
     * including null, is gray80.
     */
    private fun getStatusTextColor(status: LoadStatus?) = when (status) {
        LoadStatus.Loaded -> colors.semantic.green
        LoadStatus.NotLoadedAndNotActual, LoadStatus.Cancelled -> colors.semantic.red
        else -> colors.primary.gray80
    }

    /**
     * Only Found gets white text, which sits on the green badge background chosen by
     * getMatchingStatusColor. Every other value, null included, gets gray80 text.
     */
    private fun getMatchingStatusTextColor(status: LoadMatchingStatus?) = when (status) {
        LoadMatchingStatus.Found -> colors.base.white
        else -> colors.primary.gray80
    }

    /**
     * Found gives a green badge. Any other value, including null, gives gray16.
     */
    private fun getMatchingStatusColor(status: LoadMatchingStatus?) = when (status) {
        LoadMatchingStatus.Found -> colors.semantic.green
        else -> colors.primary.gray16
    }

    /**
     * Public and not called within this class. It passes the ids to the destination through
     * NavObjectStore instead of navigation arguments.
     */
    fun navigateToFoundRequestsFragment(ids: List<String>) {
        val data = FoundRequestsData(ids)
        val action = MainNavigationDirections.actionToFoundRequestsFragment()
        try {
            // Nothing happens unless checkNavigationDirections accepts the action.
            if (checkNavigationDirections(action)) {
                // The action's "id" argument is the key under which the JSON is stored. When it is
                // empty, nothing is stored, but navigation still happens.
                val id = action.arguments.getString("id").orEmpty()
                if (id.isNotEmpty()) {
                    val jsonAdapter = NavObjectStore.getJsonAdapter(FoundRequestsData::class.java)
                    // A serialization failure becomes an empty string, which skips storing. The
                    // destination is opened without the ids in that case.
                    val json = runCatching { jsonAdapter.toJson(data) }.getOrNull().orEmpty()
                    if (json.isNotEmpty()) {
                        NavObjectStore.setJson(id, json)
                    }
                }
                navController.navigate(action)
            }
        } catch (ex: Throwable) {
            ex.printStackTrace()
        }
    }
}
