/*
 * Inflates signature_stamps_item and collects five BaseStamp views and two LinearLayoutCompat rows
 * as typed fields under a LinearLayoutCompat root. inflate builds the tree and hands the root to
 * bind. bind looks up each child by id in field order and throws on the first one it cannot find,
 * naming it by resource name. Only when all seven are present does it cast the root and build the
 * instance, so no field of a returned binding is null.
 */
package su.galrivex.cargoes.hansolofranchise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import su.galrivex.cargoes.hansolofranchise.R;
import su.galrivex.cargoes.hansolofranchise.stamps.BaseStamp;

public final class SignatureStampsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each stamp field is found by id on its own; bind does not check which row a stamp sits in.
   */
  @NonNull
  public final BaseStamp bottomCarrierStampView;

  @NonNull
  public final BaseStamp bottomCustomerStampView;

  /**
   * Row containers are exposed next to the stamps; which stamps each row holds is set by the
   * layout, not checked here.
   */
  @NonNull
  public final LinearLayoutCompat firstRowStampsView;

  @NonNull
  public final BaseStamp nextVersionStampView;

  @NonNull
  public final LinearLayoutCompat secondRowStampsView;

  @NonNull
  public final BaseStamp topCarrierStampView;

  @NonNull
  public final BaseStamp topCustomerStampView;

  private SignatureStampsItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull BaseStamp bottomCarrierStampView, @NonNull BaseStamp bottomCustomerStampView,
      @NonNull LinearLayoutCompat firstRowStampsView, @NonNull BaseStamp nextVersionStampView,
      @NonNull LinearLayoutCompat secondRowStampsView, @NonNull BaseStamp topCarrierStampView,
      @NonNull BaseStamp topCustomerStampView) {
    this.rootView = rootView;
    this.bottomCarrierStampView = bottomCarrierStampView;
    this.bottomCustomerStampView = bottomCustomerStampView;
    this.firstRowStampsView = firstRowStampsView;
    this.nextVersionStampView = nextVersionStampView;
    this.secondRowStampsView = secondRowStampsView;
    this.topCarrierStampView = topCarrierStampView;
    this.topCustomerStampView = topCustomerStampView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureStampsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureStampsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is carried out by addView below; the inflater itself is told not to attach.
    View root = inflater.inflate(R.layout.signature_stamps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureStampsItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error names the first missing view.
    int id;
    // Seven lookups run in order. If next_version_stamp_view is absent, the first three succeeded,
    // id holds R.id.next_version_stamp_view, and the message names it.
    missingId: {
      id = R.id.bottom_carrier_stamp_view;
      // The assignment casts the lookup result to BaseStamp, so a different view class under this
      // id throws ClassCastException.
      BaseStamp bottomCarrierStampView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCarrierStampView == null) {
        break missingId;
      }

      id = R.id.bottom_customer_stamp_view;
      BaseStamp bottomCustomerStampView = ViewBindings.findChildViewById(rootView, id);
      if (bottomCustomerStampView == null) {
        break missingId;
      }

      id = R.id.first_row_stamps_view;
      LinearLayoutCompat firstRowStampsView = ViewBindings.findChildViewById(rootView, id);
      if (firstRowStampsView == null) {
        break missingId;
      }

      id = R.id.next_version_stamp_view;
      BaseStamp nextVersionStampView = ViewBindings.findChildViewById(rootView, id);
      if (nextVersionStampView == null) {
        break missingId;
      }

      id = R.id.second_row_stamps_view;
      LinearLayoutCompat secondRowStampsView = ViewBindings.findChildViewById(rootView, id);
      if (secondRowStampsView == null) {
        break missingId;
      }

      id = R.id.top_carrier_stamp_view;
      BaseStamp topCarrierStampView = ViewBindings.findChildViewById(rootView, id);
      if (topCarrierStampView == null) {
        break missingId;
      }

      id = R.id.top_customer_stamp_view;
      BaseStamp topCustomerStampView = ViewBindings.findChildViewById(rootView, id);
      if (topCustomerStampView == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat last, after every child has been found.
      return new SignatureStampsItemBinding((LinearLayoutCompat) rootView, bottomCarrierStampView,
          bottomCustomerStampView, firstRowStampsView, nextVersionStampView, secondRowStampsView,
          topCarrierStampView, topCustomerStampView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
