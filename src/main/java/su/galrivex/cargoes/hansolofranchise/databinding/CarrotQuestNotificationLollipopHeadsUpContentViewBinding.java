/*
 * Wraps a notification content layout whose root is a RelativeLayout and exposes three required
 * child views as final fields. Both inflate overloads load the layout and pass its root to bind,
 * and callers that already hold an inflated root can call bind directly. bind looks up each child
 * id in a fixed order and builds the instance only when every lookup succeeds, otherwise it
 * throws.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class CarrotQuestNotificationLollipopHeadsUpContentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout goToChatButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView whenTimestampText;

  private CarrotQuestNotificationLollipopHeadsUpContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout goToChatButton, @NonNull TextView titleText,
      @NonNull TextView whenTimestampText) {
    this.rootView = rootView;
    this.goToChatButton = goToChatButton;
    this.titleText = titleText;
    this.whenTimestampText = whenTimestampText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarrotQuestNotificationLollipopHeadsUpContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarrotQuestNotificationLollipopHeadsUpContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so parent supplies LayoutParams but the call
    // returns the layout root itself, which bind needs; attaching is done by hand afterwards, so
    // passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.carrot_quest_notification_lollipop_heads_up_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarrotQuestNotificationLollipopHeadsUpContentViewBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so a break out of the block leaves the failing id in
    // place for the message below; for example a missing title_text yields a message ending in
    // "<package>:id/title_text".
    int id;
    missingId: {
      id = R.id.go_to_chat_button;
      LinearLayout goToChatButton = ViewBindings.findChildViewById(rootView, id);
      if (goToChatButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.when_timestamp_text;
      TextView whenTimestampText = ViewBindings.findChildViewById(rootView, id);
      if (whenTimestampText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the layout root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new CarrotQuestNotificationLollipopHeadsUpContentViewBinding((RelativeLayout) rootView,
          goToChatButton, titleText, whenTimestampText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
