/*
 * Shows a list of contacts whose kind (regional or not) comes from a boolean fragment argument
 * that is handed to the view model factory. onViewCreated wires the adapter and the refresh and
 * retry listeners. It then starts two collectors, one for screen state and one for one-off events,
 * that run only while the view is at least STARTED. Each screen state decides which of the list,
 * progress bar, error container or empty layout is shown. Row taps are passed to the view model,
 * which answers with events that open the dialer or a mail app.
 */
package su.galrivex.cargoes.hansolofranchise.ui.profile.contacts

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.ExternalActions
import su.galrivex.cargoes.hansolofranchise.core.extensions.ListExtension
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentContacsBinding
import su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.adapter.ContactAdapter
import su.galrivex.cargoes.hansolofranchise.ui.profile.contacts.adapter.ContactListener

class ContactsFragment : BaseNavigationFragment(R.layout.fragment_contacs), ContactListener {

    companion object {
        /**
         * Only a boolean is stored, so every tab other than REGIONAL_CONTACT produces a
         * non-regional screen.
         */
        fun newInstance(tab: ContactTab): ContactsFragment {
            return ContactsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("IS_REGIONAL_CONTACT", tab == ContactTab.REGIONAL_CONTACT)
                }
            }
        }
    }

    /**
     * The key must match the one written in newInstance. Missing arguments fall back to false. The
     * factory lambda runs lazily, on first access to viewModel.
     */
    private val viewModel by viewModels<ContactViewModel> {
        ContactViewModelFactory(
            arguments?.getBoolean("IS_REGIONAL_CONTACT", false) ?: false
        )
    }

    private val binding by viewBinding(FragmentContacsBinding::bind)

    /**
     * Nullable and cleared in onDestroyView so the adapter is not kept after the view is gone.
     * Later uses go through safe calls and are skipped while it is null.
     */
    private var contactAdapter: ContactAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAdapter()
        setupListeners()
        // repeatOnLifecycle cancels both collectors when the view drops below STARTED and
        // relaunches them on return, so the current state is collected again after each restart.
        // Tying them to viewLifecycleOwner ends them with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { setObservers() }
                launch { observeEvents() }
            }
        }
    }

    private fun setupListeners() {
        with(binding) {
            contactSwipeToRefresh.setOnRefreshListener {
                viewModel.onRefreshSwipe()
            }
            errorContainer.repeatButton.setOnClickListener {
                viewModel.onRepeatButtonClick()
            }
        }
    }

    private fun setupAdapter() {
        // The fragment itself is the ContactListener, so row taps arrive in onEmailClick and
        // onPhoneClick.
        contactAdapter = ContactAdapter(layoutInflater, this)
        val contactsList = binding.contactsList
        contactAdapter?.let { ListExtension(contactsList).setAdapter(it) }
    }

    override fun onEmailClick(email: String) {
        viewModel.onMailClicked(email)
    }

    override fun onPhoneClick(phone: String) {
        viewModel.onCallClicked(phone)
    }

    override fun onDestroyView() {
        contactAdapter = null
        super.onDestroyView()
    }

    /**
     * Every branch except refresh sets all four visibility flags, so exactly one area is visible.
     * Refresh only turns the swipe spinner on and leaves the current content in place until the
     * next state arrives.
     */
    private suspend fun setObservers() {
        viewModel.screenState.collect { screenState ->
            when {
                screenState is ContactScreenState.ContactScreenLoad -> {
                    binding.apply {
                        errorContainer.root.isVisible = false
                        contactsList.isVisible = false
                        contactsProgress.isVisible = true
                        contactsErrorLinearLayout.isVisible = false
                        contactSwipeToRefresh.isRefreshing = false
                    }
                }
                screenState is ContactScreenState.ContactScreenError -> {
                    binding.apply {
                        errorContainer.root.isVisible = true
                        contactsList.isVisible = false
                        contactsProgress.isVisible = false
                        contactsErrorLinearLayout.isVisible = false
                        contactSwipeToRefresh.isRefreshing = false
                    }
                }
                screenState is ContactScreenState.ContactScreenReady -> {
                    binding.apply {
                        errorContainer.root.isVisible = false
                        // The adapter is updated with the new contacts before the list is made
                        // visible.
                        contactAdapter?.updateWithDiffUtils(screenState.contact)
                        contactsList.isVisible = true
                        contactsProgress.isVisible = false
                        contactsErrorLinearLayout.isVisible = false
                        contactSwipeToRefresh.isRefreshing = false
                    }
                }
                screenState is ContactScreenState.ContactScreenRefresh -> {
                    binding.apply {
                        contactSwipeToRefresh.isRefreshing = true
                    }
                }
                screenState is ContactScreenState.ContactScreenEmpty -> {
                    binding.apply {
                        errorContainer.root.isVisible = false
                        contactsList.isVisible = false
                        contactsProgress.isVisible = false
                        contactsErrorLinearLayout.isVisible = true
                        contactSwipeToRefresh.isRefreshing = false
                    }
                }
            }
        }
    }

    /**
     * requireContext in the handlers below is reached only from this collector, which runs only
     * while the view lifecycle is at least STARTED.
     */
    private suspend fun observeEvents() {
        viewModel.screenEventFlow.collect { screenEvent ->
            when(screenEvent) {
                is ContactScreenEvent.CallToContact -> handleCallToSupportEvent(screenEvent)
                is ContactScreenEvent.MailToContact -> navigateToMailUsScreen(screenEvent)
            }
        }
    }

    private fun handleCallToSupportEvent(event: ContactScreenEvent.CallToContact) {
        ExternalActions.call(requireContext(), event.phone)
    }

    private fun navigateToMailUsScreen(event: ContactScreenEvent.MailToContact) {
        ExternalActions.mailTo(requireContext(), event.email)
    }
}
