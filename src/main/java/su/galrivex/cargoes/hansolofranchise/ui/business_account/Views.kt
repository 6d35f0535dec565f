/*
 * Provides Compose building blocks for the business account screens: a transaction details panel,
 * sender and recipient selectors with their bottom-sheet pickers, an amount input, info and error
 * cards, a date-period filter sheet, and coloured status and sum labels. Data flows one way.
 * Callers pass in entities and callbacks, the composables keep only local UI state (an expansion
 * flag, picked dates), and user actions go back out through lambdas. Smaller pieces are reused:
 * the selectors fall back to SingleSelectButton or WalletWithBalanceItem, ColoredTransactionStatus
 * draws through ColoredSpan, and the String InfoCard forwards to the AnnotatedString one.
 * ChangeStatusBarColor has to run inside content hosted by an Activity.
 */
package su.galrivex.cargoes.hansolofranchise.ui.business_account

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import org.joda.time.DateTime
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.AccountType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Amount
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.RecipientWallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionStatus
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.TransactionType
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.Wallet
import su.galrivex.cargoes.hansolofranchise.core.entities.single_account.WithdrawalMethod
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.ui.business_account.transaction_details.ScreenState
import su.galrivex.cargoes.hansolofranchise.ui.reports.DateWithTitle
import su.galrivex.cargoes.hansolofranchise.utils.TransactionSumTransformation
import ui.CustomOutlinedTextField
import ui.MonoButton
import ui.MonoButtonColor
import ui.RoundedBottomSheet
import ui.theme.colors
import ui.theme.fonts

/**
 * Shows the details of state.transaction as a scrolling list of four sections above a fixed footer
 * of action buttons.
 */
