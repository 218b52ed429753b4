/*
 * Maps six tagged views, slots 0 to 5 with no id table, into fields, clears their tags and
 * schedules a first full pass. setViewModel and field changes set dirty bits and request a rebind.
 * executeBindings then takes and clears the bits under the lock, re-registers the view model's
 * five fields and writes the row. The click listener and the image depend on the bits, while the
 * four texts are rewritten on every pass.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.libra.frame.binding.BindingAdapters;
import com.selvavio.chaozhi.module.home.viewmodel.RatingViewModel;
import com.zenrodex.mantis.R;

/**
 * Binds a RatingViewModel to a course row: the image from headline, then the footnote, author, count
 * and source texts, and the click listener on the row. Local field 0 is the view model and 1 to 5 are
 * its fields; dirty bit 1 << id follows each of them, and 0x40 forces a full bind.
 */
public class ItemCourseBinding extends ViewDataBinding {

    @NonNull
    public final ImageView itemProductImg;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView footnoteText;
    @NonNull
    private final TextView authorText;
    @NonNull
    private final TextView countText;
    @NonNull
    private final TextView sourceText;
    @Nullable
    private RatingViewModel mViewModel;
    /**
     * -1 sets every bit, so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemCourseBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Without an id map every view must carry a binding tag. The 6 slots hold indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemCourseBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 local fields: 0 is the view model, and 1 to 5 are headline, footnote, author, count
        // and source.
        super(bindingComponent, root, 6);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemProductImg = (ImageView) bindings[1];
        this.itemProductImg.setTag(null);
        this.footnoteText = (TextView) bindings[2];
        this.footnoteText.setTag(null);
        this.authorText = (TextView) bindings[3];
        this.authorText.setTag(null);
        this.countText = (TextView) bindings[4];
        this.countText.setTag(null);
        this.sourceText = (TextView) bindings[5];
        this.sourceText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 alone satisfies both the 0x41 and 0x43 masks, so a full pass sets the listener
            // and loads the image.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (10 == variableId) {
            setViewModel((RatingViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable RatingViewModel viewModel) {
        // Moves local field 0 to the new view model. With null, the slot is unregistered.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // ObservableField.set reports field id 0. Any other id leaves the flags unchanged and
        // returns false, so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // The bit follows the local field. For example, a footnote change (field 2) sets 0x4,
            // and a headline change (field 1) sets 0x2, which matches mask 0x43.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once into a local, so the whole pass works on the same one even
        // if setViewModel runs during it.
        RatingViewModel viewModel = this.mViewModel;
        // Every pass keeps each field of the current view model registered, so a set() on any of
        // them starts another pass.
        ObservableField<String> headline = viewModel != null ? viewModel.getHeadline() : null;
        ObservableField<String> footnote = viewModel != null ? viewModel.getFootnote() : null;
        ObservableField<String> author = viewModel != null ? viewModel.getAuthor() : null;
        ObservableField<String> count = viewModel != null ? viewModel.getCount() : null;
        ObservableField<String> source = viewModel != null ? viewModel.getSource() : null;
        // Registering null releases the slot, so with no view model no field can set bits 0x2 to
        // 0x20.
        updateRegistration(1, headline);
        updateRegistration(2, footnote);
        updateRegistration(3, author);
        updateRegistration(4, count);
        updateRegistration(5, source);
        // Only bit 0x1 (the view model was set) or 0x40 (a full pass) rereads the listener. A null
        // view model clears it.
        if ((dirtyFlags & 0x41L) != 0) {
            this.rootLayout.setOnClickListener(viewModel != null ? viewModel.getClickListener() : null);
        }
        // Adds 0x2, a headline change. Dirty 0x4 (footnote only) skips the image load, while 0x2
        // reloads it and again passes the default_course drawable.
        if ((dirtyFlags & 0x43L) != 0) {
            BindingAdapters.loadImage(this.itemProductImg, headline != null ? headline.get() : null,
                    AppCompatResources.getDrawable(this.itemProductImg.getContext(), R.drawable.default_course),
                    null, null, null);
        }
        // There is no mask check here, so each text is reset on every pass, including one caused
        // only by the listener or the image. A missing view model or field passes null.
        TextViewBindingAdapter.setText(this.footnoteText, footnote != null ? footnote.get() : null);
        TextViewBindingAdapter.setText(this.authorText, author != null ? author.get() : null);
        TextViewBindingAdapter.setText(this.countText, count != null ? count.get() : null);
        TextViewBindingAdapter.setText(this.sourceText, source != null ? source.get() : null);
    }
}
