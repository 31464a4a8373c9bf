/*
 * Holds the title layout's Toolbar view for its subclass, which maps the view from the layout and
 * passes it in through the constructor.
 */
package com.renvarex.closeapps.closeallrunningapps.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBaseBinding extends ViewDataBinding {
    /**
     * In ToolbarBinding this toolbar is slot 0, the layout root.
     */
    public final Toolbar toolbar;

    public ToolbarBaseBinding(Object component, View view, int flag, Toolbar toolbar) {
        // component, view and flag go unchanged to ViewDataBinding, and ToolbarBinding passes 0 as
        // the flag.
        super(component, view, flag);
        this.toolbar = toolbar;
    }
}
