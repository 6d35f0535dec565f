/*
 * Declares the binding for the unavailable-operation error layout of the error_dialog module,
 * exposing its OK button. The inflate overloads pass that module's layout id to
 * ViewDataBinding.inflateInternal. The bind overloads reuse a view that is already inflated. The
 * forms without a component use DataBindingUtil's default.
 */
package su.galrivex.cargoes.hansolofranchise.error_dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import su.galrivex.cargoes.hansolofranchise.error_dialog.R;

/**
 * Data-binding type of fragment_core_error_unavailable_operation, with no variables; FragmentCoreErrorUnavailableOperationBindingImpl is the instance.
 */
public abstract class FragmentCoreErrorUnavailableOperationBinding extends ViewDataBinding {
  /**
   * Assigned once from the mapped views in the subclass constructor. Its id comes from the
   * error_dialog module's resources.
   */
  @NonNull
  public final Button okButton;

  /**
   * Receives the observed field count and the button taken from the mapped array.
   */
  protected FragmentCoreErrorUnavailableOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
  }

  @NonNull
  public static FragmentCoreErrorUnavailableOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoreErrorUnavailableOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, the layout is inflated unattached whatever attachToRoot says.
    return ViewDataBinding.<FragmentCoreErrorUnavailableOperationBinding>inflateInternal(inflater, R.layout.fragment_core_error_unavailable_operation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCoreErrorUnavailableOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCoreErrorUnavailableOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attaching, so the result is a detached root.
    return ViewDataBinding.<FragmentCoreErrorUnavailableOperationBinding>inflateInternal(inflater, R.layout.fragment_core_error_unavailable_operation, null, false, component);
  }

  public static FragmentCoreErrorUnavailableOperationBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that was already inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCoreErrorUnavailableOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base ViewDataBinding that the shared helper returns.
    return (FragmentCoreErrorUnavailableOperationBinding)bind(component, view, R.layout.fragment_core_error_unavailable_operation);
  }
}
