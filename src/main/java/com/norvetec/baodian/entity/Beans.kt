/*
 * Holds two kinds of data. Response classes give every field a default, so a bean can be built
 * empty, and they nest their payload under data, rows or childs. UI beans hold ObservableField,
 * ObservableInt and ObservableBoolean values or LiveData, which view models fill and activities
 * read back each time the view model publishes a bean.
 */
package com.norvetec.baodian.entity

import androidx.databinding.*
import androidx.lifecycle.MutableLiveData
import java.io.Serializable


/**
 * Wraps a list payload; the default is a fresh empty list, never null.
 */
class ListBean<T>(val data: ArrayList<T> = arrayListOf())

data class NetBackBean(val status: Int = 0, val msg: String = "")

class HotEventBean(val id: Int = 0, val innerSign: String = "", val title: String = "")

class HomeUiBean {
    /**
     * MainViewModel fills this list, and HomeFragment draws one row per event from it.
     */
    val hotEventsDatas = MutableLiveData<List<HotEventBean>>()
}

/**
 * expireTime is 0 and className null when the response carries neither.
 */
class ClassInfo(val className: String? = null, val expireTime: Long = 0)

class PersonalBean(val data: DataBean = DataBean()) {
    class DataBean(val personalInfo: PersonalInfo = PersonalInfo(), val classInfo: ClassInfo = ClassInfo())
    /**
     * userHeadID is untyped and may hold any value or null.
     */
    class PersonalInfo(val userHeadID: Any? = null, val nickName: String? = null)
}

class PersonalUiBean {
    val headResId = ObservableInt()
    val accountNumber = ObservableField<String>()
    val currentClass = ObservableField<String>()
    val endTime = ObservableField<String>()
    val bgColour = ObservableInt()
    val textColour = ObservableInt()
    val isShowClass = ObservableBoolean()
    val nickName = ObservableField<String>()
    val buyIcon = ObservableInt()
    val userInfoVisible = ObservableBoolean()
}

class TypeJobBean(val data: List<DataBean> = listOf()) {
    class DataBean(val name: String = "", val ksbClassID: Int = 0, val type: Int = 0, val appID: Int = 0, val childs: List<ChildsBean>? = null) {
        /**
         * toString returns the name, so widgets that render items through toString show the name.
         */
        override fun toString() = name

        class ChildsBean(val name: String = "", val appID: Int = 0, val imageId: Int = 0, val childs: ArrayList<ChildsChildsBean> = arrayListOf()) {
            override fun toString() = name

            /**
             * Serializable, so these leaf entries can be put into an Intent or a Bundle.
             */
            class ChildsChildsBean(val name: String = "", val ksbClassID: Int = 0) : Serializable
        }
    }
}

class SubjectBean(val data: DataBean? = null) {
    class DataBean(val ar: ArBean? = null) {
        class ArBean(val name: String = "", val price: String = "")
    }
}

class MyMessageBean(val icon: Int, val title: String)

class MyTalkBean(val data: List<DataBean>? = null) {
    class DataBean(val testID: Int = 0, val content: String = "", val count: Int = 0)
}

class FeedTalkListBean(val data: DataBean = DataBean()) {
    class DataBean(val rows: List<RowsBean>? = null) {
        /**
         * The JVM getter is named getIsDone, so Java callers use getIsDone() rather than Kotlin's
         * default isDone(); prePo is var and can be changed in place.
         */
        class RowsBean(@get:JvmName("getIsDone") val isDone: Int = 0, var prePo: Int = 0, val title: String = "")
    }
}

class YiJianBean(val data: List<DataBean>? = null) {
    class DataBean(val content: String = "", val reply: String? = null)
}

class TeacherTalkBean(val data: List<DataBean>? = null) {
    class DataBean(val errorTestFeedbackID: Int = 0, val content: String = "") {
        override fun toString() = content
    }
}

class AgumentBean(val data: DataBean? = null) {
    class DataBean(val agentInfo: AgentInfo? = null)
    class AgentInfo(val usageAgreement: String = "", val privacyAgreement: String = "")
}

/**
 * isInit is var because checkCoupon flips it in place as the check mark. A discountNum of 10.0, if
 * passed as a discount to PaymentDetailsViewModel.applyCoupon, leaves the price unchanged (price *
 * 10 / 10).
 */
class PaymentCouponItemBean(val couponID: String = "", val couponUserID: String = "", val name: String = "", val rule: String = "",
                            val discountNum: Double = 10.0, val moneyDel: Double = 0.0, var isInit: Boolean = false)

/**
 * productName and price are fixed for the page; couponText and payPrice are filled later by
 * PaymentDetailsViewModel.updatePageBean and applyCoupon.
 */
class PaymentPageUIBean(val productName: String = "", val price: Double = 0.0) {
    val couponText = ObservableField("")
    val payPrice = ObservableField("")
}

class PayResultUIBean {
    val showRightBtn = ObservableBoolean()
    val showEmpty = ObservableBoolean()
    val title = ObservableField("")
}

class ReviewVideoItemBean(val name: String = "", val videoUrl: String = "", val next: Boolean = false, val liveList: ArrayList<String> = arrayListOf()) {
    /**
     * Both getters build a new observable on every read, so setting a value on the returned object
     * changes nothing stored in the bean.
     */
    val itemName get() = ObservableField(name)
    val isNext get() = ObservableBoolean(next)
}

class LiveReviewPlayUiBean {
    val tabTitle = ObservableField("")
    val showRightBtn = ObservableBoolean()
    val showEmpty = ObservableBoolean()
    val courseLyVisible = ObservableBoolean()
    val pptLyVisible = ObservableBoolean()
    val courseDetailsLyVisible = ObservableBoolean()
    val isPre = ObservableBoolean()
    val liveList = MutableLiveData<ArrayList<ReviewVideoItemBean>>()
    val videoName = ObservableField("")
    val videoUrl = ObservableField("")
    val isNext = ObservableBoolean()
    val imgUrl = ObservableField("")
}
