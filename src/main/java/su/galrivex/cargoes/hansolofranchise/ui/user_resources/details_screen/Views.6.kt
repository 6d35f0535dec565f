package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.colors
import ui.theme.fonts

@Composable
fun ContractItem(
    contract: Contract,
    onHintClick: (ResourceHeader) -> Unit,
    onClick: (PageFile) -> Unit,
    onEditContractClick: ((Contract) -> Unit)?,
) {
    // The paddings come before border, so the outline sits inside the 16dp side and bottom margins
    // rather than around them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .border(BorderStroke(1.dp, colors.primary.gray16), RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        contract.title?.let {
            Row(
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {

                Text(
                    text = it,
                    style = fonts.subtitle1,
                    modifier = Modifier.weight(1f)
                )

                // The pencil shows only when a summary exists. Without one, the "add" button below
                // is the edit entry point, so the two never appear together.
                if (contract.summary != null && onEditContractClick != null) {
                    IconButton(
                        onClick = { onEditContractClick(contract) },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ico_pencil),
                            modifier = Modifier.fillMaxSize(),
                            contentDescription = "edit_contract"
                        )
                    }
                }
            }
        }

        // A null list and an empty list both render nothing.
        contract.notifications?.let { notifications ->
            if (notifications.isNotEmpty()) {
                NotificationsItem(
                    notifications = notifications,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
            }
        }

        if (contract.summary != null) {
            SummaryItem(
                contract.summary!!,
                modifier = Modifier.padding(top = 12.dp),
                onHintClick = onHintClick
            )
        } else {
            Text(
                text = ResourcesUtils.getString(R.string.description_documents_have_not_been_added_yet),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = fonts.body2.copy(color = colors.primary.gray80)
            )

            // The button is still drawn when onEditContractClick is null, but it is disabled, and
            // the safe call keeps its click a no-op.
            MonoButton(
                text = ResourcesUtils.getString(R.string.button_add),
                onClick = { onEditContractClick?.invoke(contract) },
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(32.dp),
                color = MonoButtonColor.Ghost,
                style = fonts.body2.copy(fontWeight = FontWeight.Bold),
                enabled = onEditContractClick != null,
                contentPadding = PaddingValues(4.dp)
            )
        }

        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            contract.contractScans?.let { contractScans ->
                ContractsScansItem(
                    contractScans = contractScans,
                    onClick = onClick
                )
            }

            // Payment scans reuse the contract-scan list view. Each list is drawn only when it is
            // non-null, in this fixed order.
            contract.paymentScans?.let { paymentScans ->
                ContractsScansItem(
                    contractScans = paymentScans,
                    onClick = onClick
                )
            }
        }
    }
}
