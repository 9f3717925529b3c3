/*
 * Robolectric tests that drive the app's screens against BackendServer and check what each screen
 * shows, toasts, logs, returns or starts, and the parameters the server recorded. startServer
 * gives each test a new server and signs in g1, and stopServer has to run afterwards to free the
 * port and remove the Rx hooks. A screen is built through its whole lifecycle by open. Posted work
 * sits on the main looper until idle runs it, so toast, popup and message call idle before they
 * read anything. Tests that need another user's data sign in again before they open the screen.
 */
package com.norvetec.baodian

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.view.*
import android.widget.*
import app.cache.disk.UserInfoManager
import app.exam.base.lib.constants.AppConstants
import app.feedback.*
import app.viewmodel.callbacks.PersonalInfoMapper
import com.norvetec.baodian.entity.*
import com.norvetec.baodian.mvp.ui.activity.*
import com.norvetec.baodian.mvp.viewmodel.MainViewModel
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import server.BackendServer
import signin.SignInStandIn
import java.time.Duration
import java.util.concurrent.TimeUnit

/** Each job from its screen, with the server stand-in and user g1 signed in; Rx io and main-thread work runs at once. */
@RunWith(RobolectricTestRunner::class)
class AppTest {
    private lateinit var server: BackendServer

    @Before
    fun startServer() {
        // Trampoline runs scheduled work on the calling thread, so a request made through Rx has
        // finished before the click or setup call returns. The computation scheduler is not hooked
        // here, so payResult installs its own.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The server binds the host and port of base_url, so the server from the previous test
        // must already be stopped, which stopServer does.
        server = BackendServer(RuntimeEnvironment.getApplication())
        // g1 is the default user; tests that need other data sign in again as g2, g3 or g4 before
        // they open a screen.
        SignInStandIn.signIn("g1", 101, "u1")
        // The feature set lives on the shared UserInfoManager.instance, and messagesList adds
        // BaseTest to it, so it is emptied before every test.
        UserInfoManager.instance.enabledFeatures.clear()
    }

    @After
    fun stopServer() {
        // Stopping frees the port for the next test's server; the resets also remove the
        // computation clock set by payResult.
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views exist and
     * its first load has been requested.
     */
    private inline fun <reified T : Activity> open(intent: Intent? = null): T = Robolectric.buildActivity(T::class.java, intent).setup().get()

    /**
     * Runs the tasks queued on the main looper, so posted view updates, toasts and log lines exist
     * before they are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun Activity.text(id: Int) = requireViewById<TextView>(id).text.toString()

    private fun Activity.click(id: Int) = requireViewById<View>(id).performClick()

    /**
     * isShown is true only when the view and every ancestor are visible, so a hidden parent also
     * gives false.
     */
    private fun Activity.shows(id: Int) = requireViewById<View>(id).isShown

    /**
     * This is the latest dialog shown, and it may already be dismissed; the agreement and video
     * tests rely on that and check isShowing.
     */
    private fun dialog(): AlertDialog = ShadowAlertDialog.getLatestAlertDialog()

    /**
     * Returns null when no toast was shown, which answerFeedback uses to assert silence.
     */
    private fun toast(): String? {
        idle()
        // A plain text toast is read first; a custom-view toast is read through its
        // android.R.id.message child, and requireViewById throws if that child is missing.
        return ShadowToast.getTextOfLatestToast() ?: ShadowToast.getLatestToast()?.view?.requireViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /**
     * All messages logged under tag AppLog during the test, oldest first.
     */
    private fun logs() = ShadowLog.getLogsForTag("AppLog").map { it.msg }

    @Test
    fun hotEventTapTracksAndOpensItsClassOnceAndThePersonalBlockShows() {
        val home = open<MainActivity>()
        idle()
        val events = home.supportFragmentManager.findFragmentById(R.id.main_content)!!.requireView() as ViewGroup
        // Child 2 is tapped first, then child 0 one second later, then child 1.
        events.getChildAt(2).performClick()
        // Moves Robolectric's system clock on by a second, so code that reads SystemClock sees the
        // first two taps a second apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        events.getChildAt(0).performClick()
        events.getChildAt(1).performClick()
        idle()
        // Three taps leave only these two lines, the event entry first and then one ad click.
        assertEquals(listOf("event : 护理特训-活动区（进入）", "ad click: 11 护理特训"), logs())
        // A tap swapped main_content's fragment for the class chooser.
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.main_content) is TypeJobFragment)
        assertEquals("小宝 2027-06-30到期", home.text(R.id.personal_nick) + " " + home.text(R.id.personal_end_time))
    }

