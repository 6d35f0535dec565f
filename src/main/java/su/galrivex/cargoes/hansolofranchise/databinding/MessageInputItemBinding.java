/*
 * Binds the message_input_item layout: a LinearLayoutCompat with a title text and an included view
 * that is itself wrapped in a MessageInputViewBinding. bind first finds the included view, binds
 * it through MessageInputViewBinding.bind, and only then looks up the title. A failure can
 * therefore come from either binding.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;

public final class MessageInputItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MessageInputViewBinding messageInputView;

  @NonNull
  public final MaterialTextView titleText;

  private MessageInputItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MessageInputViewBinding messageInputView, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.messageInputView = messageInputView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInputItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInputItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_input_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInputItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.message_input_view;
      // The included view is fetched as a plain View because its own binding does the typed
      // lookups of its children.
      View messageInputView = ViewBindings.findChildViewById(rootView, id);
      if (messageInputView == null) {
        break missingId;
      }
      // If the included view exists but lacks message_edit_text, the nested bind throws its own
      // exception naming that id, before title_text is ever checked.
      MessageInputViewBinding binding_messageInputView = MessageInputViewBinding.bind(messageInputView);

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new MessageInputItemBinding((LinearLayoutCompat) rootView, binding_messageInputView,
          titleText);
    }
    // Here id is either message_input_view or title_text, whichever lookup broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
