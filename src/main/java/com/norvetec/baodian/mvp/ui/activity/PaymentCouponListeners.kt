/*
 * Listeners and observers for the coupon list screen; each holds that activity and reaches its
 * adapter and view model. Back and confirm both close the screen through
 * PaymentCouponListActivity.setBack. Tapping a row checks that coupon in the view model, and the
 * selectedCoupon update then makes the list redraw its check marks. Tapping a row's rule view
 * shows that coupon's rule, and the observers push the loaded list into the adapter and show load
 * errors as a toast.
 */
package com.norvetec.baodian.mvp.ui.activity

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.AdapterView
import androidx.lifecycle.Observer
import app.ui.listener.ItemClickListener
import com.blankj.utilcode.util.ToastUtils
import com.norvetec.baodian.R
import com.norvetec.baodian.entity.PaymentCouponItemBean

/** Closes the coupon list through setBack, with the checked coupon as its result. */
open class BackClickListener(@JvmField val activity: PaymentCouponListActivity) : View.OnClickListener {
    override fun onClick(v: View) = PaymentCouponListActivity.setBack(activity)
}

/**
 * Confirm behaves exactly like back, because it inherits onClick unchanged.
 */
class ConfirmClickListener(activity: PaymentCouponListActivity) : BackClickListener(activity)

class RuleClickListener(@JvmField val activity: PaymentCouponListActivity) : View.OnClickListener {
    override fun onClick(v: View) = showRule(activity, activity.getString(R.string.coupon_rules))

    companion object {
        // A plain dialog whose one button only closes it; it serves both the general rules text
        // and a single coupon's rule.
        fun showRule(activity: Activity, rule: String) {
            AlertDialog.Builder(activity).setTitle("使用规则").setMessage(rule).setPositiveButton("知道了", null).show()
        }
    }
}

class AdapterItemListener(@JvmField val activity: PaymentCouponListActivity) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        // Only a row's rule view reacts; taps on any other child id handed to the adapter are
        // ignored.
        if (view.id == R.id.coupon_rule_tv) RuleClickListener.showRule(activity, activity.adapter.getItem(position).rule)
    }
}

class ListItemClickListener(@JvmField val activity: PaymentCouponListActivity) : AdapterView.OnItemClickListener {
    /**
     * Marks the tapped coupon in place; the marks appear once SelectedCouponObserver refreshes the
     * adapter.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = activity.viewModel.checkCoupon(activity.adapter.getItem(position))
}

class CouponListObserver(@JvmField val activity: PaymentCouponListActivity) : Observer<List<PaymentCouponItemBean>> {
    /**
     * setData replaces the adapter's contents instead of appending to them.
     */
    override fun onChanged(coupons: List<PaymentCouponItemBean>) = activity.adapter.setData(coupons)
}

class SelectedCouponObserver(@JvmField val activity: PaymentCouponListActivity) : Observer<PaymentCouponItemBean> {
    /**
     * The changed isInit flags are already on the beans, so a redraw is all that is needed.
     */
    override fun onChanged(coupon: PaymentCouponItemBean) = activity.adapter.notifyDataSetChanged()
}

class ErrorMessageObserver(@JvmField val activity: PaymentCouponListActivity) : Observer<String> {
    override fun onChanged(message: String) = ToastUtils.showShort(message)
}
