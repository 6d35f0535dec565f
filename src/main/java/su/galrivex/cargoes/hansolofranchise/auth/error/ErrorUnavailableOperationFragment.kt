/*
 * Shows an error dialog whose message is the navigation argument errorText, while the fuller error
 * string goes to ErrorDetailsActivity only when details are requested. The arguments are read
 * lazily through navArgs, so they are first parsed at the message line in onCreateView, where a
 * missing or null value makes view creation throw. OK pops the navigation back stack.
 */
package su.galrivex.cargoes.hansolofranchise.auth.error

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import su.galrivex.cargoes.hansolofranchise.auth.R
import su.galrivex.cargoes.hansolofranchise.auth.databinding.FragmentErrorUnavailableOperationBinding

open class ErrorUnavailableOperationFragment : DialogFragment() {

    private val args: AuthErrorUnavailableOperationFragmentArgs by navArgs()

    private lateinit var binding: FragmentErrorUnavailableOperationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_error_unavailable_operation,
            container, false
        )

        // Ties the binding to the view's lifecycle rather than the fragment's, so bound observers
        // stop when the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.okButton.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.message.text = args.errorText

        binding.detailsButton.setOnClickListener {
            val intent = Intent(context, ErrorDetailsActivity::class.java)
            intent.putExtra("textDetails", args.error)
            startActivity(intent)
        }

        return binding.root
    }
}
