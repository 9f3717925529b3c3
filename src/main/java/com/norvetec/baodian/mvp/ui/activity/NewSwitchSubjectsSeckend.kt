/*
 * Subject picker screen whose state lives in SwitchSubjectsPresenter. onCreate finds the views the
 * presenter works with, creates the presenter and lets it read the intent. The presenter drives
 * the screen through the public view fields, setActionVisibility and setTitleText. The action
 * button opens a selection dialog showing the current subject's name.
 */
package com.norvetec.baodian.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.feedback.SelectDialogHost
import app.feedback.SwitchSubjectsPresenter
import com.norvetec.baodian.R

class NewSwitchSubjectsSeckend : FragmentActivity() {
    lateinit var presenter: SwitchSubjectsPresenter
    lateinit var singleClassView: TextView
    lateinit var childRecyclerView: RecyclerView
    lateinit var gridHeader: View
    private lateinit var actionView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_switch_subjects_seckend)
        singleClassView = requireViewById(R.id.single_class)
        childRecyclerView = requireViewById(R.id.child_recycler)
        gridHeader = requireViewById(R.id.grid_header)
        actionView = requireViewById(R.id.action_btn)
        // The lambda reads presenter only when clicked, which is after onCreate assigns it below,
        // so wiring the button first is fine.
        actionView.setOnClickListener { SelectDialogHost(this).show(SwitchSubjectsPresenter.getSubjectModel(presenter).ar.name) }
        presenter = SwitchSubjectsPresenter(this)
        // Called only after every view field is set, so any view the presenter touches has already
        // been found.
        presenter.loadIntentData()
    }

    fun setActionVisibility(visibility: Int) {
        actionView.visibility = visibility
    }

    fun setTitleText(title: String) {
        requireViewById<TextView>(R.id.title_text).text = title
    }
}
