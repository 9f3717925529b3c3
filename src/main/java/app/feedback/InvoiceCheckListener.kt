/*
 * Four subclasses fix which views each invoice choice shows. Electronic shows the mail fields and
 * hint, and paper shows the detailed-address fields. Company shows the duty fields and rise name;
 * personal hides them. A box only ever drives views, never the form data.
 */
package app.feedback

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton

/** One box of a pair that mirror each other: checking it unchecks the other, shows the views that go with it and hides the rest. */
open class InvoiceCheckListener(@JvmField val presenter: InvoicePopupPresenter, @JvmField val self: CheckBox, @JvmField val other: CheckBox,
                                @JvmField val shown: Array<View>, @JvmField val hidden: Array<View>) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecking does nothing, so the views keep the state set by whichever box was checked
        // last.
        if (!isChecked) return
        // This fires the other box's listener with false, which returns at once, so the two never
        // loop.
        other.isChecked = false
        shown.forEach { it.visibility = View.VISIBLE }
        // GONE also frees the layout space. For example, checking paper unchecks electronic, shows
        // detailedGroup and detailedLine, and hides mailGroup, mailLine and hint.
        hidden.forEach { it.visibility = View.GONE }
    }
}

class ElectronicInvoiceCheckListener(presenter: InvoicePopupPresenter, self: CheckBox, other: CheckBox, mailGroup: View, mailLine: View,
                                     detailedGroup: View, detailedLine: View, hint: View) :
        InvoiceCheckListener(presenter, self, other, arrayOf(mailGroup, mailLine, hint), arrayOf(detailedGroup, detailedLine))

class PaperInvoiceCheckListener(presenter: InvoicePopupPresenter, self: CheckBox, other: CheckBox, mailGroup: View, mailLine: View,
                                detailedGroup: View, detailedLine: View, hint: View) :
        InvoiceCheckListener(presenter, self, other, arrayOf(detailedGroup, detailedLine), arrayOf(mailGroup, mailLine, hint))

class PersonalInvoiceCheckListener(presenter: InvoicePopupPresenter, self: CheckBox, other: CheckBox, dutyGroup: View, dutyLine: View, riseName: View) :
        InvoiceCheckListener(presenter, self, other, arrayOf(), arrayOf(dutyGroup, dutyLine, riseName))

/**
 * Company only shows and hides nothing.
 */
class CompanyInvoiceCheckListener(presenter: InvoicePopupPresenter, self: CheckBox, other: CheckBox, dutyGroup: View, dutyLine: View, riseName: View) :
        InvoiceCheckListener(presenter, self, other, arrayOf(dutyGroup, dutyLine, riseName), arrayOf())
