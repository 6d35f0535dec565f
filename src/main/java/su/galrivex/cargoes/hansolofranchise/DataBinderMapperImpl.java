/*
 * Maps the ten layouts listed here to binding classes and answers the reverse lookups the
 * data-binding runtime asks of a mapper. A layout resource id is first turned into a small local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against
 * InnerLayoutIdLookup, and the local number picks the binding class to build. getLayoutId reads
 * the same tag table, and convertBrIdToString reads the variable-name table InnerBrLookup. Both
 * tables are static, filled once when first used and never changed afterwards.
 */
package su.galrivex.cargoes.hansolofranchise;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import su.galrivex.cargoes.hansolofranchise.auth.databinding.FragmentErrorPhoneBlockedBindingImpl;
import su.galrivex.cargoes.hansolofranchise.auth.databinding.FragmentErrorUnavailableOperationBindingImpl;
import su.galrivex.cargoes.hansolofranchise.auth.databinding.FragmentLaunchBindingImpl;
import su.galrivex.cargoes.hansolofranchise.databinding.ForceUpdateFragmentBindingImpl;
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentTransportationCompletedDialogBindingImpl;
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentTransportationCompletedWithUploadingDocumentsDialogBindingImpl;
import su.galrivex.cargoes.hansolofranchise.databinding.FragmentTransportationErrorDataAlreadyInputtedBindingImpl;
import su.galrivex.cargoes.hansolofranchise.databinding.TransportationsTabsFragmentBindingImpl;
import su.galrivex.cargoes.hansolofranchise.databinding.UpdateReminderFragmentBindingImpl;
import su.galrivex.cargoes.hansolofranchise.error_dialog.databinding.FragmentCoreErrorUnavailableOperationBindingImpl;

