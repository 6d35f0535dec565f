/*
 * Gives typed access to the two views of fragment_error_phone_blocked and the static entry points
 * that create a binding for it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to a view that already exists. Both paths end
 * in the data-binding mapper, which builds the subclass and passes the found views back into this
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent.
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
 * Data-binding type of fragment_error_phone_blocked, with no variables; FragmentErrorPhoneBlockedBindingImpl is the instance.
 */
public abstract class FragmentErrorPhoneBlockedBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass found, and kept for the life of the
   * binding.
   */
  @NonNull
  public final TextView phoneBlockedDescription;

  @NonNull
  public final Button toStartButton;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected FragmentErrorPhoneBlockedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView phoneBlockedDescription,
      Button toStartButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneBlockedDescription = phoneBlockedDescription;
    this.toStartButton = toStartButton;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the inflated layout is added to root; when
   * false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentErrorPhoneBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorPhoneBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument only fixes the return type; the object built is whatever the mapper
    // returns for this layout id.
    return ViewDataBinding.<FragmentErrorPhoneBlockedBinding>inflateInternal(inflater, R.layout.fragment_error_phone_blocked, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorPhoneBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentErrorPhoneBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated view is not attached, and no layout parameters are generated
    // for its root element.
    return ViewDataBinding.<FragmentErrorPhoneBlockedBinding>inflateInternal(inflater, R.layout.fragment_error_phone_blocked, null, false, component);
  }

  public static FragmentErrorPhoneBlockedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErrorPhoneBlockedBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's root tag must be this layout's tag, or the mapper throws IllegalArgumentException
    // before the cast is reached.
    return (FragmentErrorPhoneBlockedBinding)bind(component, view, R.layout.fragment_error_phone_blocked);
  }
}
