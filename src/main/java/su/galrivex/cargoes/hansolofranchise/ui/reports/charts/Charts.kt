/*
 * Draws a monthly chart on a Compose Canvas and lets the user pick a month by tapping. The y axis
 * has dashed gridlines and labels from the settings. Each month column holds rectangles for bar
 * datasets and a point with a connecting segment for line datasets. A tap turns its x position
 * into a column index kept in local state. That index dims the other months and is passed to
 * onMonthClicked. The tap handler and the draw block each compute the same 6dp left inset and 39dp
 * right inset, so the two must change together.
 */
package su.galrivex.cargoes.hansolofranchise.ui.reports.charts

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.drawText
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.charts.ChartData
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.charts.ChartType
import su.galrivex.cargoes.hansolofranchise.core.entities.reports.charts.Settings
import su.galrivex.cargoes.hansolofranchise.utils.getColorFromString
import ui.theme.colors
import ui.theme.fonts

/**
 * Bar heights are measured in gridline steps: a value equal to settings.scales.y.step reaches the
 * first gridline above the baseline, and 10 is used when no step is set.
 */
@Composable
fun CustomBarChart(
    settings: Settings?,
    data: ChartData,
    onMonthClicked: (selected: Int?) -> Unit,
    modifier: Modifier = Modifier
) {

    val textMeasurer = rememberTextMeasurer()

    var tapPosition by remember { mutableStateOf(Offset.Zero) }
    // Holds the size reported by onGloballyPositioned, because the tap handler runs outside the
    // draw scope and cannot read its size.
    var canvasSize by remember { mutableStateOf(IntSize.Zero) }

    // Null means no month is selected and every month is drawn at full opacity.
    var selectedIndex: Int? by remember { mutableStateOf(null) }

    Canvas(
        modifier = modifier
            .onGloballyPositioned { canvasSize = it.size }
            .pointerInput(data) {
                // The pointerInput key is data, so the gesture handler restarts and sees the new
                // month count when the data changes.
                detectTapGestures(
                    onTap = { offset ->
                        tapPosition = offset
                        val horizontalLineTo = canvasSize.width - 39.dp.toPx()
                        val horizontalLineFrom = 6.dp.toPx()
                        val monthWidth =
                            (horizontalLineTo - horizontalLineFrom) / (data.displayNames?.size
                                ?: 0)
                        if (tapPosition.x > horizontalLineFrom && tapPosition.x < horizontalLineTo) {
                            // The month index is the tap's x, less the left inset, divided by the
                            // column width, then clamped below.
                            val index = ((tapPosition.x - horizontalLineFrom) / monthWidth).toInt()
                            // Tapping the month that is already selected clears the selection.
                            // Tapping any other month selects it.
                            val handledIndex = if (selectedIndex == null || index != selectedIndex)
                            {
                                // A tap at the very right edge can round up to displayNames.size,
                                // so the index is stepped back onto the last column.
                                if (index >= (data.displayNames?.size ?:0)) {
                                    index - 1
                                } else if (index < 0) {
                                    0
                                } else {
                                    index
                                }
                            } else {
                                null
                            }
                            selectedIndex = handledIndex
                        } else {
                            selectedIndex = null
                        }
                        onMonthClicked(selectedIndex)
                    }
                )
            },
    ) {
        val xTextHeight = fonts.tiny.lineHeight.toPx()
        val xTextOffset = xTextHeight + 4.dp.toPx()
        val yTextOffset = 8.dp.toPx()

        // The baseline sits above a band reserved for the x labels: one tiny line height plus 4dp.
        val maxYPosition = size.height - xTextOffset
        // One more line height is taken off the top, so the highest gridline's label is not
        // clipped.
        val yScale = maxYPosition - xTextHeight
        val horizontalLineTo = size.width - 39.dp.toPx()
        val horizontalLineFrom = 6.dp.toPx()
        val maxYValue = settings?.scales?.y?.step ?: 10F

        val gradations = settings?.scales?.y?.displayNames ?: emptyList()

        // Spreads the gradations evenly from the baseline to the top. For example, with yScale 200
        // and five names the spacing is 50, so gradation 3 sits 150 above the baseline. With one
        // name it sits on the baseline.
        val segmentYSize =  yScale / (gradations.size  - 1).coerceAtLeast(1)

        gradations.forEachIndexed { gradationIndex, gradation ->

            val maxYTextOffset = 9.dp.toPx()
            val yPosition = maxYPosition - segmentYSize * gradationIndex

            val yTextLayout = textMeasurer.measure(gradation, fonts.tiny)

            // The y label is placed in the right margin, 9dp past the end of the gridline and
            // raised 8dp so it is centred on the line.
            drawText(
                textLayoutResult = yTextLayout,
                topLeft = Offset(
                    horizontalLineTo + maxYTextOffset,
                    yPosition - yTextOffset
                )
            )

            // The dashed gridline starts at x 0 and ignores the 6dp left inset.
            drawLine(
                color = colors.primary.gray40,
                start = Offset(0F, yPosition),
                end = Offset(horizontalLineTo, yPosition),
                strokeWidth = 2.dp.toPx(),
                pathEffect = PathEffect.dashPathEffect(
                    floatArrayOf(10f, 10f), phase = 20f
                )
            )
        }

        val horizontalBarSpace = 2.dp.toPx()
        val horizontalBarPadding = 6.dp.toPx()
        // Only bar datasets share the column width. Line datasets are drawn at the column centre
        // and take no slot.
        val barsCount = data.datasets?.filter { it.type == ChartType.Bar }?.size ?: 0
        val overallSegmentsWidth = horizontalLineTo - horizontalLineFrom
        val monthsCount = data.displayNames?.size ?: 0
        val monthWidth = overallSegmentsWidth / monthsCount
        val fullBarWidth = monthWidth - horizontalBarPadding
        // For example, with a 60px month, 6px padding, two bars and a 2px gap, 54 minus 2 leaves
        // 52, so each bar is 26px wide.
        val realBarsWidthSum = fullBarWidth - (horizontalBarSpace * (barsCount - 1))
        val barWidth = realBarsWidthSum / barsCount

        data.displayNames?.forEachIndexed { monthIndex, label ->
            val monthXPosition = horizontalLineFrom + (monthIndex * monthWidth)

            // When a month is selected, every other month is drawn at half opacity.
            val alpha = selectedIndex?.let { if (monthIndex != it) 0.5F else 1F} ?: 1F

            // Datasets are ordered by type before drawing, so dataIndex is the position after
            // sorting and decides each bar's horizontal slot.
            data.datasets?.sortedBy { it.type }?.forEachIndexed { dataIndex, dataset ->
                val dataValue = (dataset.values?.getOrNull(monthIndex)?.value ?: 0F)
                // For example, a value of 25 with step 10 gives 2.5 segments, which is 125px when
                // segments are 50px. A missing value draws at zero height.
                val barHeight = (dataValue / maxYValue) * segmentYSize
                val barColor = getColorFromString(dataset.colour)
                if (dataset.type == ChartType.Line) {
                    val previousValue = dataset.values?.getOrNull(monthIndex - 1)?.value
                    val valueForLine = previousValue ?: dataValue
                    val barHeightForLine = (valueForLine / maxYValue) * segmentYSize
                    // Starts at the previous month's point when there is one
                    val monthXPositionForLine = if (previousValue != null) {
                        (monthXPosition - (monthWidth / 2)) - 3.dp.toPx()
                    } else {
                        (monthXPosition + (monthWidth / 2)) - 3.dp.toPx()
                    }
                    // Without a previous value, the start point equals the end point, so only the
                    // circle is visible for that month.
                    drawLine(
                        color = barColor.copy(alpha = alpha),
                        start = Offset(
                            monthXPositionForLine,
                            maxYPosition - barHeightForLine
                        ),
                        end = Offset(
                            (monthXPosition + (monthWidth / 2)) - 3.dp.toPx(),
                            maxYPosition - barHeight
                        ),
                        strokeWidth = 2.dp.toPx()
                    )
                    drawCircle(
                        color = barColor.copy(alpha = alpha),
                        radius = 5.dp.toPx(),
                        center = Offset(
                            (monthXPosition + (monthWidth / 2)) - 3.dp.toPx(),
                            maxYPosition - barHeight
                        )
                    )
                } else {
                    // The bar grows upward from the baseline: its top is the baseline minus its
                    // height.
                    drawRect(
                        color = barColor.copy(alpha = alpha),
                        topLeft = Offset(
                            monthXPosition + (barWidth + horizontalBarSpace) * dataIndex,
                            maxYPosition - barHeight
                        ),
                        size = Size(barWidth, barHeight)
                    )
                }
            }

            val textLayout = textMeasurer.measure(label, fonts.tiny)

            // The month label is centred on the column and drawn 4dp below the baseline.
            drawText(
                textLayoutResult = textLayout,
                topLeft = Offset(
                    monthXPosition + ((monthWidth / 2) - (textLayout.size.width / 2)),
                    maxYPosition + 4.dp.toPx()
                )
            )

        }
    }
}
