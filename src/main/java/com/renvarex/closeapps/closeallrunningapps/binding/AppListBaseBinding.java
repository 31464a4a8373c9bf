/*
 * Abstract data binding for an app list screen: the subclass passes in the included title binding
 * and the RecyclerView, which are kept as public final fields so activities can reach them without
 * view lookups.
 */
package com.renvarex.closeapps.closeallrunningapps.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AppListBaseBinding extends ViewDataBinding {
    public final ToolbarBaseBinding viewTitle;
    public final RecyclerView rlvApps;

    public AppListBaseBinding(Object component, View view, int flag, ToolbarBaseBinding viewTitle, RecyclerView rlvApps) {
        super(component, view, flag);
        this.viewTitle = viewTitle;
        // The included title layout is owned by this binding.
        setContainedBinding(this.viewTitle);
        this.rlvApps = rlvApps;
    }
}