@Composable
fun TransactionDetailsItem(
    state: ScreenState,
    onCloseClick: () -> Unit,
    onDownloadClicked: () -> Unit
) {
    // The `!!` throws a NullPointerException when the transaction is null, so callers must only
    // show this composable once the state holds a transaction.
    val transaction = state.transaction!!
    // The expansion flag is remembered across recompositions and starts expanded. It resets if
    // this composable leaves the composition. It is hoisted here and passed down together with a
    // setter lambda.
    var isExpanded by remember {
        mutableStateOf(true)
    }

    Column(verticalArrangement = Arrangement.spacedBy(24.dp)) {
        // weight(1f) gives the list all the height the footer card leaves free, so the buttons
        // stay pinned at the bottom while the sections scroll.
        LazyColumn(
            modifier = Modifier
                .weight(1f),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
        ) {
            item {
                transactionMainInfo(transaction)
            }
            item {
                transactionSecondaryInfo(transaction)
            }
            item {
                transactionExtraInfo(transaction)
            }
            item {
                // The toggle lambda writes isExpanded, which recomposes this item with the new
                // flag; the child never holds the flag itself.
                transactionExpandableInfo(
                    transaction,
                    isExpanded,
                    onExtraInfoToggled = { isExpanded = it },
                )
            }
        }
        // A rectangular card with 24dp elevation separates the footer buttons from the scrolling
        // content above it.
        Card(
            shape = RectangleShape,
            elevation = 24.dp,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Comparing with `== true` treats a null availableOperations, or a null flag, the
                // same as false, so the download button is then omitted.
                if (transaction.availableOperations?.downloadDetailsReport == true)
                    // isLoading is driven by state.isFileDownLoading, so the caller flips that
                    // field around the download started by onDownloadClicked.
                    MonoButton(
                        text = stringResource(id = R.string.button_detalization),
                        onClick = onDownloadClicked,
                        isLoading = state.isFileDownLoading,
                        leadingIcon = {
                            Icon(painter = painterResource(id = R.drawable.detalization), contentDescription = null)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        color = MonoButtonColor.Ghost,
                    )
                // The close button is shown for every transaction, whatever operations it allows.
                MonoButton(
                    text = stringResource(id = R.string.button_close),
                    onClick = onCloseClick,
                    color = MonoButtonColor.Secondary,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Draws the chosen sender wallet either as a title-and-balance block or as a single button,
 * depending on the account type.
 */
@Composable
fun SelectWalletItem(
    wallet: Wallet?,
    availableBalance: Amount?,
    isClickable: Boolean,
    onClicked: () -> Unit,
) {
    // Only accounts of type Wallet get the balance layout. A null wallet or account falls to the
    // else branch and shows an empty button.
    if (wallet?.account?.accountType == AccountType.Wallet) {
        // Title rule: with availableBalance present the title is the available-funds label; with
        // it null the title falls back to the account display name, or "" if that is missing.
        var title = if (availableBalance == null) "" else stringResource(R.string.label_available_funds)
        if (title.isEmpty()) title = wallet?.account?.displayName ?: ""
        // Balance rule: availableBalance's display name wins; when it is null or empty the
        // wallet's current balance is shown. For example, availableBalance null gives the wallet
        // name over its current balance.
        var balance = availableBalance?.displayName ?: ""
        if (balance.isEmpty()) balance = wallet?.balance?.current?.displayName ?: ""
        WalletWithBalanceItem(
            title = title,
            balance = balance,
            isClickable = isClickable,
            onClicked = onClicked,
        )
    } else {
        // Non-wallet accounts show a card icon. The chevron appears only when clickable, matching
        // enabled so a disabled button also loses its dropdown hint.
        SingleSelectButton(
            text = wallet?.account?.displayName ?: "",
            leadingIcon = painterResource(id = R.drawable.ic_credit_card),
            trailingIcon = if (isClickable) painterResource(id = R.drawable.ic_chevron_down) else null,
            enabled = isClickable,
            onClick = onClicked,
        )
    }
}

@Composable
fun SelectRecipientWalletItem(
    wallet: RecipientWallet?,
    isClickable: Boolean,
    onClicked: () -> Unit,
) {
    // A non-empty subtitle selects the two-line layout, with the subtitle in the balance slot. A
    // null wallet makes the check pass as empty and lands in the button branch.
    if (!wallet?.displayTexts?.subTitle.isNullOrEmpty()) {
        WalletWithBalanceItem(
            title = wallet?.displayTexts?.title ?: "",
            balance = wallet?.displayTexts?.subTitle ?: "",
            isClickable = isClickable,
            onClicked = onClicked,
        )
    } else {
        // The leading icon depends on the withdrawal method. Any other method, or a null wallet,
        // yields null, and the button is drawn without an icon.
        val icon = when (wallet?.withdrawalMethod) {
            WithdrawalMethod.DefaultOwnBankAccount -> R.drawable.ic_credit_card
            WithdrawalMethod.Leasing -> R.drawable.ic_leasing
            else -> null
        }
        SingleSelectButton(
            text = wallet?.displayTexts?.title ?: "",
            leadingIcon = icon?.let { painterResource(id = it) },
            trailingIcon = if (isClickable) painterResource(id = R.drawable.ic_chevron_down) else null,
            enabled = isClickable,
            onClick = onClicked,
        )
    }
}

/**
 * Shows a bold grey caption over a larger balance line, with an optional chevron, as one clickable
 * row.
 */
@Composable
fun WalletWithBalanceItem(
    title: String,
    balance: String,
    isClickable: Boolean,
    onClicked: () -> Unit,
) {
    // clickable comes before padding, so the touch area includes the 16dp padding. With
    // isClickable false the row ignores taps.
    Row(
        modifier = Modifier
            .clickable(enabled = isClickable, onClick = { onClicked() })
            .padding(16.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) lets the text column take the free width, pushing the chevron to the end of
        // the row.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                title,
                style = fonts.caption.copy(
                    color = colors.primary.gray80,
                    fontWeight = FontWeight.Bold,
                )
            )
            Text(balance, style = fonts.h6.copy(fontWeight = FontWeight.SemiBold))
        }
        // The chevron is shown under the same condition that enables clicking, so only tappable
        // rows look tappable.
        if (isClickable) {
            Icon(
                painter = painterResource(id = R.drawable.ic_chevron_down),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colors.primary.gray64
            )
        }
    }
}

/**
 * The plain-string overload wraps the text in an unstyled AnnotatedString so both overloads share
 * one layout.
 */
@Composable
fun InfoCard(title: String, description: String) = InfoCard(title, AnnotatedString(description))

@Composable
fun InfoCard(title: String, description: AnnotatedString) {
    // Elevation 0 keeps the card flat. The blue tint comes from the Row background, not from the
    // card.
    Card(modifier = Modifier.fillMaxWidth(), elevation = 0.dp) {
        // Alignment.Top keeps the icon level with the title when the description wraps onto
        // several lines.
        Row(
            modifier = Modifier
                .background(color = colors.semantic.blue16)
                .padding(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_alert_triangle),
                contentDescription = null,
                tint = colors.semantic.blue,
            )
            Column(
                modifier = Modifier.padding(start = 16.dp),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = title,
                    modifier = Modifier.padding(bottom = 8.dp),
                    style = fonts.body2.copy(fontWeight = FontWeight.Bold),
                )
                Text(
                    text = description,
                    modifier = Modifier.padding(bottom = 4.dp),
                    style = fonts.caption,
                )
            }
        }
    }
}


/**
 * Opens a bottom sheet listing sender wallets. senderWalletList receives the current selection and
 * forwards taps to onSelected, and closing goes through onCloseClick.
 */
@Composable
fun SelectSenderBottomSheet(
    onCloseClick: () -> Unit,
    onSelected: (Wallet) -> Unit,
    selected: Wallet?,
    elements: List<Wallet>,
) {
    RoundedBottomSheet(stringResource(R.string.title_where_from), onCloseClick) {
        LazyColumn {
            senderWalletList(
                elements = elements,
                wallet = selected,
                onSelected = onSelected,
            )
        }
    }
}

/**
 * Same structure as the sender sheet, but for recipient wallets with its own title and list
 * builder.
 */
@Composable
fun SelectRecipientBottomSheet(
    onCloseClick: () -> Unit,
    onSelected: (RecipientWallet) -> Unit,
    selected: RecipientWallet?,
    elements: List<RecipientWallet>,
) {
    RoundedBottomSheet(stringResource(R.string.title_where_to), onCloseClick) {
        LazyColumn {
            recipientWalletList(
                elements = elements,
                wallet = selected,
                onSelected = onSelected,
            )
        }
    }
}

/**
 * modifier has no default and is applied to the text field only, not to the surrounding column
 * with the error line.
 */
@Composable
fun AmountOfChargeInputField(
    value: String,
    error: String?,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    readOnly: Boolean = false,
    keyboardOptions: KeyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Decimal,
    ),
    textStyle: TextStyle = fonts.body1,
    modifier: Modifier
) {

    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty error string counts as no error, the same as null.
        val isError = !error.isNullOrEmpty()
        val textFieldColors = TextFieldDefaults.textFieldColors(
            backgroundColor = colors.primary.gray8,
            cursorColor = colors.primary.gray,
            errorCursorColor = colors.semantic.red,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = colors.semantic.red,
            disabledLabelColor = colors.primary.gray80,
        )

        CustomOutlinedTextField(
            modifier = modifier,
            value = value,
            onValueChange = { input ->
                // Comma is the decimal separator; at most two digits after it
                val newText = input.replace('.', ',')
                val isAmount = newText.matches("^\\d+(,\\d{0,2})?\$".toRegex())
                if (isAmount || newText.isEmpty()) {
                    // The callback fires only for text that passes the filter, so rejected input
                    // leaves the field unchanged. Examples: "12.5" becomes "12,5" and is accepted;
                    // "12," is accepted; "12,345" is rejected for three decimals; ",5" is rejected
                    // since a digit must come before the comma; "" is accepted so the field can be
                    // cleared.
                    onValueChange(newText)
                }
            },
            enabled = enabled,
            readOnly = readOnly,
            textStyle = textStyle,
            isError = isError,
            visualTransformation = TransactionSumTransformation(),
            keyboardOptions = keyboardOptions,
            singleLine = true,
            maxLines = 1,
            minLines = 1,
            shape = RoundedCornerShape(8.dp),
            colors = textFieldColors,
        )
        // The error line is always composed, with "" when there is no error, so a caption line is
        // always laid out below the field.
        Text(error ?: "", style = fonts.caption.copy(color = colors.semantic.red))
    }
}

