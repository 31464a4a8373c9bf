/*
 * Binds the splash layout's root and five views with ids into six slots and exposes them as final
 * fields. The public constructor maps the view tree once and hands the resulting slots to the
 * private one, which casts each slot to its view type. dirtyFlags is guarded by the instance lock
 * and is set by invalidateAll and cleared by executeBindings. With no variables and no observed
 * fields, a rebind only clears the flag.
 */
package com.renvarex.closeapps.closeallrunningapps.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvarex.closeapps.closeallrunningapps.R;

/**
 * Binding of activity_launcher. Six slots: 0 is the root, which is contentView, and 1 to 5
 * the views in viewsWithIds.
 */
public class SplashBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot index; mapBindings stores every view it finds under that
     * index, and the root takes slot 0 without an entry.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final FrameLayout contentView;
    public final TextView skipView;
    public final ImageView imLogo;
    public final TextView tvAppName;
    public final TextView tvSlogan;
    public final Button btnStart;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.skip_view, 1);
        viewsWithIds.put(R.id.im_logo, 2);
        viewsWithIds.put(R.id.tv_app_name, 3);
        viewsWithIds.put(R.id.tv_slogan, 4);
        viewsWithIds.put(R.id.btn_start, 5);
    }

    public SplashBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the slot count, index 0 plus the five mapped views; null means the layout has no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private SplashBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.contentView = (FrameLayout) bindings[0];
        this.skipView = (TextView) bindings[1];
        this.imLogo = (ImageView) bindings[2];
        this.tvAppName = (TextView) bindings[3];
        this.tvSlogan = (TextView) bindings[4];
        this.btnStart = (Button) bindings[5];
        // This -1 is replaced by 1 at once, as invalidateAll runs two lines below.
        this.dirtyFlags = -1;
        // Tags the root view with this binding so the binding can later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; requestRebind schedules executeBindings, which clears it
            // again.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag means a rebind is still due.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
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
        // There is nothing to write to the views, so clearing the flags completes the rebind.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
