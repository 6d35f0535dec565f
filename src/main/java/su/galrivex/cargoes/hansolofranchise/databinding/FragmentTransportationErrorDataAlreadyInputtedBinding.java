/*
 * Declares the binding for the already-inputted error layout, whose only exposed view is the
 * continue-work button. The inflate overloads pass this layout's id to
 * ViewDataBinding.inflateInternal. The bind overloads attach a binding to a view that already
 * holds the layout. In each pair the short form supplies DataBindingUtil's default component.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import su.galrivex.cargoes.hansolofranchise.R;

/**
 * Data-binding type of fragment_transportation_error_data_already_inputted, with no variables; FragmentTransportationErrorDataAlreadyInputtedBindingImpl is the instance.
 */
public abstract class FragmentTransportationErrorDataAlreadyInputtedBinding extends ViewDataBinding {
  /**
   * Set from the view tree by the subclass constructor and never reassigned.
   */
  @NonNull
  public final Button continueWorkButton;

  /**
   * The caller passes the count of observed fields and the button taken from its mapped slot.
   */
  protected FragmentTransportationErrorDataAlreadyInputtedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button continueWorkButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueWorkButton = continueWorkButton;
  }

  @NonNull
  public static FragmentTransportationErrorDataAlreadyInputtedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportationErrorDataAlreadyInputtedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated layout is added to root. A null root gives a detached
    // view.
    return ViewDataBinding.<FragmentTransportationErrorDataAlreadyInputtedBinding>inflateInternal(inflater, R.layout.fragment_transportation_error_data_already_inputted, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransportationErrorDataAlreadyInputtedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportationErrorDataAlreadyInputtedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attaching.
    return ViewDataBinding.<FragmentTransportationErrorDataAlreadyInputtedBinding>inflateInternal(inflater, R.layout.fragment_transportation_error_data_already_inputted, null, false, component);
  }

  public static FragmentTransportationErrorDataAlreadyInputtedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportationErrorDataAlreadyInputtedBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base type that the shared bind helper returns.
    return (FragmentTransportationErrorDataAlreadyInputtedBinding)bind(component, view, R.layout.fragment_transportation_error_data_already_inputted);
  }
}