/**
 * Shows a full-width row with optional leading and trailing icons around a bold label that fills
 * the remaining width.
 */
@Composable
fun SingleSelectButton(
    text: String,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // clickable sits before padding, so the padding is part of the touch target. enabled false
    // makes the row ignore taps.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .clickable(enabled = enabled, onClick = onClick)
            .padding(16.dp)
            .fillMaxWidth(),
    ) {
        if (leadingIcon != null) {
            Icon(
                painter = leadingIcon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = colors.primary.gray64
            )
        }
        // weight(1f) makes the label take all space between the icons, keeping the trailing icon
        // at the row's end.
        Text(text, Modifier.weight(1f), style = fonts.body1.copy(fontWeight = FontWeight.Bold))
        if (trailingIcon != null) {
            Icon(painter = trailingIcon, contentDescription = null, tint = colors.primary.gray64)
        }
    }
}

/**
 * Stacks a bold title above caller content in a ColumnScope with 8dp spacing. The default content
 * is empty, leaving just the title.
 */
@Composable
fun TitledContainer(
    title: String,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit = {},
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = title, style = fonts.body2.copy(fontWeight = FontWeight.Bold))
        content()
    }
}

/**
 * A flat, rounded, grey-backed card that hosts arbitrary content with no padding of its own.
 */
