/*
 * Declares the data binding class for the transportations tabs layout, exposing its tab layout,
 * three tab items, pager and root ConstraintLayout as final fields that a subclass constructor
 * fills. Every static factory goes to the data binding runtime with the
 * transportations_tabs_fragment layout ID. The inflate overloads use inflateInternal and the bind
 * overloads use the inherited bind. When the caller gives no component, the default component is
 * filled in. The runtime builds the concrete subclass, so callers hold this abstract type.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import su.galrivex.cargoes.hansolofranchise.R;

public abstract class TransportationsTabsFragmentBinding extends ViewDataBinding {
  /**
   * Tab items captured from the layout; each arrives from a fixed slot of the subclass's mapped
   * view array.
   */
  @NonNull
  public final TabItem tabActiveTransportations;

  @NonNull
  public final TabItem tabCompletedTransportations;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabItem tabRejectedTransportations;

  /**
   * The layout's root view, exposed as a named field alongside the runtime's own root.
   */
  @NonNull
  public final ConstraintLayout transportationsTabsFragment;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is how many observable fields the binding tracks; the subclass passes zero.
   */
  protected TransportationsTabsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabItem tabActiveTransportations, TabItem tabCompletedTransportations,
      TabLayout tabLayout, TabItem tabRejectedTransportations,
      ConstraintLayout transportationsTabsFragment, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabActiveTransportations = tabActiveTransportations;
    this.tabCompletedTransportations = tabCompletedTransportations;
    this.tabLayout = tabLayout;
    this.tabRejectedTransportations = tabRejectedTransportations;
    this.transportationsTabsFragment = transportationsTabsFragment;
    this.viewPager = viewPager;
  }

  @NonNull
  public static TransportationsTabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the app-wide default component, which can be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransportationsTabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID lets the runtime pick the binding class for this layout. attachToRoot is
    // forwarded rather than handled here.
    return ViewDataBinding.<TransportationsTabsFragmentBinding>inflateInternal(inflater, R.layout.transportations_tabs_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static TransportationsTabsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransportationsTabsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, so the layout root comes back unattached.
    return ViewDataBinding.<TransportationsTabsFragmentBinding>inflateInternal(inflater, R.layout.transportations_tabs_fragment, null, false, component);
  }

  public static TransportationsTabsFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransportationsTabsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the runtime mapping this layout ID to a subclass of this type.
    return (TransportationsTabsFragmentBinding)bind(component, view, R.layout.transportations_tabs_fragment);
  }
}
