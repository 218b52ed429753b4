/*
 * Pushes values from a DetailViewModel into a list item made of an image, five text views and a
 * root layout. The view count picks the title text and which of two text views shows, four
 * observable string fields feed the image and three text views, and the more-click listener goes
 * on the title. setViewModel and six registered observables, slots 0 to 5 in onFieldChange, set
 * bits in mDirtyFlags and schedule a rebind. executeBindings copies and clears the mask, reads
 * only the groups whose bits are set, registers listeners on the observables it reads, and then
 * writes those groups into the views.
 */
package com.selvavio.chaozhi.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.zenrodex.mantis.R;
import com.libra.frame.binding.BindingAdapters;

/**
 * Binds a DetailViewModel to a list item. The bits are 0x1 view model, 0x2 headline, 0x4 view
 * count, 0x8 description, 0x10 styled text, 0x20 subtitle and 0x40 full rebind. Each group runs
 * when its own bit, 0x1 or 0x40 is set.
 */
public class LiveItemBinding extends com.selvavio.chaozhi.binding.CourseItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Both null: there are no included layouts and no extra views looked up by id, so every
        // view comes from the layout's binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.ImageView imageLive;
    // bit mask of pending binding updates
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiveItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root layout in slot 0 and the six views with bindings, all read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LiveItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots, one for the view model and one for each of the five observable
        // fields it exposes.
        super(bindingComponent, root, 6
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Clearing the tags removes the markers mapBindings used to locate these views, so later
        // getTag calls return null.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.imageLive = (android.widget.ImageView) bindings[1];
        this.imageLive.setTag(null);
        this.tagContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every group mask in executeBindings includes 0x40, so this single bit refreshes
            // every view on the next pass.
            mDirtyFlags = 0x40L;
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
        // Only variable id 10 is accepted; any other id returns false.
        if (10 == variableId) {
            setViewModel((com.selvavio.chaozhi.module.home.viewmodel.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.selvavio.chaozhi.module.home.viewmodel.DetailViewModel ViewModel) {
        // Slot 0 now listens on this view model, replacing any earlier one; slots 1 to 5 move to
        // the new model's fields when executeBindings re-registers them.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x1 is part of every group mask, so a new view model refreshes every value and the
            // click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches the slot passed to updateRegistration; a true result makes the library
        // schedule a rebind, false ignores the notification.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.selvavio.chaozhi.module.home.viewmodel.DetailViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelLiveStatus((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeViewModelDescriptionText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelSpannableText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitleText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.selvavio.chaozhi.module.home.viewmodel.DetailViewModel ViewModel, int fieldId) {
        // Field id 0 means the whole object changed; other property ids are ignored.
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
    private boolean onChangeViewModelTitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelTitleText, int fieldId) {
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
    private boolean onChangeViewModelLiveStatus(androidx.databinding.ObservableInt ViewModelLiveStatus, int fieldId) {
        // ObservableInt.set reports field id 0, so each new view count sets 0x4, which refreshes
        // only the title text and the two visibilities it drives.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelDescriptionText(androidx.databinding.ObservableField<java.lang.String> ViewModelDescriptionText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSpannableText(androidx.databinding.ObservableField<android.text.SpannableString> ViewModelSpannableText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubtitleText(androidx.databinding.ObservableField<java.lang.String> ViewModelSubtitleText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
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
            // Copying and zeroing the mask under the lock means a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt viewModelLiveStatus = null;
        androidx.databinding.ObservableField<android.text.SpannableString> viewModelSpannableText = null;
        android.view.View.OnClickListener viewModelMoreClickListenerAndroidViewViewOnClickListener = null;
        java.lang.String viewModelSubtitleTextGet = null;
        java.lang.String viewModelPinnedGet = null;
        int observableIntGetZeroViewGONEViewVISIBLE = 0;
        java.lang.String viewModelHeadlineGet = null;
        android.text.SpannableString viewModelSpannableTextGet = null;
        int observableIntGetZero = 0;
        int observableIntGetZeroViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewModelPinned = null;
        java.lang.String observableIntGetOneEquals1IntoLiveLivePlayback = null;
        com.selvavio.chaozhi.module.home.viewmodel.DetailViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelSubtitleText = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHeadline = null;
        boolean observableIntGetOneEquals1 = false;
        boolean observableIntGetZeroEquals0 = false;

        // 0x7f is the union of all seven bits; with a null view model each group below leaves its
        // locals at null, 0 or false.
        if ((dirtyFlags & 0x7fL) != 0) {



                // The listener changes only with a new model (0x1) or a full rebind (0x40), not
                // when one of the fields changes.
                if ((dirtyFlags & 0x41L) != 0 && viewModel != null) {
                    // read viewModel::getMoreClickListener
                    viewModelMoreClickListenerAndroidViewViewOnClickListener = viewModel.getMoreClickListener();
                }

            // Runs for 0x2, 0x1 or 0x40; registering slot 1 each time keeps the listener on the
            // headline field of the current model, and passing null drops it.
            if ((dirtyFlags & 0x43L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getHeadline()
                    viewModelHeadline = viewModel.getHeadline();
                }
                updateRegistration(1, viewModelHeadline);


                // read viewModel.getHeadline().get()
                viewModelHeadlineGet = viewModelHeadline != null ? viewModelHeadline.get() : null;
            }

            // Runs for 0x4, 0x1 or 0x40; a missing counter reads as 0.
            if ((dirtyFlags & 0x45L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getViewCount()
                    viewModelLiveStatus = viewModel.getViewCount();
                }
                updateRegistration(2, viewModelLiveStatus);


                // read viewModel.getViewCount().get()
                observableIntGetZero = viewModelLiveStatus != null ? viewModelLiveStatus.get() : 0;
                // read viewModel.getViewCount().get() == 0
                observableIntGetZeroEquals0 = observableIntGetZero == 0;
                // read viewModel.getViewCount().get() == 1
                observableIntGetOneEquals1 = observableIntGetZero == 1;
                // Example: count 1 gives the into_live string with titleText VISIBLE and
                // subtitleText GONE; count 0 gives live_playback with titleText GONE and
                // subtitleText VISIBLE; count 5 gives live_playback with titleText VISIBLE and
                // subtitleText GONE.
                if((dirtyFlags & 0x45L) != 0) {
                    if(observableIntGetOneEquals1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x45L) != 0) {
                    if(observableIntGetZeroEquals0) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }
                // read viewModel.getViewCount().get() == 1 ? @string/into_live : @string/live_playback
                observableIntGetOneEquals1IntoLiveLivePlayback = this.titleText.getResources().getString(observableIntGetOneEquals1 ? R.string.into_live : R.string.live_playback);
                // read viewModel.getViewCount().get() == 0 ? View.VISIBLE : View.GONE
                observableIntGetZeroViewVISIBLEViewGONE = ((observableIntGetZeroEquals0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.getViewCount().get() == 0 ? View.GONE : View.VISIBLE
                observableIntGetZeroViewGONEViewVISIBLE = ((observableIntGetZeroEquals0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        // Runs for 0x8, 0x1 or 0x40; the description text later goes to dateText.
        if ((dirtyFlags & 0x49L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getDescription()
                    viewModelPinned = viewModel.getDescription();
                }
                updateRegistration(3, viewModelPinned);


                // read viewModel.getDescription().get()
                viewModelPinnedGet = viewModelPinned != null ? viewModelPinned.get() : null;
        }
        // Runs for 0x10, 0x1 or 0x40; the SpannableString later goes to statusText as it is.
        if ((dirtyFlags & 0x51L) != 0) {


                // read viewModel.getStyledText()
                viewModelSpannableText = viewModel != null ? viewModel.getStyledText() : null;
                updateRegistration(4, viewModelSpannableText);


                // read viewModel.getStyledText().get()
                viewModelSpannableTextGet = viewModelSpannableText != null ? viewModelSpannableText.get() : null;
        }
        // Runs for 0x20, 0x1 or 0x40; the subtitle text later goes to countText.
        if ((dirtyFlags & 0x61L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getSubtitle()
                    viewModelSubtitleText = viewModel.getSubtitle();
                }
                updateRegistration(5, viewModelSubtitleText);


                // read viewModel.getSubtitle().get()
                viewModelSubtitleTextGet = viewModelSubtitleText != null ? viewModelSubtitleText.get() : null;
        }
        }
        // Each setter block uses the same mask as its read group above, so a single field change
        // touches only the views that depend on it.
        if ((dirtyFlags & 0x41L) != 0) {

            this.titleText.setOnClickListener(viewModelMoreClickListenerAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x45L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so a
            // repeated count that keeps the same string does not reset titleText.
            TextViewBindingAdapter.setText(this.titleText, observableIntGetOneEquals1IntoLiveLivePlayback);
            this.titleText.setVisibility(observableIntGetZeroViewGONEViewVISIBLE);
            this.subtitleText.setVisibility(observableIntGetZeroViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.countText, viewModelSubtitleTextGet);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.dateText, viewModelPinnedGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.statusText, viewModelSpannableTextGet);
        }
        if ((dirtyFlags & 0x43L) != 0) {

            // The headline string is the source handed to BindingAdapters.loadImage, together with
            // the img_learn_live drawable fetched through the image view's own context; a null
            // headline is passed on as null.
            BindingAdapters.loadImage(this.imageLive, viewModelHeadlineGet, AppCompatResources.getDrawable(this.imageLive.getContext(), R.drawable.img_learn_live), null, 10, null);
        }
    }
}