@Composable
fun GrayCard(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = colors.primary.gray8,
        elevation = 0.dp
    ) {
        content()
    }
}

/**
 * Fills the available space with a grey panel showing a centred failure message and a retry button
 * at the bottom.
 */
@Composable
fun ErrorPlaceholder(onRetry: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colors.primary.gray8)
            .padding(24.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The message row is centred in the Box while the retry button is aligned to the bottom,
        // both inside the Box's 24dp padding.
        Row(
            modifier = Modifier.align(Alignment.Center),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_alert_triangle_accent_red_32),
                contentDescription = null,
                tint = colors.semantic.red,
            )
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    ResourcesUtils.getString(R.string.error_failed_load_data),
                    textAlign = TextAlign.Start,
                    style = fonts.subtitle1.copy(
                        color = colors.primary.gray80,
                        fontWeight = FontWeight.SemiBold
                    ),
                )
                Text(
                    ResourcesUtils.getString(R.string.error_error_occurred_try_again_later),
                    modifier = Modifier.padding(top = 4.dp),
                    textAlign = TextAlign.Start,
                    style = fonts.caption.copy(color = colors.primary.gray80)
                )
            }
        }

        // The retry button only invokes onRetry; reloading and hiding this placeholder are left to
        // the caller.
        MonoButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(top = 24.dp)
                .fillMaxWidth(),
            text = ResourcesUtils.getString(R.string.button_retry),
            onClick = onRetry,
            color = MonoButtonColor.Ghost,
        )
    }
}

/**
 * Lets the user pick a start and end date locally and only reports them when Apply is pressed;
 * dismissing discards the edits.
 */
@Composable
fun DatePickerBottomSheet(
    startPeriod: DateTime?,
    endPeriod: DateTime?,
    onDatePeriodConfirmed: (DateTime, DateTime) -> Unit,
    onDismissClick: () -> Unit
) {
    // remember has no keys, so startPeriod and endPeriod seed the state only on first composition.
    // Later changes to these parameters are ignored while the sheet stays composed.
    var start by remember { mutableStateOf(startPeriod) }
    var end by remember { mutableStateOf(endPeriod) }

    RoundedBottomSheet(
        title = ResourcesUtils.getString(resId = R.string.title_filters),
        onCloseClick = { onDismissClick() },
        contentPadding = PaddingValues(top = 24.dp, bottom = 0.dp),
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start

        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The start picker gets the chosen end, or the current time when there is none, as
                // its time argument. Picks only update the local start.
                DateWithTitle(
                    title = ResourcesUtils.getString(R.string.label_period_start),
                    value = start,
                    time = end ?: DateTime.now(),
                    modifier = Modifier.weight(1f),
                    onValueChange = { start = it }
                )
                // The end picker gets the current time as its time argument and the chosen start
                // as minDate.
                DateWithTitle(
                    title = ResourcesUtils.getString(resId = R.string.label_period_end),
                    value = end,
                    time = DateTime.now(),
                    minDate = start,
                    modifier = Modifier.weight(1f),
                    onValueChange = { end = it }
                )
            }
        }
        Card(
            shape = RectangleShape,
            elevation = 24.dp,
        ) {
            // enabled requires both dates, which is what keeps the `!!` in onClick from throwing.
            // The values are read at click time, so the latest picks are sent.
            MonoButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = ResourcesUtils.getString(resId = R.string.button_apply_filters),
                enabled = start != null && end != null,
                onClick = { onDatePeriodConfirmed(start!!, end!!) },
            )
        }
    }
}

/**
 * Maps a transaction type to a coloured badge and draws it through ColoredSpan.
 */
