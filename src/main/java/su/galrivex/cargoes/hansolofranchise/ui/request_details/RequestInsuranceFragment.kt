/*
 * Shows a transportation request's insurance policy on a Compose screen hosted in a fragment. The
 * fragment shares its parent fragment's RequestDetailsTabsViewModel, collects the screen state and
 * takes the request details from the states that carry screen data. When those details hold a
 * policy, a card lists its title, its status and its labelled fields; otherwise a single
 * empty-content image fills the screen. Field values are parsed as HTML, and taps on URL links are
 * passed up and opened through the platform URI handler.
 */
package su.galrivex.cargoes.hansolofranchise.ui.request_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsurancePolicy
import su.galrivex.cargoes.hansolofranchise.core.entities.cargo.InsurancePolicyStatusDisplay
import su.galrivex.cargoes.hansolofranchise.core.entities.request.TransportationRequestDetails
import ui.theme.FuelTheme
import ui.theme.Modifiers
import ui.theme.colors
import ui.theme.fonts

class RequestInsuranceFragment : BaseNavigationFragment(
    contentLayoutId = R.layout.compose_item_view
) {
    /**
     * The view model is scoped to the parent fragment, so this tab reads the same state instance
     * as its sibling tabs; requireParentFragment throws if this fragment is not nested in another
     * fragment.
     */
    private val viewModel by viewModels<RequestDetailsTabsViewModel>({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This override returns a ComposeView built here, and the whole UI is drawn by Compose
        // inside the app theme.
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    InsuranceScreenContent()
                }
            }
        }
    }

    @Composable
    fun InsuranceScreenContent() {
        val state = viewModel.screenStateFlow.collectAsState()
        // Any state other than these four, such as loading or error, gives null. The safe cast
        // also gives null when requestDetails is not a TransportationRequestDetails, so both cases
        // end in the empty view.
        val details = when (val value = state.value) {
            is RequestDetailsTabsScreenState.Success -> value.screenData.requestDetails
            is RequestDetailsTabsScreenState.Refreshing -> value.screenData.requestDetails
            is RequestDetailsTabsScreenState.OperationInputSettingsLoading -> value.screenData.requestDetails
            is RequestDetailsTabsScreenState.VerificationCodeRequesting -> value.screenData.requestDetails
            else -> null
        } as? TransportationRequestDetails
        val insurance = details?.insurance

        Column(
            modifier = Modifiers.modifierFillMaxSize.background(colors.primary.gray8)
        ) {
            // A null details object or a null policy both lead to the empty image.
            if (insurance != null) {
                InsuranceContent(insurance)
            } else {
                InsuranceEmptyContent()
            }
        }
    }

    @Composable
    private fun InsuranceEmptyContent() {
        Column(
            modifier = Modifiers.modifierFillMaxSize.padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The image has no content description, so accessibility services treat it as
            // decorative.
            Image(
                painter = painterResource(id = R.drawable.ic_empty_content),
                contentDescription = null
            )
        }
    }

    @Composable
    private fun InsuranceContent(insurance: InsurancePolicy) {
        val uriHandler = LocalUriHandler.current
        // Only fields that have both a label and a value are shown
        val fields = insurance.fields.orEmpty().filter {
            // A null field list becomes an empty list. The later orEmpty calls on label and value
            // only satisfy the types, because this filter has already dropped nulls.
            !it.displayName.isNullOrEmpty() && !it.value.isNullOrEmpty()
        }

        Card(
            modifier = Modifiers.modifierFillMaxWidth,
            shape = RectangleShape,
            backgroundColor = colors.base.white,
        ) {
            LazyColumn(
                modifier = Modifiers.modifierFillMaxWidth,
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
            ) {
                // The title and the status each add a row only when they are non-null. A policy
                // with neither of them and no valid fields therefore shows an empty white card.
                insurance.title?.let { title ->
                    item {
                        Text(text = title, style = fonts.h6)
                    }
                }
                insurance.policyStatus?.let { policyStatus ->
                    item {
                        InsurancePolicyStatusView(policyStatus)
                    }
                }
                // Rows are built by index from the filtered list, so the count and the lookups
                // stay in step.
                items(count = fields.size) { index ->
                    val field = fields[index]
                    InsuranceFieldItemView(
                        displayName = field.displayName.orEmpty(),
                        displayValue = field.value.orEmpty(),
                        onLinkClick = { link ->
                            runCatching {
                                // Only URL annotations are opened, and other annotation kinds are
                                // ignored. runCatching swallows any exception from openUri, for
                                // example when no app can handle the link, so a bad link does
                                // nothing instead of crashing the screen.
                                if (link is LinkAnnotation.Url) {
                                    uriHandler.openUri(link.url)
                                }
                            }
                        }
                    )
                }
            }
        }
    }

    @Composable
    fun InsurancePolicyStatusView(
        policyStatus: InsurancePolicyStatusDisplay
    ) {
        val displayName = policyStatus.displayName.orEmpty()
        // The status value is read without a null check; its colorRes sets the colour of the bold
        // status name below the fixed caption.
        val displayStatus = policyStatus.status
        Column(
            modifier = Modifiers.modifierFillMaxWidth,
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.title_insurance_status),
                style = fonts.caption
            )
            Text(
                text = displayName,
                style = fonts.body2.copy(
                    color = colorResource(displayStatus.colorRes),
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }

    @Composable
    fun InsuranceFieldItemView(
        displayName: String,
        displayValue: String,
        valueStyle: TextStyle = fonts.body2,
        onLinkClick: (LinkAnnotation) -> Unit
    ) {
        Column(
            modifier = Modifiers.modifierFillMaxWidth,
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // These empty checks repeat the caller's filter, so the view can also be called
            // directly with a blank label or value and just skips that line.
            if (displayName.isNotEmpty()) {
                Text(
                    text = displayName,
                    style = fonts.caption
                )
            }
            if (displayValue.isNotEmpty()) {
                // Anchors in the HTML take the value style recoloured blue. Link taps go to this
                // listener, which hands them to onLinkClick for the caller to decide how to open
                // them.
                val annotatedString = AnnotatedString.fromHtml(
                    htmlString = displayValue,
                    linkStyles = TextLinkStyles(
                        style = valueStyle.copy(color = colors.semantic.blue).toSpanStyle()
                    ),
                    linkInteractionListener = { link ->
                        onLinkClick(link)
                    }
                )

                Text(
                    text = annotatedString,
                    style = valueStyle
                )
            }
        }
    }
}
