/*
 * Abstract data-binding base for a home content layout. It keeps public final references to the
 * layout's views, so code holding the binding can reach them without lookups, and a protected
 * DetailViewModel for subclasses to fill through setViewModel. The constructor hands the binding
 * component, root and observable-slot count to ViewDataBinding, then stores the views in the
 * public fields.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.chaozhi.module.home.viewmodel.DetailViewModel;

public abstract class HomeContentBinding extends ViewDataBinding {

    /**
     * Nothing in this class assigns it, so it stays null until a subclass does.
     */
    protected DetailViewModel mViewModel;
    public final ImageView imageAction;
    public final ImageView imageBadge;
    public final LinearLayout layoutItem;
    public final TextView textTitle;
    public final TextView textSubtitle;
    public final LinearLayout layoutFooter;
    public final LinearLayout layoutHeader;
    public final TextView textCaption;
    public final LinearLayout layoutContent;
    public final LinearLayout layoutActions;
    public final TextView textLabel;
    public final TextView textHint;
    public final RecyclerView recyclerTeachers;
    public final RecyclerView recyclerNews;
    public final ImageView imageBanner;
    public final LinearLayout layoutTeacher;

    /**
     * localFieldCount is the number of observable slots the subclass will register, passed
     * straight to ViewDataBinding; the view arguments are found by the subclass before this runs.
     */
    protected HomeContentBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageAction
            , ImageView imageBadge
            , LinearLayout layoutItem
            , TextView textTitle
            , TextView textSubtitle
            , LinearLayout layoutFooter
            , LinearLayout layoutHeader
            , TextView textCaption
            , LinearLayout layoutContent
            , LinearLayout layoutActions
            , TextView textLabel
            , TextView textHint
            , TextView textSubtitle1
            , RecyclerView recyclerTeachers
            , RecyclerView recyclerMain
            , RecyclerView recyclerNews
            , ImageView imageBanner
            , LinearLayout layoutTeacher) {
        super(bindingComponent, root, localFieldCount);
        this.imageAction = imageAction;
        this.imageBadge = imageBadge;
        this.layoutItem = layoutItem;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
        this.layoutFooter = layoutFooter;
        this.layoutHeader = layoutHeader;
        this.textCaption = textCaption;
        this.layoutContent = layoutContent;
        this.layoutActions = layoutActions;
        this.textLabel = textLabel;
        this.textHint = textHint;
        this.recyclerTeachers = recyclerTeachers;
        this.recyclerNews = recyclerNews;
        this.imageBanner = imageBanner;
        this.layoutTeacher = layoutTeacher;
    }

    /**
     * Each concrete binding decides how the model reaches the views; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable DetailViewModel viewModel);
}
