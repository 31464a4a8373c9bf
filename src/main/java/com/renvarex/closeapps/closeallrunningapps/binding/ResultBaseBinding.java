/*
 * Abstract binding for the result screen that holds its ad card and frame, result image, two
 * containers, two text views and the included title binding as public final fields. The concrete
 * subclass looks these up and passes them to the constructor in this parameter order, so any
 * change to the list has to be matched there. Each field is set once during construction.
 */
package com.renvarex.closeapps.closeallrunningapps.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ResultBaseBinding extends ViewDataBinding {
    public final CardView cvAdContainer;
    public final FrameLayout flAdContainer;
    public final ImageView imResult;
    public final LinearLayout lvAppNum;
    public final LinearLayout lvResult;
    public final ToolbarBaseBinding viewTitle;
    public final TextView tvAppNum;
    public final TextView tvPhoneBoosted;

    public ResultBaseBinding(Object component, View view, int flag, CardView cvAdContainer, FrameLayout flAdContainer, ImageView imResult, LinearLayout lvAppNum, LinearLayout lvResult, ToolbarBaseBinding viewTitle, TextView tvAppNum, TextView tvPhoneBoosted) {
        super(component, view, flag);
        this.cvAdContainer = cvAdContainer;
        this.flAdContainer = flAdContainer;
        this.imResult = imResult;
        this.lvAppNum = lvAppNum;
        this.lvResult = lvResult;
        this.viewTitle = viewTitle;
        // The included title layout is owned by this binding.
        setContainedBinding(this.viewTitle);
        this.tvAppNum = tvAppNum;
        this.tvPhoneBoosted = tvPhoneBoosted;
    }
}
