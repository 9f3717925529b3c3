/*
 * Login screen that gives its view model the activity, then asks it to load agreement texts using
 * the intent's tag and flag extras, each 0 when absent.
 */
package com.norvetec.baodian.mvp.ui.activity

import com.norvetec.baodian.mvp.viewmodel.NewLoginViewModel

class NewLoginActivity : BaseActivityB<NewLoginViewModel>() {

    override fun providerVMClass() = NewLoginViewModel::class.java

    override fun initData() {
        viewModel.activity = this
        viewModel.loadAgreement(intent.getIntExtra("tag", 0), intent.getIntExtra("flag", 0))
    }
}
