/*
 * Binds a dialog layout that has no variables and no observables. The constructor maps the
 * layout's views into array slots, keeps the root LinearLayout and passes the four other views up
 * to the base class. After that the binding only tracks whether a pass is pending: invalidateAll
 * sets a dirty bit and schedules a rebind, hasPendingBindings reports that bit, and
 * executeBindings clears it without touching any view, so the views keep whatever the layout
 * itself sets.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrodex.mantis.R;

public class AgreementDialogBinding extends com.selvavio.chaozhi.binding.AgreementBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings fills; slot 0 is the root, and
        // the private constructor reads slots 1 to 4 in the order the base constructor expects.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.titleDes, 1);
        sViewsWithIds.put(R.id.third, 2);
        sViewsWithIds.put(R.id.agree, 3);
        sViewsWithIds.put(R.id.cancel, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    // bit mask of pending binding updates
    private long mDirtyFlags = 0xffffffffffffffffL;

    public AgreementDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for five slots, the root plus the four ids above, and hands the filled array to the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private AgreementDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of zero, because onFieldChange never has an observable to track.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker mapping used to find it; setRootTag then ties
        // the root view to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The mask starts as all ones, so hasPendingBindings is already true before this;
            // narrowing it to one bit keeps it true until the scheduled executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound here, so clearing the mask under the same lock invalidateAll uses
            // is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
