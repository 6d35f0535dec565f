/*
 * Declares the abstract data-binding type for update_reminder_fragment, exposing the close icon
 * and title views and a bindable view-model slot that a concrete subclass fills through
 * setViewModel. Its static inflate and bind overloads all lead into ViewDataBinding helpers with
 * this layout id. The short forms supply DataBindingUtil's default component.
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
import su.galrivex.cargoes.hansolofranchise.ui.update_reminder.UpdateReminderViewModel;

public abstract class UpdateReminderFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cross;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected UpdateReminderViewModel mViewModel;

  @NonNull
  public final TextView title;

  protected UpdateReminderFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cross, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cross = cross;
    this.title = title;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the change
   * reaches the views on the next binding pass.
   */
  public abstract void setViewModel(@Nullable UpdateReminderViewModel viewModel);

  @Nullable
  public UpdateReminderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UpdateReminderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateReminderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout and constructs the concrete binding class for it; the result
    // is returned typed as this abstract class.
    return ViewDataBinding.<UpdateReminderFragmentBinding>inflateInternal(inflater, R.layout.update_reminder_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static UpdateReminderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateReminderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UpdateReminderFragmentBinding>inflateInternal(inflater, R.layout.update_reminder_fragment, null, false, component);
  }

  @NonNull
  public static UpdateReminderFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpdateReminderFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, so the result is cast down to this type.
    return (UpdateReminderFragmentBinding)bind(component, view, R.layout.update_reminder_fragment);
  }
}
