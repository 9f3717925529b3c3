/*
 * Retrofit builds the implementation from the annotations. GET methods send their arguments as
 * query parameters, and POST methods send form fields. Each call returns an RxJava stream that
 * sends nothing until subscribed; callers wrap the Observable ones with onMain.
 * @JvmSuppressWildcards keeps Map<String, Any> free of Java wildcards, which Retrofit rejects in
 * parameter types.
 */
package app.model

import android.content.Context
import com.norvetec.baodian.R
import com.norvetec.baodian.entity.*
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.http.*

/** The server's endpoints, at the base_url setting. */
@JvmSuppressWildcards
interface RequestApi {
    @GET("hotEvents") fun getHotEvents(@Query("appID") appID: Int): Observable<ListBean<HotEventBean>>
    // A Flowable, unlike the rest, so onMain (which takes Observable) cannot wrap it.
    @GET("personalInfo") fun getPersonalInfo(@Query("guid") guid: String): Flowable<PersonalBean>
    @GET("typeJob") fun getTypeJob(@Query("appID") appID: Int): Observable<TypeJobBean>
    @GET("classChildren") fun getClassChildren(@Query("ksbClassID") ksbClassID: Int): Observable<TypeJobBean.DataBean>
    // Returned as raw text. The scalars converter is registered first and claims String, so
    // callers can check status with ResultChecker before parsing with Gson.
    @GET("registerInfo") fun getRegisterExaminationInfoRX(@Query("ksbClassID") ksbClassID: Int): Observable<String>
    // Each map entry becomes one query parameter, with its value turned into text.
    @GET("talkList") fun getTalkList(@QueryMap params: Map<String, Any>): Observable<MyTalkBean>
    @GET("feedbackList") fun getFeedbackList(@Query("guid") guid: String): Observable<FeedTalkListBean>
    @GET("opinionList") fun getOpinionList(@Query("guid") guid: String): Observable<YiJianBean>
    // FormUrlEncoded is required for FieldMap. The map is sent as the request body's form fields.
    @FormUrlEncoded @POST("readOver/save") fun saveReadOver(@FieldMap params: Map<String, Any>): Observable<NetBackBean>
    @FormUrlEncoded @POST("readOver/log") fun saveReadOverLog(@FieldMap params: Map<String, Any>): Observable<NetBackBean>
    @GET("teacherTalk") fun getTeacherTalk(@Query("testID") testID: Int): Observable<TeacherTalkBean>
    // Takes the feedback's own id rather than the question's testID.
    @GET("feedbackTalk") fun getFeedbackTalk(@Query("errorTestFeedbackID") errorTestFeedbackID: Int): Observable<TeacherTalkBean>
    @FormUrlEncoded @POST("commitFeedback") fun commitFeedback(@FieldMap params: Map<String, Any>): Observable<NetBackBean>
    @FormUrlEncoded @POST("submitInvoice") fun submitInvoice(@FieldMap params: Map<String, Any>): Observable<NetBackBean>
    @GET("coupons") fun getCoupons(@Query("userID") userID: String): Observable<ListBean<PaymentCouponItemBean>>
    @GET("payStatus") fun queryPayStatus(@Query("orderId") orderId: String): Observable<NetBackBean>
    // The tag selects which agreement is returned.
    @GET("agreement") fun getAgreement(@Query("tag") tag: Int): Observable<AgumentBean>
    @GET("reviewList") fun getReviewList(@Query("liveID") liveID: String): Observable<ListBean<ReviewVideoItemBean>>
    @FormUrlEncoded @POST("videoFeedback") fun submitVideoFeedback(@FieldMap params: Map<String, Any>): Observable<NetBackBean>

    companion object {
        // Null until the first get, which builds the client and stores it. Later calls return it
        // and ignore their context, so the base URL comes from the first caller.
        private var api: RequestApi? = null

        /** One client for the whole app, built on first use. */
        @JvmStatic
        fun get(context: Context): RequestApi = api ?: Retrofit.Builder().baseUrl(context.getString(R.string.base_url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(RequestApi::class.java).also { api = it }

        /** Runs a request off the main thread and delivers its answer on it. */
        @JvmStatic
        fun <T> onMain(request: Observable<T>): Observable<T> = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
