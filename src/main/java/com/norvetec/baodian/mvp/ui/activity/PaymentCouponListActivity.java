/*
 * Shows the user's payment coupons in a data-bound list and hands the chosen coupon back to the
 * screen that opened it. The layout is bound in initView, the adapter is built in initData before
 * the view model loads coupons, and startObserve reacts to the coupon list, the selected coupon
 * and errors. setListener reads both the binding and the adapter, so it needs initView and
 * initData to have run first. Leaving by the back button or the back key both go through setBack,
 * which packs the checked coupon into the result.
 */
package com.norvetec.baodian.mvp.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.StringUtils;
import com.norvetec.baodian.R;
import com.norvetec.baodian.databinding.ActivityPaymentCouponListBinding;
import com.norvetec.baodian.entity.PaymentCouponItemBean;
import com.norvetec.baodian.mvp.ui.adapter.video_list_adapter.CommonListDBAdapter;
import com.norvetec.baodian.mvp.viewmodel.PaymentCouponListViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 支付优惠券列表
 */
public final class PaymentCouponListActivity extends BaseActivityB<PaymentCouponListViewModel> {
    @NotNull
    public CommonListDBAdapter<PaymentCouponItemBean> adapter;
    @NotNull
    public ActivityPaymentCouponListBinding binding;
    public HashMap<Integer, View> findViewCache;

    /**
     * 供监听器调用私有的 setBack()
     */
    public static void setBack(PaymentCouponListActivity activity) {
        activity.setBack();
    }
    
    @NotNull
    public final CommonListDBAdapter<PaymentCouponItemBean> getAdapter() {
        return adapter;
    }
    
    public final void setAdapter(@NotNull
    CommonListDBAdapter<PaymentCouponItemBean> adapter) {
        this.adapter = adapter;
    }
    
    @NotNull
    public final ActivityPaymentCouponListBinding getBinding() {
        return binding;
    }
    
    public final void setBinding(@NotNull
    ActivityPaymentCouponListBinding binding) {
        this.binding = binding;
    }
    
    @Override
    public void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_coupon_list);
    }
    
    @Override
    public void setListener() {
        binding.backBtn.setOnClickListener(new BackClickListener(this));
        binding.confirmBtn.setOnClickListener(new ConfirmClickListener(this));
        binding.ruleBtn.setOnClickListener(new RuleClickListener(this));
        // Taps on item child views listed in initListView arrive here, separate from whole-row
        // clicks.
        adapter.setOnItemChildClickListener(new AdapterItemListener(this));
        binding.listData.setOnItemClickListener(new ListItemClickListener(this));
    }
    
    @Override
    public void initData() {
        initListView();
        // Loading starts only after the adapter exists, so coupon-list updates always have a list
        // to fill.
        getViewModel().loadData(this);
    }
    
    @Override
    public void startObserve() {
        super.startObserve();
        getViewModel().getCouponList().observe(this, new CouponListObserver(this));
        getViewModel().getSelectedCoupon().observe(this, new SelectedCouponObserver(this));
        getViewModel().getErrorMessage().observe(this, new ErrorMessageObserver(this));
    }
    
    @Override
    @Nullable
    public Class<PaymentCouponListViewModel> providerVMClass() {
        return PaymentCouponListViewModel.class;
    }
    
    /**
     * 初始化列表适配器
     */
    private final void initListView() {
        // 需要响应点击的子控件
        ArrayList<Integer> childIds = new ArrayList<>();
        // Only the rule text view in each row is registered for child clicks, so only it reaches
        // the adapter's child listener.
        childIds.add(R.id.coupon_rule_tv);
        adapter = new CommonListDBAdapter<>(this, R.layout.item_payment_coupon, new ArrayList<>(), childIds);
        ListView listData = binding.listData;
        listData.setAdapter(adapter);
    }
    
    /**
     * 设置返回结果并关闭页面
     */
    private final void setBack() {
        // With no coupon checked, the result code is 300 and no coupon data is returned.
        if (getViewModel().getCheckedCoupon().isInit()) {
            double discountNum = getViewModel().getCheckedCoupon().getDiscountNum();
            double moneyDel = getViewModel().getCheckedCoupon().getMoneyDel();
            String couponID = getViewModel().getCheckedCoupon().getCouponID();
            String couponUserID = getViewModel().getCheckedCoupon().getCouponUserID();
            String type;
            // 折扣为10（不打折）且有减免金额时按减免金额返回，无减免金额时按折扣返回
            if (discountNum == 10.0 && moneyDel > 0) {
                type = "delMoney";
            } else if (moneyDel == 0.0) {
                type = "discount";
                // The discount value is sent in the same "data" extra used for the deduction
                // amount.
                moneyDel = discountNum;
            } else {
                type = "";
                moneyDel = 0.0;
            }
            if (!StringUtils.isEmpty(type)) {
                Intent intent = new Intent();
                intent.putExtra("type", type);
                intent.putExtra("data", moneyDel);
                intent.putExtra("couponID", couponID);
                intent.putExtra("couponIDPay", couponUserID);
                setResult(100, intent);
            } else {
                setResult(300);
            }
            finish();
        } else {
            setResult(300);
            finish();
        }
    }
    
    @Override
    public boolean onKeyDown(int keyCode, @NotNull
    KeyEvent event) {
        // Only the first back press, not auto-repeats, goes through setBack. Returning true stops
        // the default back handling, so the result set there stands.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            setBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    
    public PaymentCouponListActivity() {
        super();
    }
    
    @Override
    public void clearFindViewByIdCache() {
        if (findViewCache != null) {
            findViewCache.clear();
        }
    }
    
    @Override
    public View findCachedViewById(int viewId) {
        if (findViewCache == null) {
            findViewCache = new HashMap<>();
        }
        // A lookup that found nothing is stored as null, and get returns null for it, so the next
        // call searches the view tree again.
        View view = findViewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            findViewCache.put(viewId, view);
        }
        return view;
    }
}
