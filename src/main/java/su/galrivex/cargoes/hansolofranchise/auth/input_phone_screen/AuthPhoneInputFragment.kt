/*
 * Hosts the phone-number login screen as a Compose UI inside a fragment, with all state and
 * decisions held by AuthPhoneInputViewModel. The view model's stateFlow is rendered by
 * AuthContent, and each user action goes back to it through method references. Its eventChannel
 * carries one-off events, which the LaunchedEffect in onCreateView turns into navigation, toasts
 * or a phone call. Region choice makes a round trip: ShowRegionSelector opens a bottom sheet, and
 * the sheet's result comes back through the fragment result listener into onRegionChanged.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_phone_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import kotlinx.coroutines.flow.collectLatest
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.auth.compose_views.DebugMenuItem
import su.galrivex.cargoes.hansolofranchise.auth.compose_views.SupportWithVersionBlock
import su.galrivex.cargoes.hansolofranchise.auth.data.AuthFromPhoneToCodeModel
import su.galrivex.cargoes.hansolofranchise.auth.input_code_screen.AuthCodeInputFragmentDirections
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.enums.Region
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import ui.InputFieldData
import ui.MonoButton
import ui.PhoneField
import ui.ScreenScaffoldView
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

/**
 * The layout passed to the base class is not shown on screen, because onCreateView returns its own
 * ComposeView.
 */
class AuthPhoneInputFragment : BaseNavigationFragment(R.layout.empty_layout) {

    /**
     * Scoped to this fragment by viewModels, so the phone, region and checkbox state survive
     * configuration changes and are shared by every composable below.
     */
    private val viewModel: AuthPhoneInputViewModel by viewModels { AuthPhoneInputViewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered on each view creation, before the region sheet can return a result. The key
        // must match the one the bottom sheet uses to publish its choice.
        setFragmentResultListener("BOTTOM_SHEET_RESULT") { _, bundle ->
            if (bundle.containsKey("REGION")) {
                viewModel.onRegionChanged(BundleCompat.getSerializable(bundle, "REGION", Region::class.java))
            }
        }
        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed with the
            // view when the fragment goes to the back stack, not only when the fragment is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FuelTheme {
                    // Keyed on Unit, so it starts collecting once per composition and is cancelled
                    // when the composition is disposed. Events sent while no view exists are
                    // handled only when collection resumes.
                    LaunchedEffect(Unit) {
                        viewModel.eventChannel.collectLatest { event ->
                            when (event) {
                                is AuthPhoneInputScreenEvent.ShowRegionSelector -> navigateToRegionSelection(event.region)
                                is AuthPhoneInputScreenEvent.UserNotSupported -> navigateToUserNotSupported()
                                is AuthPhoneInputScreenEvent.UserNotRegistered -> navigateToUserNotRegistered(event.phone)
                                is AuthPhoneInputScreenEvent.NavigateToCodeInput -> navigateToCodeInput(event.model)
                                is AuthPhoneInputScreenEvent.NavigateToErrorDialog -> showAuthorizationTemporaryUnavailableError()
                                is AuthPhoneInputScreenEvent.NavigateToPhoneBlockedDialog -> navigateToPhoneBlockedDialog(phone = event.phoneBeauty)
                                // This event has no payload and is matched as a single object, so
                                // no is check is needed.
                                AuthPhoneInputScreenEvent.ShowLicenseAgreementErrorMessage -> showLicenseAgreementErrorMessage()
                                is AuthPhoneInputScreenEvent.CallTechSupport -> ExternalActions.call(requireContext(), event.supportPhone)
                            }
                        }
                    }
                    AuthContent(viewModel = viewModel)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the action bar is hidden again when the user returns from
        // another screen.
        hideActionBar()
    }

