/*
 * Collects bank card details and submits them to the server. A bank is chosen from
 * Const.BANK_LIST, a verification code is requested for the reserved phone number, and the form is
 * checked locally before a confirmation dialog sends the request. The chosen bank's ID is kept in
 * the tag of mLlSelectBankcard and the server-sent code in mVerifyResp; callbacks write both, and
 * verifydata and the confirm handler read them. A successful code request starts a 60-second
 * countdown that locks the get-code button, and a successful add closes the activity.
 */
package com.jalreto.driver.client.activity;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.DialogPlusSimpleListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.AddBankCardReq;
import com.jalreto.driver.client.http.protocol.req.GetVCReq;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetVCResp;
import com.jalreto.driver.client.object.Bank;
import com.jalreto.driver.client.utils.FormatUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnItemClickListener;
import com.orhanobut.dialogplus.ViewHolder;

public class AddBankCardActivity extends BaseActivity implements OnItemClickListener {


    @Bind(R.id.et_bank_number)
    EditText mBankNumber;
    @Bind(R.id.et_bank_realname)
    EditText mBankRealName;
    @Bind(R.id.tv_bank)
    TextView mTvBank;
    @Bind(R.id.btn_get_code)
    Button mGetCode;
    @Bind(R.id.et_verify_code)
    EditText mVerifyCode;
    @Bind(R.id.et_bank_phone)
    EditText mBankPhone;
    @Bind(R.id.ll_select_bankcard)
    LinearLayout mLlSelectBankcard;
    @Bind(R.id.edit_perfect_ID)
    EditText editPerfectID;

