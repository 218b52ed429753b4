/*
 * Holds a rating entry for data binding: a numeric rating as an observable float, observable
 * strings such as headline, author and source, and a click handler set through setClickListener.
 * Callers change values by calling set on the instances the getters return.
 */
package com.selvavio.chaozhi.module.home.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableFloat;

import com.libra.base.BaseViewModel;

public final class RatingViewModel extends BaseViewModel {

    /**
     * Null until setClickListener runs, so getClickListener returns null before then.
     */
    private View.OnClickListener clickListener;

    private ObservableField<String> author = new ObservableField<>("");
    private ObservableField<String> count = new ObservableField<>("");
    private ObservableField<String> footnote = new ObservableField<>("");
    private ObservableField<String> headline = new ObservableField<>("");
    /**
     * Starts at 5.0 rather than 0, so a view bound before any set call shows 5.0. ObservableFloat
     * notifies only when set receives a different float.
     */
    private ObservableFloat rating = new ObservableFloat(5.0f);
    private ObservableField<String> source = new ObservableField<>("");
    private ObservableField<String> subtitle = new ObservableField<>("");

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final ObservableField<String> getSource() {
        return this.source;
    }

    public final ObservableField<String> getHeadline() {
        return this.headline;
    }

    public final ObservableField<String> getSubtitle() {
        return this.subtitle;
    }

    public final ObservableField<String> getAuthor() {
        return this.author;
    }

    public final ObservableField<String> getFootnote() {
        return this.footnote;
    }

    public final ObservableField<String> getCount() {
        return this.count;
    }

    public final ObservableFloat getRating() {
        return this.rating;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
