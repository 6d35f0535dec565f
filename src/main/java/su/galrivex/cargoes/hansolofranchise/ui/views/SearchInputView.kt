/*
 * Wraps an inflated search layout: an edit field plus a clear button whose visibility follows
 * whether the field holds text. The caller's text callback is kept as a watcher so setText can
 * detach it, change the text and reattach it, which keeps programmatic updates from reaching the
 * callback. The clear-button watcher added in the constructor is never stored, so it stays
 * attached and reacts to both user and programmatic edits.
 */
package su.galrivex.cargoes.hansolofranchise.ui.views

import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.core.widget.doOnTextChanged
import su.galrivex.cargoes.hansolofranchise.databinding.SearchViewBinding

class SearchInputView(
    view: View,
) {

    private val binding: SearchViewBinding = SearchViewBinding.bind(view)
    /**
     * Holds only the caller's watcher; removing it first lets each doAfterTextChanged call
     * replace, rather than stack, the previous callback.
     */
    private var textWatcher: TextWatcher? = null

    init {
        setClearButtonVisibility(false)
        setupListeners()
    }

    /**
     * Устанавливает обработчик изменения текста
     */
    fun doAfterTextChanged(action: (String) -> Unit) {
        with(binding.searchInputEdit) {
            removeTextChangedListener()
            textWatcher = doAfterTextChanged { action.invoke(it?.toString().orEmpty()) }
        }
    }

    /**
     * Устанавливает текст в поле ввода
     */
    fun setText(text: String?) {
        with(binding) {
            removeTextChangedListener()
            searchInputEdit.text?.let {
                // Skipping equal text avoids a clear and re-append, which would otherwise move the
                // cursor on every redundant update.
                if (it.toString() != text) {
                    it.clear()
                    it.append(text.orEmpty())
                }
            }
            textWatcher?.let { searchInputEdit.addTextChangedListener(it) }
        }
    }

    /**
     * Устанавливает подсказку для поля ввода
     */
    fun setHint(hint: String) {
        binding.searchInputEdit.hint = hint
    }

    /**
     * Устанавливает видимость
     */
    fun setVisibility(isVisible: Boolean) {
        binding.root.isVisible = isVisible
    }

    /**
     * Сбрасывает фокус с поля ввода
     */
    fun clearFocus() {
        binding.searchInputEdit.clearFocus()
    }

    private fun setupListeners() {
        with(binding) {
            clearSearchButton.setOnClickListener {
                searchInputEdit.text?.clear()
            }
            searchInputEdit.doOnTextChanged { text, _, _, _ ->
                setClearButtonVisibility(!text.isNullOrEmpty())
            }
        }
    }

    /**
     * Удаляет слушатель ввода текста
     */
    private fun removeTextChangedListener() {
        binding.searchInputEdit.removeTextChangedListener(textWatcher)
    }

    /**
     * Устанавливает видимость кнопки для очистки поля ввода
     */
    private fun setClearButtonVisibility(visible: Boolean) {
        binding.clearSearchButton.isVisible = visible
    }

}
