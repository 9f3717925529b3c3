/*
 * Observer for a ReadOverPresenter save request that only logs: subscription, the response's
 * string form, and the error message; completion is ignored and no state changes.
 */
package app.feedback;

import app.log.AppLog;

import com.norvetec.baodian.entity.NetBackBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ReadOverSaveLogObserver implements Observer<NetBackBean> {
    public final ReadOverPresenter presenter;

    public ReadOverSaveLogObserver(ReadOverPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        AppLog.print("-&&&-saveonSubscribeReadOverPresenter--");
    }

    @Override
    public void onNext(NetBackBean value) {
        // toString needs a non-null value, which RxJava's onNext contract provides.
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
