/*
 * Binds a heads-up notification layout: a RelativeLayout root with content, title and go-to-chat
 * TextViews. It also exposes layout_2, which is the root view itself rather than a looked-up
 * child, so getRoot and layout_2 return the same object. inflate creates the tree and calls bind,
 * which throws naming the first missing ID.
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
 * A view binding class for the carrot_quest_notification_heads_up_content_view.xml layout file.
 */
public final class CarrotQuestNotificationHeadsUpContentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView goToChatButton;

  /**
   * Refers to the root RelativeLayout, not a separate child; bind fills it by casting rootView.
   */
  @NonNull
  public final RelativeLayout layout_2;

  @NonNull
  public final TextView titleText;

  private CarrotQuestNotificationHeadsUpContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView goToChatButton,
      @NonNull RelativeLayout layout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.goToChatButton = goToChatButton;
    this.layout_2 = layout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarrotQuestNotificationHeadsUpContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarrotQuestNotificationHeadsUpContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carrot_quest_notification_heads_up_content_view, parent,
        false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarrotQuestNotificationHeadsUpContentViewBinding bind(@NonNull View rootView) {
    // id tracks the last ID looked up. The cast below does not change it, so after a break it
    // still names the missing text view.
    int id;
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

      // This field needs no lookup because the root is cast directly. A root that is not a
      // RelativeLayout throws ClassCastException here, before title_text is checked.
      RelativeLayout layout = (RelativeLayout) rootView;

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CarrotQuestNotificationHeadsUpContentViewBinding((RelativeLayout) rootView,
          contentText, goToChatButton, layout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
