/*
 * Drives a switch row with a label, an optional start icon and an optional description, and
 * forwards toggles to one listener. The toggle listener is attached only inside setCheckedState,
 * so toggles are reported only after that method has run once. It is detached while the state is
 * set, so a programmatic change does not echo back to the listener.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.text.Spannable
import android.widget.CompoundButton
import androidx.core.view.isGone
import androidx.core.view.isVisible
import su.galrivex.cargoes.hansolofranchise.databinding.SwitchWithDescriptionViewBinding

class SwitchWithDescriptionView(
    private val binding: SwitchWithDescriptionViewBinding,
) {

    private var listener: SwitchWithDescriptionViewListener? = null

    private val onCheckedChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        listener?.onSwitchStateChanged(isChecked)
    }

    /**
     * Устанавливает текст для заголовка
     */
    fun setupLabel(label: String, labelStartIconResource: Int = 0) {
        binding.labelText.text = label
        // A resource id of 0 leaves that side without a drawable, so the default call shows no
        // icon.
        binding.labelText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            labelStartIconResource,
            0,
            0,
            0,
        )
    }


    /**
     * Устанавливает никак не изменённый текст для описания
     */
    fun setSpannableDescription(description: Spannable?) {
        // Only null hides the view; an empty Spannable still shows it, and on null the previous
        // text is left in place.
        binding.descriptionText.isVisible = description != null
        description?.let {
            binding.descriptionText.text = description
        }
    }

    /**
     * Устанавливает текст описания
     */
    fun setDescription(description: String?) {
        // Unlike the Spannable variant, an empty string also hides the description.
        val isDescriptionEmpty = description.isNullOrEmpty()
        binding.descriptionText.isGone = isDescriptionEmpty
        if (!isDescriptionEmpty) {
            binding.descriptionText.text = description
        }
    }

    /**
     * Устанавливает состояния для переключателя
     */
    fun setCheckedState(isChecked: Boolean) {
        binding.switchView.setOnCheckedChangeListener(null)
        binding.switchView.isChecked = isChecked
        binding.switchView.setOnCheckedChangeListener(onCheckedChangeListener)
    }

    /**
     * Устанавливает слушатель
     */
    fun setListener(listener: SwitchWithDescriptionViewListener) {
        this.listener = listener
    }

    /**
     * Интерфейс для callback'ов
     */
    interface SwitchWithDescriptionViewListener {
        fun onSwitchStateChanged(isChecked: Boolean)
    }

}
