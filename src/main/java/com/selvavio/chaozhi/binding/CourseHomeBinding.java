/*
 * Binds a DetailViewModel to a course home screen made of 34 mapped views, pushing text,
 * visibility, click listeners and an image into them. Each observable the view model exposes is
 * registered under a local id from 0 to 13, and the view model itself uses id 3. A change
 * notification sets one bit in mDirtyFlags and asks for a rebind. executeBindings then takes a
 * snapshot of the flags, reads back only the values whose bits are set, and writes them to their
 * views. Bit 0x4000 stands for a full refresh. Bit 0x8, which setViewModel sets, is part of every
 * value mask, so swapping the view model refreshes all values.
 */
package com.selvavio.chaozhi.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selvavio.chaozhi.module.home.viewmodel.DetailViewModel;
import com.zenrodex.mantis.R;
import com.libra.frame.binding.BindingAdapters;

/**
 * The 18 views passed to HomeContentBinding become its public fields. The rest are kept here as
 * private mboundView fields, named after their slot in the bindings array.
 */
public class CourseHomeBinding extends HomeContentBinding {

    /**
     * No included layouts are mapped, so every view comes straight from this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots for views found by id rather than by binding tag. These are
     * slots 32 and 33.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits 0x1 to 0x2000 mirror local field ids 0 to 13 (bit = 1 << id), and 0x4000 is the
     * full-refresh bit. The initial -1 is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views with bindings but no public field, each read from the bindings slot in its name; for
     * example, mboundView21 is the Button in slot 21.
     */
    private final FrameLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView15;
    private final LinearLayout mboundView16;
    private final LinearLayout mboundView17;
    private final TextView mboundView18;
    private final TextView mboundView19;
    private final TextView mboundView2;
    private final TextView mboundView20;
    private final Button mboundView21;
    private final View mboundView29;
    private final TextView mboundView3;
    private final View mboundView30;
    private final LinearLayout mboundView4;
    private final TextView mboundView8;
    private final TextView mboundView9;

    static {
        // Slot 32 is a TextView and slot 33 is a RecyclerView. Both go to the superclass but get
        // no values from this binding.
        sViewsWithIds.put(R.id.no_book_tip2, 32);
        sViewsWithIds.put(R.id.recyclerViewCourse, 33);
    }

