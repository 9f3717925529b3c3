/*
 * Posts invoice form fields, with the answer on the main thread.
 */
package app.model

import android.content.Context

class InvoiceModel(context: Context) {
    val requestApi = RequestApi.get(context)

    fun submitInvoice(params: Map<String, Any>) = RequestApi.onMain(requestApi.submitInvoice(params))
}
