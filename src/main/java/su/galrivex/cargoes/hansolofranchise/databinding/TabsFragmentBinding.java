/*
 * Binds the tabs_fragment layout: a ConstraintLayout root holding a ViewPager2 and a TabLayout.
 * The inflate methods build the tree and pass its root to bind. bind looks up pager_view and then
 * tabs_view, and throws a NullPointerException naming the first one absent. The class only holds
 * the two references and does not link the tabs to the pager.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import su.galrivex.cargoes.hansolofranchise.R;

public final class TabsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 pagerView;

  @NonNull
  public final TabLayout tabsView;

  private TabsFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager2 pagerView,
      @NonNull TabLayout tabsView) {
    this.rootView = rootView;
    this.pagerView = pagerView;
    this.tabsView = tabsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it in the next step, and
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.tabs_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.pager_view;
      // If both views are absent, the error names pager_view because it is checked first.
      ViewPager2 pagerView = ViewBindings.findChildViewById(rootView, id);
      if (pagerView == null) {
        break missingId;
      }

      id = R.id.tabs_view;
      TabLayout tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }

      // The ConstraintLayout cast follows both lookups, so a root of another type throws
      // ClassCastException only once both children have been found.
      return new TabsFragmentBinding((ConstraintLayout) rootView, pagerView, tabsView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
