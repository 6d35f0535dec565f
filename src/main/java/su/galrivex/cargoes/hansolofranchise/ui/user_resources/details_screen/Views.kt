/*
 * Builds the Compose UI for a user resource's detail screen: a tab row, a document tab and an info
 * tab, both fed by a DetailScreenState. The two tabs turn state.data into LazyColumn items:
 * driver, truck and trailer cards built on CardWithTitle, and contracts drawn as bordered blocks,
 * with rows from TextItem, TextItemWithHint, PhoneItem and SummaryItem. Notifications travel from
 * state through GlobalNotificationsItem and NotificationsItem into InfoItem, which groups them by
 * type and draws a card only when hasError passes; getFieldError lets SummaryItem attach a field's
 * message to a single row. Nothing here holds state: except the phone link, taps are passed up
 * through callbacks, and a missing edit callback hides the pencil or disables the add button.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.details_screen

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheck
import su.galrivex.cargoes.hansolofranchise.core.entities.security_check.SecurityCheckStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Contract
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ContractScans
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Document
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.DriverInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.DriverInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Notification
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.NotificationType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Page
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.PageFile
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceCheckResult
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.ResourceHeader
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Scans
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.SectionType
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.Summary
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TrailerInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TrailerInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TruckInfo
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.TruckInfoResponse
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.core.utils.dayShortMonthYearWithDots
import su.galrivex.cargoes.hansolofranchise.utils.JodaFormatPatterns
import ui.CustomTab
import ui.MonoButton
import ui.MonoButtonColor
import ui.theme.colors
import ui.theme.fonts
import ui.theme.greyIcon

/**
 * Draws a tab row whose selection comes only from page, so page must be a valid index into tabs;
 * the indicator reads tabPositions[page], and an out-of-range value throws. Tapping a tab only
 * reports its index through onChange, so the caller has to store it and pass it back as page
 * before the selection moves.
 */
@Composable
fun Tabs(
    tabs: List<DetailTabs>,
    page: Int,
    onChange: (Int) -> Unit
) {
    TabRow(
        selectedTabIndex = page,
        backgroundColor = colors.base.DarkBlue,
        contentColor = colors.base.White,
        indicator = { tabPositions: List<TabPosition> ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[page]),
                color = colors.base.Yellow
            )
        }
    ) {
        // The position in the list is the index reported back; for example, tapping the third
        // entry calls onChange(2).
        tabs.forEachIndexed { index, tab ->
            CustomTab(text = tab.title, selected = page == index) {
                onChange(index)
            }
        }
    }
}

/**
 * Lists the loaded documents, one DocumentItem per entry, passing isEditable and every callback
 * through unchanged.
 */
@Composable
fun ResourceDocumentTab(
    state: DetailScreenState,
    isEditable: Boolean,
    onHintClick: ((ResourceHeader) -> Unit)? = null,
    onEditClick: ((Document) -> Unit)? = null,
    onItemClick: ((SectionType, PageFile) -> Unit)? = null,
    onEditContractClick: ((Contract) -> Unit)? = null,
    onCloseGlobalNotificationsClick: (() -> Unit)? = null
) {
    // When state.data or its documents list is null, the safe calls skip the loop and leave an
    // empty gray list; items are separated by 8 dp.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primary.Gray8),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // One list item per document of the loaded data
        state.data?.documents?.forEachIndexed { i, document ->
            item {
                // Only the first document (i == 0) carries the global notifications.
                DocumentItem(
                    document = document,
                    isEditable = isEditable,
                    onHintClick = onHintClick,
                    onEditClick = onEditClick,
                    onItemClick = onItemClick,
                    onEditContractClick = onEditContractClick,
                    topContent = if (i == 0) {
                        {
                            // The flag is read inside the slot lambda, so the first item shows
                            // global notifications only while isGlobalNotificationsVisible is
                            // true. A null list becomes empty, and an empty list makes every
                            // InfoItem draw nothing, leaving just the white box.
                            if (state.isGlobalNotificationsVisible) {
                                GlobalNotificationsItem(
                                    state.data?.globalNotifications ?: emptyList(),
                                    onCloseGlobalNotificationsClick
                                )
                            }
                        }
                    } else null
                )
            }
        }
    }
}

/**
 * Emits the trailer card only when info.header is non-null. The pencil appears exactly when
 * onEditClick is given. Each of the three rows (registration number, brand, type) appears only for
 * a non-null field, and the type row shows its displayName.
 */
