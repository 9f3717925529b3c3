/*
 * Review playback screen. It gives its view model the live id and image url from the intent, and
 * redraws the title, video name and empty notice each time the view model publishes a UI bean.
 * playVideo plays whatever path it is given. As the FeedbackView, it also supplies the toast for
 * the feedback dialog opened from its button.
 */
package com.norvetec.baodian.mvp.ui.activity

import android.view.View
import android.widget.TextView
import android.widget.VideoView
import app.feedback.*
import com.norvetec.baodian.R
import com.norvetec.baodian.mvp.viewmodel.LiveReviewPlayViewModel

class LiveReviewPlayActivity : BaseActivityB<LiveReviewPlayViewModel>(), FeedbackView {
    private val toast = MessageToast()

    override fun providerVMClass() = LiveReviewPlayViewModel::class.java

    override fun getToast() = toast

    override fun initView() = setContentView(R.layout.activity_live_review_play)

    override fun initData() {
        // Must be set before loadData, which uses the activity at once to show loading and to
        // build the request.
        viewModel.activity = this
        // Both extras fall back to an empty string when they are missing.
        viewModel.loadData(liveID(), intent.getStringExtra("imgUrl") ?: "")
    }

    override fun setListener() {
        requireViewById<View>(R.id.feedback_btn).setOnClickListener { FeedbackDialogPresenter(this, this, liveID()).show() }
    }

    override fun startObserve() {
        viewModel.uiData.observe(this) {
            requireViewById<TextView>(R.id.tab_title).text = it.tabTitle.get()
            requireViewById<TextView>(R.id.video_name).text = it.videoName.get()
            requireViewById<View>(R.id.review_empty).visibility = if (it.showEmpty.get()) View.VISIBLE else View.GONE
        }
    }

    fun playVideo(url: String) {
        // An empty url is ignored, so nothing starts when no video path is known.
        if (url.isEmpty()) return
        requireViewById<VideoView>(R.id.video_view).apply {
            setVideoPath(url)
            start()
        }
    }

    /**
     * Read from the intent on every call; the result is empty when the extra is absent.
     */
    private fun liveID() = intent.getStringExtra("liveID") ?: ""
}
