/*
 * Renders a route summary: the loading city and date sit above the unloading city and date, next
 * to a 16dp gutter. drawRoundedDash draws the gutter marker behind the whole row.
 * OperationCountView puts a circled count of intermediate stops in the same gutter. Each date
 * comes from the caller's display string when that string is non-empty, and from formatDate
 * otherwise. The caller owns the favorite state: an optional bookmark icon reports taps through
 * onFavoriteClicked, and the new state must be passed back in.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

import org.joda.time.DateTime

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns

import ui.CustomIcon
import ui.clickableWithoutEffect
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

@Suppress("LongMethod", "UnnecessaryParentheses")
@Composable
fun RouteView(
    cityLoading: String,
    cityUnloading: String,
    dateLoading: DateTime?,
    dateUnloading: DateTime?,
    loadingDisplayDate: String?,
    unloadingDisplayDate: String?,
    routeNodesCount: Int?,
    cityLoadingColor: Color = colors.primary.gray,
    cityUnloadingColor: Color = colors.primary.gray,
    loadingDateColor: Color = colors.primary.gray80,
    unloadingDateColor: Color = colors.primary.gray80,
    paddingValues: PaddingValues = PaddingValues(horizontal = 16.dp),
    isFavoriteAvailable:Boolean = false,
    isFavorite:Boolean? = null,
    onFavoriteClicked: () -> Unit = {}
) {
    // drawRoundedDash follows padding, so its coordinates start inside the padded area. The x
    // offset of 8dp therefore centres the marker on the 16dp spacer.
    val modifier = Modifiers.modifierWrapContentSize
        .padding(paddingValues = paddingValues)
        .drawRoundedDash(DpOffset(8.dp, 1.dp))
    // Number of intermediate stops between the loading and unloading points
    val countNodes = (routeNodesCount ?: EDGE_NODES_COUNT) - EDGE_NODES_COUNT
    // For example, routeNodesCount 5 gives 3 and the badge shows "3". Null gives 0 and 1 gives -1,
    // and both become null, so no badge is drawn.
    val countNodesText = countNodes.takeIf { it > 0 }?.toString()

    // A null date yields an empty string rather than null, so the date Text is still laid out.
    val loadingDate = if (loadingDisplayDate.isNullOrEmpty()) {
        formatDate(dateLoading).orEmpty()
    } else loadingDisplayDate

    val unloadingDate = if (unloadingDisplayDate.isNullOrEmpty()) {
        formatDate(dateUnloading).orEmpty()
    } else unloadingDisplayDate


    Row(
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // The spacer fixes the gutter width at 16dp, and the badge overlays it from the top-start
        // corner.
        Box(contentAlignment = Alignment.TopStart) {
            Spacer(
                modifier = Modifier
                    .width(16.dp)
            )
            // The badge's default 32dp top padding moves it below the start ring, onto the dashed
            // line.
            if (!countNodesText.isNullOrEmpty()) OperationCountView(countNodesText)
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row (
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the loading texts all the width the icon leaves. The icon stays
                // at the row's end, and long names ellipsize instead of pushing it out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = cityLoading,
                        style = fonts.body2.copy(color = cityLoadingColor ),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    Text(
                        text = loadingDate,
                        style = fonts.body2.copy(color = loadingDateColor),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
                // isFavorite chooses between the filled and outline drawables, so a null state
                // hides the button rather than showing either one.
                if (isFavoriteAvailable && isFavorite != null) {
                   // The background comes before the 6dp padding, so the gray rounded tile
                   // includes that inset around the icon.
                   CustomIcon(
                       modifier = Modifiers.modifierWrapContentSize
                           .clip(RoundedCornerShape(4.dp))
                           .clickableWithoutEffect(onClick = onFavoriteClicked)
                           .background(colors.primary.gray8)
                           .padding(6.dp),
                       painter = painterResource(if (isFavorite) R.drawable.ic_bookmarks_fill_blue else R.drawable.ic_bookmarks_blue),
                       contentDescription = stringResource(R.string.description_favorites_button)
                   )
                }
            }
            Column (
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = cityUnloading,
                    style = fonts.body2.copy(color = cityUnloadingColor ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
                Text(
                    text = unloadingDate,
                    style = fonts.body2.copy(color = unloadingDateColor),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}

/**
 * The circle is at least 16dp across and grows with longer counts. The clip comes before the
 * background, so the white fill stays circular.
 */
