/*
 * Holds a banner's name, price and unit as observable strings, plus one click handler. The strings
 * start empty, and callers change them by calling set on the instances the getters return.
 */
package com.selvavio.chaozhi.module.home.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.libra.base.BaseViewModel;

public final class BannerViewModel extends BaseViewModel {

    /**
     * Null until setClickListener is called. Replacing it later raises no change notice from this
     * class.
     */
    private View.OnClickListener clickListener;

    private ObservableField<String> name = new ObservableField<>("");
    private ObservableField<String> price = new ObservableField<>("");
    private ObservableField<String> unit = new ObservableField<>("");

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final ObservableField<String> getName() {
        return this.name;
    }

    public final ObservableField<String> getPrice() {
        return this.price;
    }

    public final ObservableField<String> getUnit() {
        return this.unit;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
