/*
 * Binds activity_help_intro, whose only bound part is the included title: the root and that
 * include are mapped into two slots and the title binding becomes a child. Dirty tracking is a
 * single flag here, and each invalidate, pending check and execute also goes to the title binding.
 */
package com.renvarex.closeapps.closeallrunningapps.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvarex.closeapps.closeallrunningapps.R;

/**
 * Binding of activity_help_intro. Two slots: 0 is the root, 1 the included title.
 */
public class ActivityHelpIntroBinding extends ViewDataBinding {
    /**
     * Two slots, the root and the include; no other view is kept.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(2);
    public long dirtyFlags;
    public final ToolbarBaseBinding toolbarBinding;

    static {
        includedLayouts.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
    }

    public ActivityHelpIntroBinding(DataBindingComponent bindingComponent, View root) {
        // Null for the id table: no id'd views are collected, only the root and the included
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, null));
    }

    private ActivityHelpIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        // Slot 1 holds the title's binding; the cast fails if that object is not a
        // ToolbarBaseBinding.
        this.toolbarBinding = (ToolbarBaseBinding) bindings[1];
        // The included title layout is owned by this binding.
        setContainedBinding(this.toolbarBinding);
        // Immediately replaced by the 2 that invalidateAll writes.
        this.dirtyFlags = -1;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // The title is marked dirty along with this binding so one rebind refreshes it.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The own flag alone is enough to report pending work; otherwise the answer comes from
            // the title.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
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
            this.dirtyFlags = 0;
        }
        // Resetting the flag is all this binding does itself; the title then runs its own pending
        // bindings.
        this.toolbarBinding.executePendingBindings();
    }
}
