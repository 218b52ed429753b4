/*
 * Finds five views by id, places them in slots 1 to 5 and passes them in that order to
 * SuperRecyclerBindingBase. Slot 0 holds the root LinearLayout, whose tag is cleared.
 */
package com.selvavio.chaozhi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.libra.superrecyclerview.SuperRecyclerView;
import com.zenrodex.mantis.R;

/**
 * Binding of the user tab: the user row (avatar, name, hint) above the menu list. It has no
 * variables, so it only maps views and has nothing to apply.
 */
public class FragmentMineBinding extends SuperRecyclerBindingBase {

    /**
     * Each slot must match the cast at the same index in the private constructor: 1 ImageView, 2
     * TextView, 3 LinearLayout, 4 TextView, 5 SuperRecyclerView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.avatar, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.userInfoLayout, 3);
        sViewsWithIds.put(R.id.userInfoTip, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public FragmentMineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root at 0 plus the five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (SuperRecyclerView) bindings[5]
        );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, including 10, so setting any variable here has no effect.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
