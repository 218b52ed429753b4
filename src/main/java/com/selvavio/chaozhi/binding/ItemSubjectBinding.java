/*
 * Keeps a single text view in step with a TitleViewModel. A new model or a change to its title or
 * selected observable marks a dirty bit and asks for a rebind. executeBindings takes and clears
 * the bits, re-registers both observables and writes the view. The click listener is rewritten
 * only for a new model or a full bind, while the text and selected state are written on every
 * pass.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvavio.chaozhi.module.home.viewmodel.TitleViewModel;

/**
 * Binds a TitleViewModel to a subject row, which is a single text view: the title, the selected state
 * (its text colour follows it) and the click listener. Local field 0 is the view model, 1 the title and
 * 2 the selected flag; dirty bit 1 << id follows each of them, and 0x8 forces a full bind.
 */
public class ItemSubjectBinding extends ViewDataBinding {

    @NonNull
    private final TextView titleText;
    @Nullable
    private TitleViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public ItemSubjectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped, and the private constructor reads it at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ItemSubjectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local slots: 0 for the model, 1 for the title, 2 for the selected flag.
        super(bindingComponent, root, 3);
        this.titleText = (TextView) bindings[0];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is above the three slot bits and inside the 0x9 mask, so a full bind also
            // rewrites the click listener.
            mDirtyFlags = 0x8L;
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
        // Only id 10 is handled; other ids return false.
        if (10 == variableId) {
            setViewModel((TitleViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable TitleViewModel viewModel) {
        // Re-registering slot 0 drops the listener on the previous model before the new one is
        // stored.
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
        // Only field id 0, which ObservableField.set and ObservableBoolean.set send, marks a slot
        // dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Swapping the flags out under the lock lets changes made during the pass queue
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TitleViewModel viewModel = this.mViewModel;
        ObservableField<String> title = viewModel != null ? viewModel.getTitle() : null;
        ObservableBoolean selected = viewModel != null ? viewModel.getSelected() : null;
        updateRegistration(1, title);
        updateRegistration(2, selected);
        // Passes for bit 0 or 0x8 only; a change to the title (0x2) or the selected flag (0x4)
        // leaves the listener as it was.
        if ((dirtyFlags & 0x9L) != 0) {
            this.titleText.setOnClickListener(viewModel != null ? viewModel.getClickListener() : null);
        }
        TextViewBindingAdapter.setText(this.titleText, title != null ? title.get() : null);
        // A missing model or flag gives false, so the view is then not selected.
        this.titleText.setSelected(selected != null && selected.get());
    }
}
