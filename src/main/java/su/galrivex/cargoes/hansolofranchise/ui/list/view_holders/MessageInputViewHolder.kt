/*
 * Binds a message-input list row: a title text plus an input field wrapped by MessageInputView.
 * bind casts the item's data, stores it with the settings and listener in fields, then runs the
 * setup steps, which read those fields to apply the enabled state, title, text and error, and
 * finally register a text-change callback. Edits flow back out through
 * MessageInputViewHolderListener.onMessageChanged.
 */
package su.galrivex.cargoes.hansolofranchise.ui.list.view_holders

import android.view.LayoutInflater
import android.view.ViewGroup

import su.galrivex.cargoes.hansolofranchise.R
import su.galrivex.cargoes.hansolofranchise.core.base.list.view_holders.BaseViewHolder
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.ListItem
import su.galrivex.cargoes.hansolofranchise.core.data.list_item.Settings
import su.galrivex.cargoes.hansolofranchise.databinding.MessageInputItemBinding
import su.galrivex.cargoes.hansolofranchise.ui.data.list_items.MessageInputData
import su.galrivex.cargoes.hansolofranchise.ui.views.MessageInputView

/**
 * Холдер для поля ввода сообщения.
 * Обрабатывает отображение заголовка, поля ввода и ошибок валидации.
 *
 * @param layoutInflater инфлейтер для создания разметки
 * @param parent родительская вьюха
 */
class MessageInputViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : BaseViewHolder(layoutInflater, parent, R.layout.message_input_item) {

    interface MessageInputViewHolderListener {
        fun onMessageChanged(message: String)
    }

    private val binding = MessageInputItemBinding.bind(itemView)
    /**
     * Created once per holder and reused by every bind, so each bind overwrites the state it
     * shows.
     */
    private val messageInputView = MessageInputView(
        binding.messageInputView.messageInputLayout,
        binding.messageInputView.messageEditText
    )

    private var data: MessageInputData? = null
    private var settings: Settings? = null
    private var listener: MessageInputViewHolderListener? = null

    fun bind(item: ListItem, listener: MessageInputViewHolderListener) {
        // item.data must be a MessageInputData, or this cast throws ClassCastException.
        data = item.data as MessageInputData
        settings = item.settings
        this.listener = listener
        setupEnabled()
        setTitle()
        setMessage()
        setError()
        setupListeners()
    }

    private fun setupEnabled() {
        // Missing data falls back to an enabled field.
        messageInputView.setupEnabled(data?.isEnabled ?: true)
    }

    private fun setTitle() {
        binding.titleText.text = data?.title
    }

    private fun setMessage() {
        messageInputView.setText(data?.message)
    }

    private fun setError() {
        messageInputView.setError(data?.error)
    }

    private fun setupListeners() {
        // The callback reads the listener field when the text changes, so it reports to the
        // listener stored by the latest bind.
        messageInputView.doAfterTextChanged { text ->
            listener?.onMessageChanged(text)
        }
    }

}
