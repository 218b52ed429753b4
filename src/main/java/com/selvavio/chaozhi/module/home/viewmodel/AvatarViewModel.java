/*
 * Holds an avatar entry's display state as observable fields that a data-binding layout can watch:
 * an image, a name, and online, verified and visible flags, plus a click handler. The getters
 * return the same instances on every call, so callers update the view by calling set on them.
 */
package com.selvavio.chaozhi.module.home.viewmodel;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.libra.base.BaseViewModel;

public final class AvatarViewModel extends BaseViewModel {

    private View.OnClickListener clickListener;

    /**
     * Starts as null, unlike name, which starts as an empty string. Among the flags, only visible
     * starts true.
     */
    private ObservableField<Drawable> avatar = new ObservableField<>();
    private ObservableField<String> name = new ObservableField<>("");
    private ObservableBoolean online = new ObservableBoolean(false);
    private ObservableBoolean verified = new ObservableBoolean(false);
    private ObservableBoolean visible = new ObservableBoolean(true);

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final ObservableBoolean getVerified() {
        return this.verified;
    }

    public final ObservableBoolean getOnline() {
        return this.online;
    }

    public final ObservableField<String> getName() {
        return this.name;
    }

    public final ObservableBoolean getVisible() {
        return this.visible;
    }

    public final ObservableField<Drawable> getAvatar() {
        return this.avatar;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }
}
