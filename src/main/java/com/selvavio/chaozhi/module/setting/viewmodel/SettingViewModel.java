package com.selvavio.chaozhi.module.setting.viewmodel;

import com.libra.base.BaseViewModel;

/**
 * View model of the settings screen. The screen binds it as it is; it holds no settings of its own.
 */
public class SettingViewModel extends BaseViewModel {
}
