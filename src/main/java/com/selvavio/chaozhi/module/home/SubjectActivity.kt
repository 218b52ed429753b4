/*
 * Lists subjects in a vertical list and lets the user pick one. The adapter inflates item_subject
 * for each row and turns each SubjectsResponse into a TitleViewModel. The row whose id equals the
 * saved subject id is marked selected. One getSubjects request in onCreate fills the adapter on
 * success or shows the error text as a toast. A tap runs pick, which saves the id, sets the result
 * and finishes.
 */
package com.selvavio.chaozhi.module.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.libra.base.BaseAdapter
import com.libra.base.BaseViewHolder
import com.libra.base.BaseXmlModel
import com.libra.http.ApiException
import com.libra.utils.toast
import com.selvavio.chaozhi.api.response.SubjectsResponse
import com.selvavio.chaozhi.data.ApiClient
import com.selvavio.chaozhi.data.SessionManager
import com.selvavio.chaozhi.module.home.viewmodel.TitleViewModel
import com.zenrodex.mantis.R
import io.reactivex.functions.Consumer

/**
 * Lists the API's subjects with the saved one selected. Picking one saves it and returns it as
 * the extra "subjectId" (RESULT_OK) to the activity that started this one for request 1111.
 */
class SubjectActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_subject)
        val adapter = object : BaseAdapter() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_subject, parent, false)
                return object : BaseViewHolder(binding) {
                    override fun initXmlModel(data: Any?, position: Int): BaseXmlModel {
                        val subject = data as SubjectsResponse
                        return TitleViewModel().apply {
                            title.set(subject.name)
                            // With no saved subject the saved id is -1, so no row is selected
                            // unless a subject has id -1.
                            selected.set(subject.id == SessionManager.instance.getSubjectId())
                            // Each listener captures its own row's subject id.
                            clickListener = View.OnClickListener { pick(subject.id) }
                        }
                    }
                }
            }
        }
        // !! fails at once if the layout has no subjectRecycler.
        val recycler = findViewById<RecyclerView>(R.id.subjectRecycler)!!
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter

        val request = ApiClient.instance.getSubjects()
        request.onSuccess(Consumer<ArrayList<SubjectsResponse>> { adapter.setData(it) })
        request.onError(Consumer<ApiException> { error -> toast(error.message) })
        request.subscribe()
    }

    private fun pick(subjectId: Int) {
        // The id is saved before finishing, so the caller can also read it from SessionManager.
        SessionManager.instance.setSubjectId(subjectId)
        setResult(Activity.RESULT_OK, Intent().putExtra("subjectId", subjectId))
        finish()
    }

    companion object {
        fun start(activity: Activity) {
            // Needs an Activity because the result comes back through startActivityForResult.
            // BaseHomeActivity.onActivityResult then passes it to every tab fragment.
            activity.startActivityForResult(Intent(activity, SubjectActivity::class.java), 1111)
        }
    }
}
