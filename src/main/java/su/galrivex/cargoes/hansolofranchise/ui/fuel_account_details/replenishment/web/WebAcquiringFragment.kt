/*
 * Shows the payment page from the url navigation argument in a WebView hosted inside Compose. The
 * screen closes itself once a navigation's path contains the result path. While the view exists
 * the status bar is white, and it is set back to dark blue when the view is destroyed. The action
 * bar is hidden on every start. The WebViewClient sends each navigation to handlePaymentRedirect,
 * and the WebView is stopped and destroyed when Compose releases it.
 */
package su.galrivex.cargoes.hansolofranchise.ui.fuel_account_details.replenishment.web

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.navigation.fragment.navArgs
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.utils.extensions.setStatusBarColor
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar
import ui.theme.FuelTheme
import ui.theme.Modifiers

class WebAcquiringFragment : BaseNavigationFragment(R.layout.compose_item_view) {

    private val args by navArgs<WebAcquiringFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setStatusBarColor(R.color.colorWhite)
        return ComposeView(requireContext()).apply {
            setContent {
                FuelTheme {
                    WebAcquiringContent()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen hides the bar again.
        hideActionBar()
    }

    override fun onDestroyView() {
        // Pairs with the white colour set in onCreateView and restores the colour before the view
        // goes away.
        setStatusBarColor(R.color.colorDarkBlue)
        super.onDestroyView()
    }

    // Leaves the screen once the payment page redirects to the result path
    private fun handlePaymentRedirect(webView: WebView?, request: WebResourceRequest?) {
        // Only the encoded path is checked, so the host and query are ignored; a null request or
        // URL gives an empty path, which never matches.
        val urlPath = request?.url?.encodedPath.orEmpty()
        // This is a substring test: for example, "/api/monoschet/replenishment-result/ok" contains
        // PATH and closes the screen.
        if (PATH !in urlPath) return
        webView?.stopLoading()
        onBackPressed()
    }

    @Composable
    private fun WebAcquiringContent() {
        Box(modifier = Modifiers.modifierFillMaxSize) {
            AndroidView(
                factory = { context ->
                    WebView(context).apply {
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        settings.apply {
                            javaScriptEnabled = true
                            domStorageEnabled = true
                            loadWithOverviewMode = true
                            useWideViewPort = true
                        }
                        webViewClient = object : WebViewClient() {
                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean {
                                handlePaymentRedirect(view, request)
                                // False lets the WebView load the URL itself. For the result
                                // redirect, loading has already been stopped and the screen is
                                // closing.
                                return false
                            }
                        }

                        // Passing true also clears cached files on disk, so each opening fetches
                        // the payment page fresh.
                        clearCache(true)
                        WebView.setWebContentsDebuggingEnabled(false)
                        loadUrl(args.url)
                    }
                },
                onRelease = { webView ->
                    webView.stopLoading()
                    webView.destroy()
                },
            )
        }
    }

    private companion object {
        /**
         * Matched anywhere inside the URL path, not as the whole path.
         */
        const val PATH = "monoschet/replenishment-result"
    }
}
