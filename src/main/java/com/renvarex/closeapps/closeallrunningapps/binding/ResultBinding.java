/*
 * Concrete result-screen binding that resolves nine view slots from the inflated layout and hands
 * them to the base class in its constructor order. Slot 0 is the root LinearLayout, slot 1 the
 * included title binding, and slots 2 to 8 are the views registered by id in the static block. It
 * has no variables, so setVariable and onFieldChange refuse everything, and the dirty flag only
 * decides whether the title binding is flushed.
 */
package com.renvarex.closeapps.closeallrunningapps.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import com.renvarex.closeapps.closeallrunningapps.R;

public class ResultBinding extends ResultBaseBinding {
    /**
     * The nine slots passed to mapBindings cover the root, the include and the seven id lookups
     * below. Adding a view needs this count raised and a new slot index.
     */
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(9);
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final LinearLayout rootLayout;

    static {
        includedLayouts.setIncludes(0, new String[]{"view_title"}, new int[]{1}, new int[]{R.layout.view_title});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.lv_result, 2);
        viewsWithIds.put(R.id.im_result, 3);
        viewsWithIds.put(R.id.tv_phone_boosted, 4);
        viewsWithIds.put(R.id.lv_app_num, 5);
        viewsWithIds.put(R.id.tv_app_num, 6);
        viewsWithIds.put(R.id.cv_ad_container, 7);
        viewsWithIds.put(R.id.fl_ad_container, 8);
    }

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewsWithIds));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor's order differs from slot order: cvAdContainer comes first but
        // lives in slot 7, and tvPhoneBoosted comes last but comes from slot 4.
        super(bindingComponent, root, 1, (CardView) bindings[7], (FrameLayout) bindings[8], (ImageView) bindings[3], (LinearLayout) bindings[5], (LinearLayout) bindings[2], (ToolbarBaseBinding) bindings[1], (TextView) bindings[6], (TextView) bindings[4]);
        this.dirtyFlags = -1;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report work until executeBindings resets
            // it to 0.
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
