/*
 * Fills the My Park lazy list with one row per TabItem entry, in declaration order. After those
 * rows it can add a repair-requests section and an appointments item. The class implements
 * LazyListScope's content lambda type, so MyParkColumnContent can pass an instance directly as its
 * content.
 */
package su.galrivex.cargoes.hansolofranchise.ui.user_resources.my_park

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import su.galrivex.cargoes.hansolofranchise.ui.user_resources.TabItem

@Suppress("FunctionName")
internal class MyParkTabsContent(
    private val state: ScreenState,
    private val navController: NavController,
    private val viewModel: MyParkScreenViewModel,
    private val openDialog: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(
            items = TabItem.entries.toTypedArray(),
            itemContent = TabItemContent(
                navController = navController
            )
        )
        // Both extra items appear only when repair requests are being viewed. The appointments
        // item also needs a non-empty appointments list.
        if (state.isViewRepairRequests) {
            // Passing key = null makes the list identify this item by its position.
            scope.item(key = null, contentType = null, content = { RepairRequestsSectionItem(viewModel)(this) })
            if (state.appointments.isNotEmpty())
                scope.item(key = null, contentType = null, content = AppointmentsItem(state, viewModel, openDialog))
        }
    }
}
