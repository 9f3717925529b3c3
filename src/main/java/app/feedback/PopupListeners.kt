/*
 * Listeners for the invoice popup. One restores the activity window to full opacity when the popup
 * closes; the other closes it on a tap.
 */
package app.feedback

import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

class PopupDismissListener(@JvmField val presenter: InvoicePopupPresenter, @JvmField val lp: WindowManager.LayoutParams) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // Undoes any dimming. lp holds the window's attributes, and assigning them back applies
        // the change.
        lp.alpha = 1f
        InvoicePopupPresenter.getActivity(presenter).window.attributes = lp
    }
}

class ClosePopupClickListener(@JvmField val presenter: InvoicePopupPresenter, @JvmField val popupWindow: PopupWindow) : View.OnClickListener {
    /**
     * Dismissing also fires whatever dismiss listener the popup has.
     */
    override fun onClick(v: View) = popupWindow.dismiss()
}
