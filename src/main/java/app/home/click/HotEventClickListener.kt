/*
 * Opens the hot-event item whose list index is stored in the clicked view's tag, after logging an
 * event for it, unless its id is -1.
 */
package app.home.click

import android.view.View
import app.cache.disk.EventTracker
import app.exam.base.lib.click.DebouncedClickListener
import com.norvetec.baodian.mvp.ui.fragment.HomeFragment

class HotEventClickListener(val homeFragment: HomeFragment) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View, position: Int) {

        // The tag must hold an Int index into hotEventsDatas; any other value makes this cast
        // throw.
        val index = v.tag as Int
        val bean = homeFragment.viewModel.uiData.value!!.hotEventsDatas.value!![index]
        if (bean.id == -1) return
        EventTracker.getInstance().onEvent(homeFragment.hostActivity, "", bean.innerSign + "-" + "活动区（进入）")
        homeFragment.navigatorToClassification(bean.id.toString())
        homeFragment.hostActivity.onAdClick(bean)

    }
}
