/*
 * Shows all remark strings together as a single info card inside a lazy list item.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details.upload_documents

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.business_account.InfoCard

private class RemarksItem(
    private val remarks: List<String>
) {
    @Composable
    fun LazyItemScope.Content() {
        InfoCard(
            title = stringResource(R.string.label_uploaded_document_remarks),
            description = remarks.joinToString(separator = "\n", transform = RemarkBulletFormatter)
        )
    }
}

/**
 * Builds a new RemarksItem on each call and renders its Content in the caller's item scope.
 */
@Composable
internal fun LazyItemScope.UploadFilesScreenRemarks(remarks: List<String>) = with(RemarksItem(remarks)) { Content() }
