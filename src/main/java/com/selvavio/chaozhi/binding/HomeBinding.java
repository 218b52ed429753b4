/*
 * Abstract binding for the home screen layout. The constructor receives the root view and twelve
 * child views. It keeps five of them as public final fields: the section layout, the two load-more
 * indicators, the swipe refresh layout and the title text. Subclasses implement setViewModel and
 * keep the bound ProfileActionViewModel in the protected viewModel field.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class HomeBinding extends ViewDataBinding {


    public abstract void setViewModel(com.selvavio.chaozhi.module.home.viewmodel.ProfileActionViewModel ViewModel);
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView dayNewsRecycler
        , com.youth.banner.Banner homeBanner
        , android.widget.LinearLayout homeTeachers
        , android.widget.LinearLayout sectionLayout
        , android.widget.LinearLayout layoutTeacher
        , android.view.View loadMoreComplete
        , android.view.View loadMoreIng
        , androidx.recyclerview.widget.RecyclerView recycler
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.core.widget.NestedScrollView scrollView
        , android.widget.TextView titleText
        , android.widget.FrameLayout titleBar
    ) {
        // The base constructor sets up the binding state before the view fields are stored, so the
        // fields are only usable once construction finishes.
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionLayout = sectionLayout;
        this.loadMoreComplete = loadMoreComplete;
        this.loadMoreIng = loadMoreIng;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
    public final android.widget.LinearLayout sectionLayout;
    public final android.view.View loadMoreComplete;
    public final android.view.View loadMoreIng;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.TextView titleText;
    /**
     * Protected so subclass binding code can read the current view model; nothing in this class
     * assigns it.
     */
    protected com.selvavio.chaozhi.module.home.viewmodel.ProfileActionViewModel viewModel;
}
