/*
 * Base binding for a course list row. Subclass constructors pass in the root view, five TextViews
 * and a LinearLayout, and this class keeps them as public final fields that callers read. It also
 * has a protected DetailViewModel slot that subclasses use when binding data.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CourseItemBinding extends ViewDataBinding {


    protected CourseItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.TextView count
        , android.widget.TextView date
        , android.widget.TextView status
        , android.widget.LinearLayout linearLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = title;
        this.subtitleText = subtitle;
        this.countText = count;
        this.dateText = date;
        this.statusText = status;
        this.tagContainer = linearLayout;
    }
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView countText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.LinearLayout tagContainer;
    /**
     * This class never assigns it, so it stays null until a subclass sets it.
     */
    protected com.selvavio.chaozhi.module.home.viewmodel.DetailViewModel viewModel;
}
