/*
 * Gathers a detail screen's state for data binding: twelve click handlers supplied from outside,
 * observable strings, counters and flags, and one built-in handler that clears dialogVisible.
 * Outside code assigns handlers through the setters and writes values by calling set on the
 * observables the getters return, and the layout reads both. Each observable is created once per
 * instance and nothing here replaces it, so a binding made against it keeps seeing later updates.
 */
package com.selvavio.chaozhi.module.home.viewmodel;

import android.text.SpannableString;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.libra.base.BaseViewModel;

public final class DetailViewModel extends BaseViewModel {

    /**
     * Each of these twelve handlers stays null until its setter runs. They are plain references,
     * so replacing one raises no change notice from this class.
     */
    private View.OnClickListener closeClickListener;
    private View.OnClickListener commentClickListener;
    private View.OnClickListener downloadClickListener;
    private View.OnClickListener favoriteClickListener;
    private View.OnClickListener menuClickListener;
    private View.OnClickListener moreClickListener;
    private View.OnClickListener nextClickListener;
    private View.OnClickListener pinClickListener;
    private View.OnClickListener playClickListener;
    private View.OnClickListener previousClickListener;
    private View.OnClickListener reportClickListener;
    private View.OnClickListener shareClickListener;

    /**
     * Starts false. Within this class only dismissClickListener writes it, but any code holding
     * the instance from getDialogVisible can set it true.
     */
    private ObservableBoolean dialogVisible = new ObservableBoolean(false);
    private ObservableField<String> footer = new ObservableField<>("");
    private ObservableBoolean loadingVisible = new ObservableBoolean(false);
    /**
     * Progress and score start at 0. ObservableInt notifies only when set receives a value that
     * differs from the current one, so setting 0 on a fresh instance changes nothing.
     */
    private ObservableInt progress = new ObservableInt(0);
    private ObservableBoolean pinned = new ObservableBoolean(false);
    private ObservableInt score = new ObservableInt(0);
    private ObservableField<String> summary = new ObservableField<>("");

    private ObservableField<String> headline = new ObservableField<>("");
    /**
     * The only field here that starts as null rather than an empty string, because it holds a
     * SpannableString, which carries styling spans alongside its text.
     */
    private ObservableField<SpannableString> styledText = new ObservableField<>();
    private ObservableField<String> caption = new ObservableField<>("");
    private ObservableField<String> subtitle = new ObservableField<>("");
    private ObservableField<String> description = new ObservableField<>("");
    private ObservableField<String> label = new ObservableField<>("");
    private ObservableField<String> author = new ObservableField<>("");
    private ObservableField<String> date = new ObservableField<>("");

    /**
     * These counts start at 0, and the three flags below all start false.
     */
    private ObservableInt likeCount = new ObservableInt(0);
    private ObservableInt viewCount = new ObservableInt(0);
    private ObservableBoolean expanded = new ObservableBoolean(false);
    private ObservableBoolean selected = new ObservableBoolean(false);
    private ObservableBoolean enabled = new ObservableBoolean(false);

    // hides the dialog
    private View.OnClickListener dismissClickListener = new View.OnClickListener() {
        // This anonymous listener is created with the instance, so it is non-null from
        // construction, unlike the twelve handlers above. It reaches dialogVisible through the
        // getter at click time.
        @Override
        public final void onClick(View v) {
            // ObservableBoolean.set fires a change only when the value differs. A click while
            // dialogVisible is true switches it to false and notifies the binding; a second click,
            // when it is already false, does nothing.
            getDialogVisible().set(false);
        }
    };

    public final ObservableInt getLikeCount() {
        return this.likeCount;
    }

    public final ObservableField<String> getSummary() {
        return this.summary;
    }

    public final ObservableBoolean getExpanded() {
        return this.expanded;
    }

    public final ObservableField<String> getSubtitle() {
        return this.subtitle;
    }

    public final ObservableField<String> getFooter() {
        return this.footer;
    }

    public final ObservableField<String> getDescription() {
        return this.description;
    }

    public final ObservableField<SpannableString> getStyledText() {
        return this.styledText;
    }

