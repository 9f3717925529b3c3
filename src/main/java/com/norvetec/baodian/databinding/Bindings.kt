/*
 * Binding classes that look up their screen's or row's views by id once, at construction, so a
 * missing view fails when the binding is created rather than on first use. The screen bindings
 * only expose their views. The coupon row binding also draws its bean, which CommonListDBAdapter
 * passes to it through setVariable under BR.item.
 */
package com.norvetec.baodian.databinding

import android.view.View
import android.widget.*
import androidx.databinding.ViewDataBinding
import com.norvetec.baodian.BR
import com.norvetec.baodian.R
import com.norvetec.baodian.entity.PaymentCouponItemBean

class ActivityPaymentCouponListBinding(root: View) : ViewDataBinding(root) {
    @JvmField val backBtn: Button = root.requireViewById(R.id.back_btn)
    @JvmField val confirmBtn: Button = root.requireViewById(R.id.confirm_btn)
    @JvmField val ruleBtn: Button = root.requireViewById(R.id.rule_btn)
    @JvmField val listData: ListView = root.requireViewById(R.id.list_data)
}

class ItemPaymentCouponBinding(root: View) : ViewDataBinding(root) {
    private val couponName: TextView = root.requireViewById(R.id.coupon_name)

    /** Shows the coupon's name, marked while it is the checked one. */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        // Any other id is reported as not handled by returning false.
        if (variableId != BR.item) return false
        // The bound value must be a non-null PaymentCouponItemBean, or this cast throws.
        val item = value as PaymentCouponItemBean
        // isInit is the checked flag that PaymentCouponListViewModel.checkCoupon sets on the
        // tapped coupon alone, so a coupon named A shows as "✔ A" while checked and as "A"
        // otherwise.
        couponName.text = if (item.isInit) "✔ ${item.name}" else item.name
        return true
    }
}

class ActivityAnswerFeedBackBinding(root: View) : ViewDataBinding(root) {
    @JvmField val answerFanKuiList: ListView = root.requireViewById(R.id.answerFanKuiList)
    @JvmField val talkList: ListView = root.requireViewById(R.id.talkList)
    @JvmField val commitFeedback: Button = root.requireViewById(R.id.commitFeedback)
    @JvmField val commitFeedbackagain: Button = root.requireViewById(R.id.commitFeedbackagain)
}
