/*
 * Takes the raw register-info answer and stores the parsed result on the presenter. It then
 * updates the activity's class line and action area before starting the task.
 */
package app.feedback

import android.view.View
import app.adapter.SubjectModel
import app.log.AppLog
import app.util.ResultChecker
import com.google.gson.Gson
import com.norvetec.baodian.entity.SubjectBean
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** Shows a valid register info and the action area, then starts the presenter's task of the request code. */
class RegisterInfoObserver(@JvmField val presenter: SwitchSubjectsPresenter, @JvmField val requestCode: Int, @JvmField val imageId: Int) : Observer<String> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(result: String) {
        // An invalid or non-JSON answer is only logged. Nothing on screen changes and no task
        // starts.
        if (!ResultChecker.isValid(result)) return AppLog.print("no register info: $result")
        // The assertions require data and ar to be present in a valid answer.
        val ar = Gson().fromJson(result, SubjectBean::class.java).data!!.ar!!
        presenter.ar = ar
        // Set before startTask, so both are on the presenter by the time the task runs.
        SwitchSubjectsPresenter.setSubjectModel(presenter, SubjectModel(ar, imageId))
        SwitchSubjectsPresenter.getActivity(presenter).apply {
            // Name and price separated by two spaces.
            singleClassView.text = "${ar.name}  ${ar.price}"
            singleClassView.visibility = View.VISIBLE
            setActionVisibility(View.VISIBLE)
        }
        // The code the click passed in, for example 4 from ChildClassClickListener.
        presenter.startTask(requestCode)
    }

    override fun onError(e: Throwable) = AppLog.requestError.accept(e)

    override fun onComplete() {}
}
