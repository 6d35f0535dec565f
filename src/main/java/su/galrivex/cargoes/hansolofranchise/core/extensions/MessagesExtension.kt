/*
 * Shows short snackbar messages, styled by message type, on a weakly held view.
 * showShortDurationMessage goes through showSnackbar, which creates and shows the snackbar at once
 * if the view is attached, or on its next attach if not. createSnackbar applies the styling. The
 * last shown snackbar is kept in currentSnackbar so an anchor can be set on it, and it is
 * dismissed once the owner's lifecycle sends ON_DESTROY.
 */
package su.galrivex.cargoes.hansolofranchise.core.extensions

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar
import java.lang.ref.WeakReference
import su.galrivex.cargoes.hansolofranchise.core.data.constants.MessageType
import su.galrivex.cargoes.hansolofranchise.core.databinding.SnackbarViewBinding
import su.galrivex.cargoes.hansolofranchise.core.utils.ResourcesUtils

class MessagesExtension(
    lifecycleOwner: LifecycleOwner,
    view: View,
    private val layoutInflater: LayoutInflater
) {
    /**
     * Held weakly so this object does not keep the view alive; once the view is collected,
     * creating and showing messages does nothing.
     */
    private var weakReferenceView = WeakReference(view)
    private var currentSnackbar: Snackbar ? = null

    init {
        lifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_DESTROY -> {
                    hideMessage()
                }
                else -> {
                    // Nothing
                }
            }
        }
        )
    }

    fun showShortDurationMessage(message: String?, messageType: MessageType) {
        showSnackbar(message, messageType, Snackbar.LENGTH_SHORT)
    }

    fun setAnchorView(view: View) {
        currentSnackbar?.setAnchorView(view)
    }

    /**
     * Returns null when the view has been collected; a null message is passed to make as an empty
     * string.
     */
    internal fun createSnackbar(message: String?, messageType: MessageType, duration: Int): Snackbar? {
        return weakReferenceView.get()?.let { view ->
            Snackbar
                .make(view, message ?: "", duration)
                .apply {
                    setupSnackbar(this, message, messageType)
                }
        }
    }

    private fun hideMessage() {
        currentSnackbar?.dismiss()
        // Clearing the anchor means the dismissed snackbar no longer refers to that view.
        currentSnackbar?.setAnchorView(null)
    }

    private fun showSnackbar(
        message: String?,
        messageType: MessageType,
        duration: Int
    ) {
        val currentView = weakReferenceView.get()
        // Nothing is shown for a null or empty message or for a collected view.
        if (currentView != null && !message.isNullOrEmpty()) {
            if (currentView.isAttachedToWindow) {
                currentSnackbar = createSnackbar(
                    message,
                    messageType,
                    duration
                ).apply {
                    this?.show()
                }
            } else {
                val listener = object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        // The listener is removed first so the message is shown on the first
                        // attach only, not on every later one.
                        currentView.removeOnAttachStateChangeListener(this)
                        currentSnackbar = createSnackbar(
                            message,
                            messageType,
                            duration
                        ).apply {
                            this?.show()
                        }

                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                }
                currentView.addOnAttachStateChangeListener(listener)
            }

        }
    }

    private fun setupSnackbar(
        snackbar: Snackbar,
        message: String?,
        messageType: MessageType
    ) {
        // The cast needs the snackbar's default layout; its children are removed below and
        // replaced by the inflated view.
        val snackbarView = snackbar.view as Snackbar.SnackbarLayout
        // Inflated with attachToRoot false so it can be added by hand after removeAllViews clears
        // the default children.
        val binding = SnackbarViewBinding.inflate(layoutInflater, snackbarView, false)
        val textColor = messageType.textColorResource
        val backgroundColor = messageType.backgroundDrawableResource

        binding.messageText.setTextColor(ResourcesUtils.getColor(textColor))
        binding.messageText.text = message

        snackbarView.apply {
            setBackgroundResource(backgroundColor)
            setPadding(0, 0, 0, 0)
            removeAllViews()
            addView(binding.root)
        }
    }
}
