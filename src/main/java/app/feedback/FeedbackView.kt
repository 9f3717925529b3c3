/*
 * Gives result handlers, such as the video-feedback submit, a toast.
 */
package app.feedback

interface FeedbackView {
    fun getToast(): MessageToast
}
