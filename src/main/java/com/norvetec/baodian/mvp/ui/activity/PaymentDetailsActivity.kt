/*
 * Checkout screen. The view model builds a page bean from the intent's product name and price plus
 * the user's coupon count, and the page redraws each time that bean is published. Tapping the
 * coupon row opens the coupon list for a result. The returned type and amount go to applyCoupon,
 * which recomputes the price.
 */
package com.norvetec.baodian.mvp.ui.activity

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.norvetec.baodian.R
import com.norvetec.baodian.mvp.viewmodel.PaymentDetailsViewModel

class PaymentDetailsActivity : BaseActivityB<PaymentDetailsViewModel>() {

    override fun providerVMClass() = PaymentDetailsViewModel::class.java

    override fun initView() = setContentView(R.layout.activity_payment_details)

    override fun initData() {
        // A missing price extra gives 0.0, so the price then shows as ¥0.00.
        viewModel.loadData(this, intent.getStringExtra("productName") ?: "", intent.getDoubleExtra("price", 0.0))
    }

    override fun setListener() {
        requireViewById<View>(R.id.coupon_row).setOnClickListener {
            startActivityForResult(Intent(this, PaymentCouponListActivity::class.java), REQUEST_COUPON)
        }
    }

    override fun startObserve() {
        viewModel.pageData.observe(this) {
            requireViewById<TextView>(R.id.product_name).text = it.productName
            requireViewById<TextView>(R.id.coupon_row).text = it.couponText.get()
            requireViewById<TextView>(R.id.pay_price).text = it.payPrice.get()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_COUPON) {
            // Applied for any result code; when no data comes back, the type is null and the
            // amount 0.0, so the full price is kept.
            viewModel.applyCoupon(data?.getStringExtra("type"), data?.getDoubleExtra("data", 0.0) ?: 0.0)
        }
    }

    companion object {
        /**
         * Request code that marks results coming back from the coupon list.
         */
        const val REQUEST_COUPON = 1
    }
}
