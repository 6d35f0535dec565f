/*
 * Shows the given text in an InfoCard whose title comes from the title_attention string resource,
 * so callers pass only the body.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account.success_transfer

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.ui.business_account.InfoCard

@Composable
internal fun TransferInfoItem(additionalInfoText: String) = InfoCard(
    stringResource(R.string.title_attention),
    additionalInfoText
)
