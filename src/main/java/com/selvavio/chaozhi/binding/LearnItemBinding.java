/*
 * Binds one learn-list row to a StatusViewModel. It registers the item and five of its observable
 * fields, records each change as a bit in mDirtyFlags, and executeBindings then recomputes only
 * the views whose masks overlap those bits. The item's status fills the title text, its subtitle
 * the subtitle text, and its max progress the score. Its loading flag shows or hides the divider,
 * and its tag type sets the tag's label, colour, background and visibility. setItem and the field
 * callbacks only mark bits and request a rebind; all view writes happen in executeBindings.
 */
package com.selvavio.chaozhi.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.selvavio.chaozhi.module.home.viewmodel.StatusViewModel;
import com.zenrodex.mantis.R;

public class LearnItemBinding extends ItemBindingBase {

    /**
     * There are no included layouts and no id table, so mapBindings locates all seven views
     * without extra lookup data.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.LinearLayout itemContainer;
    @NonNull
    private final android.widget.TextView tagText;
    @NonNull
    private final android.widget.TextView scoreText;
    @NonNull
    private final android.view.View divider;
    /**
     * One bit per source: 0x1 item, 0x2 max progress, 0x4 status, 0x8 loading, 0x10 tag type, 0x20
     * subtitle, 0x40 full invalidation. The start value of -1 marks everything dirty until the
     * constructor resets it.
     */
    private long mDirtyFlags = -1L;

