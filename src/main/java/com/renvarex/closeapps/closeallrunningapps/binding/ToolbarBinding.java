/*
 * Binding for the standalone title layout, whose root view is itself the Toolbar: mapBindings is
 * asked for one slot with no includes or id lookups, and slot 0 becomes the toolbar. It has no
 * variables, so a rebind only clears the dirty flag. The screen bindings call invalidateAll and
 * executePendingBindings on it through their viewTitle field.
 */
package com.renvarex.closeapps.closeallrunningapps.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

public class ToolbarBinding extends ToolbarBaseBinding {
    public long dirtyFlags;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (Toolbar) mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.dirtyFlags = -1;
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
    }
}
