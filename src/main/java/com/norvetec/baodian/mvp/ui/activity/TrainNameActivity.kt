/*
 * Form screen. On submit it hands the name and ID number fields to InvoicePopupPresenter, and the
 * invoice button opens that presenter's popup with the clicked view.
 */
package com.norvetec.baodian.mvp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import app.feedback.InvoicePopupPresenter
import com.norvetec.baodian.R

class TrainNameActivity : FragmentActivity() {
    lateinit var userName: EditText
    lateinit var idCard: EditText
    lateinit var presenter: InvoicePopupPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_train_name)
        userName = requireViewById(R.id.user_name)
        idCard = requireViewById(R.id.id_card)
        presenter = InvoicePopupPresenter(this)
        // Text is read when the button is tapped, so the presenter gets whatever the fields hold
        // at that moment.
        requireViewById<View>(R.id.submit_btn).setOnClickListener { presenter.submitInvoiceInfo(userName.text.toString(), idCard.text.toString()) }
        requireViewById<View>(R.id.invoice_btn).setOnClickListener(presenter::showInvoicePopup)
    }
}
