/*
 * Stateless error handler shared through one static instance; it writes the video feedback request
 * error, in its string form, to AppLog.
 */
package app.feedback;

import app.log.AppLog;

import io.reactivex.functions.Consumer;

public final class VideoFeedbackErrorConsumer implements Consumer<Throwable> {
    public static final VideoFeedbackErrorConsumer instance = new VideoFeedbackErrorConsumer();

    @Override
    public final void accept(Throwable it) {
        AppLog.print("视频反馈接口请求出错" + it);
    }
}
