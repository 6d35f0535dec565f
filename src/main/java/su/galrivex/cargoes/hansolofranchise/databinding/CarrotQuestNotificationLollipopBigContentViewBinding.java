/*
 * Binds a notification layout whose RelativeLayout root holds content, title and timestamp
 * TextViews plus a go-to-chat view that is a LinearLayout, not a TextView. inflate creates the
 * tree and calls bind. bind resolves the four IDs in a fixed order and builds the binding only
 * when all are found; otherwise it throws with the missing view's resource name.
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

/**
 * A view binding class for the carrot_quest_notification_lollipop_big_content_view.xml layout file.
 */
public final class CarrotQuestNotificationLollipopBigContentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  /**
   * This field is a LinearLayout container rather than a TextView, so callers cannot set text on
   * it directly through this field.
   */
  @NonNull
  public final LinearLayout goToChatButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView whenTimestampText;

  private CarrotQuestNotificationLollipopBigContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull LinearLayout goToChatButton,
      @NonNull TextView titleText, @NonNull TextView whenTimestampText) {
    this.rootView = rootView;
    this.contentText = contentText;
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
  public static CarrotQuestNotificationLollipopBigContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarrotQuestNotificationLollipopBigContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the root joins parent only through the addView below.
    View root = inflater.inflate(R.layout.carrot_quest_notification_lollipop_big_content_view,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarrotQuestNotificationLollipopBigContentViewBinding bind(
      @NonNull View rootView) {
    int id;
    // The lookup order is content_text, go_to_chat_button, title_text, when_timestamp_text. A miss
    // breaks out with id at that ID. For example, a missing go_to_chat_button leaves id at
    // R.id.go_to_chat_button and skips the last two lookups.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.go_to_chat_button;
      // The view found under go_to_chat_button is assigned to a LinearLayout, so a view of another
      // type there throws ClassCastException instead of the missing-view exception.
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

      return new CarrotQuestNotificationLollipopBigContentViewBinding((RelativeLayout) rootView,
          contentText, goToChatButton, titleText, whenTimestampText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
