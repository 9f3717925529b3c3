/*
 * Shows the user agreement dialog with the agreement texts from the reply, choosing the dialog's
 * boolean and tag arguments from tag and flag. When the reply has no agent info, it falls back to
 * the texts held in the two Refs.
 */
package app.viewmodel.callbacks

import app.util.UserAgreementDialog
import com.norvetec.baodian.entity.AgumentBean
import com.norvetec.baodian.mvp.viewmodel.NewLoginViewModel
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class AgreementConsumer(val viewModel: NewLoginViewModel, val tag: Int, val flag: Int, val usageAgreement: Ref.ObjectRef<String>, val privacyAgreement: Ref.ObjectRef<String>) : Consumer<AgumentBean> {

    @Throws(Exception::class)
    override fun accept(bean: AgumentBean) {
        if (bean.data != null && bean.data!!.agentInfo != null) {
            // Tag 401 is checked first and shows with false and tag 0. Otherwise flag 300 passes
            // false and flag 301 passes true, each with the given tag. Any other flag shows
            // nothing.
            if (tag == 401) {
                UserAgreementDialog.getInstance().show(viewModel.activity, false, 0, bean.data!!.agentInfo!!.usageAgreement, bean.data!!.agentInfo!!.privacyAgreement)
            } else if (flag == 300) {
                UserAgreementDialog.getInstance().show(viewModel.activity, false, tag, bean.data!!.agentInfo!!.usageAgreement, bean.data!!.agentInfo!!.privacyAgreement)

            } else if (flag == 301) {
                UserAgreementDialog.getInstance().show(viewModel.activity, true, tag, bean.data!!.agentInfo!!.usageAgreement, bean.data!!.agentInfo!!.privacyAgreement)
            }
        } else {
            // The fallback ignores flag and always passes true.
            UserAgreementDialog.getInstance().show(viewModel.activity, true, tag, usageAgreement.element, privacyAgreement.element)
        }
    }
}
