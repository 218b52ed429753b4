/*
 * Holds a status entry's state for data binding: a loading flag, progress and maximum as
 * observable ints, a tag type, title, subtitle and status strings, and a click handler. Values
 * change when callers call set on the instances the getters return, which are the same objects on
 * every call.
 */
package com.selvavio.chaozhi.module.home.viewmodel;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.libra.base.BaseViewModel;

public final class StatusViewModel extends BaseViewModel {

    private View.OnClickListener clickListener;

    /**
     * Starts true, so the entry reads as loading until a caller sets it to false.
     */
    private ObservableBoolean loading = new ObservableBoolean(true);
    /**
     * Both maxProgress and progress start at 0. Nothing here keeps progress within maxProgress, so
     * callers must set the two consistently.
     */
    private ObservableInt maxProgress = new ObservableInt(0);
    private ObservableField<String> status = new ObservableField<>("");
    private ObservableField<String> subtitle = new ObservableField<>("");
    private ObservableField<String> title = new ObservableField<>("");
    private ObservableInt progress = new ObservableInt(0);
    private ObservableInt tagType = new ObservableInt(0);

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final ObservableBoolean getLoading() {
        return this.loading;
    }

    public final ObservableInt getMaxProgress() {
        return this.maxProgress;
    }

    public final ObservableField<String> getStatus() {
        return this.status;
    }

    public final ObservableField<String> getSubtitle() {
        return this.subtitle;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final ObservableInt getProgress() {
        return this.progress;
    }

    public final ObservableInt getTagType() {
        return this.tagType;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
