/*
 * Building blocks for the reports screens, each taking state and callbacks as parameters. Tappable
 * selection rows underlie the date fields, and two date fields bound each other into a period
 * picker. The start can go no later than the end, or than now when there is no end. The end must
 * fall between the start and now. Placeholders cover errors, empty results and missing rights. The
 * filters panel hands its content to ReportFiltersContent only when expanded. The dashboard card
 * remembers only which chart bar was tapped.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Dashboard
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Sign
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TimePeriod
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.Transportation
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.TransportationType
import su.galrivex.cargoes.hansolofranchise.ui.reports.charts.CustomBarChart
import su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen.ReportViewModel
import su.galrivex.cargoes.hansolofranchise.ui.reports.report_screen.ScreenStateData
import su.galrivex.cargoes.hansolofranchise.ui.views.DateTimePickerDialog
import ui.RoundedBottomSheet
import ui.UniversalErrorOnScreen
import ui.theme.colors
import ui.theme.fonts

/** Dark top bar with a navigation icon and optional actions. */
@Composable
fun Toolbar(
    title: String,
    icon: ImageVector = ImageVector.vectorResource(R.drawable.ic_arrow_left),
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    actions: @Composable RowScope.() -> Unit = ComposableSingletonsReportsViews.emptyActions,
    onBackPressed: () -> Unit,
) = TopAppBar(
    title = { Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = fonts.h6.copy(color = colors.base.white)) },
    navigationIcon = { IconButton(onClick = onBackPressed) { Icon(icon, contentDescription = null) } },
    actions = actions,
    backgroundColor = colors.base.darkBlue,
    contentColor = colors.base.white,
    elevation = elevation,
)

/**
 * A full-width error view with 16 dp padding; UniversalErrorOnScreen's click goes to onTryAgain.
 */
@Composable
fun ErrorPlaceholder(onTryAgain: () -> Unit) =
    UniversalErrorOnScreen(Modifier.fillMaxWidth().padding(16.dp), clicked = onTryAgain)

/**
 * A centred title, with a gray description below it only when one is given; the title defaults to
 * the nothing-found label.
 */
@Composable
fun EmptyPlaceholder(title: String = stringResource(R.string.label_nothing_found), description: String? = null) =
    Column(
        Modifier.fillMaxWidth().padding(16.dp),
        Arrangement.spacedBy(4.dp),
        Alignment.CenterHorizontally
    ) {
        Text(title, style = fonts.subtitle1)
        // A null description adds no second line, so the 4 dp spacing never appears.
        description?.let { Text(it, style = fonts.body2.copy(color = colors.primary.gray80)) }
    }

/** 403 on reports: the user's rights do not cover them. */
@Composable
fun ReportForbidden() = EmptyPlaceholder(
    stringResource(R.string.title_user_roles_changed),
    stringResource(R.string.description_user_roles_changed)
)

/**
 * A light gray divider with a 2 dp shadow, which sets it off from the content next to it.
 */
@Composable
fun ShadowDivider() = Divider(Modifier.shadow(2.dp), color = colors.primary.gray16)

/**
 * clickable comes before padding, so the padded area is part of the touch target.
 */
@Composable
fun SelectionWithTitle(label: String, onClick: () -> Unit) = Text(
    label,
    Modifier.fillMaxWidth().background(colors.base.white).clickable(onClick = onClick).padding(16.dp),
    style = fonts.body1
)

/**
 * A caption-over-value field. The visible flag lets callers keep the call in place and still draw
 * nothing.
 */
@Composable
fun SelectionWithSubtitle(
    visible: Boolean,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Returning early composes nothing at all, including the click handler.
    if (!visible) return
    // padding(16.dp, 12.dp) means 16 dp horizontal and 12 dp vertical, inside the clickable area.
    Column(modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp, 12.dp)) {
        Text(title, style = fonts.caption.copy(color = colors.primary.gray80))
        Text(subtitle, style = fonts.body1)
    }
}

/**
 * An always-visible variant with the default modifier: title as the caption, value as the main
 * text.
 */
