/*
 * Creates the channel checklist dialog's view model around the one UserSubscriptionItem given to
 * the factory, so every view model this factory builds gets that same item.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.channels_checklist_bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem

/**
 * Returns a ChannelsChecklistDialogViewModel for whatever modelClass is asked for.
 */
class ChannelsChecklistDialogViewModelFactory(private val userSubscriptionItem: UserSubscriptionItem) : ViewModelProvider.NewInstanceFactory() {

    /**
     * The cast to T is unchecked; the caller must ask for this view model's class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ChannelsChecklistDialogViewModel(userSubscriptionItem) as T
    }
}
