/*
 * Builds the personal-page UI state from a profile reply and from the view model's account and
 * class info. It returns the state as a single-item Flowable, so the mapper fits a flatMap. The
 * reply supplies only the head id and nickname; everything else comes from the view model or from
 * resources.
 */
package app.viewmodel.callbacks

import android.text.TextUtils
import androidx.core.content.ContextCompat
import app.exam.base.lib.constants.AppConstants
import app.cache.disk.DateUtils
import com.norvetec.baodian.R
import com.norvetec.baodian.entity.PersonalBean
import com.norvetec.baodian.entity.PersonalUiBean
import com.norvetec.baodian.mvp.viewmodel.MainViewModel
import io.reactivex.Flowable
import io.reactivex.functions.Function

class PersonalInfoMapper(val mainViewModel: MainViewModel) : Function<PersonalBean, Flowable<PersonalUiBean>> {

    @Throws(Exception::class)
    override fun apply(it: PersonalBean): Flowable<PersonalUiBean> {
        val uiBean = PersonalUiBean()

        // the head id may come as an Int or as a Double
        uiBean.headResId.set(if (it.data.personalInfo.userHeadID != null && it.data.personalInfo.userHeadID is Int)
            it.data.personalInfo.userHeadID
        else if (it.data.personalInfo.userHeadID != null && it.data.personalInfo.userHeadID is Double)
            it.data.personalInfo.userHeadID.toInt()
        else
            1)
        // The account number is taken from the view model, not from the reply.
        uiBean.accountNumber.set(mainViewModel.accountNumber)
        // A class name equal to the default counts as no class, the same as an empty name.
        val currentClass = AppConstants.DEFAULT_CLASS_NAME
        // If className is, say, "X", the badge shows X with its formatted expireTime followed by
        // 到期 and turns the class display on. An empty or default name shows the personal_class
        // placeholder with the textColor9 and textColor6 colours instead.
        if (!TextUtils.isEmpty(mainViewModel.classInfo.className) && currentClass != mainViewModel.classInfo.className) {
            uiBean.currentClass.set(mainViewModel.classInfo.className)
            uiBean.endTime.set(DateUtils.formatDate(mainViewModel.classInfo.expireTime) + "到期")
            uiBean.bgColour.set(ContextCompat.getColor(mainViewModel.context, R.color.qloginButtonColor))
            uiBean.textColour.set(ContextCompat.getColor(mainViewModel.context, R.color.colorPrimary))
            uiBean.isShowClass.set(true)
        } else {
            uiBean.currentClass.set(mainViewModel.context.resources.getString(R.string.personal_class))
            uiBean.bgColour.set(ContextCompat.getColor(mainViewModel.context, R.color.textColor9))
            uiBean.textColour.set(ContextCompat.getColor(mainViewModel.context, R.color.textColor6))
            uiBean.isShowClass.set(false)

        }

        // A null or empty nickname is stored as the literal text "null".
        if (it.data.personalInfo.nickName == null || it.data.personalInfo.nickName.length == 0) {
            uiBean.nickName.set("null")
        } else {
            uiBean.nickName.set(it.data.personalInfo.nickName)
        }
        // The buy icon and the user-info visibility are the same on every path.
        uiBean.buyIcon.set(R.mipmap.home_fan_chongzhi)
        uiBean.userInfoVisible.set(true)
        return Flowable.just(uiBean)
    }

}
