/*
 * Binds a ProfileActionViewModel to the home screen layout: the view model's click listeners go
 * onto seven views, and its likes counter decides which of two images is shown. setViewModel and
 * the likes observable set bits in mDirtyFlags and schedule a rebind; executeBindings copies and
 * clears the mask, then updates only the groups whose bits are set. Bit 0x1 means a new view
 * model, 0x2 a changed likes value and 0x4 a full rebind from invalidateAll. Observable slot 0
 * holds the view model and slot 1 the likes ObservableInt, and onFieldChange turns their
 * notifications back into those bits.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrodex.mantis.R;
import com.libra.frame.binding.BindingAdapters;

public class HomeBindingImpl extends HomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Ids map to slots 9 to 17 of the array mapBindings fills; slots 0 to 8 are the views the
        // constructor reads directly, so 18 entries are requested.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.load_more_ing, 9);
        sViewsWithIds.put(R.id.load_more_complete, 10);
        sViewsWithIds.put(razerdp.library.R.id.scrollView, 11);
        sViewsWithIds.put(R.id.titleBar, 12);
        sViewsWithIds.put(R.id.home_banner, 13);
        sViewsWithIds.put(R.id.recycler, 14);
        sViewsWithIds.put(R.id.layout_teacher, 15);
        sViewsWithIds.put(R.id.home_teachers, 16);
        sViewsWithIds.put(R.id.day_news_recycler, 17);
    }

    // views
    @NonNull
    private final android.widget.ImageView imageFirst;
    @NonNull
    private final android.widget.ImageView imageSecond;
    @NonNull
    private final android.widget.TextView textFirst;
    @NonNull
    private final android.widget.TextView textSecond;
    @NonNull
    private final android.widget.TextView textThird;
    @NonNull
    private final android.widget.TextView textFourth;
    // bit mask of pending binding updates
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private HomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the view model and 1 for its likes counter, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (com.youth.banner.Banner) bindings[13]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[15]
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[14]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[11]
                , (android.widget.TextView) bindings[1]
                , (android.widget.FrameLayout) bindings[12]
        );
        // Clearing these tags removes the markers mapBindings used to find the views, so later
        // getTag calls on them return null.
        this.sectionLayout.setTag(null);
        this.imageFirst = (android.widget.ImageView) bindings[2];
        this.imageFirst.setTag(null);
        this.imageSecond = (android.widget.ImageView) bindings[3];
        this.imageSecond.setTag(null);
        this.textFirst = (android.widget.TextView) bindings[4];
        this.textFirst.setTag(null);
        this.textSecond = (android.widget.TextView) bindings[5];
        this.textSecond.setTag(null);
        this.textThird = (android.widget.TextView) bindings[6];
        this.textThird.setTag(null);
        this.textFourth = (android.widget.TextView) bindings[7];
        this.textFourth.setTag(null);
        this.refreshLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit; it counts as dirty for the listener and visibility
            // groups, and it is the only bit that applies the bold title.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit set by invalidateAll, setViewModel or the likes counter is still
            // waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 10 is accepted; any other id returns false so the caller knows this
        // layout does not use it.
        if (10 == variableId) {
            setViewModel((com.selvavio.chaozhi.module.home.viewmodel.ProfileActionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selvavio.chaozhi.module.home.viewmodel.ProfileActionViewModel ViewModel) {
        // Slot 0 now listens on the new view model, replacing any earlier registration; a null
        // argument leaves the slot with no listener.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read both the click listeners and the likes counter.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 10 changed, then schedules the pass that
        // applies it.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; returning true makes the library
        // schedule a rebind, false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.selvavio.chaozhi.module.home.viewmodel.ProfileActionViewModel) object, fieldId);
            case 1 :
                return onChangeObservableInt((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.selvavio.chaozhi.module.home.viewmodel.ProfileActionViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed, so only that case marks the view model dirty;
        // notifications for single properties fall through to false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeObservableInt(androidx.databinding.ObservableInt ObservableInt, int fieldId) {
        // ObservableInt.set reports field id 0, so every change of the likes value lands here and
        // sets bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask under the lock means a change that arrives while views
            // are being updated sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener viewModelShareClickListenerAndroidViewViewOnClickListener = null;
        int observableIntGetZero = 0;
        android.view.View.OnClickListener viewModelLikeClickListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelFollowClickListenerAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener viewModelCommentClickListenerAndroidViewViewOnClickListener = null;
        int observableIntGetZeroViewGONEViewVISIBLE = 0;
        int observableIntGetZeroViewVISIBLEViewGONE = 0;
        android.view.View.OnClickListener viewModelMoreClickListenerAndroidViewViewOnClickListener = null;
        com.selvavio.chaozhi.module.home.viewmodel.ProfileActionViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableInt observableIntGet = null;

        // 0x7 covers all three bits, so any dirty state re-reads the likes counter; with a null
        // view model the locals keep their defaults, null listeners and a count of 0.
        if ((dirtyFlags & 0x7L) != 0) {



                // Listeners are re-read only for a new view model (0x1) or a full rebind (0x4); a
                // likes change alone leaves the current listeners in place.
                if ((dirtyFlags & 0x5L) != 0 && viewModel != null) {
                    // read viewModel::getFollowClickListener
                    viewModelFollowClickListenerAndroidViewViewOnClickListener = viewModel.getFollowClickListener();
                    // read viewModel::getShareClickListener
                    viewModelShareClickListenerAndroidViewViewOnClickListener = viewModel.getShareClickListener();
                    // read viewModel::getLikeClickListener
                    viewModelLikeClickListenerAndroidViewViewOnClickListener = viewModel.getLikeClickListener();
                    // read viewModel::getMoreClickListener
                    viewModelMoreClickListenerAndroidViewViewOnClickListener = viewModel.getMoreClickListener();
                    // read viewModel::getCommentClickListener
                    viewModelCommentClickListenerAndroidViewViewOnClickListener = viewModel.getCommentClickListener();
                }


                if (viewModel != null) {
                    // read viewModel.getLikes()
                    observableIntGet = viewModel.getLikes();
                }
                // Registering slot 1 on every pass keeps the listener on the likes object of the
                // current view model; passing null drops the old one.
                updateRegistration(1, observableIntGet);


                // read viewModel.getLikes().get()
                observableIntGetZero = observableIntGet != null ? observableIntGet.get() : 0;
                // read viewModel.getLikes().get() == 0
                boolean observableIntGetZeroEquals0 = observableIntGetZero == 0;
            if((dirtyFlags & 0x7L) != 0) {
                if(observableIntGetZeroEquals0) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read viewModel.getLikes().get() == 0 ? View.GONE : View.VISIBLE
                observableIntGetZeroViewGONEViewVISIBLE = ((observableIntGetZeroEquals0) ? (View.GONE) : (View.VISIBLE));
                // read viewModel.getLikes().get() == 0 ? View.VISIBLE : View.GONE
                observableIntGetZeroViewVISIBLEViewGONE = ((observableIntGetZeroEquals0) ? (View.VISIBLE) : (View.GONE));
        }
        // With a null view model every listener here is null, which removes the clicks set by an
        // earlier view model.
        if ((dirtyFlags & 0x5L) != 0) {

            this.imageFirst.setOnClickListener(viewModelFollowClickListenerAndroidViewViewOnClickListener);
            this.imageSecond.setOnClickListener(viewModelMoreClickListenerAndroidViewViewOnClickListener);
            this.textFirst.setOnClickListener(viewModelLikeClickListenerAndroidViewViewOnClickListener);
            this.textSecond.setOnClickListener(viewModelShareClickListenerAndroidViewViewOnClickListener);
            this.textThird.setOnClickListener(viewModelCommentClickListenerAndroidViewViewOnClickListener);
            // textFourth reuses the share listener, and titleText below reuses the more listener
            // that imageSecond gets.
            this.textFourth.setOnClickListener(viewModelShareClickListenerAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(viewModelMoreClickListenerAndroidViewViewOnClickListener);
        }
        // Visibility follows the likes counter, so it runs for any bit, including 0x2 on its own.
        if ((dirtyFlags & 0x7L) != 0) {

            // A missing counter counts as 0. Example: likes 0 gives imageFirst VISIBLE and
            // imageSecond GONE; likes 3 gives imageFirst GONE and imageSecond VISIBLE.
            this.imageFirst.setVisibility(observableIntGetZeroViewVISIBLEViewGONE);
            this.imageSecond.setVisibility(observableIntGetZeroViewGONEViewVISIBLE);
        }
        // Only a full rebind (0x4) reaches this, so the bold title is applied on the first pass
        // and after invalidateAll, not on view model or likes changes.
        if ((dirtyFlags & 0x4L) != 0) {

            BindingAdapters.setTextBold(this.titleText, true);
        }
    }
}