@Composable
fun OutlineSelectionWithTitle(title: String, value: String, onClick: () -> Unit) =
    SelectionWithSubtitle(true, title, value, onClick = onClick)

/**
 * A horizontally scrolling row of outlined buttons, one per transportation. Any item whose value
 * equals selectedAction gets a gray background, so items sharing a value are highlighted together.
 */
@Composable
fun OutlineElementSelection(
    list: List<Transportation>,
    selectedAction: TransportationType?,
    onClick: (Transportation) -> Unit
) = Row(
    Modifier.horizontalScroll(rememberScrollState()).padding(16.dp),
    Arrangement.spacedBy(8.dp)
) {
    // onClick receives the whole Transportation, not just its value.
    list.forEach { item ->
        OutlinedButton(
            onClick = { onClick(item) },
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = if (item.value == selectedAction) colors.primary.gray16 else colors.base.white
            )
        ) { Text(item.displayName, style = fonts.body2) }
    }
}

/** A date field; time is the latest date it can take and the picker's start when no value is set. */
@Composable
fun DateWithTitle(
    title: String,
    value: DateTime?,
    time: DateTime,
    modifier: Modifier = Modifier,
    minDate: DateTime? = null,
    onValueChange: (DateTime) -> Unit
) {
    // The context is read during composition because the click lambda below runs outside it, where
    // LocalContext cannot be read.
    val context = LocalContext.current
    // An unset value shows an empty subtitle. A set one is formatted as two-digit day, two-digit
    // month and four-digit year, separated by dots.
    SelectionWithSubtitle(true, title, value?.toString("dd.MM.yyyy").orEmpty(), modifier) {
        // Each click builds a new picker that opens on value, or on time when value is null. It
        // cannot go past time, and cannot go before minDate when one is set.
        DateTimePickerDialog(context, object : DateTimePickerDialog.OnDateTimeSetListener {
            // Only the date callback is wired, and the picked date is passed on unchanged.
            override fun onDateSet(date: DateTime) = onValueChange(date)
        }, value ?: time).setMinimumDate(minDate).setMaximumDate(time)?.invoke()
    }
}

/**
 * Two equal-width date fields that limit each other, so the picked start never lies after the end
 * and the end never before the start.
 */
@Composable
fun PeriodSelection(from: DateTime?, to: DateTime?, onChangeFrom: (DateTime) -> Unit, onChangeTo: (DateTime) -> Unit) =
    Row {
        // The start has no lower bound; its upper bound falls back to now when no end is set.
        DateWithTitle(stringResource(R.string.label_period_start), from, to ?: DateTime.now(), Modifier.weight(1f), onValueChange = onChangeFrom)
        // The end's minDate is from, so with no start chosen the end has no lower bound.
        DateWithTitle(stringResource(R.string.label_period_end), to, DateTime.now(), Modifier.weight(1f), from, onChangeTo)
    }

/**
 * A rounded sheet listing the reporting steps. The entry whose value equals timePeriod is shaded
 * gray, and picking one calls setPeriod through TimePeriodSelectAction. hideBottomSheet is wired
 * only to the close button, not to picking.
 */
@Composable
fun BottomSheetSelector(
    timePeriod: String,
    availableTimePeriods: List<TimePeriod>,
    setPeriod: (TimePeriod) -> Unit,
    hideBottomSheet: () -> Unit
) = RoundedBottomSheet(title = stringResource(R.string.label_reporting_step), onCloseClick = hideBottomSheet) {
    // background comes before clickable and padding, so the shading covers the whole padded row.
    availableTimePeriods.forEach { period ->
        Text(
            period.displayName,
            Modifier
                .background(if (period.value == timePeriod) colors.primary.gray16 else colors.base.white)
                .clickable(onClick = TimePeriodSelectAction(setPeriod, period))
                .padding(16.dp, 12.dp)
                .fillMaxWidth(),
            style = fonts.body1
        )
    }
}

