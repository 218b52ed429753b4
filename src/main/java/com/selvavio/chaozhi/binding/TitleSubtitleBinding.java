/*
 * Abstract data-binding base for a layout with two text views, storing them as public final fields
 * after ViewDataBinding's own setup.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {

    public final TextView textPrimary;
    public final TextView textSecondary;

    protected TitleSubtitleBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView textPrimary
            , android.widget.TextView textSecondary) {
        super(bindingComponent, root, localFieldCount);
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
    }
}