    public LearnItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped into an array whose indices the private constructor relies on,
        // with bindings[0] as the root FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LearnItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots (ids 0 to 5) match the cases in onFieldChange. The TextViews at
        // bindings[5] and bindings[4] go to the superclass constructor.
        super(bindingComponent, root, 6
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
        );
        // Tags are cleared once each view has been found, so they no longer carry binding markers.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.itemContainer = (android.widget.LinearLayout) bindings[1];
        this.itemContainer.setTag(null);
        this.tagText = (android.widget.TextView) bindings[2];
        this.tagText.setTag(null);
        this.scoreText = (android.widget.TextView) bindings[3];
        this.scoreText.setTag(null);
        this.divider = (android.view.View) bindings[6];
        this.divider.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x40 instead of OR-ing it in is enough, because every mask in
            // executeBindings includes 0x40, so every view is recomputed on the next pass.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock that guards every write to mDirtyFlags.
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
        // Only variable id 10 is handled. Any other id returns false, so the caller knows this
        // layout has no such variable.
        if (10 == variableId) {
            setItem((com.selvavio.chaozhi.module.home.viewmodel.StatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable StatusViewModel Item) {
        // Registers the item under slot 0 so its own notifications reach onDataChanged. Passing
        // null stops watching the previous item.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 is in every field mask, so a new item refreshes every view and re-registers
            // all its nested observables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration. Returning true asks for a
        // rebind; returning false ignores the event.
        switch (localFieldId) {
            case 0:
                return onDataChanged((com.selvavio.chaozhi.module.home.viewmodel.StatusViewModel) object, fieldId);
            case 1:
                return onScoreChanged((ObservableInt) object, fieldId);
            case 2:
                return onStatusChanged((ObservableField<String>) object, fieldId);
            case 3:
                return onVisibleChanged((ObservableBoolean) object, fieldId);
            case 4:
                return onTagTypeChanged((ObservableInt) object, fieldId);
            case 5:
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 counts as a change. Any other id returns false and leaves the flags
     * untouched; the handlers below follow the same rule.
     */
    private boolean onDataChanged(com.selvavio.chaozhi.module.home.viewmodel.StatusViewModel ItemBase, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x8 marks the loading flag, which only the divider reads.
     */
    private boolean onVisibleChanged(ObservableBoolean ItemBaseVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x2 marks max progress, which feeds the score text and its visibility.
     */
    private boolean onScoreChanged(ObservableInt ItemBaseScore, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x4 marks status, which is written into the title text.
     */
    private boolean onStatusChanged(ObservableField<String> ItemBaseStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x20 marks the subtitle.
     */
    private boolean onSubtitleChanged(ObservableField<String> ItemBaseSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Bit 0x10 marks tag type, which drives all tag label, colour, background and visibility work.
     */
    private boolean onTagTypeChanged(ObservableInt ItemBaseTagType, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives while views are being
        // written sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StatusViewModel item = mItem;
        String itemScoreString;
        int scoreVisibility;
        String itemStatusGet;
        int dividerVisibility;
        int tagTypeGet;
        boolean isPromote;
        String itemSubtitleGet;
        View.OnClickListener itemClickListener;
        int tagVisibility;

        // 0x7f covers every source bit. With none set, all values fall to defaults and no view is
        // written.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Each mask combines the item bit, the source's own bit and 0x40. Example: if only max
            // progress changed, the flags are 0x2. Then 0x2 & 0x43 is non-zero, so the score is
            // recomputed, while 0x2 & 0x45 is zero, so the title is left alone.
            long scoreFlags = dirtyFlags & 0x43L;
            // GONE is the default; it switches to VISIBLE only when a non-zero tag type is read
            // below.
            tagVisibility = View.GONE;
            if (scoreFlags != 0) {
                ObservableInt itemScore = item != null ? item.getMaxProgress() : null;
                // Re-registered on every pass so slot 1 follows whichever ObservableInt the
                // current item returns; the other fields below use the same pattern.
                updateRegistration(1, itemScore);
                int itemScoreGet = itemScore != null ? itemScore.get() : 0;
                // The number and the scoreUnit string are concatenated, so 5 gives "5" followed by
                // that unit. A null item or field counts as 0.
                itemScoreString = itemScoreGet + this.scoreText.getResources().getString(R.string.scoreUnit);
                boolean scoreIsZero = itemScoreGet == 0;
                if (scoreFlags != 0) {
                    dirtyFlags |= scoreIsZero ? 0x10000L : 0x8000L;
                }
                // A score of 0 hides the score view entirely.
                scoreVisibility = scoreIsZero ? View.GONE : View.VISIBLE;
            } else {
                itemScoreString = null;
                scoreVisibility = 0;
            }
            if ((dirtyFlags & 0x45L) != 0) {
                ObservableField<String> itemStatus = item != null ? item.getStatus() : null;
                updateRegistration(2, itemStatus);
                itemStatusGet = itemStatus != null ? itemStatus.get() : null;
            } else {
                itemStatusGet = null;
            }
            long loadingFlags = dirtyFlags & 0x49L;
            if (loadingFlags != 0) {
                ObservableBoolean itemLoading = item != null ? item.getLoading() : null;
                updateRegistration(3, itemLoading);
                // A missing item or loading field reads as false, which hides the divider.
                boolean itemLoadingGet = itemLoading != null && itemLoading.get();
                if (loadingFlags != 0) {
                    dirtyFlags |= itemLoadingGet ? 0x400000L : 0x200000L;
                }
                dividerVisibility = itemLoadingGet ? View.VISIBLE : View.GONE;
            } else {
                dividerVisibility = 0;
            }
            long tagTypeFlags = dirtyFlags & 0x51L;
            if (tagTypeFlags != 0) {
                ObservableInt itemTagType = item != null ? item.getTagType() : null;
                updateRegistration(4, itemTagType);
                tagTypeGet = itemTagType != null ? itemTagType.get() : 0;
                // tag type 3 is shown as a promotion tag
                isPromote = tagTypeGet == 3;
                boolean tagTypeIsZero = tagTypeGet == 0;
                if (tagTypeFlags != 0) {
                    if (isPromote) {
                        // Promotion sets 0x100, 0x400 and 0x4000, none of which the 0x2280 test
                        // checks, so elective and obligatory resources are never fetched for type
                        // 3. Other types set 0x80, 0x200 and 0x2000 instead.
                        dirtyFlags = dirtyFlags | 0x100L | 0x400L | 0x4000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L | 0x2000L;
                    }
                }
                if ((dirtyFlags & 0x51L) != 0) {
                    dirtyFlags |= tagTypeIsZero ? 0x1000000L : 0x800000L;
                }
                // Type 0 keeps the tag GONE, even though its obligatory label and red styling are
                // still computed below.
                if (!tagTypeIsZero) {
                    tagVisibility = View.VISIBLE;
                }
            } else {
                isPromote = false;
                tagTypeGet = 0;
                // These defaults are not applied, because tagFlags below uses the same 0x51 mask,
                // so the tag view is left untouched on this path.
                tagVisibility = 0;
            }
            if ((dirtyFlags & 0x61L) != 0) {
                ObservableField<String> itemSubtitle = item != null ? item.getSubtitle() : null;
                updateRegistration(5, itemSubtitle);
                itemSubtitleGet = itemSubtitle != null ? itemSubtitle.get() : null;
            } else {
                itemSubtitleGet = null;
            }
            // The click listener is not an observable field, so it is refetched only when the item
            // changes or on a full invalidation.
            itemClickListener = (dirtyFlags & 0x41L) != 0 && item != null ? item.getClickListener() : null;
        } else {
            itemClickListener = null;
            itemStatusGet = null;
            itemScoreString = null;
            itemSubtitleGet = null;
            scoreVisibility = 0;
            isPromote = false;
            dividerVisibility = 0;
            tagVisibility = 0;
            tagTypeGet = 0;
        }

        String tagTypeLabel;
        Drawable tagTypeBackground;
        int tagTypeColor;
        // Reached only for non-promotion tag types. Example: type 2 makes isElective true, which
        // gives the elective string, blue drawable and blue colour. Type 1 gives obligatory, the
        // red drawable and red colour.
        if ((dirtyFlags & 0x2280L) != 0) {
            // tag type 2 is shown as elective, other non-promotion types as obligatory
            boolean isElective = tagTypeGet == 2;
            if ((dirtyFlags & 0x2000L) != 0) {
                dirtyFlags |= isElective ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x200L) != 0) {
                dirtyFlags |= isElective ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x80L) != 0) {
                dirtyFlags |= isElective ? 0x100000L : 0x80000L;
            }
            tagTypeLabel = (dirtyFlags & 0x2000L) != 0
                    ? tagText.getResources().getString(isElective ? R.string.elective : R.string.obligatory)
                    : null;
            tagTypeBackground = (dirtyFlags & 0x200L) != 0
                    ? AppCompatResources.getDrawable(tagText.getContext(),
                    isElective ? R.drawable.shape_learn_tag_blue : R.drawable.shape_learn_tag_red) : null;
            if ((dirtyFlags & 0x80L) != 0) {
                tagTypeColor = isElective ? ViewDataBinding.getColorFromResource(tagText, R.color.tag_blue)
                        : ViewDataBinding.getColorFromResource(tagText, R.color.tag_red);
            } else {
                tagTypeColor = 0;
            }
        } else {
            tagTypeLabel = null;
            tagTypeBackground = null;
            tagTypeColor = 0;
        }

        long tagFlags = dirtyFlags & 0x51L;
        String tagLabel;
        Drawable tagBackground;
        int tagColor;
        // For promotion, the orange colour, orange drawable and promote string replace all three
        // values. Otherwise the elective or obligatory values from above are used.
        if (tagFlags != 0) {
            tagColor = isPromote ? ViewDataBinding.getColorFromResource(tagText, R.color.tag_orange) : tagTypeColor;
            tagBackground = isPromote
                    ? AppCompatResources.getDrawable(tagText.getContext(), R.drawable.shape_learn_tag_orange)
                    : tagTypeBackground;
            tagLabel = isPromote ? tagText.getResources().getString(R.string.promote) : tagTypeLabel;
        } else {
            tagBackground = null;
            tagLabel = null;
            tagColor = 0;
        }

        // Each view is written only when its mask matched, using the values computed above.
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, itemStatusGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, itemSubtitleGet);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.itemContainer.setOnClickListener(itemClickListener);
        }
        // Background, text, colour and visibility all come from the same tag type reading and are
        // applied in one step.
        if (tagFlags != 0) {
            ViewBindingAdapter.setBackground(this.tagText, tagBackground);
            TextViewBindingAdapter.setText(this.tagText, tagLabel);
            this.tagText.setTextColor(tagColor);
            this.tagText.setVisibility(tagVisibility);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, itemScoreString);
            this.scoreText.setVisibility(scoreVisibility);
        }
        // The divider is VISIBLE only while the item's loading flag is true.
        if ((dirtyFlags & 0x49L) != 0) {
            this.divider.setVisibility(dividerVisibility);
        }
    }
}