    @Test
    fun personalMapperTakesIntOrDoubleHeadIdsAndFallsBackForTheDefaultClassAndEmptyNickname() {
        val viewModel = MainViewModel(RuntimeEnvironment.getApplication())
        viewModel.classInfo = ClassInfo(AppConstants.DEFAULT_CLASS_NAME)
        // Each pair is a head id and the expected headResId: Int 3 and Double 3.0 both map to 3,
        // while the String "3" falls back to 1.
        for ((headId, expected) in listOf(3 to "3", 3.0 to "3", "3" to "1")) {
            // blockingFirst waits for the mapper's first emission.
            val ui = PersonalInfoMapper(viewModel).apply(PersonalBean(PersonalBean.DataBean(PersonalBean.PersonalInfo(headId, "")))).blockingFirst()
            // The expected text is the same for all three inputs: the empty nickname gives null
            // and the default class name gives 暂未选择班级.
            assertEquals("$expected null 暂未选择班级", "${ui.headResId.get()} ${ui.nickName.get()} ${ui.currentClass.get()}")
        }
    }

    @Test
    fun chooserShowsHeldChildrenToastsOrLoadsThemAndOpensSubjects() {
        val home = open<MainActivity>()
        val chooser = TypeJobFragment.newInstance("11")
        home.supportFragmentManager.beginTransaction().replace(R.id.main_content, chooser).commitNow()
        // The chooser's root holds the class list at child 0 and the children list at child 1.
        val (classes, children) = (0..1).map { (chooser.requireView() as ViewGroup).getChildAt(it) as ListView }
        // Class row 2 only toasts.
        classes.performItemClick(null, 2, 2)
        assertEquals("------跳转首页204", toast())
        // Row 1 loads its children into typeAdapter, whose first item then reads 执业药师.
        classes.performItemClick(null, 1, 1)
        assertEquals("执业药师", "${chooser.typeAdapter.getItem(0)}")
        // Row 0, then child 0, starts the subjects screen with the extra Name set to 护士资格.
        classes.performItemClick(null, 0, 0)
        children.performItemClick(null, 0, 0)
        assertEquals("护士资格", shadowOf(home).nextStartedActivity.getStringExtra("Name"))
    }

