/*
 * Keeps reusable composable lambdas for the upload-documents screen: one list header drawn in lazy
 * item scope and three icons. Each is a stored value rather than a function, so the same lambda
 * instance is passed wherever it is used. Theme colors, fonts and resources are read only when a
 * lambda is composed.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors
import ui.theme.fonts

object UploadDocumentsFragmentSingletons {
    // Header text of the uploaded documents list
    internal val documentsListHeader: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.label_upload_documents_scans_or_photo),
            modifier = Modifier.padding(vertical = 8.dp),
            style = fonts.caption
        )
    }
    /**
     * The camera and gallery icons share the same padding and gray tint, and leave
     * contentDescription null, so screen readers skip them.
     */
    internal val cameraIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_camera),
            contentDescription = null,
            modifier = Modifier.padding(10.dp),
            tint =  colors.primary.gray
        )
    }
    internal val galleryIcon: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_gallery),
            contentDescription = null,
            modifier = Modifier.padding(10.dp),
            tint =  colors.primary.gray
        )
    }
    /**
     * Unlike the two icons above, this one loads a vector resource, keeps the default tint and
     * adds no padding.
     */
    internal val deleteIcon: @Composable () -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_delete), contentDescription = null
        )
    }
}