@Composable
fun TrailerInfoItem(
    info: TrailerInfo,
    onEditClick: (() -> Unit)? = null,
    topContent: (@Composable () -> Unit)? = null
) {
    info.header?.let { header ->
        CardWithTitle(
            header = header,
            isEditable = onEditClick != null,
            onEditClick = onEditClick,
            topContent = topContent,
            content = {
                info.registrationNumber?.let {
                    RegistrationNumberItem(
                        title = ResourcesUtils.getString(R.string.label_reg_number),
                        number = it
                    )
                }
                info.brandName?.let {
                    TextItem(
                        title = ResourcesUtils.getString(R.string.label_trailer_brand),
                        value = it
                    )
                }
                info.trailerType?.let {
                    TextItem(
                        title = ResourcesUtils.getString(R.string.label_trailer_type),
                        value = it.displayName
                    )
                }
            }
        )
    }
}

/**
 * Renders the info tab for a driver, truck or trailer response: one card chosen by the runtime
 * type of state.data, followed by the security check block when one is present. Both notification
 * lists go above the card's title through the card's topContent slot.
 */
@Composable
fun ResourceInfoTab(
    state: DetailScreenState,
    onEditClick: (() -> Unit)? = null,
    onCloseGlobalNotificationsClick: (() -> Unit)? = null,
    onStatusClicked: (ResourceCheckResult) -> Unit
) {
    // Notifications shown above the resource card
    val topContent = @Composable {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Global notifications come first, only while the visibility flag is set, and they
            // carry the close callback, so their cards can be dismissed.
            if (state.isGlobalNotificationsVisible) {
                GlobalNotificationsItem(
                    state.data?.globalNotifications ?: listOf(),
                    onCloseGlobalNotificationsClick
                )
            }
            // The resource's own notifications get no close callback, so InfoItem shows no close
            // button for them; a null list adds nothing.
            state.data?.notifications?.let {
                GlobalNotificationsItem(it)
            }
        }
    }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primary.Gray8)
    ) {
        // The smart cast on data picks the matching card. A response of any other type, or a null
        // info inside a matching one, adds no card, and then the notifications in topContent are
        // not shown either, because they only appear inside the card.
        when (val data = state.data) {
            is DriverInfoResponse ->
                data.info?.let {
                    item {
                        DriverInfoItem(
                            info = it,
                            onEditClick = onEditClick,
                            topContent = topContent
                        )
                    }
                }

            is TruckInfoResponse ->
                data.info?.let {
                    item {
                        TruckInfoItem(
                            info = it,
                            onEditClick = onEditClick,
                            topContent = topContent
                        )
                    }
                }

            is TrailerInfoResponse ->
                data.info?.let {
                    item {
                        TrailerInfoItem(
                            info = it,
                            onEditClick = onEditClick,
                            topContent = topContent
                        )
                    }
                }

            else -> {}
        }
        // The security check item is added separately from the card, so it still appears when no
        // card was emitted; ResourceStatusContent's result is invoked with the LazyItemScope as
        // receiver.
        state.data?.securityCheckResult?.let {
            item { ResourceStatusContent(it, state, onStatusClicked)(this) }
        }
    }
}

/**
 * Emits the truck card only when info.header is non-null. It holds optional registration number
 * and brand rows and, when phone numbers exist, a phone section after them; the pencil appears
 * only when onEditClick is given.
 */
@Composable
fun TruckInfoItem(
    info: TruckInfo,
    onEditClick: (() -> Unit)? = null,
    topContent: (@Composable () -> Unit)? = null,
) {
    info.header?.let { header ->
        CardWithTitle(
            header = header,
            isEditable = onEditClick != null,
            onEditClick = onEditClick,
            topContent = topContent,
            content = {
                info.registrationNumber?.let {
                    RegistrationNumberItem(
                        title = ResourcesUtils.getString(R.string.label_reg_number),
                        number = it,
                    )
                }
                info.brandName?.let {
                    TextItem(
                        title = ResourcesUtils.getString(R.string.label_truck_brand),
                        value = it,
                    )
                }
                if (info.phoneNumbers.isNullOrEmpty().not()) {
                    PhonesItem(info.phoneNumbers!!)
                }
            },
        )
    }
}

/**
 * Draws a divided section headed by a title and a description caption, then one TextItem per
 * number. The numbers are plain text, without the tap-to-call action that PhoneItem adds.
 */
