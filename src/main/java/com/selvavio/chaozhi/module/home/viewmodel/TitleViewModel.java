/*
 * Holds a title, a subtitle and a selected flag as observables for data binding, plus a click
 * handler that setClickListener stores and getClickListener reads.
 */
package com.selvavio.chaozhi.module.home.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.libra.base.BaseViewModel;

public final class TitleViewModel extends BaseViewModel {

    private View.OnClickListener clickListener;
    private ObservableField<String> title;
    private ObservableField<String> subtitle;
    private ObservableBoolean selected;

    /**
     * Builds the three observables once per instance, with an empty title and subtitle and
     * selected set to false. The getters keep returning these objects, so bindings see later set
     * calls.
     */
    public TitleViewModel() {
        title = new ObservableField<>("");
        subtitle = new ObservableField<>("");
        selected = new ObservableBoolean(false);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final ObservableBoolean getSelected() {
        return this.selected;
    }

    public final ObservableField<String> getSubtitle() {
        return this.subtitle;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
