/*
 * Builds the live-review playback screen state from the fetched video list. The first item
 * supplies the video name, URL and next flag, and that item's nested live list is published
 * separately. It then publishes the state, hides the loading view and starts playback.
 */
package app.viewmodel.callbacks

import com.norvetec.baodian.R
import com.norvetec.baodian.entity.LiveReviewPlayUiBean
import com.norvetec.baodian.entity.ReviewVideoItemBean
import com.norvetec.baodian.mvp.viewmodel.LiveReviewPlayViewModel
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class ReviewListConsumer(val mViewModel: LiveReviewPlayViewModel, val mImgUrl: Ref.ObjectRef<String>) : Consumer<ArrayList<ReviewVideoItemBean>> {


    @Throws(Exception::class)
    override fun accept(reviewVideoItemBeans: ArrayList<ReviewVideoItemBean>) {
        val uiBean = LiveReviewPlayUiBean()
        uiBean.tabTitle.set(mViewModel.activity.getString(R.string.live_review_title))
        uiBean.showRightBtn.set(false)
        uiBean.showEmpty.set(false)
        uiBean.courseLyVisible.set(true)
        uiBean.pptLyVisible.set(false)
        uiBean.courseDetailsLyVisible.set(false)
        uiBean.isPre.set(false)
        // Only index 0 is read here; the whole list still reaches the UI through liveList.
        if (!reviewVideoItemBeans.isEmpty()) {
            uiBean.liveList.value = reviewVideoItemBeans
            uiBean.videoName.set(reviewVideoItemBeans[0].itemName.get())
            uiBean.videoUrl.set(reviewVideoItemBeans[0].videoUrl)
            uiBean.isNext.set(reviewVideoItemBeans[0].isNext.get())
            mViewModel.liveListData.value = reviewVideoItemBeans[0].liveList

        } else {
            // showEmpty was set to false above, and this empty-list path is the only one that
            // turns it on.
            uiBean.showEmpty.set(true)
            uiBean.isNext.set(false)
        }
        // The cover image comes from the Ref whether or not the list is empty.
        uiBean.imgUrl.set(mImgUrl.element)
        mViewModel.uiData.value = uiBean
        mViewModel.activity.dismissLoading()
        mViewModel.activity.playVideo(uiBean.videoUrl.get())
    }
}