@Composable
fun PhonesItem(
    phones: List<String>,
) {
    Column(modifier = Modifier) {
        // The divider separates the phone section from the card rows above it.
        Divider()
        Column(
            modifier = Modifier.padding(top = 16.dp),
        ) {
            Text(
                text = ResourcesUtils.getString(R.string.label_driver_phone_number),
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .padding(horizontal = 16.dp),
                style = fonts.subtitle1,
            )
            Text(
                text = ResourcesUtils.getString(R.string.description_driver_phone),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = fonts.caption,
            )
            // Numbers are labelled starting from 1
            phones.forEachIndexed { index, phone ->
                Column(
                    modifier = Modifier.padding(top = 16.dp),
                ) {
                    TextItem(
                        title = ResourcesUtils.getString(R.string.phone_number, index + 1),
                        value = phone,
                    )
                }
            }
        }
    }
}

/**
 * Wraps NotificationsItem in a white box, so the tinted cards sit on white rather than on the gray
 * list background; onCloseClick is passed through and may be null.
 */
@Composable
fun GlobalNotificationsItem(
    notifications: List<Notification>,
    onCloseClick: (() -> Unit)? = null
) {
    Box(
        modifier = Modifier.background(colors.base.white),
        contentAlignment = Alignment.TopStart
    ) {
        NotificationsItem(notifications, onCloseClick = onCloseClick)
    }
}

// Shows the notifications grouped by type: info first, then warnings, then errors.
@Composable
fun NotificationsItem(
    notifications: List<Notification>,
    modifier: Modifier = Modifier,
    onCloseClick: (() -> Unit)? = null
) {
    // The three calls keep this order whatever the input order, and each gets only the
    // notifications of its own type. The same onCloseClick goes to every group, so each visible
    // group card has its own close button calling one shared action.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        InfoItem(
            notifications.filter { it.type == NotificationType.Info },
            NotificationType.Info,
            onCloseClick
        )
        InfoItem(
            notifications.filter { it.type == NotificationType.Warning },
            NotificationType.Warning,
            onCloseClick
        )
        InfoItem(
            notifications.filter { it.type == NotificationType.Error },
            NotificationType.Error,
            onCloseClick
        )
    }
}

