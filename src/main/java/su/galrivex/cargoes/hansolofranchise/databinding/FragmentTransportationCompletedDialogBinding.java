/*
 * Gives typed access to the dialog's close button and description text through the data-binding
 * framework rather than plain view lookups. Every overload ends in ViewDataBinding. The inflate
 * forms call inflateInternal with the dialog layout, and the bind forms call the static bind
 * helper. Both use DataBindingUtil's default component unless one is passed.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * Data-binding type of fragment_transportation_completed_dialog, with no variables; FragmentTransportationCompletedDialogBindingImpl is the instance.
 */
public abstract class FragmentTransportationCompletedDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button transportationCompletedCloseButton;

  @NonNull
  public final TextView transportationCompletedDescription;

  /**
   * Protected, so outside code obtains instances through the static inflate and bind methods.
   */
  protected FragmentTransportationCompletedDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button transportationCompletedCloseButton,
      TextView transportationCompletedDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transportationCompletedCloseButton = transportationCompletedCloseButton;
    this.transportationCompletedDescription = transportationCompletedDescription;
  }

  @NonNull
  public static FragmentTransportationCompletedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, then delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportationCompletedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTransportationCompletedDialogBinding>inflateInternal(inflater, R.layout.fragment_transportation_completed_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransportationCompletedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends with a null parent and no attach, the same as the four-argument inflate with null and
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportationCompletedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTransportationCompletedDialogBinding>inflateInternal(inflater, R.layout.fragment_transportation_completed_dialog, null, false, component);
  }

  public static FragmentTransportationCompletedDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportationCompletedDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the framework's result to this type, so the view must come from the transportation
    // completed dialog layout.
    return (FragmentTransportationCompletedDialogBinding)bind(component, view, R.layout.fragment_transportation_completed_dialog);
  }
}
