/*
 * Binds activity_app_info: the constructor maps the inflated tree once into an array of slots,
 * casts each slot into a typed field, then marks everything dirty so a rebind is scheduled. The
 * layout has no variables, so a rebind only clears the dirty flag and flushes the included title
 * binding, whose pending state also counts in hasPendingBindings.
 */
package com.renvarex.closeapps.closeallrunningapps.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvarex.closeapps.closeallrunningapps.R;

/**
 * Binding of activity_app_info. Seven slots: 0 is the root, 1 the included title, 2 to 6
 * the views in viewsWithIds.
 */
public class ActivityAppInfoBinding extends ViewDataBinding {
    /**
     * The 7 must match the slot count given to mapBindings and the highest slot read below plus
     * one (6 + 1).
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(7);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final ToolbarBaseBinding toolbarBinding;
    public final ImageView iconView;
    public final TextView labelText;
    public final TextView packageText;
    public final TextView versionText;
    public final Button whiteListButton;

    static {
        // Slot 0, the root, holds one include named view_title whose binding lands in slot 1; the
        // id'd views fill slots 2 to 6.
        includedLayouts.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        // Each id maps to the index the constructor reads, e.g. the view with R.id.icon_view ends
        // up in bindings[2] and is cast to ImageView.
        viewsWithIds.put(R.id.icon_view, 2);
        viewsWithIds.put(R.id.label_text, 3);
        viewsWithIds.put(R.id.package_text, 4);
        viewsWithIds.put(R.id.version_text, 5);
        viewsWithIds.put(R.id.white_list_button, 6);
    }

    public ActivityAppInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }

    /**
     * The public constructor computes the slot array as an argument to this(), since the final
     * fields need it and no statement may run before that call.
     */
    private ActivityAppInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.toolbarBinding = (ToolbarBaseBinding) bindings[1];
        // The included title layout is owned by this binding.
        setContainedBinding(this.toolbarBinding);
        // Each cast assumes the view under that id has that widget type; a mismatch throws
        // ClassCastException while the binding is built.
        this.iconView = (ImageView) bindings[2];
        this.labelText = (TextView) bindings[3];
        this.packageText = (TextView) bindings[4];
        this.versionText = (TextView) bindings[5];
        this.whiteListButton = (Button) bindings[6];
        // The -1 is replaced at once by invalidateAll, which sets the flag to 2.
        this.dirtyFlags = -1;
        // Tags the root with this binding before the first rebind is requested.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
            this.dirtyFlags = 2;
        }
        // The title is invalidated too, so both are redone in the same pass.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        // No observed field drives this layout, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, binding is only clearing the flag and flushing the
        // title's pending work.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        this.toolbarBinding.executePendingBindings();
    }
}