// Card listing notifications with their headers and messages, a warning icon
// and an optional close button. Shown only when the notifications contain an error.
@Composable
fun InfoItem(
    notifications: List<Notification>,
    type: NotificationType,
    onCloseClick: (() -> Unit)? = null
) {
    // The exhaustive when gives each type a strong colour for the icon and its light variant for
    // the card background.
    val (color, background) = when (type) {
        NotificationType.Error -> colors.semantic.red to colors.semantic.red16
        NotificationType.Info -> colors.semantic.blue to colors.semantic.blue16
        NotificationType.Warning -> colors.semantic.orange to colors.semantic.orange16
    }
    // hasError looks only at the first notification of this group and passes when that one has no
    // items list or has an item whose field is null. For example, the group [A with only
    // field-bound items, B with a field-less item] draws nothing, while [A with items = null, B]
    // draws both A and B.
    if (notifications.isNotEmpty() && hasError(notifications)) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp),
            elevation = 0.dp,
        ) {
            Row(
                modifier = Modifier
                    .background(background)
                    .padding(bottom = 12.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // One icon is drawn for the whole card, however many notifications it holds.
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_alert_triangle),
                    contentDescription = null,
                    modifier = Modifier.padding(start = 12.dp, top = 12.dp),
                    tint = color
                )
                // Each notification becomes a weighted column inside the same Row. Several
                // notifications are therefore laid out side by side and share the free width
                // equally instead of stacking.
                notifications.forEach { notification ->
                    Column(
                        modifier = Modifier
                            .padding(start = 16.dp, top = 12.dp, end = 8.dp)
                            .weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // A null or empty header draws no bold line, so a notification may show
                        // only its messages.
                        val header = notification.header.orEmpty()
                        if (header.isNotEmpty()) {
                            Text(
                                text = header,
                                modifier = Modifier.padding(bottom = 4.dp),
                                style = fonts.body2.copy(fontWeight = FontWeight.Bold)
                            )
                        }
                        // Only items with a null field are printed here; field-bound items are
                        // skipped, and getFieldError is what reads them. A null message prints as
                        // empty text.
                        notification.items?.forEach { error ->
                            if (error.field == null) {
                                Text(
                                    text = error.message.orEmpty(),
                                    style = fonts.caption,
                                )
                            }
                        }
                    }
                }
                // The close button comes after all notification columns, at the row's end. It is
                // left out when no callback is given, as for contract notifications and the
                // resource's own notifications.
                if (onCloseClick != null) {
                    IconButton(
                        onClick = onCloseClick,
                        modifier = Modifier
                            .padding(top = 8.dp, end = 8.dp)
                            .size(22.dp)
                    ) {
                        Icon(
                            Icons.Filled.Close,
                            contentDescription = null,
                            tint = colors.primary.gray40
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one contract as a bordered, rounded block: an optional title row, its notifications, then
 * either its summary or an empty-state text with an add button, and finally the contract and
 * payment scans. Taps on scan pages pass the page file to onClick, and hint taps in the summary go
 * to onHintClick.
 */
@Composable
fun ContractItem(
    contract: Contract,
    onHintClick: (ResourceHeader) -> Unit,
    onClick: (PageFile) -> Unit,
    onEditContractClick: ((Contract) -> Unit)?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
            .border(BorderStroke(1.dp, colors.primary.gray16), RoundedCornerShape(8.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The whole title row, pencil included, exists only when contract.title is non-null. The
        // weighted title takes the remaining width and pushes the pencil to the end.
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

                // The pencil appears only for a contract that already has a summary and only when
                // an edit callback exists. A contract without a summary is edited through the add
                // button below instead.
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

        // Contract notifications get no close callback, so these cards cannot be dismissed. The
        // emptiness check keeps an empty column from still taking its 16 dp bottom padding.
        contract.notifications?.let { notifications ->
            if (notifications.isNotEmpty()) {
                NotificationsItem(
                    notifications = notifications,
                    modifier = Modifier.padding(bottom = 16.dp)
                )
            }
        }

        // SummaryItem gets no notification list here, so none of its rows shows a field error.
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

            // With no edit callback the add button is still drawn, but disabled; when enabled, it
            // passes the whole contract to onEditContractClick.
            MonoButton(
                text = ResourcesUtils.getString(R.string.button_add),
                onClick = { onEditContractClick?.invoke(contract) },
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .height(32.dp),
                color = MonoButtonColor.Ghost,
                textStyle = fonts.body2.copy(fontWeight = FontWeight.Bold),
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
            // Contract scans and payment scans use the same two-column grid, and each appears only
            // when its block is non-null.
            contract.contractScans?.let { contractScans ->
                ContractsScansItem(
                    contractScans = contractScans,
                    onClick = onClick
                )
            }

            contract.paymentScans?.let { paymentScans ->
                ContractsScansItem(
                    contractScans = paymentScans,
                    onClick = onClick
                )
            }
        }
    }
}

// Lays the contract's scan pages out two per row; an odd last page is padded with a spacer.
@Composable
fun ContractsScansItem(contractScans: ContractScans, modifier: Modifier = Modifier, onClick: (PageFile) -> Unit) {
    Column(modifier = modifier.padding(bottom = 16.dp)) {
        contractScans.title?.let { title ->
            Text(
                text = title, style = fonts.caption.copy(
                    color = colors.primary.gray,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        contractScans.scans.apply {
            // The row count is size / 2 rounded, and roundToInt rounds halves up: 3 pages give
            // 1.5, which becomes 2 rows; 4 pages give 2 rows; an empty list gives none.
            repeat((size / 2f).roundToInt()) { iteration ->
                Row(modifier = Modifier.padding(top = 12.dp)) {
                    // Row i starts with page 2i, so the rows hold pages 0 and 1, then 2 and 3, and
                    // so on.
                    ScanPageItem(this@apply[iteration * 2], modifier = Modifier.weight(1f), onClick = onClick)
                    Spacer(modifier = Modifier.width(12.dp))
                    // The second slot is filled only if page 2i+1 exists. With 3 pages, row 1
                    // holds page 2, the test 3 > 3 fails, and a weighted spacer keeps page 2 at
                    // half width.
                    if (size > (iteration * 2 + 1)) {
                        ScanPageItem(this@apply[iteration * 2 + 1], modifier = Modifier.weight(1f), onClick = onClick)
                    } else {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

@Composable
fun ScansItem(scans: Scans, onClick: (PageFile) -> Unit) {
    // Shows a scan set of at most two fixed pages side by side, each taking an equal weighted
    // share. A missing page is left out, so the other page widens to the full row minus the 12 dp
    // spacer, which is always drawn.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp)
    ) {
        scans.title?.let { title ->
            Text(
                text = title, modifier = Modifier.padding(bottom = 12.dp),
                style = fonts.caption.copy(
                    color = colors.primary.gray,
                    fontWeight = FontWeight.Bold
                )
            )
        }
        Row {
            scans.firstPage?.let {
                ScanPageItem(
                    modifier = Modifier.weight(1f), page = it, onClick = onClick
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            scans.secondPage?.let {
                ScanPageItem(
                    modifier = Modifier.weight(1f), page = it, onClick = onClick
                )
            }
        }
    }
}

@Composable
fun ScanPageItem(
    page: Page,
    modifier: Modifier = Modifier,
    onClick: (PageFile) -> Unit,
) {
    // A page flagged with hasError gets a red tint on both the file tile and the title caption;
    // otherwise both are gray.
    val bgColor = if (page.hasError) colors.semantic.red16 else colors.primary.gray8
    val titleColor =
        if (page.hasError) colors.semantic.red else colors.primary.gray80
    Column(modifier) {
        val pageFile = page.file
        // Only a page with a file is clickable, and its tap hands the page file to onClick. A page
        // without a file shows the empty placeholder, which takes no clicks.
        if (pageFile != null) {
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
            EmptyFileItem()
        }
        val title = page.title
        // The caption under the tile is left out when the page has no title.
        if (title != null)
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 6.dp),
                style = fonts.caption.copy(color = titleColor)
            )
    }
}

/**
 * Shows a file tile with a download image and the file name ellipsized in the middle. The caller's
 * modifier goes on the inner Row rather than on the Card, so the background, click and padding
 * from ScanPageItem apply inside the card's shape.
 */
@Composable
fun FileItem(
    file: PageFile,
    modifier: Modifier = Modifier
) {
    Card(
        elevation = 0.dp
    ) {
        val fileName = file.fileName
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                imageVector = ImageVector.vectorResource(R.drawable.img_download_file),
                contentDescription = null,
                modifier = Modifier.size(40.dp),
                contentScale = ContentScale.FillHeight,
            )
            Column {
                // A null file name shows as empty text.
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
    // An outlined, fixed 70 dp square stands in for a page that has no file.
    Card(
        shape = RoundedCornerShape(5.dp),
        border = BorderStroke(1.dp, colors.primary.gray16),
        elevation = 0.dp
    ) {
        Spacer(modifier = Modifier.size(70.dp))
    }
}

// Keeps the last five characters always visible and ellipsizes the text before them.
@Composable
fun MiddleEllipsisText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = fonts.caption.copy(color = colors.primary.gray80, fontWeight = FontWeight.Bold),
) {
    // A name longer than five characters is split before its last five. For example,
    // "invoice_scan.pdf" (16 characters) splits into "invoice_sca" and "n.pdf". A name of five
    // characters or fewer stays whole in start, and end is empty.
    val (start, end) = if (text.length > 5) {
        val end = text.substring(text.length - 5)
        val start = text.substring(0, text.length - 5)
        start to end
    } else {
        text to ""
    }
    Row(modifier = modifier) {
        // Row measures unweighted children first, so weight with fill = false lets start shrink to
        // the space end leaves, but never stretch past its own width. Its single non-wrapping line
        // is then cut with an ellipsis.
        Text(
            text = start,
            modifier = Modifier.weight(1f, fill = false),
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1,
            style = style,
        )
        // end has no weight, so it is measured first and keeps its full width.
        Text(
            text = end,
            overflow = TextOverflow.Visible,
            softWrap = false,
            maxLines = 1,
            style = style,
        )
    }
}

/**
 * Есть ли у первого уведомления сообщение без поля; уведомление без списка сообщений тоже считается ошибкой.
 */
fun hasError(notifications: List<Notification>?): Boolean = notifications
    ?.firstOrNull()
    ?.items
    ?.let { items -> items.any { it.field == null } }
    ?: notifications?.isNotEmpty() == true

/**
 * Сообщение по полю [key] из списка уведомлений.
 */
fun getFieldError(notifications: List<Notification>?, key: String): String? {
    // Checks every item of every notification in order and returns the message of the first one
    // whose field equals key, ignoring case; for example, key "issueDate" matches the field
    // "ISSUEDATE". The return leaves the whole function at once. A match whose message is null
    // also returns null, which lets a caller's ?: fall back to another key.
    notifications?.forEach { notification ->
        notification.items?.forEach { message ->
            if (message.field?.lowercase() == key.lowercase()) return message.message
        }
    }
    // Reached when the list is null or no field matches. An item with a null field never matches,
    // because null is compared with the lowercased key.
    return null
}

/**
 * Draws the non-null fields of a Summary in a fixed order, each as a labelled row; the pin code
 * and requisites rows get a hint button that reports to onHintClick. When list is null, as in
 * ContractItem's call, getFieldError returns null for every key and no row shows an error.
 */
@Composable
fun SummaryItem(
    map: Summary,
    modifier: Modifier = Modifier,
    list: List<Notification>? = null,
    onHintClick: (ResourceHeader) -> Unit,
) {
    Column(modifier = modifier) {
        map.documentNumber?.let { number ->
            TextItem(
                ResourcesUtils.getString(R.string.label_number),
                number,
                getFieldError(list, "documentNumber")
            )
        }
        map.inn?.let { inn ->
            TextItem(
                ResourcesUtils.getString(R.string.label_inn_number),
                inn,
                getFieldError(list, "inn")
            )
        }
        // Serial and number share one row, which exists only when number is non-null. For example,
        // serial "12 34" and number "567890" show "12 34 567890", and a null serial shows the
        // number alone. A serial error wins over a number error.
        map.number?.let { number ->
            TextItem(
                ResourcesUtils.getString(R.string.label_serial_and_number),
                listOfNotNull(map.serial, number).joinToString(" "),
                getFieldError(list, "serial") ?: getFieldError(list, "number"),
            )
        }
        map.pinCode?.let { pin ->
            TextItemWithHint(
                ResourcesUtils.getString(R.string.label_pin_code_for_fueling),
                pin,
                ResourcesUtils.getString(R.string.description_pin_code_hint),
                onHintClick,
            )
        }
        // Dates pass through the formatter; if it yields null, the row is dropped rather than
        // showing an empty value.
        map.issueDate?.let { date ->
            JodaFormatPatterns.dayShortMonthYearWithDots(date)?.let {
                TextItem(
                    ResourcesUtils.getString(R.string.label_issue_date),
                    it,
                    getFieldError(list, "issueDate")
                )
            }
        }
        map.validTo?.let { date ->
            JodaFormatPatterns.dayShortMonthYearWithDots(date)?.let {
                TextItem(
                    ResourcesUtils.getString(R.string.label_valid_to_date),
                    it,
                    getFieldError(list, "validTo")
                )
            }
        }
        map.issuingAuthority?.let { authority ->
            TextItem(
                ResourcesUtils.getString(R.string.label_issuing_authority),
                authority,
                getFieldError(list, "issuingAuthority")
            )
        }
        map.issuingAuthorityCode?.let { code ->
            TextItem(
                ResourcesUtils.getString(R.string.label_issuing_authority_code),
                code,
                getFieldError(list, "issuingAuthorityCode")
            )
        }
        // startDate is shown under the same issue-date label as issueDate, but its error is looked
        // up under the key "startDate".
        map.startDate?.let { date ->
            JodaFormatPatterns.dayShortMonthYearWithDots(date)?.let {
                TextItem(
                    ResourcesUtils.getString(R.string.label_issue_date),
                    it,
                    getFieldError(list, "startDate")
                )
            }
        }
        map.requisites?.let { requisites ->
            TextItemWithHint(
                ResourcesUtils.getString(R.string.label_requisites),
                requisites,
                ResourcesUtils.getString(R.string.description_requisites_hint),
                onHintClick,
            )
        }
    }
}

/**
 * Shows one security check result: the service name, the contract name, a status badge and, for
 * three statuses, an action button that passes the whole result to onStatusClicked. isLoading and
 * isEnabled affect only that button.
 */
@Composable
fun CheckResultItem(
    result: ResourceCheckResult,
    isLoading: Boolean,
    isEnabled: Boolean,
    onStatusClicked: (ResourceCheckResult) -> Unit,
) {
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 8.dp, bottom = 16.dp),
    ) {
        // A missing name renders as empty text but still takes its line height and padding.
        Text(
            text = result.serviceName.orEmpty(),
            style = fonts.caption,
            modifier = Modifier.padding(bottom = 4.dp),
        )
        Text(
            text = result.contractDisplayName.orEmpty(),
            style = fonts.body2,
            modifier = Modifier.padding(bottom = 4.dp),
        )

        result.status?.let { status ->
            CheckStatusItem(status = status)
        }

        // Only some statuses offer an action button
        val stringRes = when (result.status?.status) {
            SecurityCheckStatus.NOT_ENOUGH_DOCUMENTS -> R.string.button_fill
            SecurityCheckStatus.HAS_REMARK -> R.string.button_eliminate_comments
            SecurityCheckStatus.READY_TO_VERIFICATION -> R.string.button_send_to_review
            else -> null
        }

        // No button is drawn for APPROVED, IN_PROGRESS, NOT_APPROVED, a null status or any other
        // value, because stringRes is null for all of them.
        stringRes?.let { res ->
            MonoButton(
                text = stringResource(res),
                onClick = { onStatusClicked(result) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                minHeight = 32.dp,
                textStyle = fonts.body2.copy(
                    fontWeight = FontWeight.Bold,
                ),
                color = MonoButtonColor.Secondary,
                contentPadding = PaddingValues(6.dp),
                isLoading = isLoading,
                enabled = isEnabled,
            )
        }
    }
}

@Composable
fun CheckStatusItem(
    status: SecurityCheck,
) {
    // Each status maps to a tinted background paired with its matching text colour.
    // READY_TO_VERIFICATION and any unlisted status fall through to gray.
    val (backColor, textColor) = when (status.status) {
        SecurityCheckStatus.HAS_REMARK -> colors.semantic.red16 to colors.semantic.red
        SecurityCheckStatus.NOT_ENOUGH_DOCUMENTS -> colors.semantic.blue16 to colors.semantic.blue
        SecurityCheckStatus.APPROVED -> colors.semantic.green16 to colors.semantic.green
        SecurityCheckStatus.IN_PROGRESS -> colors.semantic.blue16 to colors.semantic.blue
        SecurityCheckStatus.NOT_APPROVED -> colors.semantic.red16 to colors.semantic.red
        else -> colors.primary.gray16 to colors.primary.gray80
    }

    // A flat card wraps the status text. The tint is applied on the Text before its padding, so it
    // covers the text plus 4 dp on each side.
    Card(
        modifier = Modifier.padding(top = 4.dp),
        elevation = 0.dp,
    ) {
        Text(
            text = status.displayName.orEmpty(),
            modifier = Modifier
                .background(backColor)
                .padding(horizontal = 4.dp),
            style = fonts.caption.copy(
                color = textColor,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}

// Shows a titled phone number; tapping the number starts a call.
@Composable
fun PhoneItem(title: String, phone: String) {
    // The context is read during composition and captured by the click lambda, because
    // ExternalActions.call needs it when the number is tapped.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(bottom = 4.dp),
            style = fonts.caption
        )
        Text(
            text = phone,
            modifier = Modifier
                .clickable { ExternalActions.call(context, phone) },
            style = fonts.body2.copy(color = colors.semantic.blue, fontWeight = FontWeight.Bold)
        )
    }
}

/**
 * Emits the driver card only when info.header is non-null, with its rows passed as the trailing
 * content lambda. The full-name row is always present; the birthday, phone and INN rows depend on
 * their fields.
 */
@Composable
fun DriverInfoItem(
    info: DriverInfo,
    onEditClick: (() -> Unit)? = null,
    topContent: (@Composable () -> Unit)? = null
) {
    info.header?.let { header ->
        CardWithTitle(
            header = header,
            isEditable = onEditClick != null,
            onEditClick = onEditClick,
            topContent = topContent
        ) {
            // The name parts join with single spaces, and null parts become empty strings. A
            // missing first name therefore leaves a double space, as in "A  C", and three missing
            // parts give two bare spaces.
            TextItem(
                ResourcesUtils.getString(R.string.label_full_name_long),
                "${info.lastName ?: ""} ${info.firstName ?: ""} ${info.middleName ?: ""}"
            )
            info.birthday?.let { birthday ->
                JodaFormatPatterns.dayShortMonthYearWithDots(birthday)?.let {
                    TextItem(
                        ResourcesUtils.getString(R.string.label_birth_date),
                        it
                    )
                }
            }
            // Phones here use PhoneItem, so tapping one starts a call, unlike the truck phones
            // shown by PhonesItem.
            info.mobilePhoneNumber?.let {
                PhoneItem(
                    title = ResourcesUtils.getString(R.string.label_phone_number),
                    it
                )
            }
            info.additionalPhoneNumber?.let {
                PhoneItem(
                    title = ResourcesUtils.getString(R.string.label_additional_phone_number),
                    it
                )
            }
            // When isInnEmpty is true a placeholder label replaces the value; otherwise a null
            // inn hides the row.
            val inn = if (info.isInnEmpty) stringResource(R.string.label_driver_not_have_inn) else info.inn
            inn?.let {
                TextItem(
                    title = ResourcesUtils.getString(R.string.label_inn),
                    value = it
                )
            }
        }
    }
}

/**
 * Shows a caption title over a body value, with an optional red error caption below and a red bar
 * at the start. With an error, the horizontal padding drops to 0, so the bar sits at the card's
 * edge.
 */
@Composable
fun TextItem(title: String, value: String, error: String? = null) {
    // IntrinsicSize.Min sets the Row's height from its children's minimum intrinsic height. This
    // gives the bar's fillMaxHeight a bounded height that matches the text column.
    Row(
        modifier = Modifier
            .padding(horizontal = if (error == null) 16.dp else 0.dp)
            .padding(bottom = 16.dp)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A red bar at the start marks an item with an error
        if (error != null) {
            Divider(modifier = Modifier.padding(end = 12.dp).width(4.dp).fillMaxHeight(), color = colors.semantic.red)
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                title,
                modifier = Modifier.padding(bottom = 4.dp),
                style = fonts.caption
            )
            Text(
                value,
                style = fonts.body2
            )
            // The error text gets its own end padding because the row has lost its horizontal
            // padding in this case.
            if (error != null) {
                Text(
                    error,
                    modifier = Modifier.padding(end = 16.dp),
                    style = fonts.caption.copy(color = colors.semantic.red)
                )
            }
        }
    }
}

// Lays out a row with a title text and a hint icon button, followed by the value text.
// Clicking the hint calls back with the resource header.
@Composable
fun TextItemWithHint(
    title: String,
    value: String,
    hint: String,
    onHintClick: (ResourceHeader) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so this item's 16 dp side and bottom padding is added
    // inside whatever the caller set.
    Column(
        modifier
            .padding(horizontal = 16.dp)
            .padding(bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(bottom = 4.dp),
                style = fonts.caption
            )

            // A tap builds a new ResourceHeader from title, value and hint, in that argument
            // order, and hands it to onHintClick. The icon area is 16 dp, surrounded by 8 dp of
            // padding plus 2 dp more at the start.
            IconButton(
                onClick = { onHintClick(ResourceHeader(title, value, hint)) },
                modifier = Modifier.padding(8.dp)
                    .padding(start = 2.dp).size(16.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    tint = greyIcon, contentDescription = null
                )
            }
        }
        Text(
            text = value,
            style = fonts.body2
        )
    }
}

// A card with optional top content, a title row with an optional hint
// button and edit button, and a content slot below them.
@Composable
fun CardWithTitle(
    header: ResourceHeader,
    isEditable: Boolean = false,
    onHintClick: ((ResourceHeader) -> Unit)? = null,
    onEditClick: (() -> Unit)? = null,
    elevation: Dp = 1.dp,
    topContent: @Composable (() -> Unit)? = null,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    // The card has square corners and a default 1 dp shadow, and the caller's modifier goes on the
    // card itself.
    Card(
        modifier = modifier,
        shape = RectangleShape,
        elevation = elevation
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // topContent, when given, sits above the title inside the card; this is how
            // notifications end up at the top of the resource cards.
            topContent?.invoke()
            // заголовок
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted inner Row takes the space the edit button leaves, keeping the
                // pencil at the end.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null title renders as empty text, so the title row keeps its height.
                    header.title.let {
                        Text(
                            text = it ?: "",
                            style = fonts.h6
                        )
                    }
                    // The hint button appears whenever header.hint is non-null and reports the
                    // header itself. With no onHintClick, tapping it does nothing.
                    header.hint?.let {
                        IconButton(
                            { onHintClick?.invoke(header) },
                            modifier = Modifier.size(16.dp)
                        ) {
                            Icon(
                                painterResource(R.drawable.hint),
                                contentDescription = null
                            )
                        }
                    }
                }
                // The pencil follows isEditable alone. The resource cards here set isEditable to
                // onEditClick != null, so a pencil shown by them has an action.
                if (isEditable) {
                    IconButton(
                        { onEditClick?.invoke() },
                        modifier = Modifier.size(24.dp)
                    ) {
                        Icon(
                            painterResource(R.drawable.pen),
                            contentDescription = null
                        )
                    }
                }
            }
            // данные
            content()
        }
    }
}
