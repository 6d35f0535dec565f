package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Page
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import ui.theme.colors
import ui.theme.fonts

@Composable
fun ScanPageItem(
    page: Page,
    modifier: Modifier = Modifier,
    onClick: (PageFile) -> Unit,
) {
    // Pages with an error get a red tint on both the file background and the title. Pages without
    // an error use neutral grays.
    val bgColor = if (page.hasError) colors.semantic.red16 else colors.primary.gray8
    val titleColor =
        if (page.hasError) colors.semantic.red else colors.primary.gray80
    Column(modifier) {
        val pageFile = page.file
        if (pageFile != null) {
            // The modifier is applied inside the card, so background, click area and padding are
            // set here. Clickable comes before padding, so the whole tinted area, including the
            // 8dp inset, responds to taps.
            FileItem(
                pageFile,
                Modifier
                    .background(bgColor)
                    .fillMaxWidth()
                    .clickable {
                        onClick(page.file!!)
                    }
                    .padding(8.dp),
            )
        } else {
            // A page without a file shows a fixed 70dp outlined placeholder. It takes no click
            // handler, so it is never clickable.
            EmptyFileItem()
        }
        val title = page.title
        // A null title is omitted entirely, with no spacing reserved.
        if (title != null)
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 6.dp),
                style = fonts.caption.copy(color = titleColor)
            )
    }
}

@Composable
fun FileItem(
    file: PageFile,
    modifier: Modifier = Modifier
) {
    Card(
        elevation = 0.dp
    ) {
        // A null file name is shown as empty text.
        val fileName = file.fileName
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is decorative, so it has no content description.
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.img_download_file),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.FillHeight,
            )
            Column {
                MiddleEllipsisText(
                    fileName ?: "",
                    modifier = Modifier
                        .padding(bottom = 4.dp),
                    style = fonts.caption.copy(
                        color = colors.primary.gray80,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

@Composable
fun EmptyFileItem() {
    Card(
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, colors.primary.gray16),
        elevation = 0.dp
    ) {
        Spacer(modifier = Modifier.size(70.dp))
    }
}
