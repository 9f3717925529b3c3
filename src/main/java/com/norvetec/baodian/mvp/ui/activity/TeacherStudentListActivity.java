/*
 * Screen whose whole behaviour comes from FeedbackScreen, which it extends unchanged.
 */
package com.norvetec.baodian.mvp.ui.activity;

import app.feedback.FeedbackScreen;

public class TeacherStudentListActivity extends FeedbackScreen {
}
