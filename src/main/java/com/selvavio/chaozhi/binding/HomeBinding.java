package com.selvavio.chaozhi.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a layout bound to a ProfileActionViewModel. Of the twelve views passed in, only five
 * are kept as public fields; the other seven are accepted and not stored.
 */
public abstract class HomeBinding extends ViewDataBinding {


    public abstract void setViewModel(com.selvavio.chaozhi.module.home.viewmodel.ProfileActionViewModel ViewModel);
    protected HomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView RecyclerView
        , com.youth.banner.Banner Banner
        , android.widget.LinearLayout HomeBannerIndicatorView
        , android.widget.LinearLayout sectionLayout
        , android.widget.LinearLayout SectionProfileBottomLayout
        , android.view.View loadingView
        , android.view.View errorView
        , androidx.recyclerview.widget.RecyclerView listView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        , androidx.core.widget.NestedScrollView NestedScrollView
        , android.widget.TextView titleText
        , android.widget.FrameLayout EmptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sectionLayout = sectionLayout;
        this.loadingView = loadingView;
        this.errorView = errorView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
    }
    public final android.widget.LinearLayout sectionLayout;
    public final android.view.View loadingView;
    public final android.view.View errorView;
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    public final android.widget.TextView titleText;
    /**
     * Nothing in this class assigns it, so it stays null until a subclass does.
     */
    protected com.selvavio.chaozhi.module.home.viewmodel.ProfileActionViewModel viewModel;
}
