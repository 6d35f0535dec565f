/*
 * Binds a notification content layout whose RelativeLayout root holds three required TextViews:
 * content, title and a go-to-chat button. inflate builds the tree, attaching it only if asked, and
 * hands the root to bind. bind resolves the three IDs in order and throws a NullPointerException
 * naming the first one it cannot find.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * A view binding class for the carrot_quest_notification_big_content_view.xml layout file.
 */
public final class CarrotQuestNotificationBigContentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * Declared as TextView. If the view with go_to_chat_button has another type, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextView goToChatButton;

  @NonNull
  public final TextView titleText;

  private CarrotQuestNotificationBigContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView goToChatButton,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.goToChatButton = goToChatButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarrotQuestNotificationBigContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarrotQuestNotificationBigContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carrot_quest_notification_big_content_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarrotQuestNotificationBigContentViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is content_text, go_to_chat_button, title_text. The first miss breaks out
    // with id left at that ID, and the later lookups are skipped.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.go_to_chat_button;
      TextView goToChatButton = ViewBindings.findChildViewById(rootView, id);
      if (goToChatButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CarrotQuestNotificationBigContentViewBinding((RelativeLayout) rootView, contentText,
          goToChatButton, titleText);
    }
    // This line is reached only through a break, so id always holds an ID whose view was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
