package su.galrivex.cargoes.hansolofranchise.ui.map.share.screens

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import su.galrivex.cargoes.hansolofranchise.R

// Toolbar and search-field pieces of SelectLimitsScreenView. The icons are decorative, so they
// have no content description.

internal val topBarTitle: @Composable () -> Unit = { Text(stringResource(R.string.label_limits)) }

internal val backIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_arrow_left), null) }

internal val searchLeading: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_search), null) }

internal val searchTrailing: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_close), null) }