    @Composable
    fun AuthContent(viewModel: AuthPhoneInputViewModel) {
        // Each new state emitted by the view model recomposes the fields, button and checkbox
        // below.
        val state by viewModel.stateFlow.collectAsState()
        val uriHandler = LocalUriHandler.current
        ScreenScaffoldView(
            isNavigateUpVisible = false,
            topBar = {},
        ) {
            Column(
                modifier = Modifier
                    .background(color = colors.base.white)
                    .padding(horizontal = 32.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                // A weight of 1f lets the list take all leftover height, which keeps the support
                // block pinned to the bottom of the column.
                LazyColumn(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    item {
                        Text(text = stringResource(R.string.auth_phone_title))
                    }
                    item {
                        Text(text = stringResource(R.string.auth_phone_subtitle))
                    }
                    item {
                        val phoneData = InputFieldData(
                            value = state.phone,
                            error = state.error,
                        )
                        // The region's dialing code is shown as a fixed prefix. Its mask and icon
                        // come from the same Region, so changing the region updates all three
                        // together.
                        val codeData = state.region.code

                        // Input is disabled while a request is in flight, so the number cannot
                        // change under a pending send.
                        PhoneField(
                            field = phoneData,
                            prefix = codeData,
                            mask = state.region.mask,
                            regionIconRes = state.region.iconRes,
                            enabled = !state.isSending,
                            onRegionClicked = viewModel::onRegionClicked,
                            onValueChange = viewModel::onPhoneChanged
                        )
                    }
                    item {
                        MonoButton(
                            text = stringResource(R.string.button_continue),
                            onClick = viewModel::onLoginButtonClicked,
                            modifier = Modifiers.modifierFillMaxWidth,
                            isLoading = state.isSending
                        )
                    }
                    item {
                        Row(
                            modifier = Modifier.padding(top = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // The consent text is HTML from resources. Only URL links are opened,
                            // and runCatching swallows any failure from openUri, so a link that
                            // cannot be opened does nothing instead of crashing.
                            HtmlText(
                                text = stringResource(R.string.confidential_text),
                                modifier = Modifier.weight(1f),
                                style = fonts.caption,
                                onLinkClick = { linkAnnotation ->
                                    runCatching {
                                        if (linkAnnotation is LinkAnnotation.Url) {
                                            uriHandler.openUri(linkAnnotation.url)
                                        }
                                    }
                                },
                            )
                            // The border of the unchecked box turns red while the state reports an
                            // agreement error. The disabled colours stay yellow so the box keeps
                            // its look during sending.
                            val checkboxColors = CheckboxDefaults.colors(
                                checkedColor = colors.base.yellow,
                                uncheckedColor = if (state.isAgreementError) colors.semantic.red else colors.primary.gray40,
                                checkmarkColor = colors.primary.gray,
                                disabledColor = colors.base.yellow,
                                disabledIndeterminateColor = colors.base.yellow
                            )
                            // Disabled while sending, like the phone field. Every toggle goes to
                            // the view model, which owns the checked value.
                            Checkbox(
                                modifier = Modifier.size(24.dp),
                                enabled = !state.isSending,
                                checked = state.isAgreementChecked,
                                onCheckedChange = viewModel::onAgreementChecked,
                                colors = checkboxColors,
                            )
                        }
                    }
                    item {
                        // The item is always added to the list but renders nothing unless the
                        // state is in debug mode.
                        if (state.isDebug)
                            DebugMenuItem(
                                baseUrl = state.baseUrl,
                                urls = state.urls,
                                version = state.debugVersion,
                                isUseSandboxRealBankApp = state.isUseSandboxRealBankApp,
                                onBaseUrlChanged = viewModel::onBaseUrlChanged,
                                onVersionChanged = viewModel::onDebugVersionChange,
                                onIsUseSandboxRealBankApp = viewModel::onUseSandboxRealBankAppChecked
                            )
                    }
                }
                // Placed outside the scrolling list, so support and version stay visible however
                // long the list grows.
                SupportWithVersionBlock(
                    versionText = state.versionText,
                    onVersionTextClicked = viewModel::onVersionTextClicked,
                    onTechSupportClicked = viewModel::onTechSupportClicked,
                )
            }
        }
    }

    /**
     * Turns an HTML string into an AnnotatedString and colours its links blue on top of the given
     * text style. Passing a LinkInteractionListener replaces the default link handling, so clicks
     * reach only onLinkClick.
     */
    @Composable
    internal fun HtmlText(
        text: String,
        modifier: Modifier = Modifier,
        style: TextStyle = fonts.caption,
        onLinkClick: (LinkAnnotation) -> Unit
    ) {
        Text(
            text = AnnotatedString.fromHtml(text,
                linkStyles = TextLinkStyles(
                    style = style.copy(
                        color = colors.semantic.blue,
                    ).toSpanStyle()
                ),
                linkInteractionListener = LinkInteractionListener(onLinkClick)
            ),
            modifier = modifier,
            style = style,

            )
    }

    internal fun navigateToRegionSelection(region: Region) {
        // The "REGION" argument is the key that the result listener in onCreateView looks for. The
        // current region is passed so the sheet opens with it selected.
        val action = AuthPhoneInputFragmentDirections.actionAuthPhoneInputToRegionSelectBottomSheetDialog("REGION", region)
        navigate(action)
    }

    internal fun showLicenseAgreementErrorMessage() {
        val message = getString(R.string.error_license_agreement_unchecked)
        showErrorToast(message = message)
    }

    internal fun navigateToPhoneBlockedDialog(phone: String) {
        // Receives the formatted phone carried by the event and passes it to the blocked-phone
        // screen.
        navigate(AuthCodeInputFragmentDirections.actionAuthCodeInputFragmentToErrorPhoneBlockedFragment(phone))
    }

    internal fun navigateToCodeInput(model: AuthFromPhoneToCodeModel) {
        // The model built by the view model carries everything the code-input screen needs after a
        // successful send.
        navigate(AuthPhoneInputFragmentDirections.actionAuthPhoneInputFragmentToAuthCodeInputFragment(model))
    }

    internal fun navigateToUserNotSupported() {
        navigate(AuthPhoneInputFragmentDirections.actionAuthPhoneInputToUserNotSupported())
    }

    internal fun navigateToUserNotRegistered(phone: String) {
        // An unregistered number is sent to the demo screen along with the phone that was entered.
        navigate(AuthPhoneInputFragmentDirections.actionAuthPhoneInputToDemoScreen(phone))
    }

    internal fun showAuthorizationTemporaryUnavailableError() {
        // Used for NavigateToErrorDialog: despite the event name, a toast is shown and the user
        // stays on this screen.
        showErrorToast(getString(R.string.error_operation_unavailable_try_again_later))
    }
}
