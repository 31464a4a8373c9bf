/*
 * Concrete binding that maps the app list layout's views into three slots and passes them to the
 * base class: slot 0 is the root layout, slot 1 the included title binding and slot 2 the
 * RecyclerView. It has no variables of its own, so its dirty flag only tracks whether the included
 * title binding needs a rebind. invalidateAll marks it dirty and schedules a rebind, and
 * executeBindings clears the flag and flushes the title.
 */
package com.renvarex.closeapps.closeallrunningapps.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.renvarex.closeapps.closeallrunningapps.R;

public class AppListBinding extends AppListBaseBinding {
    /**
     * The three slots match the count passed to mapBindings; the include entry puts the view_title
     * layout's binding into slot 1, under the root at slot 0.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(3);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        includedLayouts.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        // rlv_apps is looked up by id and stored in slot 2, which the constructor casts to
        // RecyclerView.
        viewsWithIds.put(R.id.rlv_apps, 2);
    }

    public AppListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private AppListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ToolbarBaseBinding) bindings[1], (RecyclerView) bindings[2]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings treats any nonzero value as pending, so the constructor's -1 is
            // replaced by 2 straight away.
            this.dirtyFlags = 2;
        }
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
        // Pending work is reported when the contained title binding has unexecuted changes, even
        // if this binding's own flag is clear.
        if (this.viewTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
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
        this.viewTitle.executePendingBindings();
    }
}
