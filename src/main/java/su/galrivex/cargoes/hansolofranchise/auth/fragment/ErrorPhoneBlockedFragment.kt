/*
 * Shows an error screen for a blocked phone number. The layout is inflated through data binding,
 * the description is filled with the phone from the navigation arguments after it passes through
 * Format.phoneBeauty, and the single button pops the back stack. onCreateView must run before
 * onViewCreated, because both helper methods read the binding it assigns.
 */
package su.galrivex.cargoes.hansolofranchise.auth.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.auth.databinding.FragmentErrorPhoneBlockedBinding
import su.galrivex.cargoes.hansolofranchise.utils.Format

class ErrorPhoneBlockedFragment : Fragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentErrorPhoneBlockedBinding
    /**
     * Built lazily from the fragment arguments by ErrorPhoneBlockedFragmentArgs.fromBundle, so a
     * missing or null phone throws on first access.
     */
    private val args: ErrorPhoneBlockedFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_error_phone_blocked,
            container,
            false
        )
        // Ties data-binding observation to the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showDescription()
        setupListener()
    }

    private fun showDescription() {
        val text = getString(
            R.string.description_phone_blocked,
            Format.phoneBeauty(args.phone)
        )
        binding.phoneBlockedDescription.text = text
    }

    private fun setupListener() {
        binding.toStartButton.setOnClickListener {
            navigateToPhoneInput()
        }
    }

    private fun navigateToPhoneInput() {
        findNavController().popBackStack()
    }
}
