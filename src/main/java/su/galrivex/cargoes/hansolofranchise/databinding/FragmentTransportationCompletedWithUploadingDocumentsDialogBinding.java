/*
 * Declares the public views of the upload-documents dialog and the static entry points that
 * inflate that layout or bind a view that already holds it. Each entry point ends in
 * ViewDataBinding's inflate or bind helper with this layout's id. The overloads that take no
 * component pass DataBindingUtil's default component.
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
 * Data-binding type of fragment_transportation_completed_with_uploading_documents_dialog, with no variables; FragmentTransportationCompletedWithUploadingDocumentsDialogBindingImpl is the instance.
 */
public abstract class FragmentTransportationCompletedWithUploadingDocumentsDialogBinding extends ViewDataBinding {
  /**
   * Each view field is set once by the subclass constructor from the mapped view tree and stays
   * final for the binding's lifetime.
   */
  @NonNull
  public final Button transportationCompletedCloseButton;

  @NonNull
  public final TextView transportationCompletedDescription;

  @NonNull
  public final Button transportationCompletedUploadDocumentsButton;

  /**
   * _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected FragmentTransportationCompletedWithUploadingDocumentsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button transportationCompletedCloseButton,
      TextView transportationCompletedDescription,
      Button transportationCompletedUploadDocumentsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.transportationCompletedCloseButton = transportationCompletedCloseButton;
    this.transportationCompletedDescription = transportationCompletedDescription;
    this.transportationCompletedUploadDocumentsButton = transportationCompletedUploadDocumentsButton;
  }

  @NonNull
  public static FragmentTransportationCompletedWithUploadingDocumentsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers need no DataBindingComponent of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportationCompletedWithUploadingDocumentsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type, and root and attachToRoot pass straight
    // through to the inflater.
    return ViewDataBinding.<FragmentTransportationCompletedWithUploadingDocumentsDialogBinding>inflateInternal(inflater, R.layout.fragment_transportation_completed_with_uploading_documents_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTransportationCompletedWithUploadingDocumentsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTransportationCompletedWithUploadingDocumentsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the root is inflated detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentTransportationCompletedWithUploadingDocumentsDialogBinding>inflateInternal(inflater, R.layout.fragment_transportation_completed_with_uploading_documents_dialog, null, false, component);
  }

  public static FragmentTransportationCompletedWithUploadingDocumentsDialogBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTransportationCompletedWithUploadingDocumentsDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The shared helper returns the base ViewDataBinding, so the result is cast to this type.
    return (FragmentTransportationCompletedWithUploadingDocumentsDialogBinding)bind(component, view, R.layout.fragment_transportation_completed_with_uploading_documents_dialog);
  }
}
