/*
 * Binds the notification details layout: a FrameLayout root and views for loading, error, refresh
 * and content, including title, date and description texts and a ProgressingButton. inflate
 * creates the tree and passes the root to bind. bind resolves eight children by id in a fixed
 * order and wraps the error view in its own ErrorViewBinding. It builds the binding only when
 * every lookup succeeds; otherwise it throws NullPointerException naming the first missing id.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.utils.view.ProgressingButton;

public final class NotificationDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat contentView;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final MaterialTextView descriptionText;

  /**
   * Typed as ErrorViewBinding, not View; bind wraps the child found under R.id.error_view with
   * ErrorViewBinding.bind.
   */
  @NonNull
  public final ErrorViewBinding errorView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ProgressingButton notificationButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final MaterialTextView titleText;

  private NotificationDetailsFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat contentView, @NonNull MaterialTextView dateText,
      @NonNull MaterialTextView descriptionText, @NonNull ErrorViewBinding errorView,
      @NonNull ProgressBar loadingView, @NonNull ProgressingButton notificationButton,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.notificationButton = notificationButton;
    this.swipeRefreshView = swipeRefreshView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root, which bind casts to
    // FrameLayout; the optional addView then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.notification_details_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDetailsFragmentBinding bind(@NonNull View rootView) {
    // On leaving the block early, id holds the first view that was not found.
    int id;
    missingId: {
      // Lookups follow this order, so with both date_text and title_text absent the exception
      // names date_text, the earlier of the two.
      id = R.id.content_view;
      LinearLayoutCompat contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.date_text;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.description_text;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Looked up as a plain View; the typed wrapper comes from ErrorViewBinding.bind, and any
      // exception it throws propagates before loading_view and the later ids are checked.
      View errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }
      ErrorViewBinding binding_errorView = ErrorViewBinding.bind(errorView);

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.notification_button;
      ProgressingButton notificationButton = ViewBindings.findChildViewById(rootView, id);
      if (notificationButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.title_text;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // By now all eight references are non-null; the FrameLayout cast is the last step, so a root
      // of another type fails with ClassCastException rather than with the missing-id message.
      return new NotificationDetailsFragmentBinding((FrameLayout) rootView, contentView, dateText,
          descriptionText, binding_errorView, loadingView, notificationButton, swipeRefreshView,
          titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
