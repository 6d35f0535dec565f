/*
 * Binds the contacts screen layout, with a SwipeRefreshLayout as root. inflate loads
 * R.layout.fragment_contacs and passes the root to bind. bind casts the root, finds five child
 * views by id, wraps the included error layout in an ErrorViewBinding, and stores the results in
 * final fields. contactSwipeToRefresh and getRoot return the same object.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class FragmentContacsBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is always identical to
   * rootView.
   */
  @NonNull
  public final SwipeRefreshLayout contactSwipeToRefresh;

  @NonNull
  public final LinearLayout contactsErrorLinearLayout;

  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final ProgressBar contactsProgress;

  @NonNull
  public final ImageView emptyViewImage;

  @NonNull
  public final ErrorViewBinding errorContainer;

  private FragmentContacsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull SwipeRefreshLayout contactSwipeToRefresh,
      @NonNull LinearLayout contactsErrorLinearLayout, @NonNull RecyclerView contactsList,
      @NonNull ProgressBar contactsProgress, @NonNull ImageView emptyViewImage,
      @NonNull ErrorViewBinding errorContainer) {
    this.rootView = rootView;
    this.contactSwipeToRefresh = contactSwipeToRefresh;
    this.contactsErrorLinearLayout = contactsErrorLinearLayout;
    this.contactsList = contactsList;
    this.contactsProgress = contactsProgress;
    this.emptyViewImage = emptyViewImage;
    this.errorContainer = errorContainer;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContacsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not applied and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContacsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since attaching is done by the explicit addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.fragment_contacs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContacsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    // Lookups follow alphabetical id order, so if contacts_progress and error_container are both
    // missing, the exception names contacts_progress.
    missingId: {
      // The cast comes first, before any id is set. It cannot break the block, but a root that is
      // not a SwipeRefreshLayout throws ClassCastException before any lookup runs.
      SwipeRefreshLayout contactSwipeToRefresh = (SwipeRefreshLayout) rootView;

      id = R.id.contacts_error_linear_layout;
      LinearLayout contactsErrorLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactsErrorLinearLayout == null) {
        break missingId;
      }

      id = R.id.contacts_list;
      RecyclerView contactsList = ViewBindings.findChildViewById(rootView, id);
      if (contactsList == null) {
        break missingId;
      }

      id = R.id.contacts_progress;
      ProgressBar contactsProgress = ViewBindings.findChildViewById(rootView, id);
      if (contactsProgress == null) {
        break missingId;
      }

      id = R.id.empty_view_image;
      ImageView emptyViewImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewImage == null) {
        break missingId;
      }

      id = R.id.error_container;
      View errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }
      // The error container's View is wrapped by ErrorViewBinding.bind, and only that binding is
      // kept in the field.
      ErrorViewBinding binding_errorContainer = ErrorViewBinding.bind(errorContainer);

      return new FragmentContacsBinding((SwipeRefreshLayout) rootView, contactSwipeToRefresh,
          contactsErrorLinearLayout, contactsList, contactsProgress, emptyViewImage,
          binding_errorContainer);
    }
    // Example message: "Missing required view with ID:
    // su.galrivex.cargoes.hansolofranchise:id/contacts_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
