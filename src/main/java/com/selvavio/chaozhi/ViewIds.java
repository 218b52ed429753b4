package com.selvavio.chaozhi;

/**
 * Ids of the views that the main screen and the user tab look up, taken from the shared R.
 */
public final class ViewIds {
    public static final int navigation = R.id.navigation;
    public static final int name = R.id.name;
    public static final int avatar = R.id.avatar;
    public static final int recyclerView = R.id.recyclerView;
    public static final int userInfoLayout = R.id.userInfoLayout;
}
