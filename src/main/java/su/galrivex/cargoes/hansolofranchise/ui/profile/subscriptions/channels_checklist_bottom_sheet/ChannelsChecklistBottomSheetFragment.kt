/*
 * Shows a bottom sheet checklist of subscription channels for the subscription item passed as a
 * navigation argument. The view model gets that item through its factory. The fragment draws each
 * Ready state as checkbox rows and sends checkbox toggles and close actions back to the view
 * model. When the view model emits ChannelSelected, the fragment posts that item as a fragment
 * result and dismisses itself. The binding and adapter exist only between onCreateView and
 * onDestroyView.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.channels_checklist_bottom_sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.navArgs

import kotlinx.coroutines.launch

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseBottomSheetFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.data.api.dto.UserSubscriptionItem
import su.galrivex.cargoes.hansolofranchise.databinding.ChecklistBottomSheetFragmentBinding
import su.galrivex.cargoes.hansolofranchise.ui.list.adapters.CheckboxSelectionItemsAdapter
import su.galrivex.cargoes.hansolofranchise.ui.list.view_holders.CheckboxSelectionItemViewHolder
import su.galrivex.cargoes.hansolofranchise.ui.profile.subscriptions.adater.SubscriptionChannelsGenerator

class ChannelsChecklistBottomSheetFragment : BaseBottomSheetFragment(),
    CheckboxSelectionItemViewHolder.CheckboxSelectionItemViewHolderListener{

    private val args: ChannelsChecklistBottomSheetFragmentArgs by navArgs()

    /**
     * The factory lambda runs when the view model is first accessed, so args are read then and not
     * at construction.
     */
    private val viewModel: ChannelsChecklistDialogViewModel by viewModels {
        ChannelsChecklistDialogViewModelFactory(args.userSubscriptionItem)
    }

    private var binding : ChecklistBottomSheetFragmentBinding ?= null
    private var adapter : CheckboxSelectionItemsAdapter ?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChecklistBottomSheetFragmentBinding.inflate(inflater)
        // binding was assigned on the line above, so the non-null assertion cannot fail here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        setupTitle()
        setupListeners()

        // Both collectors are cancelled when the view drops below STARTED and relaunched when it
        // returns, so state and events are collected only while the sheet is visible.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                launch { observeState() }
                launch { observeEvent() }
            }
        }
    }

    /**
     * Callbacks that arrive after this see null and are skipped by the safe calls.
     */
    override fun onDestroyView() {
        adapter = null
        binding = null
        super.onDestroyView()
    }

    /**
     * Rows without an id are dropped, since the view model call needs a non-null id.
     */
    override fun onCheckboxSelectionClicked(id: String?, isSelected: Boolean) {
        if (id != null) {
            viewModel.onSubscriptionChanged(id, isSelected)
        }
    }

    private fun setupAdapter(){
        adapter = CheckboxSelectionItemsAdapter(layoutInflater, this)
        // This must run after onCreateView, because the adapter's non-null assertion depends on
        // the assignment just above and the list comes from the binding.
        ListExtension(binding?.checkboxList).setAdapter(adapter!!)
    }

    private fun setupTitle(){
        binding?.titleText?.setText(getString(R.string.receive_messages))
    }

    private fun setupListeners(){
        binding?.closeButton?.setOnClickListener { viewModel.onCloseBtnClicked() }
    }

    /**
     * A back press or an outside tap goes through the same handler as the close button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.onCloseBtnClicked()
    }

    private suspend fun observeState(){
        viewModel.screenState.collect{ state ->
            when(state){
                is ChannelsChecklistDialogState.Initial -> {/*ignore*/}
                is ChannelsChecklistDialogState.Ready -> {
                    // The rows are rebuilt from channels and per-id subscription flags on every
                    // Ready emission, and the adapter then diffs them against its current list.
                    val items =  SubscriptionChannelsGenerator.generateSubscriptionChannelsListItem(
                        state.availableChannels,
                        state.userSubscriptionItemIdsToIsSubscribed)
                    adapter?.updateWithDiffUtils(items)
                }
            }
        }
    }

    private suspend fun observeEvent(){
        viewModel.screenEventFLow.collect{ event ->
            when(event){
                is ChannelsChecklistDialogEvent.ChannelSelected -> closeDialog(event.channels)
            }
        }
    }

    private fun closeDialog(channels: UserSubscriptionItem){
        // The request key is fixed, and the parent reads the channels under its own resultKey.
        // bundleOf only accepts types a Bundle can hold, so UserSubscriptionItem must be one of
        // them or this call throws.
        setFragmentResult("BOTTOM_SHEET_RESULT", bundleOf(args.resultKey to channels))
        // The result is stored before dismissal, so it is already set when the sheet closes.
        dismiss()
    }

}
