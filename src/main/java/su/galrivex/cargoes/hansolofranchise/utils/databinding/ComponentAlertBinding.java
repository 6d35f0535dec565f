/*
 * Typed data-binding holder for the component_alert layout: four non-null view fields plus static
 * inflate and bind factories. Every inflate overload ends in inflateInternal with
 * R.layout.component_alert, and every bind overload ends in bind with that same layout id. The
 * overloads without a component pass DataBindingUtil's default component.
 * ComponentAlertBindingImpl supplies the concrete instance and resolves the four views before they
 * reach this constructor.
 */
package su.galrivex.cargoes.hansolofranchise.utils.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import su.galrivex.cargoes.hansolofranchise.utils.R;

/**
 * Data-binding type of component_alert, with no variables; ComponentAlertBindingImpl is the instance.
 */
public abstract class ComponentAlertBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertDescription;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final LinearLayout alertLayout;

  @NonNull
  public final TextView alertTitle;

  /**
   * The views arrive already resolved and are stored as given. The subclass passes a local field
   * count of 0 because nothing is observed.
   */
  protected ComponentAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView alertDescription,
      ImageView alertIcon,
      LinearLayout alertLayout,
      TextView alertTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertDescription = alertDescription;
    this.alertIcon = alertIcon;
    this.alertLayout = alertLayout;
    this.alertTitle = alertTitle;
  }

  @NonNull
  public static ComponentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot work as in LayoutInflater.inflate. The result is the binding created
    // for the inflated root.
    return ViewDataBinding.<ComponentAlertBinding>inflateInternal(inflater, R.layout.component_alert, root, attachToRoot, component);
  }

  @NonNull
  public static ComponentAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ComponentAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated unattached, the same as passing attachToRoot false.
    return ViewDataBinding.<ComponentAlertBinding>inflateInternal(inflater, R.layout.component_alert, null, false, component);
  }

  public static ComponentAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ComponentAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so view must be the root of an inflated component_alert
    // layout.
    return (ComponentAlertBinding)bind(component, view, R.layout.component_alert);
  }
}
