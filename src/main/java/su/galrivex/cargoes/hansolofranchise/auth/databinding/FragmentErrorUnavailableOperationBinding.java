/*
 * Gives typed access to the two buttons and the message text of
 * fragment_error_unavailable_operation, plus the static entry points that create a binding for it.
 * inflate goes through ViewDataBinding.inflateInternal, and bind attaches to a view that already
 * exists. Both paths end in the data-binding mapper, which builds the subclass and feeds the found
 * views back into this constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package su.galrivex.cargoes.hansolofranchise.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import su.galrivex.cargoes.hansolofranchise.auth.R;

/**
 * Data-binding type of fragment_error_unavailable_operation, with no variables; FragmentErrorUnavailableOperationBindingImpl is the instance.
 */
public abstract class FragmentErrorUnavailableOperationBinding extends ViewDataBinding {
  /**
   * The three view fields are set once in the constructor from the views the subclass found, and
   * are never reassigned.
   */
  @NonNull
  public final Button detailsButton;

  @NonNull
  public final TextView message;

  @NonNull
  public final Button okButton;

  /**
   * Parameter order must match the order in which the subclass passes its bindings slots:
   * detailsButton, message, okButton.
   */
  protected FragmentErrorUnavailableOperationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button detailsButton,
      TextView message,
      Button okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailsButton = detailsButton;
    this.message = message;
    this.okButton = okButton;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the layout is added to root; when false, root
   * only provides layout parameters.
   */
  @NonNull
  public static FragmentErrorUnavailableOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorUnavailableOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentErrorUnavailableOperationBinding>inflateInternal(inflater, R.layout.fragment_error_unavailable_operation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorUnavailableOperationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorUnavailableOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated view stays detached, and no layout parameters are generated
    // for its root element.
    return ViewDataBinding.<FragmentErrorUnavailableOperationBinding>inflateInternal(inflater, R.layout.fragment_error_unavailable_operation, null, false, component);
  }

  public static FragmentErrorUnavailableOperationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErrorUnavailableOperationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's root tag must name this layout, or the mapper throws IllegalArgumentException
    // before the cast runs.
    return (FragmentErrorUnavailableOperationBinding)bind(component, view, R.layout.fragment_error_unavailable_operation);
  }
}
