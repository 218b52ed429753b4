/*
 * Holds footer contact text (address, email, name and phone) as observable strings that start
 * empty, plus one click handler that setClickListener stores and getClickListener reads back.
 */
package com.selvavio.chaozhi.module.home.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.libra.base.BaseViewModel;

public final class FooterViewModel extends BaseViewModel {

    /**
     * Null until setClickListener runs. Replacing it raises no change notice from this class,
     * unlike the observable strings, whose set calls notify bound views.
     */
    private View.OnClickListener clickListener;

    private ObservableField<String> address = new ObservableField<>("");
    private ObservableField<String> email = new ObservableField<>("");
    private ObservableField<String> name = new ObservableField<>("");
    private ObservableField<String> phone = new ObservableField<>("");

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final ObservableField<String> getEmail() {
        return this.email;
    }

    public final ObservableField<String> getAddress() {
        return this.address;
    }

    public final ObservableField<String> getName() {
        return this.name;
    }

    public final ObservableField<String> getPhone() {
        return this.phone;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