@Composable
private fun OperationCountView(count: String?, paddingValues: PaddingValues = PaddingValues(top = 32.dp)) {
    val mod = Modifier
        .padding(paddingValues = paddingValues)
        .sizeIn(minWidth = 16.dp, minHeight = 16.dp)
        .clip(CircleShape)
        .border(1.dp, colors.primary.gray40, CircleShape)
        .background(colors.base.white)

    Box(modifier = mod, contentAlignment = Alignment.Center) {
        Text(
            text = count.orEmpty(),
            style = fonts.tiny.copy(fontWeight = FontWeight.Bold, color = colors.primary.gray40),
            maxLines = 1
        )
    }
}

// Draws the route marker: a ring at the start, a dashed line down and a rounded triangle at the bottom
private fun Modifier.drawRoundedDash(offset: DpOffset) = drawBehind {

        val offsetX = offset.x.toPx()
        val offsetY = offset.y.toPx()

        val strokeWidth = 2.dp.toPx()
        val strokeWidthPx =
            4.dp.toPx()
        val strokeSize = Size(2.dp.toPx(), 2.dp.toPx())
        // The 2dp oval is centred horizontally on offsetX, and its top edge is at offsetY.
        val strokeFrom = Offset(offsetX - strokeSize.width / 2, offsetY)

        val strokeRect = Rect(strokeFrom, strokeSize)
        val strokePath = Path().apply { addOval(strokeRect) }

        val triangleSize = Size(8.dp.toPx(), 6.dp.toPx())
        val triangleRect = Rect(Offset.Zero, triangleSize)
        // The path runs from bottom centre to top right to top left, so the triangle points down.
        val trianglePath = Path().apply {
            moveTo(triangleRect.bottomCenter.x, triangleRect.bottomCenter.y)
            lineTo(triangleRect.topRight.x, triangleRect.topRight.y)
            lineTo(triangleRect.topLeft.x, triangleRect.topLeft.y)
            close()
        }

        // The 4dp stroke extends 2dp on each side of the oval edge. ClipOp.Difference removes the
        // part inside the oval, which leaves a ring from 1dp to 3dp radius, 6dp across.
        clipPath(strokePath, clipOp = ClipOp.Difference) {
            drawPath(
                color = colors.primary.gray40,
                style = Stroke(strokeWidthPx),
                path = strokePath
            )
        }

        // The line starts 2dp below offsetY, at the oval's lower edge, under the ring. It ends 4dp
        // above the bottom, 2dp into the triangle, so neither joint shows a gap. The intervals and
        // phase are raw pixels: the 17px period starts 3px in, inside the 15px gap, so the first
        // 2px dash appears 14px down. Round caps turn each dash into a dot.
        drawLine(
            color = colors.primary.gray40,
            start = Offset(offsetX, offsetY + strokeWidthPx - strokeWidth),
            end = Offset(offsetX, size.height - triangleSize.height + strokeWidth),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
            pathEffect = PathEffect.dashPathEffect(
                intervals = floatArrayOf(2f, 15f),
                phase = 20f
            )
        )

        // A canvas Paint can carry a corner effect on a filled shape. translate centres the 8x6dp
        // triangle on offsetX, with its bottom on the bottom of the drawing area.
        drawIntoCanvas { canvas ->
            translate(
                offsetX - triangleSize.width / 2,
                size.height - triangleSize.height
            ) {
                canvas.drawOutline(
                    outline = Outline.Generic(trianglePath),
                    paint = Paint().apply {
                        color = colors.primary.gray40
                        // The radius is 8dp / 3, about 2.7dp, which rounds all three tips.
                        pathEffect =
                            PathEffect.cornerPathEffect(radius = triangleRect.maxDimension / 3)
                    }
                )
            }
        }
    }

/**
 * A null date returns null, and RouteView turns that into an empty string.
 */
private fun formatDate(date: DateTime?): String? = date?.let {
    JodaFormatPatterns.dayShortMonthNameHoursMinutesWithoutDot(it)
}

/**
 * RouteView subtracts this from routeNodesCount, so only the stops between the two ends are
 * counted in the badge.
 */
private const val EDGE_NODES_COUNT = 2
