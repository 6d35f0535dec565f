package su.galrivex.cargoes.hansolofranchise.auth.compose_views

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import su.galrivex.cargoes.hansolofranchise.auth.R

/**
 * A null contentDescription makes accessibility services skip this purely decorative 24dp chevron.
 */
internal val chevronDownIcon: @Composable () -> Unit = {
      Icon(
        painter = painterResource(id = R.drawable.ic_chevron_down),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
      )
    }
