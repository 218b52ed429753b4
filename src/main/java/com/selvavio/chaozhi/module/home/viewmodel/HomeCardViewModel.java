/*
 * Holds a home card's texts as observable strings for data binding, plus a click handler field
 * that getClickListener reads. Callers change what is shown by calling set on the instances the
 * getters return, which are the same objects every time.
 */
package com.selvavio.chaozhi.module.home.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;

import com.libra.base.BaseViewModel;

public final class HomeCardViewModel extends BaseViewModel {

    private View.OnClickListener clickListener;

    private ObservableField<String> date = new ObservableField<>("");
    /**
     * Hint, label, tag and value start as null, while date, subtitle, summary and title start as
     * empty strings, so anything reading these fields must handle both.
     */
    private ObservableField<String> hint = new ObservableField<>();
    private ObservableField<String> label = new ObservableField<>();
    private ObservableField<String> subtitle = new ObservableField<>("");
    private ObservableField<String> summary = new ObservableField<>("");
    private ObservableField<String> tag = new ObservableField<>();
    private ObservableField<String> title = new ObservableField<>("");
    private ObservableField<String> value = new ObservableField<>();

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final ObservableField<String> getDate() {
        return this.date;
    }

    public final ObservableField<String> getHint() {
        return this.hint;
    }

    public final ObservableField<String> getLabel() {
        return this.label;
    }

    public final ObservableField<String> getSubtitle() {
        return this.subtitle;
    }

    public final ObservableField<String> getSummary() {
        return this.summary;
    }

    public final ObservableField<String> getTag() {
        return this.tag;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final ObservableField<String> getValue() {
        return this.value;
    }
}
