/*
 * Keeps one news row in step with a FooterViewModel. setViewModel and any set() on the model's
 * four fields only mark dirty bits under the binding's lock and ask for a rebind. executeBindings
 * later takes those bits, re-registers the fields and writes the views. The listener and image are
 * rewritten only when their bits match, while the three texts are written on every pass.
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
import com.selvavio.chaozhi.module.home.viewmodel.FooterViewModel;
import com.zenrodex.mantis.R;

/**
 * Binds a FooterViewModel to a news row: the image from email, then the phone, name and address
 * texts, and the click listener on the row. Local field 0 is the view model and 1 to 4 are its
 * fields; dirty bit 1 << id follows each of them, and 0x20 forces a full bind.
 */
public class ItemHomeNewsBinding extends ViewDataBinding {

    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView newsImage;
    @NonNull
    private final TextView phoneText;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final TextView addressText;
    @Nullable
    private FooterViewModel mViewModel;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x20
     * before any pass runs.
     */
    private long mDirtyFlags = -1L;

    public ItemHomeNewsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's five tagged views into the array that the private
        // constructor reads at indexes 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemHomeNewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of local observable slots, ids 0 to 4, used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 5);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newsImage = (ImageView) bindings[1];
        this.newsImage.setTag(null);
        this.phoneText = (TextView) bindings[2];
        this.phoneText.setTag(null);
        this.nameText = (TextView) bindings[3];
        this.nameText.setTag(null);
        this.addressText = (TextView) bindings[4];
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 sits above the five slot bits and is part of every mask below, so a full bind
            // passes both the 0x21 and 0x23 checks.
            mDirtyFlags = 0x20L;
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
        // Only id 10 is handled, the id that notifyPropertyChanged later reports; any other id
        // returns false.
        if (10 == variableId) {
            setViewModel((FooterViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable FooterViewModel viewModel) {
        // Moves slot 0's listener from the previous model to this one, so the old model no longer
        // triggers rebinds.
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
        // Only field id 0, which ObservableField.set sends, marks a slot dirty; other ids are
        // reported as unhandled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // The slot picks the bit: a new phone value arrives on slot 2 and sets 0x4.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving mid-pass sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FooterViewModel viewModel = this.mViewModel;
        // Every pass keeps each field of the current view model registered, so a set() on any of
        // them starts another pass.
        ObservableField<String> email = viewModel != null ? viewModel.getEmail() : null;
        ObservableField<String> phone = viewModel != null ? viewModel.getPhone() : null;
        ObservableField<String> name = viewModel != null ? viewModel.getName() : null;
        ObservableField<String> address = viewModel != null ? viewModel.getAddress() : null;
        updateRegistration(1, email);
        updateRegistration(2, phone);
        updateRegistration(3, name);
        updateRegistration(4, address);
        if ((dirtyFlags & 0x21L) != 0) {
            this.rootLayout.setOnClickListener(viewModel != null ? viewModel.getClickListener() : null);
        }
        // Adds bit 1, the email slot: email.set() gives 0x2 and reloads the image, while a phone
        // change gives 0x4 and does not.
        if ((dirtyFlags & 0x23L) != 0) {
            BindingAdapters.loadImage(this.newsImage, email != null ? email.get() : null,
                    AppCompatResources.getDrawable(this.newsImage.getContext(), R.drawable.default_course),
                    null, null, null);
        }
        // Written on every pass regardless of the bits, with null when the model or field is
        // missing.
        TextViewBindingAdapter.setText(this.phoneText, phone != null ? phone.get() : null);
        TextViewBindingAdapter.setText(this.nameText, name != null ? name.get() : null);
        TextViewBindingAdapter.setText(this.addressText, address != null ? address.get() : null);
    }
}
