/*
 * Draws a rounded-rectangle outline over the whole DrawScope size, using the given border color
 * and stroke style.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal class UploadMultipleFileItemBorder(
    private val borderColor: Color,
    private val stroke: Stroke,
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        drawScope.drawRoundRect(
            color = borderColor,
            cornerRadius = CornerRadius(
                x = 5F,
                y = 5F,
            ),
            style = stroke,
        )
    }
}
