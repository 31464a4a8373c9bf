/*
 * Binds activity_close_running_apps: one pass over the inflated tree fills six slots, of which the
 * count text, toggle, list and close button become typed fields beside the adopted title binding.
 * The layout declares no variables, so the dirty flag only records that a rebind was asked for,
 * and each invalidate, pending check or execute also reaches the title binding.
 */
package com.renvarex.closeapps.closeallrunningapps.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvarex.closeapps.closeallrunningapps.R;

/**
 * Binding of activity_close_running_apps. Six slots: 0 is the root, 1 the included title,
 * 2 to 5 the views in viewsWithIds.
 */
public class ActivityCloseRunningAppsBinding extends ViewDataBinding {
    /**
     * Six slots, root through close button; this must equal the 6 given to mapBindings and cover
     * index 5, the highest read.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(6);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final ToolbarBaseBinding toolbarBinding;
    public final TextView countView;
    public final CompoundButton toggle;
    public final RecyclerView recyclerView;
    public final Button closeButton;

    static {
        // The root's single view_title include is mapped into slot 1.
        includedLayouts.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.count_view, 2);
        // The toggle is stored as a CompoundButton, so any widget of that family under this id
        // fits the cast.
        viewsWithIds.put(R.id.toggle, 3);
        // Slots 2 to 5 follow this put order, which the constructor's casts rely on: count,
        // toggle, list, button.
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.close_button, 5);
    }

    public ActivityCloseRunningAppsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }

    /**
     * Receives the slot array built by the public constructor, letting every final field be
     * assigned from one mapping pass.
     */
    private ActivityCloseRunningAppsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toolbarBinding = (ToolbarBaseBinding) bindings[1];
        // The included title layout is owned by this binding.
        setContainedBinding(this.toolbarBinding);
        this.countView = (TextView) bindings[2];
        this.toggle = (CompoundButton) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        // A view under close_button that is not a Button makes this cast throw while the binding
        // is built.
        this.closeButton = (Button) bindings[5];
        // Replaced by the 2 that invalidateAll writes a few lines later.
        this.dirtyFlags = -1;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Marking the title dirty too means the next executeBindings refreshes both.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag reports pending work without asking the child.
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
        // No observable field is tracked, so changes are ignored and no rebind follows.
        return false;
    }

    @Override
    public void executeBindings() {
        // Binding has no expressions here: the flag is reset and the title flushes whatever it has
        // pending.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.toolbarBinding.executePendingBindings();
    }
}
