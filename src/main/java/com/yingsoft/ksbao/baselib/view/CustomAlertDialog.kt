/*
 * Chainable wrapper over AlertDialog.Builder. The setters return this, and show builds the dialog,
 * then colours and rewires its positive button.
 */
package com.yingsoft.ksbao.baselib.view

import android.app.Activity
import android.app.AlertDialog
import android.view.View

/** An alert with a title, a message and one coloured button that runs its listener, then closes. */
class CustomAlertDialog(activity: Activity) {
    private val builder = AlertDialog.Builder(activity)
    private var buttonColor = 0
    private var listener: View.OnClickListener? = null

    /**
     * Returns itself, so a chain can start with builder().
     */
    fun builder() = this

    fun setTitle(title: String) = apply { builder.setTitle(title) }

    fun setMsg(msg: String) = apply { builder.setMessage(msg) }

    fun setPositiveButton(text: String, color: Int, listener: View.OnClickListener) = apply {
        // The builder gets no listener here; the real one is attached in show, so a click runs the
        // stored listener.
        builder.setPositiveButton(text, null)
        buttonColor = color
        this.listener = listener
    }

    fun setCancelable(cancelable: Boolean) = apply { builder.setCancelable(cancelable) }

    fun show(): AlertDialog = builder.show().apply {
        // The button exists only once the dialog is shown, which is why it is styled here; a color
        // left at 0 makes the text transparent.
        getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor)
        getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            listener?.onClick(it)
            // The dialog closes only after the listener has returned.
            dismiss()
        }
    }
}
