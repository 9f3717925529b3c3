/*
 * Drives an invoice-details popup on a training-name screen and submits a user's name and ID
 * number. showInvoicePopup inflates a full-screen PopupWindow, dims the activity window to half
 * alpha, and wires separate listeners for the electronic/paper and personal/company check boxes,
 * the close icon and the commit button, passing each the views it toggles or reads.
 * submitInvoiceInfo fills the shared params map with user and app identifiers plus the entered
 * values and subscribes a SubmitResultHandler to the model's request.
 */
package app.feedback;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cache.disk.UserInfoManager;

import app.model.InvoiceModel;

import com.norvetec.baodian.R;
import com.norvetec.baodian.mvp.ui.activity.TrainNameActivity;

import java.util.HashMap;
import java.util.Map;

public class InvoicePopupPresenter {
    public TrainNameActivity activity;
    public int requestCode = 0;
    public InvoiceModel invoiceModel;
    /**
     * Created once and reused: each submitInvoiceInfo call puts the same five keys, replacing
     * their earlier values, while any other keys already in the map stay.
     */
    public Map<String, Object> params;

    public InvoicePopupPresenter(TrainNameActivity activity) {
        this.activity = activity;
        invoiceModel = new InvoiceModel(this.activity);
        params = new HashMap<>();
    }

    public static TrainNameActivity getActivity(InvoicePopupPresenter presenter) {
        return presenter.activity;
    }


    /**
     * 提交姓名与身份证号
     */
    public void submitInvoiceInfo(String userName, String idcard) {
        // User ID, app ID and version name are read from the UserInfoManager singleton at call
        // time, so each request carries the current values.
        UserInfoManager instance = UserInfoManager.getInstance();
        params.put("userID", instance.getUserId());
        params.put("appID", instance.getAppId());
        params.put("vn", instance.getVersionName());
        params.put("userName", userName);
        params.put("idcard", idcard);
        // No scheduler is set here, so the thread the request and SubmitResultHandler run on
        // depends on what submitInvoice returns.
        invoiceModel.submitInvoice(params).subscribe(new SubmitResultHandler(this));
    }

    public void showInvoicePopup(View view) {

        View outerView = activity.getLayoutInflater().inflate(R.layout.train_dialog_iteam, null);
        // Width and height are the default display's size, so the popup covers the whole screen;
        // the final true makes it focusable so its EditTexts can take input.
        PopupWindow popupWindow = new PopupWindow(outerView, activity.getWindowManager().getDefaultDisplay().getWidth(), activity.getWindowManager().getDefaultDisplay().getHeight(), true);
        popupWindow.setAnimationStyle(R.style.popupwindow_anim_style);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // 需要设置一下此参数，点击外边可消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        //设置点击popupwindow外屏幕其它地方消失
        outerView.setFocusable(true);
        outerView.setFocusableInTouchMode(true);
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Setting the activity window's alpha to 0.5 fades the screen behind the popup while it is
        // open.
        lp.alpha = .5F;
        activity.getWindow().setAttributes(lp);
        // The dismiss listener receives the very LayoutParams object that was dimmed, along with
        // this presenter.
        popupWindow.setOnDismissListener(new PopupDismissListener(this, lp));
         /*------弹出窗体可点击组件初始化-----*/
        CheckBox dianzi_invoice = outerView.findViewById(R.id.dianzi_invoice);
        CheckBox zhizhi_invoice = outerView.findViewById(R.id.zhizhi_invoice);
        RelativeLayout duty_group = outerView.findViewById(R.id.duty_group);//纳税人识别号
        RelativeLayout mail_group = outerView.findViewById(R.id.mail_group);//邮箱地址
        RelativeLayout detailed_group = outerView.findViewById(R.id.detailed_group);
        View duty_line = outerView.findViewById(R.id.duty_lins);
        View mail_line = outerView.findViewById(R.id.mail_line);
        View detailed_lins = outerView.findViewById(R.id.detailed_lins);
        TextView invoice_tishi = outerView.findViewById(R.id.invoice_tishi);
        CheckBox gr_invoice = outerView.findViewById(R.id.gr_invoice);//个人
        CheckBox qy_invoice = outerView.findViewById(R.id.qy_invoice);//企业
        Button train_commit = outerView.findViewById(R.id.train_commit);//提交
        ImageView close_popup = outerView.findViewById(R.id.close_popup);//关闭
        EditText rise_name = outerView.findViewById(R.id.rise_name);//企业名称
        EditText codeNumber = outerView.findViewById(R.id.codeNumber);//纳税人识别号
        EditText emailNumber = outerView.findViewById(R.id.emailNumber);//邮箱地址
        EditText address = outerView.findViewById(R.id.address);//详细地址
        EditText train_phone = outerView.findViewById(R.id.train_phone);//联系电话
        close_popup.setOnClickListener(new ClosePopupClickListener(this, popupWindow));
        // The electronic and paper listeners each receive both check boxes, so either can reach
        // the other, plus the mail and detailed-address groups, their divider lines and the hint
        // text.
        dianzi_invoice.setOnCheckedChangeListener(new ElectronicInvoiceCheckListener(this, dianzi_invoice, zhizhi_invoice, mail_group, mail_line, detailed_group, detailed_lins, invoice_tishi));
        zhizhi_invoice.setOnCheckedChangeListener(new PaperInvoiceCheckListener(this, zhizhi_invoice, dianzi_invoice, mail_group, mail_line, detailed_group, detailed_lins, invoice_tishi));
        // The personal and company listeners likewise receive both boxes, together with the
        // taxpayer-number group, its divider line and the company-name field.
        gr_invoice.setOnCheckedChangeListener(new PersonalInvoiceCheckListener(this, gr_invoice, qy_invoice, duty_group, duty_line, rise_name));
        qy_invoice.setOnCheckedChangeListener(new CompanyInvoiceCheckListener(this, qy_invoice, gr_invoice, duty_group, duty_line, rise_name));
        // Commit handling lives in InvoiceCommitClickListener, which is handed the paper, company
        // and electronic boxes, the address, taxpayer-number, company-name, phone and email
        // fields, and the popup window itself.
        train_commit
                .setOnClickListener(new InvoiceCommitClickListener(this
                        , zhizhi_invoice, address, qy_invoice, codeNumber, rise_name, train_phone, emailNumber, dianzi_invoice, popupWindow));
    }
}
