/*
 * Opens the settings screen and binds a view model that carries no state of its own; start() does
 * nothing for a null context.
 */
package com.selvavio.chaozhi.module.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.selvavio.chaozhi.binding.SettingBindingBase
import com.selvavio.chaozhi.module.setting.viewmodel.SettingViewModel
import com.zenrodex.mantis.R

/**
 * The settings screen (activity_setting) showing a SettingViewModel.
 */
class SettingActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<SettingBindingBase>(this, R.layout.activity_setting)
        // A new SettingViewModel is made on every onCreate, so a recreated activity binds a fresh
        // one.
        binding.setViewModel(SettingViewModel())
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, SettingActivity::class.java))
        }
    }
}
