/*
 * Payment result screen. It shows a loading dialog and has PaySuccessViewModel poll the order
 * status, then redraws the title and empty notice each time a result bean is published.
 */
package com.norvetec.baodian.mvp.ui.activity

import android.view.View
import android.widget.TextView
import app.model.RequestApi
import com.norvetec.baodian.R
import com.norvetec.baodian.mvp.viewmodel.PaySuccessViewModel

class PaySuccessActivity : BaseActivityB<PaySuccessViewModel>() {

    override fun providerVMClass() = PaySuccessViewModel::class.java

    override fun initView() = setContentView(R.layout.activity_pay_success)

    override fun initData() {
        viewModel.activity = this
        // model is lateinit in the view model, so it must be set before queryPayStatus runs.
        viewModel.model = RequestApi.get(this)
        showLoading()
        viewModel.queryPayStatus(intent.getStringExtra("orderId") ?: "")
    }

    override fun startObserve() {
        viewModel.payResultData.observe(this) {
            requireViewById<TextView>(R.id.pay_title).text = it.title.get()
            requireViewById<View>(R.id.pay_empty).visibility = if (it.showEmpty.get()) View.VISIBLE else View.GONE
        }
    }
}
