/*
 * Binds a notification layout with a RelativeLayout root and three required TextViews for content,
 * title and a timestamp; it has no go-to-chat view. inflate builds it and delegates to bind. bind
 * resolves content_text, title_text and when_timestamp_text in that order and throws
 * NullPointerException with the resource name of the first one absent.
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
 * A view binding class for the carrot_quest_notification_legacy_big_content_view.xml layout file.
 */
public final class CarrotQuestNotificationLegacyBigContentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView titleText;

  /**
   * Holds the when_timestamp_text view; bind only finds it and sets no text.
   */
  @NonNull
  public final TextView whenTimestampText;

  private CarrotQuestNotificationLegacyBigContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contentText, @NonNull TextView titleText,
      @NonNull TextView whenTimestampText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.titleText = titleText;
    this.whenTimestampText = whenTimestampText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarrotQuestNotificationLegacyBigContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so no container layout parameters are applied and
    // the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarrotQuestNotificationLegacyBigContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.carrot_quest_notification_legacy_big_content_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarrotQuestNotificationLegacyBigContentViewBinding bind(@NonNull View rootView) {
    int id;
    // A break skips construction. For example, if title_text is absent, content_text has already
    // been found, id equals R.id.title_text, and when_timestamp_text is never looked up.
    missingId: {
      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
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

      return new CarrotQuestNotificationLegacyBigContentViewBinding((RelativeLayout) rootView,
          contentText, titleText, whenTimestampText);
    }
    // The numeric ID is mapped back to its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
