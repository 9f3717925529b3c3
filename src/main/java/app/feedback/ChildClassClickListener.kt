/*
 * On a tap, takes the presenter's child at that position. It then asks for that child's register
 * info, with request code 4 and this listener's image id.
 */
package app.feedback

import android.view.View
import app.ui.listener.ItemClickListener
import com.norvetec.baodian.entity.TypeJobBean

class ChildClassClickListener(@JvmField val presenter: SwitchSubjectsPresenter, @JvmField val imageId: Int) : ItemClickListener {
    override fun onItemClick(view: View, position: Int) {
        // The cast assumes the list holds ChildsChildsBean items. Any other type, or a position
        // past the end, throws.
        val child = SwitchSubjectsPresenter.getChildList(presenter)[position] as TypeJobBean.DataBean.ChildsBean.ChildsChildsBean
        SwitchSubjectsPresenter.fetchRegisterInfo(presenter, child.ksbClassID, 4, imageId)
    }
}
