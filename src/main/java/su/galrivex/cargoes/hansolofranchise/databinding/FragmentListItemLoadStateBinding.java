/*
 * Binds the load-state row layout, whose only required child is the progress bar. inflate passes
 * the inflated root to bind, which throws a NullPointerException naming the resource if the bar is
 * absent. The root must be a FrameLayout, since bind casts it.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * Holds the views of the fragment_list_item_load_state layout.
 */
public final class FragmentListItemLoadStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar itemLoadProgressBar;

  private FragmentListItemLoadStateBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar itemLoadProgressBar) {
    this.rootView = rootView;
    this.itemLoadProgressBar = itemLoadProgressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListItemLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListItemLoadStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the parent only supplies layout params. Attaching happens on the
    // next line, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_list_item_load_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListItemLoadStateBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block keeps the missing id for the error below.
    missingId: {
      id = R.id.item_load_progress_bar;
      ProgressBar itemLoadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (itemLoadProgressBar == null) {
        break missingId;
      }

      return new FragmentListItemLoadStateBinding((FrameLayout) rootView, itemLoadProgressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
