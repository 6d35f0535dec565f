/*
 * Maps the component_alert layout to ComponentAlertBindingImpl for data binding. It returns null
 * or 0 for any layout or tag it does not know, and lists the base-adapters mapper as its one
 * dependency. getDataBinder and getLayoutId key on the same root tag string, and the BR lookup
 * holds only id 0.
 */
package su.galrivex.cargoes.hansolofranchise.utils;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import su.galrivex.cargoes.hansolofranchise.utils.databinding.ComponentAlertBindingImpl;

/**
 * Resolves the utils layouts bound through data binding (component_alert) to binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String TAG_COMPONENTALERT = "layout/component_alert_0";

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if(layoutId == R.layout.component_alert) {
      // The root tag must be exactly layout/component_alert_0. A missing tag throws
      // RuntimeException, and any other tag throws IllegalArgumentException.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (TAG_COMPONENTALERT.equals(tag)) {
        return new ComponentAlertBindingImpl(component, view);
      }
      throw new IllegalArgumentException("The tag for component_alert is invalid. Received: " + tag);
    }
    // Null tells the caller that this mapper does not handle layoutId.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // component_alert has a single root view, so nothing is bound from several views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Zero means the tag is unknown here. Matching is exact, so a null tag also gives 0.
    return TAG_COMPONENTALERT.equals(tag) ? R.layout.component_alert : 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, "_all", is registered, so any other id gives null from SparseArray.get.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
