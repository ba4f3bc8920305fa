/*
 * Registers a secondary account. The user picks one of two account types from a dialog and fills
 * in phone, password, confirmation and user name; the form is checked before an AddUserManageReq
 * is queued. The chosen type is kept in juniorState, and juniorRegister copies the form values
 * into fields that okRegister then sends. A successful response closes the activity, and failures
 * show a toast.
 */
package com.jalreto.driver.client.activity;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.adapter.DialogPlusSimpleListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.AddUserManageReq;
import com.jalreto.driver.client.http.protocol.resp.AddUserManageResp;
import com.jalreto.driver.client.object.SimpleSelectorModel;
import com.jalreto.driver.client.utils.FormatUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class AddUserManageActivity extends BaseActivity implements OnItemClickListener {
    @Bind(R.id.register_pass_edit)
    EditText editPassword;
    @Bind(R.id.register_tel_edit)
    EditText editPhoneNumble;
    @Bind(R.id.register_confirm_pass_edit)
    EditText editPwdSure;
    @Bind(R.id.register_user_name)
    EditText editUserName;
    @Bind(R.id.register_junior_state)
    TextView tvState;

    private List<SimpleSelectorModel> mPhotoSelector;//除主账号以外的状态
    private String mEt_Tel = "";
    private String mPwd = "";
    private String mPwdSure = "";
    private String mUserName = "";
    /**
     * List position p maps to p + 4, so the first entry gives 4 (also the default) and the second
     * gives 5.
     */
    private int juniorState = 4;//小号类型，默认为4，选择后为列表位置加3

    @Override
    public void initView() {
        setContentView(R.layout.activity_add_user_manage);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {

        // Order matters here: onItemClick turns the list position into juniorState, so reordering
        // these entries changes which type is sent.
        mPhotoSelector = new ArrayList<>();
        mPhotoSelector.add(new SimpleSelectorModel() {
            {
                Title = "装车员";
                ResourceID = R.drawable.ico_car;
            }
        });

        mPhotoSelector.add(new SimpleSelectorModel() {
            {
                Title = "收货员";
                ResourceID = R.drawable.ico_box;
            }
        });

    }

    @OnClick(R.id.layout_state)
    void chooseState() {
        View headerView = LayoutInflater.from(AddUserManageActivity.this).inflate(R.layout.dialog_plus_header, null);
        TextView titleview = (TextView) headerView.findViewById(R.id.fristTitle);
        TextView secondtitleview = (TextView) headerView.findViewById(R.id.secondTitle);
        titleview.setText("小号类型");
        secondtitleview.setText("选择一种类型");
        DialogPlusSimpleListAdapter adapter = new DialogPlusSimpleListAdapter(this, mPhotoSelector);
        DialogPlus dialog = DialogPlus.newDialog(this).setAdapter(adapter).setOnItemClickListener(this).setGravity(Gravity.CENTER).setHeader(headerView).setCancelable(true).create();
        dialog.show();
    }

    @OnClick(R.id.btn_register)
    void juniorRegister() {
        // The values are copied into fields so that okRegister sends exactly what was checked
        // here.
        mEt_Tel = editPhoneNumble.getText().toString();
        mPwd = editPassword.getText().toString();
        mPwdSure = editPwdSure.getText().toString();
        mUserName = editUserName.getText().toString();
        if (!FormatUtil.isMobileNO(mEt_Tel)) {
            showToast(getString(R.string.phone_number) + getString(R.string.unavailable));
        } else if (mPwd.equals("") || mPwd.length() < 6 || mPwd.length() > 15) {
            showToast(getString(R.string.pass_word) + getString(R.string.pwd_num_unavailable));
        } else if (mPwdSure.equals("") || mPwdSure.length() < 6) {
            showToast(getString(R.string.input_confirm_pass) + getString(R.string.unavailable));
        } else if (!mPwdSure.equals(mPwd)) {
            showToast(getString(R.string.pw_Inconsistent));
        } else {
            okRegister();
        }
    }

    void okRegister() {
        buildProgressDialog(R.string.register);

        // The request is queued on the shared TaskThreadGroup, and mGetRigisterListener receives
        // the outcome.
        Task task = new Task(new AddUserManageReq(mEt_Tel, mPwd, mUserName, juniorState), new AddUserManageResp(), mGetRigisterListener, this);
        TaskThreadGroup.getInstance().execute(task);
    }

    OnTaskListener mGetRigisterListener = new OnTaskListener() {

        @Override
        public void onResponse(Response resp, int status) {
            cancleProgressDialog();
            // Status 1024 shows the link_net message and 200 defers to rc. Any other status is
            // logged, sets IApp MODE to 177 and is passed to handlerException.
            switch (status) {
                case 1024:
                    showToast(R.string.link_net);
                    break;
                case 200:
                    AddUserManageResp rsp = (AddUserManageResp) resp;
                    switch (rsp.rc) {
                        case 0:
                            showToast("注册成功");
                            finish();
                            break;
                        default:
                            IApp.get().MODE = 177;
                            showToast(rsp.error);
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

    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        dialog.dismiss();
        SimpleSelectorModel state = (SimpleSelectorModel) item;
        tvState.setText(state.Title);
        // Position 0 stores 4 and position 1 stores 5; tvState shows the entry's title, not the
        // number.
        juniorState = position + 4;
    }

    @OnClick(R.id.title_back_btn)
    public void back() {
        finish();
    }

}
