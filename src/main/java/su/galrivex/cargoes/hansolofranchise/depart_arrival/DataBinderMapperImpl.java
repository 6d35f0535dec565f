/*
 * Resolves the layout fragment_transportation_operation_data_input to its binding implementation
 * and translates between layout tags, layout ids and property ids. getDataBinder maps the incoming
 * layout id to a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag, and
 * only then constructs FragmentTransportationOperationDataInputBindingImpl. getLayoutId and
 * convertBrIdToString read the nested lookup tables, which Java initialises on first use of each
 * nested class. collectDependencies returns two further mappers as dependencies.
 */
package su.galrivex.cargoes.hansolofranchise.depart_arrival;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import su.galrivex.cargoes.hansolofranchise.depart_arrival.databinding.FragmentTransportationOperationDataInputBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTTRANSPORTATIONOPERATIONDATAINPUT = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transportation_operation_data_input, LAYOUT_FRAGMENTTRANSPORTATIONOPERATIONDATAINPUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so any layout id other than the registered
    // one gives 0 and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTTRANSPORTATIONOPERATIONDATAINPUT: {
          // The tag must equal this exact string; a non-null tag for any other layout throws
          // rather than returning null.
          if ("layout/fragment_transportation_operation_data_input_0".equals(tag)) {
            return new FragmentTransportationOperationDataInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_transportation_operation_data_input is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No case builds a binding from several views, so this path returns null for all inputs; its
    // only effect is the exception for an untagged first view.
    if(localizedLayoutId > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null or unknown tag yields 0, matching the 0 that SparseIntArray gives for a missing
    // layout id.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids other than 0 and 1, the two values in BR, return null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new su.galrivex.cargoes.hansolofranchise.utils.DataBinderMapperImpl());
    return result;
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/fragment_transportation_operation_data_input_0", R.layout.fragment_transportation_operation_data_input);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }
}
