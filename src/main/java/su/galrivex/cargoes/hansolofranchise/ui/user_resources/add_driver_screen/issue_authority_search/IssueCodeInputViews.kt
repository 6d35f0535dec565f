/*
 * Pieces of the issuing-authority search screen: a white top-bar title, a close button, a
 * clickable row for each FmsSubdivision, and an extension that carries out the screen's events.
 * ReturnResult is the only event handled. It passes the chosen subdivision back through the
 * previous entry's saved state and then leaves the screen.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.issue_authority_search

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.entities.user_resources.FmsSubdivision
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.add_driver_screen.DriverAddArguments
import ui.theme.colors
import ui.theme.fonts

@Composable
fun issueCodeInputTitle() {
    Text(text = stringResource(R.string.title_issue_authority), style = fonts.h6.copy(color = colors.base.white))
}

@Composable
fun issueCodeInputActions(navController: NavHostController) {
    // Closing with the cross writes no FMS_SUBDIVISION entry, so the previous screen keeps
    // whatever value it had.
    IconButton(onClick = { navController.popBackStack() }) {
        Icon(painterResource(R.drawable.ic_cross), contentDescription = null)
    }
}

@Composable
fun SearchItem(item: FmsSubdivision, onClick: () -> Unit) {
    // The whole row is the click target; the padding sits inside clickable, so the ripple covers
    // the padded area too.
    Column(
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        // The grey code value is shown above the display name.
        Text(text = item.value, style = fonts.body2.copy(color = colors.primary.gray80))
        Text(text = item.displayName, style = fonts.body1)
    }
}

/**
 * ReturnResult hands the subdivision to the previous screen under FMS_SUBDIVISION and closes this one.
 */
fun IssueCodeInputScreenViewModel.IssueCodeInputScreenEvent.navigate(navController: NavHostController) {
    when (this) {
        is IssueCodeInputScreenViewModel.IssueCodeInputScreenEvent.ReturnResult -> {
            // The result is stored before the pop, so it is already in place when the previous
            // entry comes back. That screen has to read the same FMS_SUBDIVISION key. With no
            // previous entry the write is skipped, but popBackStack still runs.
            navController.previousBackStackEntry?.savedStateHandle?.set(DriverAddArguments.FMS_SUBDIVISION, fmsSubdivision)
            navController.popBackStack()
        }
    }
}
