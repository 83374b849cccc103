package androidx.databinding;

/**
 * What the data binding compiler generates: the mapper DataBindingUtil uses, merging the app's.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * The app's mapper is added here so bindings for its layouts are found through this one.
     */
    DataBinderMapperImpl() {
        addMapper(new galrirex.yi.wallpaper.DataBinderMapperImpl());
    }
}
