/*
 * Declares nothing of its own, so all its behaviour comes from FeedbackScreen.
 */
package com.norvetec.baodian.mvp.ui.activity;

import app.feedback.FeedbackScreen;

public class AnswerFeedBackActivity extends FeedbackScreen {
}