/**
 * Resolves the app's data-binding layouts (with the auth and error_dialog ones) to binding
 * classes; depart_arrival and utils layouts are handled by the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 must
   * mean "not one of this mapper's layouts". Each constant appears once in the static block below
   * and once in the switch of getDataBinder.
   */
  private static final int LAYOUT_FORCEUPDATEFRAGMENT = 1;
  private static final int LAYOUT_FRAGMENTCOREERRORUNAVAILABLEOPERATION = 2;
  private static final int LAYOUT_FRAGMENTERRORPHONEBLOCKED = 3;
  private static final int LAYOUT_FRAGMENTERRORUNAVAILABLEOPERATION = 4;
  private static final int LAYOUT_FRAGMENTLAUNCH = 5;
  private static final int LAYOUT_FRAGMENTTRANSPORTATIONCOMPLETEDDIALOG = 6;
  private static final int LAYOUT_FRAGMENTTRANSPORTATIONCOMPLETEDWITHUPLOADINGDOCUMENTSDIALOG = 7;
  private static final int LAYOUT_FRAGMENTTRANSPORTATIONERRORDATAALREADYINPUTTED = 8;
  private static final int LAYOUT_TRANSPORTATIONSTABSFRAGMENT = 9;
  private static final int LAYOUT_UPDATEREMINDERFRAGMENT = 10;

  /**
   * Keyed by layout resource id and valued by the local numbers above; sized for the ten entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    // A layout added to this mapper needs an entry here, a "layout/<name>_0" key in
    // InnerLayoutIdLookup and a case in getDataBinder. Without the entry here or without the case,
    // getDataBinder returns null for it; without the tag key, it throws.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.force_update_fragment, LAYOUT_FORCEUPDATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_core_error_unavailable_operation, LAYOUT_FRAGMENTCOREERRORUNAVAILABLEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_phone_blocked, LAYOUT_FRAGMENTERRORPHONEBLOCKED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_error_unavailable_operation, LAYOUT_FRAGMENTERRORUNAVAILABLEOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_launch, LAYOUT_FRAGMENTLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transportation_completed_dialog, LAYOUT_FRAGMENTTRANSPORTATIONCOMPLETEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transportation_completed_with_uploading_documents_dialog, LAYOUT_FRAGMENTTRANSPORTATIONCOMPLETEDWITHUPLOADINGDOCUMENTSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transportation_error_data_already_inputted, LAYOUT_FRAGMENTTRANSPORTATIONERRORDATAALREADYINPUTTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transportations_tabs_fragment, LAYOUT_TRANSPORTATIONSTABSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.update_reminder_fragment, LAYOUT_UPDATEREMINDERFRAGMENT);
  }

  /**
   * Returns null for a layout id not in the table, which lets the merged mapper ask its other
   * mappers. For a known id, the root view must carry the tag recorded for that same layout.
   * Example: a view from update_reminder_fragment carries "layout/update_reminder_fragment_0",
   * sKeys maps that back to R.layout.update_reminder_fragment, the ids match, and local number 10
   * builds UpdateReminderFragmentBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // The check below needs the tag to name the layout, so an untagged root is refused before
        // any binding is built.
        throw new RuntimeException("view must have a tag");
      }
      // Only the root tag recorded for this layout ("layout/<name>_0") is accepted.
      if(!Integer.valueOf(layoutId).equals(InnerLayoutIdLookup.sKeys.get(tag))) {
        // A tag of another layout stops here instead of building a binding class whose expected
        // child views may not be in this view tree.
        throw new IllegalArgumentException("The tag for " + view.getResources().getResourceEntryName(layoutId) + " is invalid. Received: " + tag);
      }
      // Every local number in the table has a case; a number without one would fall out of the
      // switch and return null.
      switch(localizedLayoutId) {
        case  LAYOUT_FORCEUPDATEFRAGMENT:
          return new ForceUpdateFragmentBindingImpl(component, view);
        case  LAYOUT_FRAGMENTCOREERRORUNAVAILABLEOPERATION:
          return new FragmentCoreErrorUnavailableOperationBindingImpl(component, view);
        case  LAYOUT_FRAGMENTERRORPHONEBLOCKED:
          return new FragmentErrorPhoneBlockedBindingImpl(component, view);
        case  LAYOUT_FRAGMENTERRORUNAVAILABLEOPERATION:
          return new FragmentErrorUnavailableOperationBindingImpl(component, view);
        case  LAYOUT_FRAGMENTLAUNCH:
          return new FragmentLaunchBindingImpl(component, view);
        case  LAYOUT_FRAGMENTTRANSPORTATIONCOMPLETEDDIALOG:
          return new FragmentTransportationCompletedDialogBindingImpl(component, view);
        case  LAYOUT_FRAGMENTTRANSPORTATIONCOMPLETEDWITHUPLOADINGDOCUMENTSDIALOG:
          return new FragmentTransportationCompletedWithUploadingDocumentsDialogBindingImpl(component, view);
        case  LAYOUT_FRAGMENTTRANSPORTATIONERRORDATAALREADYINPUTTED:
          return new FragmentTransportationErrorDataAlreadyInputtedBindingImpl(component, view);
        case  LAYOUT_TRANSPORTATIONSTABSFRAGMENT:
          return new TransportationsTabsFragmentBindingImpl(component, view);
        case  LAYOUT_UPDATEREMINDERFRAGMENT:
          return new UpdateReminderFragmentBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this mapper has a <merge> root, so none is bound from several views.
    return null;
  }

  /**
   * Returns 0 for a null or unknown tag, the same "not found" value the SparseIntArray lookup
   * uses; for "layout/fragment_launch_0" it returns R.layout.fragment_launch.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Ids other than 0 and 1 give null, since SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Creates three new mapper objects on each call; the list capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new su.galrivex.cargoes.hansolofranchise.depart_arrival.DataBinderMapperImpl());
    result.add(new su.galrivex.cargoes.hansolofranchise.utils.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder whose table Java initializes on first use, when getDataBinder or getLayoutId
   * first reads sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Maps each layout's root tag string to its layout resource id; getDataBinder compares the
     * result with the requested id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/force_update_fragment_0", R.layout.force_update_fragment);
      sKeys.put("layout/fragment_core_error_unavailable_operation_0", R.layout.fragment_core_error_unavailable_operation);
      sKeys.put("layout/fragment_error_phone_blocked_0", R.layout.fragment_error_phone_blocked);
      sKeys.put("layout/fragment_error_unavailable_operation_0", R.layout.fragment_error_unavailable_operation);
      sKeys.put("layout/fragment_launch_0", R.layout.fragment_launch);
      sKeys.put("layout/fragment_transportation_completed_dialog_0", R.layout.fragment_transportation_completed_dialog);
      sKeys.put("layout/fragment_transportation_completed_with_uploading_documents_dialog_0", R.layout.fragment_transportation_completed_with_uploading_documents_dialog);
      sKeys.put("layout/fragment_transportation_error_data_already_inputted_0", R.layout.fragment_transportation_error_data_already_inputted);
      sKeys.put("layout/transportations_tabs_fragment_0", R.layout.transportations_tabs_fragment);
      sKeys.put("layout/update_reminder_fragment_0", R.layout.update_reminder_fragment);
    }
  }

  /**
   * Variable ids and names of this mapper: id 0 is "_all" and id 1 is viewModel, which is why the
   * capacity is 2.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
}
