/*
 * Account tab: a header with the user's avatar and phone number over a three-column grid of menu
 * entries. Each time the fragment resumes or is shown again, refreshData loads the user info for a
 * signed-in session only, binds the header and rebuilds menuItems. It then chains a notification
 * request whose counts set unread dots on two entries and are posted on EventBus. menuItems is the
 * one list handed to the adapter, so entries are cleared and re-added in place rather than
 * replaced. Views come from an id cache that onDestroyView clears.
 */
package com.zenrodex.mantis.module.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.selvavio.chaozhi.ViewIds;
import com.selvavio.chaozhi.api.bean.NotifyBean;
import com.selvavio.chaozhi.api.bean.PurchaseBean;
import com.selvavio.chaozhi.api.bean.UserBean;
import com.selvavio.chaozhi.binding.FrameViewBindingBase;
import com.selvavio.chaozhi.binding.SuperRecyclerBindingBase;
import com.selvavio.chaozhi.data.ApiClient;
import com.selvavio.chaozhi.data.SessionManager;
import com.selvavio.chaozhi.event.MessageEvent;
import com.selvavio.chaozhi.module.datalibrary.MyDataLibraryActivity;
import com.selvavio.chaozhi.module.home.viewmodel.AvatarViewModel;
import com.selvavio.chaozhi.module.setting.SettingActivity;
import com.selvavio.chaozhi.module.web.WebActivity;
import com.zenrodex.mantis.R;
import com.libra.base.BaseItemViewModel;
import com.libra.base.BaseListFragment;
import com.libra.http.ApiException;
import com.libra.http.ApiRequest;
import com.libra.superrecyclerview.SuperRecyclerView;
import com.libra.utils.ContextUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public final class MineFragment extends BaseListFragment<SuperRecyclerBindingBase> {
    public static final MineFragment.MineFragmentFactory FACTORY = new MineFragment.MineFragmentFactory();
    private HashMap cachedViews;
    /**
     * The order of this list is the grid order, and updateBadges finds entries in it by their
     * display name.
     */
    private final ArrayList<AvatarViewModel> menuItems = new ArrayList<>();

    /**
     * Static entry point used from the user-info success callback.
     */
    public static final void onUserLoaded(MineFragment fragment, UserBean user) {
        fragment.bindUser(user);
    }

    /**
     * Appends the six fixed entries without clearing menuItems. bindUser and onReload clear the
     * list beforehand, so bindUser's teacher entry stays at the front.
     */
    private final void buildMenuItems() {
        AvatarViewModel ordersItem = new AvatarViewModel();
        ordersItem.getAvatar().set(ContextCompat.getDrawable(this.getContext(), R.mipmap.my_icon_list_view));
        ordersItem.getName().set("课程订单");
        ordersItem.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View it) {
                // Opens the orders hash route in WebActivity with an empty title.
                WebActivity.Companion.start(MineFragment.this.getActivity(), "", "#/hybrid/orders/");
            }
        });
        menuItems.add(ordersItem);

        AvatarViewModel cacheItem = new AvatarViewModel();
        cacheItem.getAvatar().set(ContextCompat.getDrawable(this.getContext(), R.mipmap.my_icon_inbox_in));
        cacheItem.getName().set("我的缓存");
        cacheItem.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MyDataLibraryActivity.Companion.start(MineFragment.this.getActivity());
            }
        });
        menuItems.add(cacheItem);

        AvatarViewModel messageItem = new AvatarViewModel();
        messageItem.getAvatar().set(ContextCompat.getDrawable(this.getContext(), R.mipmap.my_icon_message));
        messageItem.getName().set("我的消息");
        messageItem.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WebActivity.Companion.start(MineFragment.this.getActivity(), "我的消息", "#/hybrid/message/");
            }
        });
        menuItems.add(messageItem);

        AvatarViewModel favoritesItem = new AvatarViewModel();
        favoritesItem.getAvatar().set(ContextCompat.getDrawable(this.getContext(), R.mipmap.my_icon_list_collection));
        favoritesItem.getName().set("我的收藏");
        favoritesItem.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WebActivity.Companion.start(MineFragment.this.getActivity(), "我的收藏", "#/hybrid/me/fav");
            }
        });
        menuItems.add(favoritesItem);

        AvatarViewModel serviceItem = new AvatarViewModel();
        serviceItem.getAvatar().set(ContextCompat.getDrawable(this.getContext(), R.mipmap.my_icon_telephone));
        serviceItem.getName().set("联系客服");
        serviceItem.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                FragmentActivity activity = MineFragment.this.getActivity();

                // The call permission is requested at tap time, and dialling starts only if it is
                // granted; a denial does nothing.
                RxPermissions permissions = new RxPermissions(activity);
                Observable<Boolean> request = permissions.request("android.permission.CALL_PHONE");
                request.subscribe(new Consumer<Boolean>() {
                    @Override
                    public final void accept(Boolean granted) {
                        if (granted) {
                            try {
                                // The number comes from a string resource. ACTION_CALL dials
                                // directly rather than opening the dialer, and any exception while
                                // starting it is printed and swallowed.
                                String phoneNum = MineFragment.this.getString(R.string.setting_phone);
                                Intent intent = new Intent("android.intent.action.CALL");

                                Uri uri = Uri.parse("tel:" + phoneNum);
                                intent.setData(uri);
                                MineFragment.this.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }

                    }
                });
            }
        });
        menuItems.add(serviceItem);

        AvatarViewModel settingsItem = new AvatarViewModel();
        settingsItem.getAvatar().set(ContextCompat.getDrawable(this.getContext(), R.mipmap.my_icon_setting_config));
        settingsItem.getName().set("设置");
        settingsItem.setClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                SettingActivity.Companion.start(MineFragment.this.getActivity());
            }
        });
        menuItems.add(settingsItem);
        // Setting the data here lets onReload refresh the grid without going through bindUser.
        getAdapter().setData(menuItems);
    }

    private final void bindUser(UserBean user) {
        Context context = this.getContext();
        // The avatar's current drawable is the placeholder, so the old image stays visible while
        // the new URL loads. A failed load falls back to the default portrait resource.
        Glide.with(context).load(user.getHead_img_url()).apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.my_head_portrait)).placeholder(((ImageView)this.findCachedViewById(ViewIds.avatar)).getDrawable()).into((ImageView)this.findCachedViewById(ViewIds.avatar));
        TextView nameView = (TextView)this.findCachedViewById(ViewIds.name);
        // The phone number, not a display name, fills the name field.
        nameView.setText(user.getPhone());
        // Cleared here so that the teacher entry added next is the first item and buildMenuItems
        // does not append a second set of six.
        this.menuItems.clear();
        final PurchaseBean purchase = user.getPurchase();
        // The head teacher entry only appears for buyers with a chat link.
        if (purchase.getIs_purchase() == 1 && purchase.getChat().size() > 0) {
            AvatarViewModel teacherItem = new AvatarViewModel();
            teacherItem.getAvatar().set(ContextCompat.getDrawable(this.getContext(), R.mipmap.my_icon_list_teacher));
            teacherItem.getName().set("我的班主任");
            teacherItem.setClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // The first chat link is read at tap time from the purchase captured when the
                    // user was bound.
                    PurchaseBean.ChatBean chatBean = purchase.getChat().get(0);
                    WebActivity.Companion.start(MineFragment.this.getActivity(), "我的班主任", chatBean.getChat_url());
                }
            });
            this.menuItems.add(teacherItem);
        }

        this.buildMenuItems();
        this.getAdapter().setData(this.menuItems);
    }

    private final void updateBadges(NotifyBean push) {
        int i = 0;

        // The loop stops at the first entry with this label; without a teacher entry this loop
        // changes nothing.
        for(int size = this.menuItems.size(); i < size; ++i) {
            AvatarViewModel item = this.menuItems.get(i);
            if ("我的班主任".equals(item.getName().get())) {
                // Any non-zero teacher count turns this dot on, while the message dot in the next
                // loop needs a count above zero.
                boolean teacherUnread = push.getTeacher_unread() != 0;

                item.getOnline().set(teacherUnread);
                break;
            }
        }

        i = 0;

        for(int size = this.menuItems.size(); i < size; ++i) {
            AvatarViewModel item = this.menuItems.get(i);
            if ("我的消息".equals(item.getName().get())) {
                boolean messageUnread = push.getMsg_unread() > 0;

                item.getOnline().set(messageUnread);
                break;
            }
        }

        // Unread messages and the service count go out on the default EventBus, and the adapter is
        // told to redraw so the changed dots appear.
        EventBus.getDefault().post(new MessageEvent(push.getMsg_unread(), push.getService_num()));
        getAdapter().notifyDataSetChanged();
    }

    public void refreshData() {
        // Signed out, nothing is requested and the grid keeps its last contents.
        if (SessionManager.Companion.getInstance().isLogin()) {
            final ApiRequest request = ApiClient.Companion.getInstance().getUserInfo();
            request.onSuccess(new Consumer<UserBean>() {
                @Override
                public final void accept(UserBean user) {
                    MineFragment.onUserLoaded(MineFragment.this, user);
                    // The notification request starts only after user info succeeds, so badges
                    // land on the list bindUser has just rebuilt; a failed user request skips it
                    // entirely.
                    ApiRequest notifyRequest = ApiClient.Companion.getInstance().getNotify("");
                    notifyRequest.onSuccess(new Consumer<NotifyBean>() {
                        @Override
                        public final void accept(NotifyBean notify) {
                            MineFragment.onNotifyLoaded(MineFragment.this, notify);
                        }
                    });
                    notifyRequest.onError(new Consumer<ApiException>() {
                        @Override
                        public final void accept(ApiException error) {
                            // The context is null once the fragment is detached, and the toast is
                            // skipped then.
                            Context context = MineFragment.this.getContext();
                            if (context != null) {
                                ContextUtils.toast(context, error.getMessage());
                            }

                        }
                    });
                    // The inner subscription is registered through addDisposable as well, like the
                    // outer one below.
                    MineFragment.this.addDisposable(notifyRequest.subscribe());
                }
            });
            request.onError(new Consumer<ApiException>() {
                @Override
                public final void accept(ApiException error) {
                    Context context = MineFragment.this.getContext();
                    if (context != null) {
                        ContextUtils.toast(context, error.getMessage());
                    }

                }
            });
            this.addDisposable(request.subscribe());
        }

    }

    public static final void onNotifyLoaded(MineFragment fragment, NotifyBean push) {
        fragment.updateBadges(push);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData() {
    }

    @Override
    public int getItemLayoutRes() {
        return R.layout.item_mine;
    }

    @Override
    public SuperRecyclerView getRecyclerView() {
        return (SuperRecyclerView)this.findCachedViewById(ViewIds.recyclerView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCachedViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The hidden flag is read from isHidden, and isAdded skips the refresh when the fragment
        // is no longer attached.
        if (this.isAdded() && !this.isHidden()) {
            this.refreshData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume covers returning to the activity, and onHiddenChanged covers tab switches,
        // since MainActivity adds the tabs once and hides them.
        this.refreshData();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((LinearLayout)this.findCachedViewById(ViewIds.userInfoLayout)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                WebActivity.Companion.start(MineFragment.this.getActivity(), "", "#/hybrid/me/info/");
            }
        });
    }

    @Override
    public BaseItemViewModel onBindItem(Object item, ViewDataBinding binding, int position) {
        if (item instanceof AvatarViewModel) {
            AvatarViewModel menuItem = (AvatarViewModel)item;
            // Position 2 gives number 3, and 3 % 3 is 0, so the third cell gets false; positions
            // 0, 1, 3 and 4 get true. Items that are not AvatarViewModel get a plain
            // BaseItemViewModel.
            int number = position + 1;
            // The last item of each row of three gets false.
            boolean visible = number % 3 != 0;

            menuItem.getVisible().set(visible);
            return menuItem;
        } else {
            return new BaseItemViewModel();
        }
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // Three columns, matching the modulus in onBindItem and the divisor in adjustItemSize.
        return new GridLayoutManager(this.getContext(), 3);
    }

    @Override
    public void onReload() {
        // Rebuilds only the six fixed entries; the teacher entry comes back on the next bindUser.
        super.onReload();
        this.menuItems.clear();
        this.buildMenuItems();
    }

    // Makes each grid cell a square a third of the screen wide.
    @Override
    public void adjustItemSize(ViewDataBinding binding) {
        // itemSize stays 0 when the context, resources or metrics are missing, and the cell is
        // then sized 0 by 0.
        int itemSize = 0;
        Context context = this.getContext();
        Resources resources = context != null ? context.getResources() : null;

        if (resources != null) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();
            if (displayMetrics != null) {
                int widthPixels = displayMetrics.widthPixels;
                Context spacingContext = this.getContext();
                if (spacingContext != null) {
                    // Two dp of spacing are subtracted before dividing. On a 1080-pixel-wide
                    // screen where 2 dp is 6 px, (1080 - 6) / 3 = 358 px per side; with no context
                    // here, the full width is divided, giving 360.
                    itemSize = ContextUtils.dp2px(spacingContext, 2.0F);
                }

                itemSize = (widthPixels - itemSize) / 3;
            }
        }

        // The cast assumes the item binding extends FrameViewBindingBase; width and height get the
        // same value, which makes the cell square.
        FrameViewBindingBase itemBinding = (FrameViewBindingBase)binding;
        FrameLayout container = itemBinding.frameContainer;
        if (container != null) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = itemSize;
            }
        }

        container = itemBinding.frameContainer;
        if (container != null) {
            ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.height = itemSize;
            }
        }
    }

    public void clearCachedViews() {
        HashMap views = this.cachedViews;
        if (views != null) {
            views.clear();
        }

    }

    /**
     * Returns null before the view is created or after it is destroyed, and caches nothing then. A
     * null lookup result is stored but reads back as a miss and is searched again.
     */
    public View findCachedViewById(int id) {
        if (this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    public static final class MineFragmentFactory {
        private MineFragmentFactory() {
        }

        public final MineFragment newInstance() {
            MineFragment fragment = new MineFragment();
            // The arguments are an empty bundle; the fragment takes no start parameters.
            fragment.setArguments(new Bundle());
            return fragment;
        }
    }
}
