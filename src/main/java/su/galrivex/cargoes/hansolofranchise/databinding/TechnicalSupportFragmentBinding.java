/*
 * Binds the technical_support_fragment layout: a FrameLayout root holding a RecyclerView named
 * list and a ProgressBar named loadingView. Both inflate methods end in bind. bind finds list and
 * then loading_view below the root, and throws a NullPointerException naming the first one absent.
 * The class holds references only: it sets no adapter and does not show or hide the progress bar.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TechnicalSupportFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loadingView;

  private TechnicalSupportFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView list, @NonNull ProgressBar loadingView) {
    this.rootView = rootView;
    this.list = list;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TechnicalSupportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater drops the root element's layout_ attributes, and the
    // returned view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TechnicalSupportFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.technical_support_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TechnicalSupportFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children are
      // found.
      return new TechnicalSupportFragmentBinding((FrameLayout) rootView, list, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
