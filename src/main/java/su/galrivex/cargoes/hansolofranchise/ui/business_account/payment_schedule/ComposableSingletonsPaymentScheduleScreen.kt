package su.galrivex.cargoes.hansolofranchise.ui.business_account.payment_schedule

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * This file is a snapshot of all lambdas contained in PaymentScheduleScreen.kt.
 */

/**
 * Static singleton lambdas are cached here as top-level vals to prevent creating a new instance for
 * each recomposition.
 */
internal val headerItem: @Composable LazyItemScope.() -> Unit = { HeaderView() }
