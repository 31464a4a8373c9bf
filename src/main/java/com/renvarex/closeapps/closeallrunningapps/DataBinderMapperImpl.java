/*
 * Constructs the binding object for an inflated view from its layout resource id; each case pairs
 * one layout with one binding class, and any other id falls through to null.
 */
package com.renvarex.closeapps.closeallrunningapps;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renvarex.closeapps.closeallrunningapps.binding.AppListBinding;
import com.renvarex.closeapps.closeallrunningapps.binding.HomeBinding;
import com.renvarex.closeapps.closeallrunningapps.binding.ResultBinding;
import com.renvarex.closeapps.closeallrunningapps.binding.SplashBinding;
import com.renvarex.closeapps.closeallrunningapps.binding.ToolbarBinding;

import com.renvarex.closeapps.closeallrunningapps.binding.ActivityAppInfoBinding;
import com.renvarex.closeapps.closeallrunningapps.binding.ActivityAppManagerBinding;
import com.renvarex.closeapps.closeallrunningapps.binding.ActivityCloseRunningAppsBinding;
import com.renvarex.closeapps.closeallrunningapps.binding.ActivityHelpIntroBinding;

/**
 * Maps each data-binding layout to its binding class. The data-binding runtime looks this class up
 * by the app's package name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Each call builds a new binding; nothing is cached, so two calls for one view give two
     * objects.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Layout and class names do not always match: view_title builds ToolbarBinding,
        // activity_white_list AppListBinding, activity_launcher SplashBinding, so a new
        // data-binding layout needs its own case here or it gets no binding.
        switch (layoutId) {
            case R.layout.view_title:
                // The activity bindings cast their included view_title binding to
                // ToolbarBaseBinding, so the object returned here must be usable as that type or
                // their constructors fail on the cast.
                return new ToolbarBinding(bindingComponent, view);
            case R.layout.activity_white_list:
                return new AppListBinding(bindingComponent, view);
            case R.layout.activity_result:
                return new ResultBinding(bindingComponent, view);
            case R.layout.activity_home:
                return new HomeBinding(bindingComponent, view);
            case R.layout.activity_launcher:
                return new SplashBinding(bindingComponent, view);
            case R.layout.activity_app_info:
                return new ActivityAppInfoBinding(bindingComponent, view);
            case R.layout.activity_app_manager:
                return new ActivityAppManagerBinding(bindingComponent, view);
            case R.layout.activity_close_running_apps:
                return new ActivityCloseRunningAppsBinding(bindingComponent, view);
            case R.layout.activity_help_intro:
                return new ActivityHelpIntroBinding(bindingComponent, view);
            // Null means this mapper has no binding for the id, as for a layout without data
            // binding.
            default:
                return null;
        }
    }
}
