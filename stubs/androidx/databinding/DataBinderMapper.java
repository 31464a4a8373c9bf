/*
 * Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
 * no registry reached here serves. Only the members this project calls are here.
 */
package androidx.databinding;

import android.view.View;

/**
 * The app's map from layout id to binding class. The runtime loads the app's own subclass,
 * {@code <app package>.DataBinderMapperImpl}.
 */
public abstract class DataBinderMapper {

    /**
     * Returns the binding of the inflated layout layoutId whose root is view, or null for a layout
     * with no binding.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
