/*
 * Hosts the sign-in code entry step as a Compose screen inside a navigation fragment. The
 * ViewModel is built from the navigation argument `model`. An SMS code tracker, created once the
 * view exists, feeds each code it reports into `viewModel.onCodeChanged`. `CodeInputContent`
 * collects the ViewModel's state flow and draws a scaffold with a back button around
 * `CodeInputForm`. The internal helpers below move to other destinations or show an error toast.
 */
package su.galrivex.cargoes.hansolofranchise.auth.input_code_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.sms.SmsVerificationCodeTracker
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import su.galrivex.cargoes.hansolofranchise.utils.view.showErrorToast
import ui.ScreenScaffoldView
import ui.theme.FuelTheme
import ui.theme.colors

internal class AuthCodeInputFragment : BaseNavigationFragment(R.layout.empty_layout) {

    /**
     * Read from the fragment's arguments bundle when first accessed, so it is only usable after
     * the fragment has arguments.
     */
    private val args: AuthCodeInputFragmentArgs by navArgs()

    /**
     * The factory runs only when no ViewModel is stored yet, so a retained ViewModel keeps the
     * `model` it was first built with.
     */
    internal val viewModel: AuthCodeInputViewModel by viewModels {
        AuthCodeInputViewModelFactory(
            model = args.model
        )
    }

    /**
     * Exists only between onViewCreated and onDestroyView; null outside that window.
     */
    private var smsVerificationCodeTracker: SmsVerificationCodeTracker? = null

    /**
     * Returns a ComposeView instead of inflating the layout id given to the base constructor.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).apply {
        // Disposes the composition with the view's lifecycle, so it does not outlive the view
        // while the fragment sits on the back stack.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            FuelTheme {
                CodeInputScreen(this@AuthCodeInputFragment)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A bound reference, so each code the tracker reports goes straight to the current
        // ViewModel.
        smsVerificationCodeTracker = SmsVerificationCodeTracker(this, viewModel::onCodeChanged)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the back stack, so the action bar stays
        // hidden each time.
        hideActionBar()
    }

    override fun onDestroyView() {
        // Dropped before super so nothing holds the tracker after the view is gone.
        smsVerificationCodeTracker = null
        super.onDestroyView()
    }

    @Composable
    internal fun CodeInputContent(model: AuthCodeInputViewModel, onBackClicked: () -> Unit) {
        // Each new state emitted by the flow triggers a recomposition of the scaffold below.
        val state by model.stateFLow.collectAsState()
        ScreenScaffoldView(
            topBar = {
                TopAppBar(
                    title = { },
                    navigationIcon = {
                        IconButton(onClick = onBackClicked) {
                            // No content description is set for the back icon.
                            Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    backgroundColor = colors.base.white,
                    contentColor = colors.primary.gray,
                    elevation = 0.dp
                )
            },
            content = { CodeInputForm(state, model) }
        )
    }

    internal fun navigateToLaunchFragment() {
        navigate(AuthCodeInputFragmentDirections.actionAuthCodeInputFragmentToLaunchFragment())
    }

    internal fun showAuthorizationTemporaryUnavailableError() {
        showErrorToast(getString(R.string.error_operation_unavailable_try_again_later))
    }

    internal fun navigateToPhoneBlockedDialog(phone: String) {
        navigate(AuthCodeInputFragmentDirections.actionAuthCodeInputFragmentToErrorPhoneBlockedFragment(phone))
    }

    internal fun navigateToUserNotSupported() {
        navigate(AuthCodeInputFragmentDirections.actionAuthCodeInputToUserNotSupported())
    }

    internal fun navigateToUserNotRegistered(phone: String) {
        // A phone that is not registered is routed to the demo screen, carrying the phone number.
        navigate(AuthCodeInputFragmentDirections.actionAuthCodeInputToDemoScreen(phone))
    }
}
