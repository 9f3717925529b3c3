/*
 * Writes each stage of a ReadOverPresenter save call to AppLog, from subscription to the response
 * text or the error message, and takes no other action.
 */
package app.feedback;

import app.log.AppLog;

import com.norvetec.baodian.entity.NetBackBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReadOverSaveObserver implements Observer<NetBackBean> {
    public final ReadOverPresenter presenter;

    public ReadOverSaveObserver(ReadOverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        AppLog.print("-&&&-saveonSubscribeReadOverPresenter--");
    }

    @Override
    public void onNext(NetBackBean value) {
        // String concatenation calls toString on the response; RxJava does not deliver null to
        // onNext.
        AppLog.print("-&&&-saveReadOverPresenter--" + value.toString());
    }

    @Override
    public void onError(Throwable e) {
        AppLog.print("-&&&-onError--" + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
