/*
 * Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
 * no registry reached here serves. Only the members this project calls are here.
 */
package androidx.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the binding classes. An included layout's root carries the tag "layout/" followed by the
 * layout's name (e.g. "layout/view_title"), which is how mapBindings finds it.
 */
public abstract class ViewDataBinding {
    private static DataBinderMapper mapper;

    /**
     * The binding that includes this one, if any. Rebind requests go to it.
     */
    private ViewDataBinding containingBinding;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object variable);

    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /**
     * Runs the pending bindings, if any.
     */
    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /**
     * There is no frame to wait for here, so the rebind runs at once, through the including
     * binding when there is one.
     */
    protected void requestRebind() {
        if (this.containingBinding != null) {
            this.containingBinding.requestRebind();
        } else {
            executePendingBindings();
        }
    }

    protected void setContainedBinding(ViewDataBinding binding) {
        if (binding != null) {
            binding.containingBinding = this;
        }
    }

    /**
     * Links the root view to this binding through its tag.
     */
    protected void setRootTag(View root) {
        root.setTag(this);
    }

    /**
     * Returns numBindings slots: 0 is root, each include named in includes gets its layout's
     * binding, and each view whose id is in viewsWithIds goes to its slot. Either map may be null.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        bindings[0] = root;
        if (root instanceof ViewGroup) {
            mapChildren(bindingComponent, (ViewGroup) root, bindings, includes, viewsWithIds);
        }
        return bindings;
    }

    private static void mapChildren(DataBindingComponent bindingComponent, ViewGroup parent, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View view = parent.getChildAt(i);
            int[] include = includes == null ? null : includes.byTag.get(view.getTag());
            if (include != null) {
                // The included layout's own binding maps the views below it.
                bindings[include[0]] = mapper(view.getContext()).getDataBinder(bindingComponent, view, include[1]);
                continue;
            }
            int slot = viewsWithIds == null ? -1 : viewsWithIds.get(view.getId(), -1);
            if (slot > 0) {
                bindings[slot] = view;
            }
            if (view instanceof ViewGroup) {
                mapChildren(bindingComponent, (ViewGroup) view, bindings, includes, viewsWithIds);
            }
        }
    }

    /**
     * Loads the app's {@code <package>.DataBinderMapperImpl} once.
     */
    static DataBinderMapper mapper(Context context) {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName(context.getPackageName() + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No DataBinderMapperImpl in " + context.getPackageName(), e);
            }
        }
        return mapper;
    }

    /**
     * The layouts included in a binding's layout, with the slot and layout id of each.
     */
    public static class IncludedLayouts {
        /**
         * Include tag ("layout/" + name) to {slot, layout id}. Includes are found by tag anywhere
         * in the layout, whichever slot holds them.
         */
        final Map<Object, int[]> byTag = new HashMap<>();

        public IncludedLayouts(int bindingCount) {
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            for (int i = 0; i < layouts.length; i++) {
                this.byTag.put("layout/" + layouts[i], new int[]{indexes[i], layoutIds[i]});
            }
        }
    }
}
