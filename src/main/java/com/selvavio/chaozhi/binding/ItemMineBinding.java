/*
 * Keeps one avatar cell in step with an AvatarViewModel. A new model or a change to any of its
 * four observables sets a dirty bit and asks for a rebind. executeBindings takes and clears the
 * bits, re-registers the observables and writes the views. The container listener and avatar
 * drawable are written only when their bits match, while the name and both visibilities are
 * written on every pass. The container field and the model field come from FrameViewBindingBase.
 */
package com.selvavio.chaozhi.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvavio.chaozhi.module.home.viewmodel.AvatarViewModel;
import com.zenrodex.mantis.R;

/**
 * Binds an AvatarViewModel to a menu cell: the avatar drawable and the name, the badge shown while
 * online, the divider shown while visible, and the click listener on the container. Local field 0 is
 * the view model and 1 to 4 are its fields; dirty bit 1 << id follows each of them, and 0x20 forces a
 * full bind.
 */
public class ItemMineBinding extends FrameViewBindingBase {

    /**
     * Maps the itemContent id to array index 5, so mapBindings finds that view by id rather than
     * by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.itemContent, 5);
    }

    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final View badge;
    @NonNull
    private final View divider;
    private long mDirtyFlags = -1L;

    public ItemMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six array slots: indexes 0 to 4 are the tagged views, and index 5 is the view found by
        // id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of local observable slots; the views at indexes 0 and 5 go to the
        // superclass.
        super(bindingComponent, root, 5
                , (FrameLayout) bindings[0]
                , (View) bindings[5]
        );
        this.frameContainer.setTag(null);
        this.avatarImage = (ImageView) bindings[1];
        this.avatarImage.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.badge = (View) bindings[3];
        this.badge.setTag(null);
        this.divider = (View) bindings[4];
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies above the five slot bits and is part of the 0x21 and 0x23 masks, so it
            // forces every guarded write.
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
        // Only variable id 10 is handled; any other id returns false and leaves the cell
        // unchanged.
        if (10 == variableId) {
            setViewModel((AvatarViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable AvatarViewModel viewModel) {
        // Moves the slot 0 listener to the new model before storing it, so changes on the old
        // model stop triggering rebinds.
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
        // Field id 0 is what ObservableField.set and ObservableBoolean.set send; other ids are
        // ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // For example, online.set() arrives on slot 3 and sets 0x8.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are swapped out under the lock, so a change during this pass marks bits for
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AvatarViewModel viewModel = this.mViewModel;
        // Every pass keeps each field of the current view model registered, so a set() on any of
        // them starts another pass.
        ObservableField<Drawable> avatar = viewModel != null ? viewModel.getAvatar() : null;
        ObservableField<String> name = viewModel != null ? viewModel.getName() : null;
        ObservableBoolean online = viewModel != null ? viewModel.getOnline() : null;
        ObservableBoolean visible = viewModel != null ? viewModel.getVisible() : null;
        updateRegistration(1, avatar);
        updateRegistration(2, name);
        updateRegistration(3, online);
        updateRegistration(4, visible);
        // Passes only for a new model (bit 0) or a full bind (0x20).
        if ((dirtyFlags & 0x21L) != 0) {
            this.frameContainer.setOnClickListener(viewModel != null ? viewModel.getClickListener() : null);
        }
        // Bit 1 is the avatar slot: avatar.set() gives 0x2, which passes 0x23, while a name change
        // gives 0x4 and does not.
        if ((dirtyFlags & 0x23L) != 0) {
            this.avatarImage.setImageDrawable(avatar != null ? avatar.get() : null);
        }
        TextViewBindingAdapter.setText(this.nameText, name != null ? name.get() : null);
        // A missing model or flag counts as false: no badge and no divider.
        this.badge.setVisibility(online != null && online.get() ? View.VISIBLE : View.GONE);
        this.divider.setVisibility(visible != null && visible.get() ? View.VISIBLE : View.GONE);
    }
}
