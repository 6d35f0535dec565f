/*
 * Declares the data-bound view of the force update screen, with typed fields for the close cross
 * and the title and a bindable view model slot. Callers create it through the inflate or bind
 * factories, which defer to ViewDataBinding with this screen's layout. The concrete subclass
 * supplies setViewModel and the binding logic. Overloads without a component use DataBindingUtil's
 * default component.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.ui.force_update.ForceUpdateViewModel;

public abstract class ForceUpdateFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cross;

  @NonNull
  public final TextView title;

  /**
   * Written by the concrete setViewModel and read by getViewModel. It may be null, and the
   * subclass's click callbacks check for that.
   */
  @Bindable
  protected ForceUpdateViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and it is handed
   * straight to ViewDataBinding.
   */
  protected ForceUpdateFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cross, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cross = cross;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable ForceUpdateViewModel viewModel);

  @Nullable
  public ForceUpdateViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the deprecated overload, with DataBindingUtil's default component filled in.
   */
  @NonNull
  public static ForceUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to inflateInternal with this layout. attachToRoot is passed through unchanged.
   */
  @NonNull
  @Deprecated
  public static ForceUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ForceUpdateFragmentBinding>inflateInternal(inflater, R.layout.force_update_fragment, root, attachToRoot, component);
  }

  /**
   * Inflates with no root and no attachment, using the default component.
   */
  @NonNull
  public static ForceUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ForceUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ForceUpdateFragmentBinding>inflateInternal(inflater, R.layout.force_update_fragment, null, false, component);
  }

  /**
   * Binds an existing view tree that was inflated from the force update layout, with the default
   * component.
   */
  public static ForceUpdateFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ForceUpdateFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind picks the binding type from the layout id. The cast assumes
    // that layout maps to a ForceUpdateFragmentBinding subclass.
    return (ForceUpdateFragmentBinding)bind(component, view, R.layout.force_update_fragment);
  }
}
