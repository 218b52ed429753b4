package com.selvavio.chaozhi.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a list row bound to a StatusViewModel. It keeps the title and subtitle text views, and
 * mItem for subclasses to assign when the item is set.
 */
public abstract class ItemBindingBase extends ViewDataBinding {


    protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    protected com.selvavio.chaozhi.module.home.viewmodel.StatusViewModel mItem;
}
