package androidx.databinding;

/**
 * The root mapper DataBindingUtil creates. addMapper also adds each mapper's collectDependencies,
 * so the app mapper brings in the depart_arrival and utils mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    addMapper(new su.galrivex.cargoes.hansolofranchise.DataBinderMapperImpl());
  }
}
