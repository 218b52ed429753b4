/*
 * Holds a toggle row's title and visibility as observables for data binding, plus a click handler
 * stored by setClickListener.
 */
package com.selvavio.chaozhi.module.home.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.libra.base.BaseViewModel;

public final class ToggleViewModel extends BaseViewModel {

    /**
     * Null until setClickListener runs, and getClickListener returns it unchanged.
     */
    private View.OnClickListener clickListener;

    private ObservableField<String> title = new ObservableField<>("");
    /**
     * Starts true, so the row counts as visible until a caller sets it to false. The title starts
     * empty.
     */
    private ObservableBoolean visible = new ObservableBoolean(true);

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final ObservableBoolean getVisible() {
        return this.visible;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