    /**
     * mapBindings walks the view tree from root and fills a 34-slot array, indexed by slot, which
     * the private constructor casts into typed fields.
     */
    public CourseHomeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private CourseHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 14 must cover every local field id used in onFieldChange and
        // updateRegistration (0 to 13). The cast order must match the parameter order of the
        // HomeContentBinding constructor.
        super(bindingComponent, root, 14
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[23]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the binding tag that mapBindings used to locate each view, leaving the tag free
        // for other code.
        this.imageAction.setTag(null);
        this.imageBadge.setTag(null);
        this.layoutItem.setTag(null);
        this.textTitle.setTag(null);
        this.textSubtitle.setTag(null);
        this.layoutFooter.setTag(null);
        this.layoutHeader.setTag(null);
        this.textCaption.setTag(null);
        this.layoutContent.setTag(null);
        this.layoutActions.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView15 = (android.widget.LinearLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.Button) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView29 = (android.view.View) bindings[29];
        this.mboundView29.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView30 = (android.view.View) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.textLabel.setTag(null);
        this.textHint.setTag(null);
        this.recyclerTeachers.setTag(null);
        this.recyclerNews.setTag(null);
        this.imageBanner.setTag(null);
        this.layoutTeacher.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Marks everything dirty so the first pass writes every view, even before a view model is
        // set. With a null view model, texts become null, flag-driven views become GONE and their
        // inverse views VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites, rather than ORs in, the pending bits. Every mask tested in
                // executeBindings contains 0x4000, so the next pass recomputes everything.
                mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations are merged
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock the writers use, so a bit set on another thread
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 10 is the view model. It is the same id passed to notifyPropertyChanged in
     * setViewModel. Any other id returns false and leaves the binding unchanged. A
     * non-DetailViewModel value for id 10 fails the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (10 == variableId) {
                setViewModel((DetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(DetailViewModel ViewModel) {
        // Observes the view model itself at local id 3, replacing any earlier registration in that
        // slot. Its whole-object change notifications then reach onChangeCourse.
        updateRegistration(3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every value mask, so the next pass re-reads every observable from the
            // new view model and reassigns all listeners.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding that variable 10 changed. This happens before the
        // rebind request that updates the views.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by the local id it was registered under. Returning true makes
        // ViewDataBinding request a rebind, and false ignores the change. Unknown ids fall through
        // to false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeExpandFlag((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeNameText((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeCourse((DetailViewModel) object, fieldId);
            case 4 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeCountFlag((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeButtonState((ObservableInt) object, fieldId);
            case 7 :
                return onChangePriceText((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeBadgeFlag((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeSubtitleText((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeTimeText((ObservableField<String>) object, fieldId);
            case 11 :
                return onChangeStudyFlag((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeHeaderText((ObservableField<String>) object, fieldId);
            case 13 :
                return onChangeVipFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler below reacts only to fieldId 0, the id an observable sends when its whole
     * value changes, as ObservableField.set does. It ORs in the bit for its local id, 1 << id. Any
     * other fieldId returns false and causes no rebind.
     */
    private boolean onChangeTitleText(ObservableField<String> TitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeExpandFlag(ObservableBoolean ExpandFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNameText(ObservableField<String> NameText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only a whole-object notification from the view model counts. A notification for one of its
     * properties returns false and does not refresh the screen.
     */
    private boolean onChangeCourse(DetailViewModel Course, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountFlag(ObservableBoolean CountFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonState(ObservableInt ButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePriceText(ObservableField<String> PriceText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBadgeFlag(ObservableBoolean BadgeFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSubtitleText(ObservableField<String> SubtitleText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeText(ObservableField<String> TimeText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStudyFlag(ObservableBoolean StudyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderText(ObservableField<String> HeaderText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVipFlag(ObservableBoolean VipFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock before any view work. A change that arrives
        // during binding then sets fresh bits and triggers another pass, so it is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once. If it is null, every value below keeps its default: null
        // text, false flags, null listeners.
        DetailViewModel viewModel = mViewModel;
        java.lang.String viewModelHeaderTextGet = null;
        java.lang.String viewModelNameTextGet = null;
        java.lang.String viewModelButtonStateText = null;
        java.lang.String viewModelPriceTextGet = null;
        java.lang.String viewModelSubtitleTextGet = null;
        java.lang.String viewModelTimeTextGet = null;
        java.lang.String viewModelTitleTextGet = null;
        android.view.View.OnClickListener viewModelNextOnClick = null;
        android.view.View.OnClickListener viewModelDownloadOnClick = null;
        android.view.View.OnClickListener viewModelMenuOnClick = null;
        android.view.View.OnClickListener viewModelCloseOnClick = null;
        android.view.View.OnClickListener viewModelFavoriteOnClick = null;
        android.view.View.OnClickListener viewModelPinOnClick = null;
        android.view.View.OnClickListener viewModelReportOnClick = null;
        android.view.View.OnClickListener viewModelPlayOnClick = null;
        android.view.View.OnClickListener viewModelDismissOnClick = null;
        android.view.View.OnClickListener viewModelPreviousOnClick = null;
        android.view.View.OnClickListener viewModelShareOnClick = null;
        android.view.View.OnClickListener viewModelCommentOnClick = null;
        int viewModelVipFlagVisibility = 0;
        int viewModelBadgeFlagInverseVisibility = 0;
        int viewModelExpandFlagVisibility = 0;
        int viewModelStudyFlagVisibility = 0;
        int viewModelLoadingFlagVisibility = 0;
        int viewModelExpandFlagInverseVisibility = 0;
        int viewModelBadgeFlagVisibility = 0;
        int viewModelCountFlagVisibility = 0;

        // 0x7fff covers field bits 0 to 13 plus the full-refresh bit. When none of them is set
        // there are no values to compute, and every write block below is skipped as well.
        if ((dirtyFlags & 0x7fffL) != 0) {

            // Each block re-reads one observable when its own bit, the view-model bit 0x8 or the
            // full-refresh bit is set. For example, a headline change sets 0x1, and 0x1 & 0x4009
            // is nonzero, so only this block runs and only textTitle and mboundView2 are
            // rewritten.
            if ((dirtyFlags & 0x4009L) != 0) {
                ObservableField<String> viewModelTitleText = null;
                if (viewModel != null) {
                    viewModelTitleText = viewModel.getHeadline();
                }
                // Re-registering on every read moves the listener if getHeadline now returns a
                // different field object. A null field drops the registration.
                updateRegistration(0, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGet = viewModelTitleText.get();
                }
            }
            if ((dirtyFlags & 0x400aL) != 0) {
                ObservableBoolean viewModelExpandFlag = null;
                if (viewModel != null) {
                    viewModelExpandFlag = viewModel.getExpanded();
                }
                updateRegistration(1, viewModelExpandFlag);
                boolean viewModelExpandFlagGet = false;
                if (viewModelExpandFlag != null) {
                    viewModelExpandFlagGet = viewModelExpandFlag.get();
                }
                if ((dirtyFlags & 0x400aL) != 0) {
                    if (viewModelExpandFlagGet) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x4000000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x2000000L;
                    }
                }
                // The direct value drives layoutHeader and the inverse drives mboundView1 and
                // mboundView4, so only one side shows at a time.
                viewModelExpandFlagVisibility = viewModelExpandFlagGet ? View.VISIBLE : View.GONE;
                viewModelExpandFlagInverseVisibility = viewModelExpandFlagGet ? View.GONE : View.VISIBLE;
            }
            // Listeners depend only on which view model is bound. A change to an observable field
            // does not re-read them, and a null view model clears all of them.
            if ((dirtyFlags & 0x4008L) != 0) {
                if (viewModel != null) {
                    viewModelNextOnClick = viewModel.getNextClickListener();
                    viewModelDownloadOnClick = viewModel.getDownloadClickListener();
                    viewModelMenuOnClick = viewModel.getMenuClickListener();
                    viewModelCloseOnClick = viewModel.getCloseClickListener();
                    viewModelFavoriteOnClick = viewModel.getFavoriteClickListener();
                    viewModelPinOnClick = viewModel.getPinClickListener();
                    viewModelReportOnClick = viewModel.getReportClickListener();
                    viewModelPlayOnClick = viewModel.getPlayClickListener();
                    viewModelDismissOnClick = viewModel.getDismissClickListener();
                    viewModelPreviousOnClick = viewModel.getPreviousClickListener();
                    viewModelShareOnClick = viewModel.getShareClickListener();
                    viewModelCommentOnClick = viewModel.getCommentClickListener();
                }
            }
            if ((dirtyFlags & 0x400cL) != 0) {
                ObservableField<String> viewModelNameText = null;
                if (viewModel != null) {
                    viewModelNameText = viewModel.getAuthor();
                }
                updateRegistration(2, viewModelNameText);
                if (viewModelNameText != null) {
                    viewModelNameTextGet = viewModelNameText.get();
                }
            }
            if ((dirtyFlags & 0x4018L) != 0) {
                ObservableBoolean viewModelLoadingFlag = null;
                if (viewModel != null) {
                    viewModelLoadingFlag = viewModel.getLoadingVisible();
                }
                // Loading flag at local id 4 controls layoutItem. It is VISIBLE only while the
                // flag is true, and a missing observable counts as false.
                updateRegistration(4, viewModelLoadingFlag);
                boolean viewModelLoadingFlagGet = false;
                if (viewModelLoadingFlag != null) {
                    viewModelLoadingFlagGet = viewModelLoadingFlag.get();
                }
                if ((dirtyFlags & 0x4018L) != 0) {
                    if (viewModelLoadingFlagGet) {
                        dirtyFlags |= 0x100000L;
                    } else {
                        dirtyFlags |= 0x80000L;
                    }
                }
                viewModelLoadingFlagVisibility = viewModelLoadingFlagGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4028L) != 0) {
                ObservableBoolean viewModelCountFlag = null;
                if (viewModel != null) {
                    // The enabled flag at local id 5 shows textLabel and recyclerNews together.
                    viewModelCountFlag = viewModel.getEnabled();
                }
                updateRegistration(5, viewModelCountFlag);
                boolean viewModelCountFlagGet = false;
                if (viewModelCountFlag != null) {
                    viewModelCountFlagGet = viewModelCountFlag.get();
                }
                if ((dirtyFlags & 0x4028L) != 0) {
                    if (viewModelCountFlagGet) {
                        dirtyFlags |= 0x10000000L;
                    } else {
                        dirtyFlags |= 0x8000000L;
                    }
                }
                viewModelCountFlagVisibility = viewModelCountFlagGet ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x4048L) != 0) {
                ObservableInt viewModelButtonState = null;
                if (viewModel != null) {
                    viewModelButtonState = viewModel.getProgress();
                }
                updateRegistration(6, viewModelButtonState);
                // A null ObservableInt counts as 0. Only the exact value 1 selects the
                // exam_onemore string, and progress 0 or 2 both give exam_join.
                boolean viewModelButtonStateIs1 = (viewModelButtonState != null ? viewModelButtonState.get() : 0) == 1;
                if ((dirtyFlags & 0x4048L) != 0) {
                    if (viewModelButtonStateIs1) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
                // The string is resolved through the button's own resources, so it follows that
                // view's context configuration.
                viewModelButtonStateText = this.mboundView21.getResources().getString(viewModelButtonStateIs1 ? R.string.exam_onemore : R.string.exam_join);
            }
            if ((dirtyFlags & 0x4088L) != 0) {
                ObservableField<String> viewModelPriceText = null;
                if (viewModel != null) {
                    viewModelPriceText = viewModel.getLabel();
                }
                updateRegistration(7, viewModelPriceText);
                if (viewModelPriceText != null) {
                    viewModelPriceTextGet = viewModelPriceText.get();
                }
            }
            if ((dirtyFlags & 0x4108L) != 0) {
                ObservableBoolean viewModelBadgeFlag = null;
                if (viewModel != null) {
                    // The pinned flag drives three views: textHint and recyclerTeachers follow it,
                    // while textCaption takes the inverse.
                    viewModelBadgeFlag = viewModel.getPinned();
                }
                updateRegistration(8, viewModelBadgeFlag);
                boolean viewModelBadgeFlagGet = false;
                if (viewModelBadgeFlag != null) {
                    viewModelBadgeFlagGet = viewModelBadgeFlag.get();
                }
                if ((dirtyFlags & 0x4108L) != 0) {
                    if (viewModelBadgeFlagGet) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    }
                }
                viewModelBadgeFlagVisibility = viewModelBadgeFlagGet ? View.VISIBLE : View.GONE;
                viewModelBadgeFlagInverseVisibility = viewModelBadgeFlagGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x4208L) != 0) {
                ObservableField<String> viewModelSubtitleText = null;
                if (viewModel != null) {
                    viewModelSubtitleText = viewModel.getSubtitle();
                }
                updateRegistration(9, viewModelSubtitleText);
                if (viewModelSubtitleText != null) {
                    viewModelSubtitleTextGet = viewModelSubtitleText.get();
                }
            }
            if ((dirtyFlags & 0x4408L) != 0) {
                ObservableField<String> viewModelTimeText = null;
                if (viewModel != null) {
                    // The date string at local id 10 is not shown as text. It goes to imageBadge
                    // through loadImage further down.
                    viewModelTimeText = viewModel.getDate();
                }
                updateRegistration(10, viewModelTimeText);
                if (viewModelTimeText != null) {
                    viewModelTimeTextGet = viewModelTimeText.get();
                }
            }
            if ((dirtyFlags & 0x4808L) != 0) {
                ObservableBoolean viewModelStudyFlag = null;
                if (viewModel != null) {
                    // The selected flag at local id 11 controls mboundView9's visibility only.
                    // That view's click listener is set separately from the view model.
                    viewModelStudyFlag = viewModel.getSelected();
                }
                updateRegistration(11, viewModelStudyFlag);
                boolean viewModelStudyFlagGet = false;
                if (viewModelStudyFlag != null) {
                    viewModelStudyFlagGet = viewModelStudyFlag.get();
                }
                if ((dirtyFlags & 0x4808L) != 0) {
                    if (viewModelStudyFlagGet) {
                        dirtyFlags |= 0x100000000L;
                    } else {
                        dirtyFlags |= 0x80000000L;
                    }
                }
                viewModelStudyFlagVisibility = viewModelStudyFlagGet ? View.VISIBLE : View.GONE;
            }
            // Mask 0x5008 adds bit 0x1000 for local id 12, the caption field shown in
            // mboundView18.
            if ((dirtyFlags & 0x5008L) != 0) {
                ObservableField<String> viewModelHeaderText = null;
                if (viewModel != null) {
                    viewModelHeaderText = viewModel.getCaption();
                }
                updateRegistration(12, viewModelHeaderText);
                if (viewModelHeaderText != null) {
                    viewModelHeaderTextGet = viewModelHeaderText.get();
                }
            }
            // Mask 0x6008 adds bit 0x2000 for local id 13, the dialog flag that shows or hides
            // mboundView15.
            if ((dirtyFlags & 0x6008L) != 0) {
                ObservableBoolean viewModelVipFlag = null;
                if (viewModel != null) {
                    viewModelVipFlag = viewModel.getDialogVisible();
                }
                updateRegistration(13, viewModelVipFlag);
                boolean viewModelVipFlagGet = false;
                if (viewModelVipFlag != null) {
                    viewModelVipFlagGet = viewModelVipFlag.get();
                }
                if ((dirtyFlags & 0x6008L) != 0) {
                    if (viewModelVipFlagGet) {
                        dirtyFlags |= 0x40000000L;
                    } else {
                        dirtyFlags |= 0x20000000L;
                    }
                }
                viewModelVipFlagVisibility = viewModelVipFlagGet ? View.VISIBLE : View.GONE;
            }
        }
        // Listeners are written only when the view model changes or on a full refresh.
        // imageAction, mboundView29 and mboundView30 all share the dismiss listener.
        if ((dirtyFlags & 0x4008L) != 0) {
            this.imageAction.setOnClickListener(viewModelDismissOnClick);
            this.layoutFooter.setOnClickListener(viewModelDownloadOnClick);
            this.layoutContent.setOnClickListener(viewModelReportOnClick);
            this.layoutActions.setOnClickListener(viewModelPlayOnClick);
            this.mboundView16.setOnClickListener(viewModelCommentOnClick);
            this.mboundView17.setOnClickListener(viewModelNextOnClick);
            this.mboundView21.setOnClickListener(viewModelPreviousOnClick);
            this.mboundView29.setOnClickListener(viewModelDismissOnClick);
            this.mboundView3.setOnClickListener(viewModelShareOnClick);
            this.mboundView30.setOnClickListener(viewModelDismissOnClick);
            this.mboundView8.setOnClickListener(viewModelMenuOnClick);
            this.mboundView9.setOnClickListener(viewModelCloseOnClick);
            this.imageBanner.setOnClickListener(viewModelPinOnClick);
            this.layoutTeacher.setOnClickListener(viewModelFavoriteOnClick);
        }
        if ((dirtyFlags & 0x4408L) != 0) {
            // Runs on a date change (0x400), a view model change or a full refresh. It hands
            // imageBadge, the date string and the default_course drawable to
            // BindingAdapters.loadImage.
            BindingAdapters.loadImage(this.imageBadge, viewModelTimeTextGet,
                    AppCompatResources.getDrawable(this.imageBadge.getContext(), R.drawable.default_course),
                    Boolean.TRUE, null, null);
        }
        if ((dirtyFlags & 0x4018L) != 0) {
            this.layoutItem.setVisibility(viewModelLoadingFlagVisibility);
        }
        // The same headline string fills both textTitle and mboundView2.
        if ((dirtyFlags & 0x4009L) != 0) {
            TextViewBindingAdapter.setText(this.textTitle, viewModelTitleTextGet);
            TextViewBindingAdapter.setText(this.mboundView2, viewModelTitleTextGet);
        }
        if ((dirtyFlags & 0x400cL) != 0) {
            TextViewBindingAdapter.setText(this.textSubtitle, viewModelNameTextGet);
        }
        // Expanded shows layoutHeader and hides mboundView1 and mboundView4. Collapsed does the
        // reverse.
        if ((dirtyFlags & 0x400aL) != 0) {
            this.layoutHeader.setVisibility(viewModelExpandFlagVisibility);
            this.mboundView1.setVisibility(viewModelExpandFlagInverseVisibility);
            this.mboundView4.setVisibility(viewModelExpandFlagInverseVisibility);
        }
        // Pinned shows textHint and recyclerTeachers and hides textCaption. Unpinned shows only
        // textCaption of the three.
        if ((dirtyFlags & 0x4108L) != 0) {
            this.textCaption.setVisibility(viewModelBadgeFlagInverseVisibility);
            this.textHint.setVisibility(viewModelBadgeFlagVisibility);
            this.recyclerTeachers.setVisibility(viewModelBadgeFlagVisibility);
        }
        if ((dirtyFlags & 0x6008L) != 0) {
            this.mboundView15.setVisibility(viewModelVipFlagVisibility);
        }
        if ((dirtyFlags & 0x5008L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView18, viewModelHeaderTextGet);
        }
        if ((dirtyFlags & 0x4088L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView19, viewModelPriceTextGet);
        }
        // The mask holds only the full-refresh bit, so marquee is turned on only after
        // construction or invalidateAll, not on setViewModel or field changes.
        if ((dirtyFlags & 0x4000L) != 0) {
            BindingAdapters.setMarquee(this.mboundView2, true);
        }
        if ((dirtyFlags & 0x4208L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView20, viewModelSubtitleTextGet);
        }
        if ((dirtyFlags & 0x4048L) != 0) {
            // Button text is rewritten whenever progress or the view model changes, using the
            // string chosen from the value 1 test above.
            TextViewBindingAdapter.setText(this.mboundView21, viewModelButtonStateText);
        }
        if ((dirtyFlags & 0x4808L) != 0) {
            // mboundView9 also carries the close listener. Hiding it through the selected flag
            // leaves that listener attached.
            this.mboundView9.setVisibility(viewModelStudyFlagVisibility);
        }
        if ((dirtyFlags & 0x4028L) != 0) {
            // One flag value drives both views, so textLabel and recyclerNews are always shown or
            // hidden together.
            this.textLabel.setVisibility(viewModelCountFlagVisibility);
            this.recyclerNews.setVisibility(viewModelCountFlagVisibility);
        }
    }
}