@Composable
fun ColoredTransactionStatus(type: TransactionType?, text: String? = null) {
    val textColor: Color
    val backgroundColor: Color
    val decoration: TextDecoration
    // A null type or an unlisted status takes the grey else branch. Rejected uses a strike-through
    // only when explicit text is given. For example, Rejected with "500" is red text on light red
    // with a line through it, while Rejected without text shows the type's display name unstruck.
    when (type?.value) {
        TransactionStatus.Incoming -> {
            textColor = colors.base.white
            backgroundColor = colors.semantic.green
            decoration = TextDecoration.None
        }
        TransactionStatus.Outgoing, TransactionStatus.AutoTransfer -> {
            textColor = colors.base.white
            backgroundColor = colors.semantic.blue
            decoration = TextDecoration.None
        }
        TransactionStatus.Rejected -> {
            textColor = colors.semantic.red
            backgroundColor = colors.semantic.red16
            decoration = if (text.isNullOrEmpty()) TextDecoration.None else TextDecoration.LineThrough
        }
        else -> {
            textColor = colors.primary.gray80
            backgroundColor = colors.primary.gray16
            decoration = TextDecoration.None
        }
    }
    // Text is chosen in order: explicit text, then the type's display name, then "".
    ColoredSpan(
        text = text ?: type?.displayName ?: "",
        color = backgroundColor,
        textColor = textColor,
        textDecoration = decoration,
    )
}

/**
 * Shows a sum coloured by the same statuses as the badge, but as plain text: green for incoming,
 * grey for outgoing and auto-transfer, red for rejected.
 */
@Composable
fun ColoredTransactionSum(modifier: Modifier = Modifier, type: TransactionType, text: String? = null) {
    val color: Color
    val decoration: TextDecoration
    // type is non-null here, unlike the badge. A null text still renders as an empty Text through
    // orEmpty().
    when (type.value) {
        TransactionStatus.Incoming -> {
            color = colors.semantic.green
            decoration = TextDecoration.None
        }
        TransactionStatus.Outgoing, TransactionStatus.AutoTransfer -> {
            color = colors.primary.gray
            decoration = TextDecoration.None
        }
        TransactionStatus.Rejected -> {
            color = colors.semantic.red
            decoration = if (text.isNullOrEmpty()) TextDecoration.None else TextDecoration.LineThrough
        }
        else -> {
            color = colors.primary.gray80
            decoration = TextDecoration.None
        }
    }
    Text(
        text = text.orEmpty(),
        modifier = modifier,
        style = fonts.subtitle1.copy(color = color, textDecoration = decoration),
    )
}

/**
 * clip is applied before background so the fill gets the rounded corners, and padding comes after
 * background so the padded area is filled too.
 */
@Composable
fun ColoredSpan(
    text: String,
    color: Color = colors.primary.gray16,
    textColor: Color = colors.primary.gray80,
    textDecoration: TextDecoration = TextDecoration.None,
) {
    Text(
        text = text,
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(color)
            .padding(horizontal = 4.dp, vertical = 2.dp),
        style = fonts.body2.copy(
            color = textColor,
            fontWeight = FontWeight.Bold,
            textDecoration = textDecoration,
        ),
    )
}

/**
 * While this composable is in the composition the status bar is transparent. When it leaves,
 * onDispose sets the status bar to black.
 */
@Composable
fun ChangeStatusBarColor() {
    val view = LocalView.current
    // Using the key Unit runs the effect once on entry, not on every recomposition.
    DisposableEffect(Unit) {
        // The cast throws a ClassCastException if the view's context is not an Activity itself,
        // for example a wrapping context.
        val window = (view.context as Activity).window
        if (window == null) {
            // DisposableEffect must end with an onDispose, so the null-window path returns an
            // empty one.
            return@DisposableEffect onDispose { }
        }
        window.statusBarColor = Color.Transparent.toArgb()
        onDispose { window.statusBarColor = Color.Black.toArgb() }
    }
}

/**
 * The minimum heights of 20dp and 24dp keep the title and value rows from collapsing when a string
 * is empty, so stacked items line up.
 */
@Composable
fun TitledTextItem(title: String, text: String) {
    Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
        Text(
            title,
            Modifier.heightIn(min = 20.dp),
            style = fonts.body2.copy(color = colors.primary.gray80)
        )
        Text(text, Modifier.heightIn(min = 24.dp), style = fonts.body1)
    }
}
