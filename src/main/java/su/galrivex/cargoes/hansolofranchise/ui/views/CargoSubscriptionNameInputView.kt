/*
 * Drives a bound layout that shows a subscription name either as a plain label or as an editable
 * field, one at a time. Tapping the label hides it, shows the field, focuses it and tells the
 * listener. Hiding the keyboard goes back to the label. A permanent text listener copies every
 * edit of the field into the label. The caller's callback sits in a separate, replaceable watcher
 * that setName detaches while it writes, so that callback hears only user typing.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import su.galrivex.cargoes.hansolofranchise.databinding.CargoSubscriptionNameInputViewBinding

/**
 * Группировка [TextView] логики по работе с именем подписки \ отображением для него [EditText] \ [TextView]
 */
class CargoSubscriptionNameInputView(
    nameInputRootView: View,
    private val listener: CargoSubscriptionNameInputViewListener
) {

    interface CargoSubscriptionNameInputViewListener {
        fun onInputViewFocusRequested()
    }

    private val binding = CargoSubscriptionNameInputViewBinding.bind(nameInputRootView)
    private var textWatcher: TextWatcher? = null

    fun doAfterNameChangedByUser(action: (subscriptionName: String) -> Unit) {
        // Detaching the previous watcher first keeps at most one caller watcher attached; a second
        // call replaces the first.
        removeTextChangedListener()
        textWatcher = binding.subscriptionNameEditText.doAfterTextChanged {
            action(it?.toString().orEmpty())
        }
    }

    fun setName(name: String?) {
        // The label-mirroring listener stays attached during the write, so when the field's text
        // changes, the label is set again from the field.
        removeTextChangedListener()
        setNameToNameText(name)
        setNameToNameEditText(name)
        addTextChangedListener()
    }

    fun onKeyBoardHide() {
        clearFocus()
        setNameTextVisibility(true)
        setNameEditTextVisibility(false)
    }

    private fun setNameToNameEditText(name: String?) {
        val editable = binding.subscriptionNameEditText.text
        // Null leaves the field as it is while the label is still cleared; equal text skips the
        // clear and append, so the cursor stays put.
        if (name != null && editable.toString() != name) {
            editable?.clear()
            editable?.append(name)
        }
    }

    private fun setNameToNameText(name: String?) {
        binding.subscriptionNameText.text = name
    }

    private fun setNameEditTextVisibility(isVisible: Boolean) {
        binding.subscriptionNameLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setNameTextVisibility(isVisible: Boolean) {
        binding.subscriptionNameText.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun addTextChangedListener() {
        textWatcher?.let { binding.subscriptionNameEditText.addTextChangedListener(it) }
    }

    private fun removeTextChangedListener() {
        binding.subscriptionNameEditText.removeTextChangedListener(textWatcher)
    }

    private fun setupListeners() {
        // This watcher is never stored or removed, so it outlives every setName and
        // doAfterNameChangedByUser call.
        binding.subscriptionNameEditText.doOnTextChanged { text, _, _, _ ->
            val s = text?.toString()
            setNameToNameText(s)
        }
        binding.subscriptionNameText.setOnClickListener {
            setNameTextVisibility(false)
            setNameEditTextVisibility(true)
            requestFocus()
        }
    }

    private fun clearFocus() {
        binding.subscriptionNameEditText.clearFocus()
    }

    private fun requestFocus() {
        binding.subscriptionNameEditText.requestFocus()
        listener.onInputViewFocusRequested()
    }

    init {
        // Runs before any listener is attached, so the view starts in label mode with the field
        // hidden and unfocused.
        onKeyBoardHide()
        setupListeners()
    }
}
