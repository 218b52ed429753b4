/*
 * Holds a profile's display state for data binding. Text such as the nickname, bio, follower count
 * and post count is kept as observable strings, and the like count as an observable int. Five
 * click handlers (comment, follow, like, more and share) are supplied from outside through
 * setters. Values change when callers call set on the observables the getters return, while the
 * handlers are plain references that their getters read back.
 */
package com.selvavio.chaozhi.module.home.viewmodel;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.libra.base.BaseViewModel;

public final class ProfileActionViewModel extends BaseViewModel {

    /**
     * Each handler stays null until its setter runs, and passing null clears it again.
     */
    private View.OnClickListener commentClickListener;
    private View.OnClickListener followClickListener;
    private View.OnClickListener likeClickListener;
    private View.OnClickListener moreClickListener;
    private View.OnClickListener shareClickListener;

    private ObservableField<String> bio = new ObservableField<>("");
    /**
     * Followers and posts are strings rather than numbers, so callers pass ready-made text. Only
     * likes is numeric; it is an ObservableInt that starts at 0.
     */
    private ObservableField<String> followers = new ObservableField<>("");
    private ObservableField<String> joinDate = new ObservableField<>("");
    private ObservableInt likes = new ObservableInt(0);
    private ObservableField<String> location = new ObservableField<>("");
    private ObservableField<String> nickname = new ObservableField<>("");
    private ObservableField<String> posts = new ObservableField<>("");
    private ObservableField<String> website = new ObservableField<>("");

    public final View.OnClickListener getCommentClickListener() {
        return this.commentClickListener;
    }

    public final View.OnClickListener getFollowClickListener() {
        return this.followClickListener;
    }

    /**
     * Returns the ObservableInt itself. To count a like, read get() and call set with the new
     * value, which notifies only when the number changes, for example from 4 to 5.
     */
    public final ObservableInt getLikes() {
        return this.likes;
    }

    public final ObservableField<String> getLocation() {
        return this.location;
    }

    public final ObservableField<String> getBio() {
        return this.bio;
    }

    public final ObservableField<String> getNickname() {
        return this.nickname;
    }

    public final View.OnClickListener getLikeClickListener() {
        return this.likeClickListener;
    }

    public final View.OnClickListener getMoreClickListener() {
        return this.moreClickListener;
    }

    public final ObservableField<String> getPosts() {
        return this.posts;
    }

    public final View.OnClickListener getShareClickListener() {
        return this.shareClickListener;
    }

    public final ObservableField<String> getWebsite() {
        return this.website;
    }

    public final ObservableField<String> getFollowers() {
        return this.followers;
    }

    public final ObservableField<String> getJoinDate() {
        return this.joinDate;
    }

    /**
     * Stores the handler as given and returns nothing; getCommentClickListener later yields this
     * same reference. The follow, like, more and share setters below pair with their getters in
     * the same way.
     */
    public final void setCommentClickListener(View.OnClickListener onClickListener) {
        this.commentClickListener = onClickListener;
    }

    public final void setFollowClickListener(View.OnClickListener onClickListener) {
        this.followClickListener = onClickListener;
    }

    public final void setLikeClickListener(View.OnClickListener onClickListener) {
        this.likeClickListener = onClickListener;
    }

    public final void setMoreClickListener(View.OnClickListener onClickListener) {
        this.moreClickListener = onClickListener;
    }

    public final void setShareClickListener(View.OnClickListener onClickListener) {
        this.shareClickListener = onClickListener;
    }

    // the listener is not stored
    public final void setVideoClickListener(View.OnClickListener onClickListener) {
    }

    // the listener is not stored
    public final void setEmptyListenerB(View.OnClickListener onClickListener) {
    }
}