    /**
     * Countdown for the get-code button. It is created on the first successful code response and
     * restarted, not replaced, by later ones.
     */
    private  MyCount mc;

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_bankcard);
        // Binding must come after setContentView, because the generated binder looks up every
        // annotated id in the layout that was just set.
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

    }

    @OnClick(R.id.ll_select_bankcard)
    void selectBankCard() {

        // The choice is handled by onItemClick, which this activity implements as the dialog's
        // item listener.
        DialogPlusSimpleListAdapter adapter = new DialogPlusSimpleListAdapter(AddBankCardActivity.this, Const.BANK_LIST);
        DialogPlus dialog = DialogPlus.newDialog(this).setExpanded(true)
                .setAdapter(adapter).setGravity(Gravity.CENTER).setCancelable(true)
                .setOnItemClickListener(this)
                .create();
        dialog.show();

    }

    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        dialog.dismiss();
        Bank b = (Bank) item;
        // The bank ID is stored as the view's tag. verifydata treats a null tag as "no bank
        // chosen", and the confirm handler casts the tag back to Integer.
        mLlSelectBankcard.setTag(b.ID);
        mTvBank.setText(b.Name);
    }


    @OnClick(R.id.title_back_btn)
    void back() {
        finish();
    }

    @OnClick(R.id.btn_get_code)
    void getCode() {
        String mEt_Tel = mBankPhone.getText().toString();
        // Only the phone format is checked here; the bank, card number and other fields are not
        // needed to request a code.
        if (!FormatUtil.isMobileNO(mEt_Tel)) {
            showToast(getString(R.string.phone_number)+ getString(R.string.unavailable));
        } else {
            buildProgressDialog(R.string.pro);
            Task tak = new Task(new GetVCReq(mEt_Tel), new GetVCResp(), mGetVerifyListener, this);
            TaskThreadGroup.getInstance().execute(tak);
        }
    }
    OnTaskListener mGetVerifyListener = new OnTaskListener() {

        @Override
        public void onResponse(Response resp, int status) {
            cancleProgressDialog();
            switch (status) {
                // Status 1024 shows the link_net message. Status 200 means a parsed response,
                // whose rc field decides success.
                case 1024:
                    showToast(R.string.link_net);
                    break;
                case 200:
                    GetVCResp rsp = (GetVCResp) resp;
                    switch (rsp.rc) {
                        case 0:
                            if (mc==null) {
                                // With 60000 ms in 1000 ms steps, onTick fires about once a second
                                // until the minute is up.
                                mc = new MyCount(60000, 1000);
                            }
                            mc.start();
                            // The code sent by the server is kept so verifydata can compare it
                            // with what the user types.
                            mVerifyResp = rsp.vccode;
                            break;
                        default:
                            IApp.get().MODE = 177;
                            showToast( rsp.error);
                            break;
                    }
                    break;
                default:
                    IApp.get().log.w(status);
                    IApp.get().MODE = 177;
                    handlerException(status);
                    break;
            }
        }
    };

    @OnClick(R.id.btn_submit)
    void submit(){
        // verifydata returns null only when every check passes. Otherwise the first failing
        // check's message is shown and no dialog opens.
        String msg = verifydata();
        if(msg == null){
            onCreateAndShowDialog();
        }else {
            showToast(msg);
        }
    }

    /**
     * Stays empty until a code response succeeds, so before that any typed code containing
     * non-blank characters fails the comparison.
     */
    private String mVerifyResp = "";

    private String verifydata() {

        String msg = null;

        // Checks run in a fixed order and stop at the first failure: bank, card number, name,
        // phone, code, ID number (exactly 18 characters), then the code match. The text fields
        // only need to be non-empty, and the phone is not re-checked with FormatUtil here.
        if (mLlSelectBankcard.getTag() == null)
            msg = "银行开户行为空";
        else if (mBankNumber.getText().length() <= 0)
            msg = "银行卡号为空";
        else if (mBankRealName.getText().length() <= 0)
            msg = "真实姓名为空";
        else if (mBankPhone.getText().length() <= 0)
            msg = "预留手机号为空";
        else if (mVerifyCode.getText().length() <= 0)
            msg = "验证码为空";
        else if (editPerfectID.getText().length()!=18)
            msg = "身份证号不合法";
        else {
            // The typed code is trimmed but the stored one is not, so input " 1234 " matches a
            // stored "1234".
            String s = mVerifyCode.getText().toString().trim();
            if(!s.equals(mVerifyResp)){
                msg = "验证码有误，请检查";
            }
        }

        return msg;
    }

    /**
     * Asks for confirmation before anything is sent; the footer's cancel and ok buttons are told
     * apart by view id in the listener below.
     */
    void onCreateAndShowDialog() {

        View contentHolder = null;
        View headerView = LayoutInflater.from(this).inflate(R.layout.dialog_plus_header, null);
        TextView titleview = (TextView) headerView.findViewById(R.id.fristTitle);
        titleview.setText(getString(R.string.hint));
        contentHolder = LayoutInflater.from(this).inflate(R.layout.dialog_goods_continue, null);
        View footerView = LayoutInflater.from(this).inflate(R.layout.dialog_plus_footer_btn, null);
        TextView tv_message = (TextView) contentHolder.findViewById(R.id.goods_shortage);
        tv_message.setText(R.string.add_bank_hint);

        DialogPlus.newDialog(this)
                .setContentHolder(new ViewHolder(contentHolder))
                .setGravity(Gravity.CENTER)
                .setHeader(headerView)
                .setFooter(footerView)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.btn_dialog_cancel:
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                break;
                            case R.id.btn_dialog_ok:
                                buildProgressDialog(R.string.pro);
                                // The tag is non-null here because this dialog opens only after
                                // verifydata passes. The cast relies on onItemClick having stored
                                // an Integer.
                                int id =  (Integer) mLlSelectBankcard.getTag();
                                String number = mBankNumber.getText().toString();
                                String realname = mBankRealName.getText().toString();
                                String phone = mBankPhone.getText().toString();
                                String perfectID = editPerfectID.getText().toString();
                                AddBankCardReq req = new AddBankCardReq(id, number, realname, phone,perfectID);
                                Task tak = new Task(req, new DefaultResp(), new OnTaskListener() {
                                    @Override
                                    public void onResponse(Response resp, int status) {
                                        cancleProgressDialog();
                                        switch (status) {
                                            case 200:
                                                DefaultResp reponse = (DefaultResp) resp;
                                                // On rc 0 the activity finishes. Any other rc shows
                                                // the server's error and leaves the form filled in
                                                // for another try.
                                                if (reponse.rc == 0) {
                                                    showToast("银行卡添加成功！");
                                                    finish();
                                                } else  {
                                                    showToast( reponse.error);
                                                }
                                                break;
                                            case 1024:
                                                showToast(R.string.link_net);
                                                break;
                                            default:
                                                handlerException(status);
                                                break;
                                        }
                                    }
                                }, AddBankCardActivity.this);
                                buildProgressDialog("正在添加，请稍候...");
                                TaskThreadGroup.getInstance().execute(tak);

                                // The confirm dialog closes right after the request is queued; the
                                // result arrives later through the listener above.
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                break;
                        }
                    }

                })
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Each tick disables the get-code button and shows the seconds left; finishing re-enables it
     * and restores the get_code label.
     */
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mGetCode.setEnabled(true);
            mGetCode.setText(R.string.get_code);

        }

        @Override
        public void onTick(long millisUntilFinished) {
            mGetCode.setEnabled(false);
            // Integer division floors the seconds, so 59400 ms remaining is shown as 59.
            mGetCode.setText("倒计时("  + millisUntilFinished / 1000 + ")秒");
        }
    }
}
