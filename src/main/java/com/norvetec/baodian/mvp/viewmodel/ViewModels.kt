/*
 * View models for the screens above. Each starts a RequestApi call, usually moved to the main
 * thread by RequestApi.onMain, and publishes the result through LiveData or hands it to a callback
 * class that receives the view model and any shared Ref holders. Several view models hold a
 * lateinit activity, which the activity sets before the first load. PaySuccessViewModel polls on a
 * timer, and the two payment view models keep coupon state and compute prices.
 */
package com.norvetec.baodian.mvp.viewmodel

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.cache.disk.UserInfoManager
import app.log.AppLog
import app.model.RequestApi
import app.viewmodel.callbacks.*
import com.norvetec.baodian.entity.*
import com.norvetec.baodian.mvp.ui.activity.*
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

class LiveReviewPlayViewModel : ViewModel() {
    /**
     * Set by the activity in initData before loadData, which uses it at once.
     */
    lateinit var activity: LiveReviewPlayActivity
    val uiData = MutableLiveData<LiveReviewPlayUiBean>()
    val liveListData = MutableLiveData<ArrayList<String>>()

    fun loadData(liveID: String, imgUrl: String) {
        // Passed on as a mutable Ref holder, so its element can be read or replaced through the
        // holder.
        val imgRef = Ref.ObjectRef<String>().apply { element = imgUrl }
        activity.showLoading()
        RequestApi.onMain(RequestApi.get(activity).getReviewList(liveID).map { it.data }).subscribe(ReviewListConsumer(this, imgRef), {
            // On failure the loading dialog is closed and the error is only logged.
            activity.dismissLoading()
            AppLog.print("review list failed: $it")
        })
    }
}

class MainViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context get() = getApplication()
    val uiData = MutableLiveData<HomeUiBean>()
    val personalData = MutableLiveData<PersonalUiBean>()
    /**
     * Read from UserInfoManager on every access.
     */
    val accountNumber: String get() = UserInfoManager.instance.userId
    var classInfo = ClassInfo()

    fun loadData() {
        val requestApi = RequestApi.get(context)
        val user = UserInfoManager.instance.userLoginInfo
        // Hot events and personal info are requested independently; neither waits for the other.
        RequestApi.onMain(requestApi.getHotEvents(user.appID)).subscribe(
                { uiData.value = HomeUiBean().apply { hotEventsDatas.value = it.data } },
                AppLog.requestError)
        requestApi.getPersonalInfo(user.guid)
                .doOnNext { classInfo = it.data.classInfo }
                .flatMap(PersonalInfoMapper(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ personalData.value = it }, AppLog.requestError)
    }
}

class NewLoginViewModel : ViewModel() {
    lateinit var activity: NewLoginActivity

    /**
     * Default link texts; both holders go to AgreementConsumer together with tag and flag.
     */
    val usageAgreement = Ref.ObjectRef<String>().apply { element = "《用户协议》" }
    val privacyAgreement = Ref.ObjectRef<String>().apply { element = "《隐私政策》" }

    fun loadAgreement(tag: Int, flag: Int) {
        RequestApi.onMain(RequestApi.get(activity).getAgreement(tag))
                .subscribe(AgreementConsumer(this, tag, flag, usageAgreement, privacyAgreement), AppLog.requestError)
    }
}

class PaySuccessViewModel : ViewModel() {
    lateinit var activity: PaySuccessActivity
    lateinit var model: RequestApi
    val compositeDisposable = CompositeDisposable()
    val payResultData = MutableLiveData<PayResultUIBean>()

    fun queryPayStatus(orderId: String) {
        // One counter box, shared by the query function and the result consumer.
        val time = Ref.LongRef()
        // interval(0, 1s).take(5) emits 0 at once and then 1 to 4 a second apart, so there are at
        // most five status queries over four seconds; the disposable is kept so that onCleared can
        // stop them.
        compositeDisposable.add(Observable.interval(0, 1, TimeUnit.SECONDS).take(5)
                .flatMap(PayStatusQueryFunction(this, time, orderId))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PayResultConsumer(this, time, orderId), AppLog.requestError))
    }

    /**
     * Publishes a success bean with the order id in its title and closes the loading dialog that
     * PaySuccessActivity opened.
     */
    fun showPaySuccess(orderId: String) {
        payResultData.value = PayResultUIBean().apply {
            title.set("支付成功，订单号：$orderId")
            showRightBtn.set(true)
        }
        activity.dismissLoading()
    }

    override fun onCleared() {
        // Stops any polling still running when the view model goes away.
        compositeDisposable.clear()
    }
}

class PaymentCouponListViewModel : ViewModel() {
    val couponList = MutableLiveData<List<PaymentCouponItemBean>>()
    val selectedCoupon = MutableLiveData<PaymentCouponItemBean>()
    val errorMessage = MutableLiveData<String>()

    /**
     * An empty bean until a coupon is tapped.
     */
    var checkedCoupon = PaymentCouponItemBean()

    fun loadData(context: Context) {
        // A failure becomes a message in errorMessage instead of an exception; a successful list
        // replaces any earlier one.
        RequestApi.onMain(RequestApi.get(context).getCoupons(UserInfoManager.instance.userId))
                .subscribe({ couponList.value = it.data }, { errorMessage.value = "优惠券加载失败：${it.message}" })
    }

    fun checkCoupon(coupon: PaymentCouponItemBean) {
        // Compared by identity, so only the tapped bean is marked; if that bean is not in the
        // current list, every mark is cleared.
        couponList.value?.forEach { it.isInit = it === coupon }
        checkedCoupon = coupon
        selectedCoupon.value = coupon
    }
}

class PaymentDetailsViewModel : ViewModel() {
    val pageData = MutableLiveData<PaymentPageUIBean>()

    fun loadData(context: Context, productName: String, price: Double) {
        val detailsBean = Ref.ObjectRef<PaymentPageUIBean>()
        detailsBean.element = PaymentPageUIBean(productName, price)
        // Only the number of coupons is used, and it becomes the count shown on the page.
        RequestApi.onMain(RequestApi.get(context).getCoupons(UserInfoManager.instance.userId).map { it.data.size })
                .subscribe(PaymentRefreshConsumer(this, detailsBean), PaymentErrorConsumer(this, detailsBean))
    }

    fun updatePageBean(bean: PaymentPageUIBean, usableCount: Int) {
        // For example, 3 gives "3张优惠券可用" and 0 gives "暂无可用优惠券".
        bean.couponText.set(if (usableCount > 0) "${usableCount}张优惠券可用" else "暂无可用优惠券")
        bean.payPrice.set(formatPrice(bean.price))
    }

    fun applyCoupon(type: String?, data: Double) {
        // Does nothing until the page bean has been published.
        val bean = pageData.value ?: return
        // delMoney subtracts the amount, and discount multiplies by amount/10. On a 50.0 price,
        // delMoney 10.0 gives ¥40.00 and discount 9.0 gives ¥45.00; any other type, null included,
        // keeps the full price.
        bean.payPrice.set(formatPrice(when (type) {
            "delMoney" -> bean.price - data
            "discount" -> bean.price * data / 10
            else -> bean.price
        }))
        // Setting the same bean again makes observers redraw the new price.
        pageData.value = bean
    }

    /**
     * Two decimals in the default locale, so 24.5 gives "¥24.50".
     */
    private fun formatPrice(price: Double) = "¥%.2f".format(price)
}
