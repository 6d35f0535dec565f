/*
 * Binds a notification layout: a RelativeLayout root with only two required TextViews, title_text
 * and when_timestamp_text. inflate creates the tree and hands the root to bind. bind finds both
 * views by ID and either returns the binding or throws naming the missing one.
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
 * A view binding class for the carrot_quest_notification_legacy_content_view.xml layout file.
 */
public final class CarrotQuestNotificationLegacyContentViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView whenTimestampText;

  /**
   * The constructor is private, so bindings are made only through inflate or bind, which never
   * pass null views.
   */
  private CarrotQuestNotificationLegacyContentViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView titleText, @NonNull TextView whenTimestampText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.whenTimestampText = whenTimestampText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarrotQuestNotificationLegacyContentViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarrotQuestNotificationLegacyContentViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.carrot_quest_notification_legacy_content_view, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarrotQuestNotificationLegacyContentViewBinding bind(@NonNull View rootView) {
    int id;
    // title_text is checked first. If it is missing, the block exits with id at R.id.title_text
    // and when_timestamp_text is not looked up.
    missingId: {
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

      // Cast to RelativeLayout; any other root type throws ClassCastException.
      return new CarrotQuestNotificationLegacyContentViewBinding((RelativeLayout) rootView,
          titleText, whenTimestampText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