    @Test
    fun subjectsShowTheTappedInfoAndStartGoesHome() {
        // The screen gets type 1 and three child beans with ids 301, 302 and 303.
        val subjects = open<NewSwitchSubjectsSeckend>(Intent().putExtra("type", 1).putExtra("seckendChild",
                arrayListOf(301, 302, 303).mapTo(ArrayList()) { TypeJobBean.DataBean.ChildsBean.ChildsChildsBean("", it) }))
        idle()
        assertEquals("基础护理  ¥99", subjects.text(R.id.single_class))
        // Tapping the holder at adapter position 2 changes the shown subject and price.
        subjects.childRecyclerView.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals("外科护理  ¥129", subjects.text(R.id.single_class))
        // action_btn shows a dialog, and clicking its view starts MainActivity.
        subjects.click(R.id.action_btn)
        shadowOf(dialog()).view.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(subjects).nextStartedActivity.component!!.className)
        // Opened by ksbClassId alone, 401 shows that class, while 999 hides action_btn.
        assertEquals("主管护师  ¥199", open<NewSwitchSubjectsSeckend>(Intent().putExtra("ksbClassId", 401)).text(R.id.single_class))
        assertFalse(open<NewSwitchSubjectsSeckend>(Intent().putExtra("ksbClassId", 999)).shows(R.id.action_btn))
    }

    /**
     * The sign-in comes before open, because open already runs the screen's first load.
     */
    private fun message(guid: String, row: Int): MyMessageFeedBackActivity {
        SignInStandIn.signIn(guid, 101, "u1")
        return open<MyMessageFeedBackActivity>().also {
            // Taps the row; idle then lets the tap place that row's fragment in message_content.
            shadowOf(it.myMessage).performItemClick(row)
            idle()
        }
    }

    /**
     * Rows 0 and 4 both put a FeedbackFragment in message_content.
     */
    private fun feedback(guid: String, row: Int) = message(guid, row).supportFragmentManager.findFragmentById(R.id.message_content) as FeedbackFragment

    @Test
    fun messagesListFiveRowsWithTheTalkDataAndSendVip() {
        val rows = message("g1", 1).myMessage!!
        // g1 gives five rows, and row 2's second line carries the reply count and the reply text.
        assertEquals("5 2条新回复：老师：答案已更正", "${rows.count} " + rows.adapter.getView(2, null, rows).requireViewById<TextView>(android.R.id.text2).text)
        // With BaseTest enabled, g2's talkList request carries vip 1, after g1's vip 0; received
        // keeps the requests in order.
        UserInfoManager.instance.enabledFeatures.add("BaseTest")
        message("g2", 1)
        assertEquals(listOf("0", "1"), server.received("/talkList").map { it["vip"] })
    }

    @Test
    fun questionFeedbackListsFinishedRowsWithTheirIndexElseTheEmptyText() {
        // getFinishedList keeps only finished rows, each with its prePo; for g1 these are 1 and 4.
        assertEquals(listOf(1, 4), FeedbackFragment.getFinishedList(feedback("g1", 0)).map { it.prePo })
        // g2 and g3 both show the empty text, but only g2's empty image has a drawable.
        for (guid in listOf("g2", "g3")) {
            val fragment = feedback(guid, 0)
            assertEquals("暂时没有试题反馈数据~ ${guid == "g2"}", "${FeedbackFragment.getEmptyText(fragment).text} ${FeedbackFragment.getEmptyImage(fragment).drawable != null}")
        }
    }

    @Test
    fun opinionFeedbackListsAllMarksThemReadAndIsEmptyWithoutReplies() {
        // g1 has replies, so the empty layout is hidden, and the two reads are marked through
        // saves that log status 200.
        assertFalse(FeedbackFragment.getEmptyLayout(feedback("g1", 4)).isShown)
        assertEquals(2, logs().count { it.startsWith("-&&&-saveReadOverPresenter--NetBackBean(status=200") })
        val fragment = feedback("g2", 4)
        // g2 shows the empty layout although its adapter still holds two items.
        assertEquals("true 2", "${FeedbackFragment.getEmptyLayout(fragment).isShown} ${FeedbackFragment.getRecyclerView(fragment).adapter!!.itemCount}")
        // received counts only this test's server, so g1, g2 and g3 together sent just two saves.
        feedback("g3", 4)
        assertEquals(2, server.received("/readOver/save").size)
    }

    @Test
    fun talkTapRoutesByTeacherTalkWithTheQuestion() {
        // Tapping the talk fragment's root opens a different screen per user, each with its own
        // testID.
        for ((guid, route) in listOf("g1" to "TeacherStudentListActivity 7", "g4" to "AnswerFeedBackActivity 9")) {
            val hub = message(guid, 2)
            hub.supportFragmentManager.findFragmentById(R.id.message_content)!!.requireView().performClick()
            val started = shadowOf(hub).nextStartedActivity
            // getIntExtra defaults to 0, so a missing testID would read 0.
            assertEquals(route, started.component!!.className.substringAfterLast('.') + " " + started.getIntExtra("testID", 0))
        }
    }

    @Test
    fun answerFeedbackCommitsTheChosenReasonOrShowsTheTalk() {
        val binding = FeedbackScreen.getBinding(open<AnswerFeedBackActivity>(Intent().putExtra("testID", 9)))
        // With no reason checked, the commit shows no toast.
        binding.commitFeedback.performClick()
        assertNull(toast())
        binding.answerFanKuiList.setItemChecked(1, true)
        binding.commitFeedback.performClick()
        // Index 1 is the second request, so the first commit, with nothing checked, still reached
        // the server.
        assertEquals("答案有错误 感谢您的反馈，我们会尽快\n核实并给您答复", server.received("/commitFeedback")[1]["reason"] + " " + toast())
        // testID 7 shows a talk list with two items; for testID 8 the list is shown without an
        // adapter, so its count reads null.
        for ((testID, talks) in listOf(7 to 2, 8 to null)) {
            val talkList = FeedbackScreen.getBinding(open<TeacherStudentListActivity>(Intent().putExtra("testID", testID))).talkList
            assertEquals("true $talks", "${talkList.isShown} ${talkList.adapter?.count}")
        }
    }

    /**
     * Gives the result code and the extras' values sorted by key name, e.g. "100 [c1, cu1, 5.0,
     * delMoney]", or null when no result intent was set.
     */
    private fun PaymentCouponListActivity.result() = shadowOf(this).run { "$resultCode ${resultIntent?.extras?.keySet()?.sorted()?.map { resultIntent.extras!![it] }}" }

    @Test
    fun couponPickerReturnsTheCheckedCouponsKindElse300AndShowsRules() {
        var picker = open<PaymentCouponListActivity>()
        // Tapping row 0 checks it and puts ✔ before its name.
        shadowOf(picker.binding.listData).performItemClick(0)
        assertEquals("✔ 满100减5", picker.adapter.getView(0, null, picker.binding.listData).requireViewById<TextView>(R.id.coupon_name).text)
        // Confirm returns code 100 with the checked coupon's extras.
        picker.binding.confirmBtn.performClick()
        assertEquals("100 [c1, cu1, 5.0, delMoney]", picker.result())
        picker = open()
        // Back after a check also returns that coupon with code 100.
        shadowOf(picker.binding.listData).performItemClick(1)
        picker.binding.backBtn.performClick()
        assertEquals("100 [c2, cu2, 8.5, discount]", picker.result())
        picker = open()
        // A checked coupon marked isInit counts as none, so confirm returns 300 and no extras.
        picker.viewModel.checkedCoupon = PaymentCouponItemBean(discountNum = 9.0, moneyDel = 3.0, isInit = true)
        picker.binding.confirmBtn.performClick()
        assertEquals("300 null", picker.result())
        picker = open()
        picker.binding.ruleBtn.performClick()
        assertEquals(picker.getString(R.string.coupon_rules), shadowOf(dialog()).message)
        picker.adapter.getView(1, null, picker.binding.listData).requireViewById<View>(R.id.coupon_rule_tv).performClick()
        assertEquals("全场通用", shadowOf(dialog()).message)
        // The back key is consumed, and with nothing checked it also returns 300.
        assertTrue(picker.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertEquals("300 null", picker.result())
        // With the server gone the coupon load fails, and a toast starting 优惠券加载失败 appears.
        server.stop()
        open<PaymentCouponListActivity>()
        assertTrue(toast()!!.startsWith("优惠券加载失败"))
    }

    @Test
    fun paymentDetailsShowTheUsableCouponsAndThePriceAfterTheCoupon() {
        val intent = Intent().putExtra("price", 100.0)
        val details = open<PaymentDetailsActivity>(intent)
        assertEquals("2张优惠券可用", details.text(R.id.coupon_row))
        details.click(R.id.coupon_row)
        // The coupon row starts the picker for a result, and the loop below answers that request.
        val picker = shadowOf(details).nextStartedActivityForResult.intent
        // The expected prices show delMoney subtracting (100 − 5 = 95.00) and discount 8.5 scaling
        // by a tenth of itself (100 × 0.85 = 85.00).
        for ((type, data, price) in listOf(Triple("delMoney", 5.0, "¥95.00"), Triple("discount", 8.5, "¥85.00"))) {
            shadowOf(details).receiveResult(picker, 100, Intent().putExtra("type", type).putExtra("data", data))
            assertEquals(price, details.text(R.id.pay_price))
        }
        // u2 has no usable coupons.
        SignInStandIn.signIn("g1", 101, "u2")
        assertEquals("暂无可用优惠券", open<PaymentDetailsActivity>(intent).text(R.id.coupon_row))
        // A failed coupon load shows the same text and keeps the full price of 100.00.
        server.stop()
        assertEquals("暂无可用优惠券¥100.00", open<PaymentDetailsActivity>(intent).run { text(R.id.coupon_row) + text(R.id.pay_price) })
    }

    @Test
    fun payResultPollsUntilPaidElseGivesUpAtTickFour() {
        // Polling timers on the computation scheduler now move only when advanceTimeBy is called.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        fun pay(orderId: String, unpaidTicks: Long): PaySuccessActivity {
            val result = open<PaySuccessActivity>(Intent().putExtra("orderId", orderId))
            // The order stays unpaid for unpaidTicks − 1 seconds, is then marked paid, and five
            // more seconds pass.
            clock.advanceTimeBy(unpaidTicks - 1, TimeUnit.SECONDS)
            server.markPaid(orderId)
            clock.advanceTimeBy(5, TimeUnit.SECONDS)
            return result
        }
        // received keeps counting across both orders: o1 sends 3 requests in all and shows the
        // paid title.
        assertEquals("支付成功，订单号：o1 3", pay("o1", 2).text(R.id.pay_title) + " " + server.received("/payStatus").size)
        // o2 adds 8 − 3 = 5 requests and then shows pay_empty, although it was marked paid after
        // its fourth second.
        assertEquals("true 8", "${pay("o2", 5).shows(R.id.pay_empty)} ${server.received("/payStatus").size}")
        // Giving up shows 订单未支付 both as a toast and as the message of a dialog.
        assertEquals("订单未支付 订单未支付", toast() + " " + shadowOf(dialog()).message)
        // The dialog shown just before that last one is no longer showing.
        assertFalse(ShadowDialog.getShownDialogs().dropLast(1).last().isShowing)
    }

    private fun trainName() = open<TrainNameActivity>().apply {
        userName.setText("张三")
        idCard.setText("1101")
    }

    private fun popup(): View? {
        idle()
        // Searches the window views held by WindowManagerGlobal for the one that contains
        // train_commit; null when that popup is not shown.
        return WindowManagerGlobal.getInstance().windowViews.firstOrNull { it.findViewById<View>(R.id.train_commit) != null }
    }

    @Test
    fun trainNameSubmitPostsTheUserWithNameAndIdCard() {
        val activity = trainName()
        activity.click(R.id.submit_btn)
        // toSortedMap prints the parameters in key order; the post carries appID, userID, name, id
        // card and vn.
        assertEquals("[{appID=101, idcard=1101, userID=u1, userName=张三, vn=1.0}] 提交成功", "${server.received("/submitInvoice").map { it.toSortedMap() }} ${toast()}")
        // With the id card empty, submit toasts 请填写身份证号.
        activity.idCard.setText("")
        activity.click(R.id.submit_btn)
        assertEquals("请填写身份证号", toast())
    }

    @Test
    fun invoicePopupMirrorsBoxesWantsTheirFieldsAndRestoresAlpha() {
        val activity = trainName()
        activity.click(R.id.invoice_btn)
        // Opening the popup dims the activity window to alpha 0.5.
        assertEquals(0.5f, activity.window.attributes.alpha)
        val popup = popup()!!
        fun <T : View> view(id: Int) = popup.requireViewById<T>(id)
        // After the paper and company boxes are checked, the electronic box is unchecked;
        // visibility 0 is VISIBLE and 8 is GONE, so only mail_group is hidden.
        view<CheckBox>(R.id.zhizhi_invoice).isChecked = true
        view<CheckBox>(R.id.qy_invoice).isChecked = true
        assertEquals("false 0008", "${view<CheckBox>(R.id.dianzi_invoice).isChecked} " +
                listOf(R.id.detailed_group, R.id.duty_group, R.id.rise_name, R.id.mail_group).joinToString("") { view<View>(it).visibility.toString() })
        // With the address, title and code filled but no phone, commit toasts a request for the
        // phone.
        for (id in listOf(R.id.address, R.id.rise_name, R.id.codeNumber)) view<EditText>(id).setText("甲")
        view<View>(R.id.train_commit).performClick()
        assertEquals("请输入联系电话", toast())
        view<EditText>(R.id.train_phone).setText("138")
        // A full form sends one submitInvoice, closes the popup and restores alpha 1.0.
        view<View>(R.id.train_commit).performClick()
        assertEquals("1 null 1.0", "${server.received("/submitInvoice").size} ${popup()} ${activity.window.attributes.alpha}")
        // close_popup also dismisses the popup.
        activity.click(R.id.invoice_btn)
        popup()!!.requireViewById<View>(R.id.close_popup).performClick()
        assertNull(popup())
    }

    @Test
    fun agreementDialogFollowsTagAndFlag() {
        // Each row is tag, flag, expected cancelable (1 is true) and expected result code: only
        // flag 301 or tag 2 makes the dialog cancelable, only tag 2's message starts with 《用户协议》,
        // and the positive button returns the tag, except 0 for tag 401.
        for ((tag, flag, cancelable, result) in listOf(listOf(401, 300, 0, 0), listOf(1, 300, 0, 1), listOf(1, 301, 1, 1), listOf(2, 300, 1, 2))) {
            val activity = open<NewLoginActivity>(Intent().putExtra("tag", tag).putExtra("flag", flag))
            assertEquals("${cancelable == 1} ${tag == 2}", "${shadowOf(dialog()).isCancelable} ${shadowOf(dialog()).message.startsWith("《用户协议》")}")
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            idle()
            assertEquals(result, shadowOf(activity).resultCode)
        }
    }

    @Test
    fun reviewListPlaysTheFirstVideoElseShowsEmpty() {
        var activity = open<LiveReviewPlayActivity>(Intent().putExtra("liveID", "L1"))
        // L1 lists two lessons, names the first one and gives its video path to the VideoView.
        assertEquals("第一讲 2 http://127.0.0.1:18732/video/1.mp4", activity.text(R.id.video_name) + " " +
                activity.viewModel.liveListData.value!!.size + " " + shadowOf(activity.requireViewById<VideoView>(R.id.video_view)).videoPath)
        // L0 shows review_empty and sets no video path.
        activity = open(Intent().putExtra("liveID", "L0"))
        assertEquals("true null", "${activity.shows(R.id.review_empty)} ${shadowOf(activity.requireViewById<VideoView>(R.id.video_view)).videoPath}")
    }

    @Test
    fun videoFeedbackThanksOnlyWhenAcceptedAndCancelCloses() {
        val activity = open<LiveReviewPlayActivity>(Intent().putExtra("liveID", "L1"))
        fun form(): ViewGroup {
            // Each click on feedback_btn shows a new form: the EditText at child 0, cancel at
            // child 1, submit at child 2.
            activity.click(R.id.feedback_btn)
            return shadowOf(dialog()).view as ViewGroup
        }
        // The toast count covers the whole test: empty content adds no toast, 卡顿 adds one, and 太小,
        // sent with the server stopped, adds none and logs the connection error.
        for ((i, content) in listOf("", "卡顿", "太小").withIndex()) {
            if (i == 2) server.stop()
            form().apply { (getChildAt(0) as EditText).setText(content) }.getChildAt(2).performClick()
            assertEquals(if (i == 0) 0 else 1, ShadowToast.shownToastCount())
        }
        assertTrue(logs().last().startsWith("视频反馈接口请求出错java.net.ConnectException"))
        // Child 1 closes the form.
        form().getChildAt(1).performClick()
        assertFalse(dialog().isShowing)
    }
}