    public final ObservableField<String> getCaption() {
        return this.caption;
    }

    public final ObservableInt getProgress() {
        return this.progress;
    }

    /**
     * Stores the handler as given, including null, which clears any previous handler.
     */
    public final void setCloseClickListener(View.OnClickListener onClickListener) {
        this.closeClickListener = onClickListener;
    }

    public final void setCommentClickListener(View.OnClickListener onClickListener) {
        this.commentClickListener = onClickListener;
    }

    public final void setShareClickListener(View.OnClickListener onClickListener) {
        this.shareClickListener = onClickListener;
    }

    /**
     * Returns whatever setCloseClickListener last stored, or null if it has never run. Each of the
     * other handler getters pairs with its setter in the same way.
     */
    public final View.OnClickListener getCloseClickListener() {
        return this.closeClickListener;
    }

    public final View.OnClickListener getCommentClickListener() {
        return this.commentClickListener;
    }

    public final ObservableField<String> getHeadline() {
        return this.headline;
    }

    public final View.OnClickListener getShareClickListener() {
        return this.shareClickListener;
    }

    public final ObservableInt getViewCount() {
        return this.viewCount;
    }

    public final void setDownloadClickListener(View.OnClickListener onClickListener) {
        this.downloadClickListener = onClickListener;
    }

    public final void setFavoriteClickListener(View.OnClickListener onClickListener) {
        this.favoriteClickListener = onClickListener;
    }

    public final void setMoreClickListener(View.OnClickListener onClickListener) {
        this.moreClickListener = onClickListener;
    }

    public final void setNextClickListener(View.OnClickListener onClickListener) {
        this.nextClickListener = onClickListener;
    }

    public final void setPlayClickListener(View.OnClickListener onClickListener) {
        this.playClickListener = onClickListener;
    }

    public final void setPreviousClickListener(View.OnClickListener onClickListener) {
        this.previousClickListener = onClickListener;
    }

    public final void setReportClickListener(View.OnClickListener onClickListener) {
        this.reportClickListener = onClickListener;
    }

    public final void setPinClickListener(View.OnClickListener onClickListener) {
        this.pinClickListener = onClickListener;
    }

    public final void setMenuClickListener(View.OnClickListener onClickListener) {
        this.menuClickListener = onClickListener;
    }

    public final View.OnClickListener getDownloadClickListener() {
        return this.downloadClickListener;
    }

    public final View.OnClickListener getPreviousClickListener() {
        return this.previousClickListener;
    }

    public final View.OnClickListener getNextClickListener() {
        return this.nextClickListener;
    }

    public final ObservableInt getScore() {
        return this.score;
    }

    public final ObservableBoolean getSelected() {
        return this.selected;
    }

    public final View.OnClickListener getPlayClickListener() {
        return this.playClickListener;
    }

    public final View.OnClickListener getMoreClickListener() {
        return this.moreClickListener;
    }

    public final ObservableBoolean getEnabled() {
        return this.enabled;
    }

    public final View.OnClickListener getReportClickListener() {
        return this.reportClickListener;
    }

    public final View.OnClickListener getFavoriteClickListener() {
        return this.favoriteClickListener;
    }

    public final View.OnClickListener getPinClickListener() {
        return this.pinClickListener;
    }

    public final View.OnClickListener getMenuClickListener() {
        return this.menuClickListener;
    }

    /**
     * There is no setter for this handler, so the built-in dismiss behaviour stays fixed for the
     * life of the instance.
     */
    public final View.OnClickListener getDismissClickListener() {
        return this.dismissClickListener;
    }

    public final ObservableBoolean getLoadingVisible() {
        return this.loadingVisible;
    }

    public final ObservableBoolean getPinned() {
        return this.pinned;
    }

    public final ObservableField<String> getLabel() {
        return this.label;
    }

    /**
     * Returns the same instance that dismissClickListener clears, so a layout bound here sees the
     * state that handler changes.
     */
    public final ObservableBoolean getDialogVisible() {
        return this.dialogVisible;
    }

    public final ObservableField<String> getDate() {
        return this.date;
    }

    public final ObservableField<String> getAuthor() {
        return this.author;
    }
}
