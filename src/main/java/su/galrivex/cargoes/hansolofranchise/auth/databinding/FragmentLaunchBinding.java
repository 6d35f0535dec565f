/*
 * Gives typed access to the image and title views of fragment_launch and the static entry points
 * that create a binding for it. inflate goes through ViewDataBinding.inflateInternal, and bind
 * attaches to a view that already exists. Both paths reach the data-binding mapper, which builds
 * the subclass and passes the found views back into this constructor. Overloads without a
 * component use DataBindingUtil.getDefaultComponent.
 */
package su.galrivex.cargoes.hansolofranchise.auth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import su.galrivex.cargoes.hansolofranchise.auth.R;

/**
 * Data-binding type of fragment_launch, with no variables; FragmentLaunchBindingImpl is the instance.
 */
public abstract class FragmentLaunchBinding extends ViewDataBinding {
  /**
   * Both view fields are set once in the constructor from the views the subclass found.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleTextView;

  /**
   * The subclass passes 0 for _localFieldCount, as there are no observable fields to watch.
   */
  protected FragmentLaunchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView,
      TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleTextView = titleTextView;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the view is added to root; when false, root
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLaunchBinding>inflateInternal(inflater, R.layout.fragment_launch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the view is not attached, and no layout parameters are generated for its
    // root element.
    return ViewDataBinding.<FragmentLaunchBinding>inflateInternal(inflater, R.layout.fragment_launch, null, false, component);
  }

  public static FragmentLaunchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLaunchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's root tag must match fragment_launch, or the mapper throws
    // IllegalArgumentException.
    return (FragmentLaunchBinding)bind(component, view, R.layout.fragment_launch);
  }
}
