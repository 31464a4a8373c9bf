/*
 * Binds activity_home: the inflated tree is mapped once into four slots, the two memory text views
 * are cast into fields, and the included title binding, held as viewTitle, is adopted as a child.
 * No variables exist, so the dirty flag only marks that a rebind is due, and each invalidate,
 * pending check and execute is passed on to viewTitle.
 */
package com.renvarex.closeapps.closeallrunningapps.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvarex.closeapps.closeallrunningapps.R;

/**
 * Binding of activity_home. Four slots: 0 is the root, 1 the included title, 2 and 3 the
 * memory texts.
 */
public class HomeBinding extends ViewDataBinding {
    /**
     * Four slots: root, title include, and the two texts; this must equal the 4 given to
     * mapBindings.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(4);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final ToolbarBaseBinding viewTitle;
    public final TextView tvPercent;
    public final TextView tvMemory;

    static {
        // The view_title include inside the root lands in slot 1.
        includedLayouts.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        // tv_percent goes to slot 2 and tv_memory to slot 3, the order the constructor's casts
        // depend on.
        viewsWithIds.put(R.id.tv_percent, 2);
        viewsWithIds.put(R.id.tv_memory, 3);
    }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    /**
     * Gets the ready slot array, so every final field comes from a single mapping pass.
     */
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // This binding's title field is viewTitle, where the other activity bindings name it
        // toolbarBinding.
        this.viewTitle = (ToolbarBaseBinding) bindings[1];
        // The included title layout is owned by this binding.
        setContainedBinding(this.viewTitle);
        this.tvPercent = (TextView) bindings[2];
        this.tvMemory = (TextView) bindings[3];
        // Overwritten at once by invalidateAll, which sets 2.
        this.dirtyFlags = -1;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The title is invalidated too, so one rebind refreshes both.
        this.viewTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked only when this binding's own flag is already 0.
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate: the flag is cleared and viewTitle then flushes its
            // pending work.
            this.dirtyFlags = 0;
        }
        this.viewTitle.executePendingBindings();
    }
}
