/*
 * Binds the message_input_view layout, a TextInputLayout root wrapping a TextInputEditText. The
 * root is exposed twice, through getRoot and as messageInputLayout, while the edit text is found
 * by id. MessageInputItemBinding calls bind to wrap an included copy of this layout.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import su.galrivex.cargoes.hansolofranchise.R;

public final class MessageInputViewBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText messageEditText;

  @NonNull
  public final TextInputLayout messageInputLayout;

  private MessageInputViewBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText messageEditText, @NonNull TextInputLayout messageInputLayout) {
    this.rootView = rootView;
    this.messageEditText = messageEditText;
    this.messageInputLayout = messageInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageInputViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageInputViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_input_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageInputViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // message_edit_text is the only child looked up, so it is the only id the error path can
      // report.
      id = R.id.message_edit_text;
      TextInputEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      // The layout field is not searched for; it is the root cast to TextInputLayout. As a result,
      // messageInputLayout and getRoot() always return the same object.
      TextInputLayout messageInputLayout = (TextInputLayout) rootView;

      return new MessageInputViewBinding((TextInputLayout) rootView, messageEditText,
          messageInputLayout);
    }
    // A miss throws a NullPointerException whose message is the fixed prefix plus the resource
    // name of message_edit_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
