/*
 * Binds a compact notification content layout: a RelativeLayout root with title, content and
 * go-to-chat TextViews, each required. Both inflate overloads end in bind, which finds the three
 * views by ID and constructs the binding only once all are non-null.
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
 * A view binding class for the carrot_quest_notification_content_view.xml layout file.
 */
public final class CarrotQuestNotificationContentViewBinding implements ViewBinding {
  /**
   * The root is kept privately so getRoot can return it typed as RelativeLayout rather than as a
   * plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView goToChatButton;

  @NonNull
  public final TextView titleText;

  private CarrotQuestNotificationContentViewBinding(@NonNull RelativeLayout rootView,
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
  public static CarrotQuestNotificationContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarrotQuestNotificationContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added to it only when
    // attachToParent is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.carrot_quest_notification_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarrotQuestNotificationContentViewBinding bind(@NonNull View rootView) {
    int id;
    // Each miss jumps to the throw below with id naming the view. For example, a layout lacking
    // title_text passes the first two checks and fails with id set to R.id.title_text.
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

      // The root cast throws ClassCastException if bind is given a view that is not a
      // RelativeLayout.
      return new CarrotQuestNotificationContentViewBinding((RelativeLayout) rootView, contentText,
          goToChatButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
