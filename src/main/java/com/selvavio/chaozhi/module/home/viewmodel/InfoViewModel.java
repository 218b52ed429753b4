/*
 * Holds an info entry's code, description and name as observable strings that start empty, plus a
 * click handler field exposed by getClickListener. Callers change the strings by calling set on
 * the returned instances, which notifies bound views.
 */
package com.selvavio.chaozhi.module.home.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.libra.base.BaseViewModel;

public final class InfoViewModel extends BaseViewModel {

    private View.OnClickListener clickListener;

    private ObservableField<String> code = new ObservableField<>("");
    private ObservableField<String> description = new ObservableField<>("");
    private ObservableField<String> name = new ObservableField<>("");

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final ObservableField<String> getCode() {
        return this.code;
    }

    public final ObservableField<String> getDescription() {
        return this.description;
    }

    public final ObservableField<String> getName() {
        return this.name;
    }
}
