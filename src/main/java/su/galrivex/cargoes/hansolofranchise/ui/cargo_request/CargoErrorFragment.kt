/*
 * Shows a full-screen error built from the required errorType argument and leaves the screen when
 * the action button or system back is pressed. Before leaving, it posts a fragment result whose
 * key depends on the error. onViewCreated fills the texts, switches the status bar to white and
 * hides the action bar, then installs the back callback and the button listener. onDestroyView
 * puts the dark blue status bar back.
 */
package su.galrivex.cargoes.hansolofranchise.ui.cargo_request

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.fragments.BaseNavigationFragment
import su.galrivex.cargoes.hansolofranchise.core.extensions.viewBinding
import su.galrivex.cargoes.hansolofranchise.core.network.errors.CargoError
import su.galrivex.cargoes.hansolofranchise.databinding.CargoErrorFragmentBinding
import su.galrivex.cargoes.hansolofranchise.utils.extensions.setStatusBarColor
import su.galrivex.cargoes.hansolofranchise.utils.hideActionBar

class CargoErrorFragment : BaseNavigationFragment(R.layout.cargo_error_fragment) {

    private val binding by viewBinding(CargoErrorFragmentBinding::bind)

    /**
     * Read lazily from the fragment arguments through CargoErrorFragmentArgs.fromBundle, so a
     * missing or null errorType throws on first access.
     */
    private val navArgs by navArgs<CargoErrorFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupText()
        setupAppBar()
        setupOnBackPressedDispatcher()
        setupListeners()
    }

    override fun onDestroyView() {
        // Undoes the white status bar set in setupAppBar while the view is being torn down.
        setStatusBarColor(R.color.colorDarkBlue)
        super.onDestroyView()
    }

    private fun setupText() {
        val errorType = navArgs.errorType
        with(binding) {
            // All three texts come from the error value itself, so each CargoError supplies its
            // own title, description and button label.
            titleText.text = errorType.title
            descriptionText.text = errorType.description
            actionButton.text = errorType.buttonText
        }
    }

    private fun setupListeners() {
        binding.actionButton.setOnClickListener {
            navigateBack()
        }
    }

    private fun setupOnBackPressedDispatcher() {
        // Bound to viewLifecycleOwner, so the callback is removed with the view; while active it
        // replaces default back handling so the result is posted first.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }
    }

    private fun navigateBack() {
        // CARGO_PLACEMENT_CONDITION_WAS_CHANGED maps to "CARGO_CHANGED", and every other error
        // maps to "UNAVAILABLE_CARGO"; the receiving side must listen under these exact keys.
        val resultKey = when (navArgs.errorType) {
            CargoError.CARGO_PLACEMENT_CONDITION_WAS_CHANGED -> "CARGO_CHANGED"
            else -> "UNAVAILABLE_CARGO"
        }
        // The bundle is empty: the key alone carries the outcome, and it is set before popping
        // back.
        setFragmentResult(resultKey, bundleOf())
        onBackPressed()
    }

    private fun setupAppBar() {
        setStatusBarColor(R.color.colorWhite)
        hideActionBar()
    }
}