/** Collapsible filters of a report. */
@Composable
fun ReportsFilters(
    screenState: ScreenStateData,
    model: ReportViewModel,
    isExpanded: Boolean,
    onExpandedClicked: () -> Unit,
    modifier: Modifier = Modifier
) = Column(modifier.background(colors.base.white)) {
    // The whole header row, padding included, toggles expansion.
    Row(Modifier.fillMaxWidth().clickable(onClick = onExpandedClicked).padding(16.dp)) {
        Text(stringResource(R.string.title_filters), Modifier.weight(1f), style = fonts.subtitle1)
        // The arrow points up when expanded and down when collapsed; it has no content
        // description.
        Icon(if (isExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown, null)
    }
    // Collapsed filters are not composed at all, rather than hidden.
    if (isExpanded) {
        // The vehicle number title is resolved during composition and wrapped in a Ref.ObjectRef
        // before going to ReportFiltersContent.
        val title = Ref.ObjectRef<String>().apply { element = stringResource(R.string.title_vehicle_number) }
        // ReportFiltersContent gets screenState.localFilters alongside the full state and the view
        // model.
        ReportFiltersContent(screenState.localFilters, screenState, title, model)
    }
}

/** One dashboard: its rows (the first 6 until expanded), chart and hints. */
@Composable
fun ReportsContainer(dashboard: Dashboard, onExpandedClicked: () -> Unit, showHint: (String, String) -> Unit) =
    Column(Modifier.fillMaxWidth().background(colors.base.white).padding(16.dp), Arrangement.spacedBy(12.dp)) {
        // The header shows the description, plus a hint button only when the dashboard has a hint.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(dashboard.description, Modifier.weight(1f), style = fonts.subtitle1)
            // HintClick receives showHint, the dashboard and its hint text.
            dashboard.hint?.let { IconButton(HintClick(showHint, dashboard, it), content = ComposableSingletonsReportsViews.dashboardHintIcon) }
        }
        // month stays null until a bar is tapped, when CustomBarChart reports the tapped index. It
        // is remembered without keys, so it survives changes to the chart's data.
        dashboard.chart?.let { chart ->
            var month by remember { mutableStateOf<Int?>(null) }
            CustomBarChart(chart.settings, chart.data, { month = it }, Modifier.fillMaxWidth().height(200.dp))
            // Lists each dataset's name and its value at the tapped index. A dataset lacking that
            // index, for example index 11 on a 6-value set, shows an empty value.
            month?.let { index ->
                chart.data.datasets?.forEach { set ->
                    ValueRow(set.displayName.orEmpty(), set.values?.getOrNull(index)?.displayName.orEmpty(), colors.primary.gray)
                }
            }
        }
        (if (dashboard.expanded) dashboard.data else dashboard.data.take(6)).forEach { item ->
            val color = when (item.sign) {
                // The value colour follows sign: green for positive, red for negative, gray
                // otherwise.
                Sign.Positive -> colors.semantic.green
                Sign.Negative -> colors.semantic.red
                else -> colors.primary.gray
            }
            // The row's hint button sits between the label and the value.
            ValueRow(item.description, item.displayValue, color) {
                item.hint?.let { IconButton(HintClick(showHint, dashboard, it), content = ComposableSingletonsReportsViews.rowHintIcon) }
            }
        }
        // With 8 rows collapsed, 6 show and this link appears; with 6 or fewer rows it never does.
        // Tapping only calls onExpandedClicked, so dashboard.expanded must change upstream.
        if (!dashboard.expanded && dashboard.data.size > 6) Text(
            stringResource(R.string.button_show),
            Modifier.clickable(onClick = onExpandedClicked),
            style = fonts.body2.copy(color = colors.semantic.blue)
        )
    }

/**
 * The label takes the remaining width through weight, followed by the optional hint and then the
 * value in the given colour.
 */
@Composable
private fun ValueRow(label: String, value: String, color: Color, hint: @Composable () -> Unit = {}) =
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = fonts.body2.copy(color = colors.primary.gray80))
        hint()
        Text(value, style = fonts.body1.copy(color = color))
    }
