/*
 * Shows the activity_my_data_library layout through data binding, with no variables set on it. The
 * static start opens the screen from any context and does nothing when the context is null.
 */
package com.selvavio.chaozhi.module.datalibrary

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.zenrodex.mantis.R

/**
 * The data-library screen (activity_my_data_library).
 */
class MyDataLibraryActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_my_data_library)
    }

    companion object {
        fun start(context: Context?) {
            context?.startActivity(Intent(context, MyDataLibraryActivity::class.java))
        }
    }
}
