/*
 * Draws the chat's message bubbles and the message entry row with Compose. Neither function holds
 * state, so the caller owns the message list, the typed text and what happens on send or retry.
 * MessageView reports a retry by passing the same message object to onTrySent. MessageInputView
 * reports edits through onChangeValue and sending through onAction.
 */
package su.galrivex.cargoes.hansolofranchise.ui.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatMessage
import ui.theme.colors
import ui.theme.fonts

/**
 * One chat bubble: outgoing messages on the right, incoming on the left. A pending message is
 * dimmed; a failed one shows the retry icon, which sends it again.
 */
@Composable
fun MessageView(message: ChatMessage, onTrySent: (ChatMessage) -> Unit) {
    // Because the Row fills the width, its arrangement alone places the bubble: Start for incoming
    // messages, End for outgoing ones.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (message.incoming) Arrangement.Start else Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The retry button comes before the bubble in the Row, so for an outgoing message it sits
        // to the bubble's left. It is shown only while isFailed is true.
        if (message.isFailed) {
            IconButton(onClick = { onTrySent(message) }, content = ComposableSingletonsChatFragmentKt.tryAgainIcon)
        }
        // The 280dp cap makes long text wrap. Because alpha comes before background in the
        // modifier chain, the half opacity of a pending message dims the bubble's background as
        // well as its text.
        Column(
            modifier = Modifier
                .widthIn(max = 280.dp)
                .alpha(if (message.isPending) 0.5f else 1f)
                .background(
                    if (message.incoming) colors.base.white else colors.semantic.blue16,
                    RoundedCornerShape(8.dp)
                )
                .padding(12.dp)
        ) {
            if (message.incoming) {
                Text(text = message.author, style = fonts.caption.copy(color = colors.primary.gray80))
            }
            Text(text = message.message, style = fonts.body1.copy(color = colors.primary.gray))
            // The timestamp turns red when sending failed, matching the retry icon shown beside
            // the bubble.
            Text(
                text = message.time,
                modifier = Modifier.align(Alignment.End),
                style = fonts.caption.copy(color = if (message.isFailed) colors.semantic.red else colors.primary.gray64)
            )
        }
    }
}

/**
 * Message field with the send button; the keyboard's send action does the same as the button.
 */
@Composable
fun MessageInputView(
    value: String?,
    placeholder: String,
    onChangeValue: (String) -> Unit,
    onAction: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().background(colors.base.white),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null value shows as an empty field, and the field grows to at most four lines.
        TextField(
            value = value.orEmpty(),
            onValueChange = onChangeValue,
            modifier = Modifier.weight(1f),
            textStyle = fonts.body1,
            placeholder = { Text(text = placeholder, style = fonts.body1.copy(color = colors.primary.gray64)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Send),
            keyboardActions = KeyboardActions(onSend = { onAction() }),
            maxLines = 4,
            colors = TextFieldDefaults.textFieldColors(backgroundColor = colors.base.white)
        )
        // Tapping the button calls onAction with no check of its own on empty text; whatever the
        // caller holds gets sent.
        IconButton(onClick = onAction, content = ComposableSingletonsChatFragmentKt.sendIcon)
    }
}
