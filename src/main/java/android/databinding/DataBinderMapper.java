package android.databinding;
import android.view.View;
/**
 * The class that data binding library 1.3.1 expects the app to provide: DataBindingUtil runs
 * {@code new DataBinderMapper()} in its static initializer and calls the four instance methods
 * below; ViewDataBinding reads the static field TARGET_MIN_SDK (>= 14 makes it keep the binding
 * under the view tag id R.id.dataBinding instead of the plain view tag).
 *
 * This base class delegates to {@link DataBinderMapperImpl} (same package), so an app class
 * {@code DataBinderMapperImpl extends DataBinderMapper} with instance overrides is what runs.
 */
public class DataBinderMapper {
    public static final int TARGET_MIN_SDK = 19;
    private final DataBinderMapper delegate;
    public DataBinderMapper() {
        // Only the instance that DataBindingUtil creates delegates; the Impl (a subclass) itself
        // must not, or the constructor would recurse.
        delegate = getClass() == DataBinderMapper.class ? new DataBinderMapperImpl() : null;
    }
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        return delegate == null ? null : delegate.getDataBinder(bindingComponent, view, layoutId);
    }
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return delegate == null ? null : delegate.getDataBinder(bindingComponent, views, layoutId);
    }
    public int getLayoutId(String tag) {
        return delegate == null ? 0 : delegate.getLayoutId(tag);
    }
    public String convertBrIdToString(int id) {
        return delegate == null ? null : delegate.convertBrIdToString(id);
    }
}
