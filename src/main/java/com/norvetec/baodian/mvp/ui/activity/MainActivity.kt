/*
 * Home screen that holds HomeFragment in its content area. It asks the activity-scoped
 * MainViewModel to load data once and redraws the personal block whenever personalData changes.
 * HomeFragment observes the same view model for hot events. onAdClick only logs the tapped event's
 * id and sign.
 */
package com.norvetec.baodian.mvp.ui.activity

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.log.AppLog
import com.norvetec.baodian.R
import com.norvetec.baodian.entity.HotEventBean
import com.norvetec.baodian.entity.PersonalUiBean
import com.norvetec.baodian.mvp.ui.fragment.HomeFragment
import com.norvetec.baodian.mvp.viewmodel.MainViewModel

class MainActivity : BaseActivityB<MainViewModel>() {

    override fun providerVMClass() = MainViewModel::class.java

    override fun initView() {
        setContentView(R.layout.activity_main)
        // Replace rather than add, so main_content holds a single fragment even when the activity
        // is recreated and initView runs again.
        supportFragmentManager.beginTransaction().replace(R.id.main_content, HomeFragment()).commit()
    }

    override fun initData() = viewModel.loadData()

    override fun startObserve() = viewModel.personalData.observe(this, ::showPersonal)

    /**
     * Copies each observable value of the bean into its view. The whole block's visibility follows
     * userInfoVisible, and the end time's visibility follows isShowClass.
     */
    private fun showPersonal(bean: PersonalUiBean) {
        requireViewById<View>(R.id.personal_block).visibility = if (bean.userInfoVisible.get()) View.VISIBLE else View.GONE
        requireViewById<TextView>(R.id.personal_nick).text = bean.nickName.get()
        requireViewById<TextView>(R.id.personal_account).text = bean.accountNumber.get()
        requireViewById<TextView>(R.id.personal_class).apply {
            text = bean.currentClass.get()
            setBackgroundColor(bean.bgColour.get())
            setTextColor(bean.textColour.get())
        }
        requireViewById<TextView>(R.id.personal_end_time).apply {
            text = bean.endTime.get()
            visibility = if (bean.isShowClass.get()) View.VISIBLE else View.GONE
        }
        requireViewById<ImageView>(R.id.personal_buy).setImageResource(bean.buyIcon.get())
    }

    fun onAdClick(bean: HotEventBean) = AppLog.print("ad click: ${bean.id} ${bean.innerSign}")
}
