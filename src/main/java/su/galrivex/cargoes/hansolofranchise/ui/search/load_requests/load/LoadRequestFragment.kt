/*
 * Builds and hosts a Compose form for creating a load request inside a navigation fragment. The
 * view is a ComposeView whose content collects the view model's screen state and renders it inside
 * a modal bottom sheet layout. The section composables (contractor, trailer type, directions,
 * cost, date, time interval and comment) get their values and callbacks as parameters and hold no
 * screen state of their own. Pickers use a shared slot of sheet content, of the same type that
 * showBottomSheet accepts. Site selection is a separate destination: navigateToSitesSelection
 * stores the current selection as JSON in NavObjectStore before navigating, and the chosen sites
 * come back through the "RESULT" fragment result, which is forwarded to the view model.
 * popBackStack publishes created ids to the previous screen and then goes back.
 */
package su.galrivex.cargoes.hansolofranchise.ui.search.load_requests.load

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.MainNavigationDirections
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.CarrierContractor
import su.galrivex.cargoes.hansolofranchise.core.entities.Site
import su.galrivex.cargoes.hansolofranchise.core.entities.TrailerType
import su.galrivex.cargoes.hansolofranchise.core.entities.loads.LoadRequestCreatedData
import su.galrivex.cargoes.hansolofranchise.core.store.NavObjectStore
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionMode
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.SitesSelectionScreenData
import su.galrivex.cargoes.hansolofranchise.ui.data.entities.add_resources.DateInputFieldData
import su.galrivex.cargoes.hansolofranchise.ui.data.enums.SiteType
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.ChooseField
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputDateWithTitle
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.InputField
import su.galrivex.cargoes.hansolofranchise.ui.views.ChipItemView
import su.galrivex.cargoes.hansolofranchise.ui.views.DirectionItemView
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.AlertBannerView
import ui.InputFieldData
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * The layout id is passed to the base class, but onCreateView is overridden without calling super,
 * so the view actually used is the ComposeView built there.
 */
class LoadRequestFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    /**
     * Resolved lazily from the fragment arguments; its filters are read only when the view model
     * factory runs.
     */
    private val navArgs: LoadRequestFragmentArgs by navArgs()
    /**
     * The factory lambda runs only when no view model exists yet for this fragment, so
     * navArgs.filters is read once per view model and not on every configuration change. It is
     * internal, so code elsewhere in the module can reach it.
     */
    internal val viewModel: LoadRequestViewModel by viewModels {
        LoadRequestViewModel.Factory(navArgs.filters)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // requireContext throws if the fragment is not attached; onCreateView is only called while
        // it is attached.
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    LoadRequestContent()
                }
            }
        }
    }

    /**
     * Both steps run after the view exists, because observeEvents scopes its coroutine to
     * viewLifecycleOwner, which is only available once the view has been created.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeEvents()
        // Registered on every view creation; each registration for the "RESULT" key replaces the
        // previous listener, so there are no duplicate deliveries.
        setupFragmentResultListeners()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including when the user comes back from the sites selection
        // destination, not only on first display.
        hideActionBar()
    }

    @Composable
    internal fun LoadRequestContent() {
        val coroutineScope = rememberCoroutineScope()
        // Holds the composable shown inside the sheet; null means nothing has been put there yet.
        val bottomSheetContent = remember {
            mutableStateOf<(@Composable ColumnScope.() -> Unit)?>(null)
        }
        // With skipHalfExpanded set, the sheet moves only between Hidden and Expanded, never
        // stopping at a half-open state.
        val bottomSheetState = rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            skipHalfExpanded = true
        )
        // May be null when no keyboard controller is provided; it is handed on as is to the
        // show-sheet builder.
        val keyboardController = LocalSoftwareKeyboardController.current

        // collectAsState triggers recomposition on each new value of screenStateFlow; every field
        // below reads screenState.value during this composition.
        val screenState = viewModel.screenStateFlow.collectAsState()

        val showBottomSheet = loadRequestShowBottomSheet(
            coroutineScope,
            keyboardController,
            bottomSheetContent,
            bottomSheetState
        )
        val hideBottomSheet = loadRequestHideBottomSheet(
            coroutineScope,
            bottomSheetState,
            bottomSheetContent
        )
        // Back handling gets the sheet state and the hide callback, so it can see whether the
        // sheet is open in addition to reaching the fragment.
        val onHandleBackPressed = loadRequestOnHandleBackPressed(
            bottomSheetState,
            hideBottomSheet,
            this@LoadRequestFragment
        )

        ScreenLayout(
            bottomSheetState = bottomSheetState,
            isLoading = screenState.value.isLoading,
            isError = screenState.value.isError,
            isUpdating = screenState.value.isUpdating,
            onTryAgain = loadRequestOnTryAgain(viewModel),
            onBackPressed = loadRequestOnRetry(viewModel),
            sheetContent = loadRequestSheetContent(bottomSheetContent),
            content = loadRequestContent(
                onBackPressed = onHandleBackPressed,
                fragment = this@LoadRequestFragment,
                showBottomSheet = showBottomSheet,
                hideBottomSheet = hideBottomSheet,
                screenState = screenState
            )
        )
    }

    /**
     * Places the loading, error and updating wrapper inside the bottom sheet layout, so the sheet
     * and its scrim are drawn over whichever of those states is showing.
     */
    @Composable
    private fun ScreenLayout(
        bottomSheetState: ModalBottomSheetState,
        isLoading: Boolean,
        isError: Boolean,
        isUpdating: Boolean,
        onTryAgain: () -> Unit,
        onBackPressed: () -> Unit,
        sheetContent: @Composable (ColumnScope.() -> Unit),
        content: @Composable (ColumnScope.() -> Unit)
    ) {
        BottomSheetLayout(
            bottomSheetState = bottomSheetState,
            sheetContent = sheetContent
        ) {
            screenLayoutContent(
                isLoading = isLoading,
                isError = isError,
                isUpdating = isUpdating,
                onTryAgain = onTryAgain,
                onBackPressed = onBackPressed,
                content = content
            )
        }
    }

    @Composable
    private fun BottomSheetLayout(
        bottomSheetState: ModalBottomSheetState,
        sheetContent: @Composable (ColumnScope.() -> Unit),
        content: @Composable () -> Unit
    ) {
        // Only the top corners are rounded, because the sheet rises from the bottom edge. The
        // scrim is the dark blue colour at 20% opacity.
        ModalBottomSheetLayout(
            sheetContent = sheetContent,
            sheetState = bottomSheetState,
            sheetShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
            sheetBackgroundColor = colors.base.white,
            scrimColor = colors.base.darkBlue.copy(alpha = 0.2f),
            content = content
        )
    }

    /**
     * Shows the chosen contractor as a single choose field; the list and current selection go into
     * building the click handler that opens the picker.
     */
    @Composable
    internal fun ContractorElementView(
        modifier: Modifier,
        contractors: List<CarrierContractor>,
        contractorSelected: CarrierContractor?,
        error: String?,
        enabled: Boolean,
        showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
        hideBottomSheet: () -> Unit,
        onContractorSelected: (CarrierContractor) -> Unit,
    ) {
        // Not wrapped in remember, so a new click handler is built on every recomposition and
        // always sees the latest contractors list and selection.
        val onClick = contractorElementOnClick(
            showBottomSheet,
            hideBottomSheet,
            contractors,
            contractorSelected,
            onContractorSelected
        )
        // An empty string is shown when no contractor is selected.
        ChooseField(
            modifier = modifier,
            title = stringResource(R.string.label_your_contractor),
            value = contractorSelected?.name ?: "",
            error = error,
            enabled = enabled,
            onClick = onClick,
        )
    }

    /**
     * Combines a clickable trailer type header with a lifting capacity input, separated by a
     * divider, in one column.
     */
    @Composable
    internal fun TrailerTypeElementView(
        modifier: Modifier,
        trailerTypes: List<TrailerType>,
        trailerTypeSelected: TrailerType?,
        trailerTypeError: String?,
        liftingCapacityField: InputFieldData,
        showBottomSheet: (@Composable ColumnScope.() -> Unit) -> Unit,
        hideBottomSheet: () -> Unit,
        onTrailerTypeSelected: (TrailerType) -> Unit,
        onLiftingCapacityChanged: (String) -> Unit,
    ) {
        val onClick = trailerTypeElementOnClick(
            showBottomSheet,
            hideBottomSheet,
            trailerTypes,
            trailerTypeSelected,
            onTrailerTypeSelected
        )
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only this header column is clickable, so taps on the lifting capacity input below do
            // not open the trailer type picker.
            Column(
                modifier = Modifiers.modifierFillMaxWidth
                    .clickable(enabled = true, onClick = onClick)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        modifier = Modifier.weight(1f),
                        text = stringResource(R.string.label_trailer_type),
                        style = fonts.body1,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Icon(
                        painter = painterResource(R.drawable.ic_chevron_right),
                        contentDescription = null,
                        tint = colors.primary.gray80
                    )
                }
                // The name line appears only for a non-null selection with a non-empty name; for
                // example, a selected type whose name is "" shows no second line.
                if (!trailerTypeSelected?.name.isNullOrEmpty()) {
                    Text(
                        text = trailerTypeSelected?.name ?: "",
                        style = fonts.caption,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
                // The error shows below the selected name in red caption style, and only when it
                // is non-empty.
                if (!trailerTypeError.isNullOrEmpty()) {
                    Text(
                        text = trailerTypeError,
                        style = fonts.caption.copy(color = colors.semantic.red)
                    )
                }
            }
            Divider(
                color = colors.primary.gray16
            )
            InputField(
                field = liftingCapacityField,
                modifier = Modifiers.modifierFillMaxWidth.padding(16.dp),
                onFocusEvent = {},
                onChange = onLiftingCapacityChanged
            )
        }
    }

    /**
     * Renders the from/to direction rows plus a toggle that disables the unloading row when any
     * unloading direction is allowed.
     */
    @Composable
    internal fun DirectionsElementView(
        modifier: Modifier,
        loadingSitesFormatted: String,
        unloadingSitesFormatted: String,
        loadingSitesError: String?,
        unloadingSitesError: String?,
        unloadingAllDirections: Boolean,
        onLoadingSitesSelectionClicked: () -> Unit,
        onUnloadingSitesSelectionClicked: () -> Unit,
        onLoadingSitesResetClicked: () -> Unit,
        onUnloadingSitesResetClicked: () -> Unit,
        onUnloadingAllDirectionsChanged: (Boolean) -> Unit
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.direction),
                style = fonts.h6
            )
            Column(
                modifier = Modifiers.modifierFillMaxWidth.padding(top = 24.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                DirectionItemView(
                    value = loadingSitesFormatted,
                    hint = stringResource(R.string.direction_from),
                    error = loadingSitesError,
                    onClick = onLoadingSitesSelectionClicked,
                    onResetClick = onLoadingSitesResetClicked
                )
                // Disabled whenever unloadingAllDirections is true, so with the toggle checked the
                // unloading row cannot be opened.
                DirectionItemView(
                    value = unloadingSitesFormatted,
                    hint = stringResource(R.string.direction_to),
                    error = unloadingSitesError,
                    enabled = !unloadingAllDirections,
                    onClick = onUnloadingSitesSelectionClicked,
                    onResetClick = onUnloadingSitesResetClicked
                )
            }
            Row(
                modifier = Modifiers.modifierFillMaxWidth.padding(top = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.direction_any_to),
                    style = fonts.body1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // Keyed on both the flag and the callback, so the lambda is rebuilt when the flag
                // flips and never holds a stale value; for example, after going from false to
                // true, the next click is built with true.
                val onClick = remember(unloadingAllDirections, onUnloadingAllDirectionsChanged) {
                    directionsOnClick(unloadingAllDirections, onUnloadingAllDirectionsChanged)
                }
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.size(24.dp)
                ) {
                    // The same check icon helper is also used by the plus-one-day and
                    // any-time-interval toggles.
                    directionsCheckIcon(unloadingAllDirections)
                }
            }
        }
    }

    /**
     * Shows carrier rate and cost per km as two inputs, separated by the lowercased "or" label.
     */
    @Composable
    internal fun CostElementView(
        modifier: Modifier,
        carrierRateField: InputFieldData,
        costPerKmField: InputFieldData,
        onCarrierRateFieldChanged: (String) -> Unit,
        onCostPerKmFieldChanged: (String) -> Unit
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = stringResource(R.string.title_cost),
                style = fonts.h6
            )
            InputField(
                field = carrierRateField,
                modifier = Modifiers.modifierFillMaxWidth.padding(top = 24.dp),
                onFocusEvent = {},
                onChange = onCarrierRateFieldChanged
            )
            Text(
                modifier = Modifiers.modifierFillMaxWidth.padding(top = 12.dp),
                text = stringResource(R.string.or).lowercase(),
                style = fonts.body1.copy(color = colors.primary.gray64)
            )
            InputField(
                field = costPerKmField,
                modifier = Modifiers.modifierFillMaxWidth.padding(top = 24.dp),
                onFocusEvent = {},
                onChange = onCostPerKmFieldChanged
            )
        }
    }

    /**
     * Shows a date input, quick date chips, a plus-one-day toggle and, when that applies, a banner
     * with the resulting from/to range.
     */
    @Composable
    internal fun DateElementView(
        modifier: Modifier,
        dates: Array<ChipLoadingDate>,
        date: ChipLoadingDate?,
        data: DateInputFieldData,
        dateFromFormatted: String,
        dateToFormatted: String,
        plusOneDay: Boolean,
        onChipLoadingDateChanged: (ChipLoadingDate) -> Unit,
        onPlusOneDayChecked: (Boolean) -> Unit,
        onDateChanged: (String?) -> Unit
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(24.dp)
        ) {
            Text(
                text = stringResource(R.string.title_loading_date_time_interval),
                style = fonts.h6
            )
            // The earliest selectable date is taken from the first chip; with an empty dates
            // array, limitFrom is null.
            InputDateWithTitle(
                field = data,
                limitFrom = dates.firstOrNull()?.date,
                onFocusEvent = {},
                onSelect = onDateChanged
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // A chip counts as selected only when it is the same instance as date (===). An
                // equal ChipLoadingDate that is a different object is not highlighted.
                dates.forEach { dateItem ->
                    ChipItemView(
                        label = dateItem.label,
                        selected = date === dateItem,
                        onClick = remember(onChipLoadingDateChanged, dateItem) {
                            dateChipOnClick(onChipLoadingDateChanged, dateItem)
                        }
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.plus_one_day),
                    style = fonts.body1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                IconButton(
                    onClick = remember(onPlusOneDayChecked, plusOneDay) {
                        plusOneDayOnClick(onPlusOneDayChecked, plusOneDay)
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                    directionsCheckIcon(plusOneDay)
                }
            }
            // The banner needs the toggle on and both formatted dates non-empty; if either string
            // is "", it stays hidden even with plusOneDay checked.
            if (plusOneDay && dateFromFormatted.isNotEmpty() && dateToFormatted.isNotEmpty()) {
                AlertBannerView(
                    label = stringResource(
                        R.string.loading_date_with_from_to,
                        dateFromFormatted,
                        dateToFormatted
                    ),
                    iconRes = R.drawable.ic_alert_triangle,
                    modifier = Modifiers.modifierFillMaxWidth
                )
            }
        }
    }

    /**
     * Shows start and finish time inputs side by side, with a toggle for accepting any time
     * interval below them.
     */
    @Composable
    internal fun TimeIntervalElementView(
        modifier: Modifier,
        startTimeField: InputFieldData,
        finishTimeField: InputFieldData,
        anyTimeInterval: Boolean,
        onStartTimeChanged: (String) -> Unit,
        onFinishTimeChanged: (String) -> Unit,
        onAnyTimeIntervalChecked: (Boolean) -> Unit
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Both time fields have weight 1f, so they split the row width equally after the
                // 16dp gap.
                TimeField(
                    modifier = Modifier.weight(1f),
                    data = startTimeField,
                    onChangeTimeField = onStartTimeChanged,
                    onFocusEvent = {}
                )
                TimeField(
                    modifier = Modifier.weight(1f),
                    data = finishTimeField,
                    onChangeTimeField = onFinishTimeChanged,
                    onFocusEvent = {}
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.title_any_time_interval),
                    style = fonts.body1,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                IconButton(
                    onClick = remember(onAnyTimeIntervalChecked, anyTimeInterval) {
                        timeIntervalOnClick(onAnyTimeIntervalChecked, anyTimeInterval)
                    },
                    modifier = Modifier.size(24.dp)
                ) {
                    directionsCheckIcon(anyTimeInterval)
                }
            }
        }
    }

    /**
     * Wraps InputField with the "XX:XX" mask; the focus callback defaults to null, although every
     * call here passes a no-op.
     */
    @Composable
    private fun TimeField(
        modifier: Modifier,
        data: InputFieldData,
        onChangeTimeField: (String) -> Unit,
        onFocusEvent: ((Boolean) -> Unit)? = null
    ) {
        // The mask lays the text out as two pairs of characters separated by a colon.
        InputField(
            field = data,
            modifier = modifier,
            onChange = onChangeTimeField,
            onFocusEvent = onFocusEvent,
            mask = "XX:XX"
        )
    }

    @Composable
    internal fun CommentElementView(
        modifier: Modifier,
        commentField: InputFieldData,
        onCommentChanged: (String) -> Unit
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top
        ) {
            // Given a fixed height of 112dp, taller than the single-line inputs used elsewhere on
            // this screen.
            InputField(
                field = commentField,
                modifier = Modifiers.modifierFillMaxWidth,
                onFocusEvent = {},
                onChange = onCommentChanged,
                height = 112.dp
            )
        }
    }

    /**
     * The coroutine runs in the view lifecycle scope, so event handling is cancelled when the view
     * is destroyed and started again when a new view is created.
     */
    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            loadRequestEvents(this@LoadRequestFragment)
        }
    }

    /**
     * Publishes created ids under "LOAD_REQUESTS_CREATED" only when the list is non-empty; an
     * empty list just navigates back with no result.
     */
    internal fun popBackStack(ids: List<String>) {
        if (ids.isNotEmpty()) {
            setFragmentResult(
                "LOAD_REQUESTS_CREATED",
                bundleOf("LOAD_REQUESTS_CREATED_DATA" to LoadRequestCreatedData(ids))
            )
        }
        // Goes back in both cases, so the result is set before this screen leaves the back stack.
        onBackPressed()
    }

    private fun setupFragmentResultListeners() {
        // One "RESULT" bundle can carry loading sites, unloading sites or both; the two checks are
        // independent, so a bundle with both keys updates both selections.
        setFragmentResultListener("RESULT") { _, result ->
            if (result.containsKey("LOADING_SITES")) {
                onLoadingSitesReceived(result)
            }
            if (result.containsKey("UNLOADING_SITES")) {
                onUnloadingSitesReceived(result)
            }
        }
    }

    private fun onLoadingSitesReceived(result: Bundle) {
        // A missing or null list becomes an empty set, which clears the loading selection. toSet
        // drops entries that are equal by Site equality.
        val sites = BundleCompat.getParcelableArrayList(
            result,
            "LOADING_SITES",
            Site::class.java
        )?.toSet() ?: emptySet()
        viewModel.onLoadingSitesChanged(sites)
    }

    /**
     * Same conversion as for loading sites: absent data becomes an empty set, and equal sites are
     * collapsed before reaching the view model.
     */
    private fun onUnloadingSitesReceived(result: Bundle) {
        val sites = BundleCompat.getParcelableArrayList(
            result,
            "UNLOADING_SITES",
            Site::class.java
        )?.toSet()?: emptySet()
        viewModel.onUnloadingSitesChanged(sites)
    }

    /**
     * Always opens selection in SingleSelection mode, whatever the site type; the current sites
     * are passed so the selection screen starts from them.
     */
    internal fun navigateToSitesSelection(currentSites: Set<Site>, siteType: SiteType) {
        val data = SitesSelectionScreenData(
            selectedSites = currentSites,
            siteType = siteType,
            mode = SitesSelectionMode.SingleSelection
        )
        // Any exception while building the direction, storing the JSON or navigating is caught and
        // printed, and the user stays on this screen.
        runCatching {
            MainNavigationDirections.actionToSitesSelectionFragment().let {
                // Navigation happens only when checkNavigationDirections returns true; otherwise
                // nothing is stored and nothing moves.
                if (checkNavigationDirections(it)) {
                    // The screen data is handed over as JSON kept in NavObjectStore under the destination's id argument
                    val screenDataId = it.arguments.getString("id") ?: ""
                    // With no id argument, the screen data is not stored, but navigation below
                    // still goes ahead.
                    if (screenDataId.isNotEmpty()) {
                        val adapter = NavObjectStore.getJsonAdapter(SitesSelectionScreenData::class.java)
                        // A serialization failure becomes an empty string, so nothing is stored,
                        // yet the navigate call below still runs.
                        val screenDataJson = runCatching { adapter.toJson(data) }.getOrNull() ?: ""
                        if (screenDataJson.isNotEmpty()) {
                            NavObjectStore.setJson(screenDataId, screenDataJson)
                        }
                    }
                    // Runs after the JSON has been stored, so the data is already in
                    // NavObjectStore by the time the selection screen is created.
                    navController.navigate(it)
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }
}
