package su.galrivex.cargoes.hansolofranchise.ui.search.by_number

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import su.galrivex.cargoes.hansolofranchise.R
import ui.theme.colors
import ui.theme.fonts

/**
 * Holds the toolbar title and back icon as lambdas created once, so callers pass the same
 * instances on every recomposition.
 */
object CargosByNumberFragmentSingletons {
    // Toolbar title for the search-by-number screen
    internal val topBarTitle: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.title_search_cargoes_by_number), modifier =
            Modifier.padding(end = 16.dp), style =
            fonts.h6.copy(color = colors.base.white))
    }

    // Back navigation icon
    internal val backIcon: @Composable () -> Unit = {
        Icon(imageVector =
            ImageVector.vectorResource(id = R.drawable.ic_arrow_left),
            contentDescription = null)
    }
}
