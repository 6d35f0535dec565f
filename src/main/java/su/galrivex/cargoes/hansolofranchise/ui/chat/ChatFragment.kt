/*
 * Shows one request's chat as a Compose screen inside a fragment. State and actions live in a
 * ChatViewModel built from the navigation arguments requestId and mode. The view model's screen
 * state flow drives the scaffold's loading and error display, the message list and the optional
 * input row. Its event flow triggers scrolling. User actions go back through view model callbacks:
 * typing, sending, the per-message action passed to MessageView, and refreshing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.chat.ChatScreenMode
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.ScreenScaffoldView
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

class ChatFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    private val args: ChatFragmentArgs by navArgs()
    /**
     * The factory reads the navigation args when the view model is first requested. The view model
     * is therefore built with this screen's requestId and mode, and the same instance is kept
     * across configuration changes.
     */
    internal val viewModel: ChatViewModel by viewModels {
        ChatViewModel.Factory(args.requestId, args.mode)
    }

    /**
     * The `when` must cover every ChatScreenMode value, and SUPPORT is the only branch. Adding a
     * mode will not compile until it gets a title here.
     */
    private val screenTitle: String
        get() = when (args.mode) {
            ChatScreenMode.SUPPORT -> ResourcesUtils.getString(R.string.title_service_support)
        }

    /**
     * This override does not call super, so the layout id given to the base constructor is not
     * inflated here. A ComposeView built in code becomes the fragment's view instead.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = requireContext().let { context ->
        ComposeView(context).apply {
            setContent {
                FuelTheme {
                    ChatContent()
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // This runs on every start, so the action bar is hidden again whenever the user returns to
        // this screen.
        hideActionBar()
    }

    @Composable
    fun ChatContent() {
        val coroutineScope = rememberCoroutineScope()
        val scrollState = rememberLazyListState()
        val screenState by viewModel.screenStateFlow.collectAsState()
        // The list is laid out in reverse, so item 0 is the bottom one
        val scrollToBottom: () -> Unit = {
            coroutineScope.launch {
                // animateScrollToItem suspends, so it runs in the composition-bound scope and is
                // cancelled if ChatContent leaves composition.
                scrollState.animateScrollToItem(0)
            }
        }

        // The Unit key starts collecting once per entry into composition. Collection stops when
        // ChatContent leaves it, so events sent while it is absent are not handled here.
        LaunchedEffect(Unit) {
            viewModel.screenEventFlow.collect { event ->
                when (event) {
                    ChatScreenEvent.ScrollToBottom -> scrollToBottom()
                }
            }
        }

        ScreenScaffoldView(
            title = screenTitle,
            isLoading = screenState.isLoading,
            isError = screenState.isError,
            onRefresh = viewModel::onTryAgain,
            onBackPressed = ::onBackPressed
        ) {
            Column(
                modifier = Modifiers.modifierFillMaxSize.background(colors.base.white),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The weight(1f) modifier gives the list all height left over after the input row,
                // which keeps that row at the bottom. Because reverseLayout is true, the first
                // element of messages is drawn at the bottom of the list.
                LazyColumn(
                    modifier = Modifiers.modifierFillMaxWidth.weight(1f),
                    state = scrollState,
                    contentPadding = PaddingValues(16.dp),
                    reverseLayout = true,
                    verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.Bottom),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    itemsIndexed(screenState.messages) { itemIndex, message ->
                        MessageView(message, viewModel::onTrySentMessage)
                        // The view model decides from the message and its list index whether a
                        // date caption goes with this item.
                        if (viewModel.showDateMessage(message, itemIndex)) {
                            Text(
                                text = message.date,
                                modifier = Modifiers.modifierWrapContentSize.padding(bottom = 16.dp),
                                style = fonts.caption.copy(
                                    color = colors.primary.gray80
                                )
                            )
                        }
                    }
                }
                // The divider and input row are shown only when addComment is true. Otherwise the
                // list fills the whole column.
                if (screenState.addComment) {
                    Divider(
                        color = colors.primary.gray16
                    )
                    MessageInputView(
                        value = screenState.inputMessage,
                        placeholder = stringResource(R.string.hint_input_message),
                        onChangeValue = viewModel::onInputMessage,
                        onAction = viewModel::onSentMessage
                    )
                }
            }
        }
    }

}
