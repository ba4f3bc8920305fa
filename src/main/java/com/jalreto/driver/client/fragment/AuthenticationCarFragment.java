/*
 * Shows the driver's vehicle-certification form, where the plate, length, type, load, two permit
 * expiry dates and three photos are filled in and submitted. When the host activity's intent
 * carries a carId, the saved record is fetched on open and loaded into the views; its status
 * decides whether a read-only view or the editable form is shown. Picking length, type or load
 * fetches a list from the server and opens a selection dialog on the matching TextView. Each photo
 * is taken by camera or picked from the album, compressed to a temp file, previewed and uploaded;
 * the returned name is stored per slot. Submit checks every field, sends all values with the three
 * stored image references, then closes the activity and posts a change event.
 */
package com.jalreto.driver.client.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.DialogPlusSimpleListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.object.SimpleSelectorModel;
import com.jalreto.driver.client.config.Const;
import com.jalreto.driver.client.dialog.BaseDialog;
import com.jalreto.driver.client.dialog.CarNubmerDialog;
import com.jalreto.driver.client.dialog.GoodsTypeDialog;
import com.jalreto.driver.client.event.ChangeMeInfoEvent;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.CertifyCarGetReq;
import com.jalreto.driver.client.http.protocol.req.CertifyCarPicReq;
import com.jalreto.driver.client.http.protocol.req.CertifyCarSubReq;
import com.jalreto.driver.client.http.protocol.req.GetCarLengthListReq;
import com.jalreto.driver.client.http.protocol.req.GetCarTypeListReq;
import com.jalreto.driver.client.http.protocol.req.GetCarWeightListReq;
import com.jalreto.driver.client.http.protocol.resp.CertifyCarGetResp;
import com.jalreto.driver.client.http.protocol.resp.CertifyCarPicResp;
import com.jalreto.driver.client.http.protocol.resp.CertifyCarSubResp;
import com.jalreto.driver.client.http.protocol.resp.GetCarDataListResp;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.jalreto.driver.client.utils.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Also receives the photo-source choice from the DialogPlus opened in selectImg. The TextView tags
 * of the length, type, load and date fields act as "has a value" markers; submit rejects any field
 * whose tag is still null.
 */
public class AuthenticationCarFragment extends BaseFragment implements OnItemClickListener {
    @Bind(R.id.edit_perfect_authentication)
    EditText et1;
    @Bind(R.id.text_car_city)
    TextView textCarCity;
    @Bind(R.id.tv_car_len)
    TextView tvCarLen;
    @Bind(R.id.tv_car_type)
    TextView tvCarType;
    @Bind(R.id.tv_car_weight)
    TextView tvCarWeight;
    @Bind(R.id.tv_car_time_operation)
    TextView tvOperationTime;
    @Bind(R.id.tv_car_time_run)
    TextView tvCarRunTime;
    @Bind(R.id.img1)
    ImageView img1;
    @Bind(R.id.img2)
    ImageView img2;
    @Bind(R.id.img3)
    ImageView img3;
    @Bind(R.id.ll_show_edit)
    LinearLayout editLayout;
    @Bind(R.id.ll_showcontent)
    LinearLayout contentLayout;
    @Bind(R.id.text_authen_state)
    TextView tvStaus;

    /**
     * Certification status from the server, such as 2 pending, 3 rejected, 4 approved and 5
     * expired, as handled in refreshAuth.
     */
    private int usrstatus = 0;
    /**
     * Which photo slot is being filled, set by the img1/img2/img3 click handlers before the source
     * dialog opens; -1 until one is tapped. It is saved across instance state because the camera
     * or album activity may outlive this fragment's views.
     */
    private int mImgType = -1;
    /**
     * Server reference for each photo slot: the URL loaded with the saved record, or the name
     * returned by the latest upload. An empty value makes submit reject the form.
     */
    private String mRecordImg1 = "";
    private String mRecordImg2 = "";
    private String mRecordImg3 = "";
    /**
     * Empty or null means a new certification: nothing is fetched on open, and the value is sent
     * as-is on submit.
     */
    private String carId = "";

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

        // Runs as soon as the views are bound, so the fetch in initData can safely write into
        // them.
        initData();
    }

    @Override
    public void initData() {
        try {
            // Hidden first so the read-only panel stays out of view until refreshAuth chooses a
            // layout from the fetched status.
            editLayout.setVisibility(View.GONE);
            carId = getActivity().getIntent().getStringExtra("carId");
            // The progress dialog opened here is closed in getUploadValue's callback once any
            // response arrives.
            if(carId!=null && carId.length()>0){
                ((BaseActivity) getActivity()).buildProgressDialog(R.string.pro);
                getUploadValue();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Picks the visible layout and the status label. Only status 4 shows editLayout, the read-only
     * panel whose edit button calls edit(). Every other value, including unknown ones, shows the
     * editable contentLayout; unknown values keep the default label.
     */
    private void refreshAuth(int status) {
        String statusstr = "未审核";
        if (status == 4) {
            // 审核成功, 不能修改
            statusstr = "已审核";
            contentLayout.setVisibility(View.GONE);
            editLayout.setVisibility(View.VISIBLE);
        } else  {
            if(status == 2) {
                statusstr = "正在审核";
            } else if(status == 3) {
                statusstr = "被驳回";
            } else if(status == 5) {
                statusstr = "已过期,请重新提交审核";
            }

            contentLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
        }

        tvStaus.setText(statusstr);
    }

    @OnClick(R.id.text_perfect_authentication)
    void edit() {
        // Rebinds the three previews from the stored references before switching to the editable
        // form.
        ImageLoader.getInstance().displayImage(mRecordImg1, img1, ImageLoaderOptions.getOptions());
        ImageLoader.getInstance().displayImage(mRecordImg2, img2, ImageLoaderOptions.getOptions());
        ImageLoader.getInstance().displayImage(mRecordImg3, img3, ImageLoaderOptions.getOptions());

        contentLayout.setVisibility(View.VISIBLE);
        editLayout.setVisibility(View.GONE);
    }

    /**
     * 当打开页面时,给出已提交的车辆认证信息
     */
    private void getUploadValue() {
        // The callback checks getActivity() first because the fragment may have been detached
        // while the request was running; in that case the response is dropped.
        Task task = new Task(new CertifyCarGetReq(carId), new CertifyCarGetResp(), new OnTaskListener() {

            @Override
            public void onResponse(Response response, int status) {
                if (null != getActivity()) {
                    ((BaseActivity) getActivity()).cancleProgressDialog();

                    switch (status) {
                        case 200:
                            CertifyCarGetResp resp = (CertifyCarGetResp) response;
                            switch (resp.rc) {
                                case 0:

                                    // The first character is the plate prefix shown in
                                    // textCarCity; the rest goes into et1. For "A12345" the index
                                    // is 1, giving "A" and "12345". For an empty plate the index
                                    // is 0, so both parts are empty.
                                    String carNumber = resp.getCarNo();
                                    int carNumberIndex = Math.min(1, carNumber.length());
                                    String carNumberCity = carNumber.substring(0, carNumberIndex);
                                    if (textCarCity != null)
                                        textCarCity.setText(carNumberCity);
                                    et1.setText(carNumber.substring(carNumberIndex));

                                    String imgUr1 = resp.getCarImagurl1();
                                    mRecordImg1 = imgUr1;
                                    String imgUr2 = resp.getCarImagurl2();
                                    mRecordImg2 = imgUr2;
                                    String imgUr3 = resp.getCarImagurl3();
                                    mRecordImg3 = imgUr3;

                                    // Stored before the date checks below, which compare against
                                    // status 5.
                                    usrstatus = Integer.valueOf(resp.getUserStatus());

                                    // Everything in this block shares one catch, so a date that
                                    // fails to parse skips all later steps without reporting an
                                    // error to the user.
                                    try {
                                        refreshAuth(resp.getUserStatus());

                                        ImageLoader.getInstance().displayImage(imgUr1, img1, ImageLoaderOptions.getOptions());
                                        ImageLoader.getInstance().displayImage(imgUr2, img2, ImageLoaderOptions.getOptions());
                                        ImageLoader.getInstance().displayImage(imgUr3, img3, ImageLoaderOptions.getOptions());

                                        // A non-empty ID fills both the tag and the label, so a
                                        // previously chosen value passes submit's checks
                                        // unchanged. An empty ID leaves the tag null and forces a
                                        // new choice.
                                        if(!"".equals(resp.carLengthID)){
                                            tvCarLen.setTag(resp.carLengthID);
                                            tvCarLen.setText(resp.carLengthValue);
                                        }
                                        if(!"".equals(resp.carTypeID)){
                                            tvCarType.setTag(resp.carTypeID);
                                            tvCarType.setText(resp.carTypeValue);
                                        }
                                        if(!"".equals(resp.carCarryID)){
                                            tvCarWeight.setTag(resp.carCarryID);
                                            tvCarWeight.setText(resp.carCarryValue);
                                        }

                                        // Same pattern the date pickers write, so saved dates and
                                        // newly picked dates share one text format.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                        if(!"".equals(resp.xingshiOutTime)){
                                            // Saved dates get tag 0, which counts as chosen. For
                                            // an expired record (status 5), a date is kept only if
                                            // it is still in the future. For example, an expiry
                                            // already past leaves the tag null, and submit then
                                            // asks for a new date.
                                            if(usrstatus!= 5){
                                                tvCarRunTime.setTag(0);
                                                tvCarRunTime.setText(resp.xingshiOutTime);
                                            }else {
                                                if(new Date().before(sdf.parse(resp.xingshiOutTime))) {
                                                    tvCarRunTime.setTag(0);
                                                    tvCarRunTime.setText(resp.xingshiOutTime);
                                                }
                                            }
                                        }
                                        if(!"".equals(resp.yingyunOutTime)){
                                            if(usrstatus!= 5){
                                                tvOperationTime.setTag(0);
                                                tvOperationTime.setText(resp.yingyunOutTime);
                                            }else {
                                                if(new Date().before(sdf.parse(resp.yingyunOutTime))) {
                                                    tvOperationTime.setTag(0);
                                                    tvOperationTime.setText(resp.yingyunOutTime);
                                                }
                                            }
                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    break;
                                default:
                                    // Sets the app-wide MODE flag to 177 before showing the
                                    // server's error message; the same pairing recurs in
                                    // ITaskListener.
                                    IApp.get().MODE = 177;
                                    ((BaseActivity) getActivity()).showToast(resp.error);
                                    break;
                            }
                            break;
                        // 1024 is treated as a connectivity failure, separate from the generic
                        // exception path for other HTTP statuses.
                        case 1024:
                            ((BaseActivity) getActivity()).showToast(R.string.link_net);
                            break;
                        default:
                            IApp.get().log.w(status);
                            ((BaseActivity) getActivity()).handlerException(status);
                            break;
                    }
                }
            }
        }, (BaseActivity) getActivity());
        TaskThreadGroup.getInstance().execute(task);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Restored before the layout is inflated, so a result arriving after recreation still
        // targets the slot the user chose.
        if (savedInstanceState != null) {
            mImgType = savedInstanceState.getInt("imgType", mImgType);
        }
        View rootview = inflater.inflate(R.layout.authentication_car, container, false);
        initView(rootview);
        return rootview;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("imgType", mImgType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intentData) {
        super.onActivityResult(requestCode, resultCode, intentData);
        getActivity();
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case BaseActivity.REQUEST_FROM_CAMERA:
                    // The camera was told in takepictures to write to this same per-slot temp
                    // path. The photo is compressed in place and then uploaded. Any failure,
                    // whether in compression or upload setup, shows a toast instead of crashing.
                    final String uploadurl = FileUtils.getCameraTempPath(mImgType);
                    try {
                        ImageUtil.compressFile(uploadurl, uploadurl);
                        upImg(uploadurl);
                    } catch (Exception e) {
                        ((BaseActivity) getActivity()).showToast("您的设备可能不支持改功能，请尝试从相册中选择!或重试!");
                    }
                    break;
                case BaseActivity.REQUEST_FROM_ALBUM:
                    // The album photo is resolved to a file path and compressed into the slot's
                    // temp path, so both sources upload from the same location. This branch has no
                    // try/catch.
                    final String uploadurl1 = FileUtils.getCameraTempPath(mImgType);
                    String fromuri = FileUtils.getRealFilePath(getActivity(), intentData.getData());
                    ImageUtil.compressFile(fromuri, uploadurl1);
                    upImg(uploadurl1);
                    break;
            }
        }
    }

    @OnClick(R.id.submit)
    void submit() {
        // The checks run in on-screen order, and only the first missing field is reported.
        String strEt1 = et1.getText().toString();
        String strCarCity = textCarCity.getText().toString();

        if ("".equals(strEt1)) {
            ((BaseActivity) getActivity()).showToast("车牌号不能为空");
        } else if (tvCarLen.getTag() == null) {
            ((BaseActivity) getActivity()).showToast("请选择车长");
        } else if (tvCarType.getTag() == null) {
            ((BaseActivity) getActivity()).showToast("请选择车辆类型");
        } else if (tvCarWeight.getTag() == null) {
            ((BaseActivity) getActivity()).showToast("请选择车辆载重");
        } else if (tvCarRunTime.getTag() == null) {
            ((BaseActivity) getActivity()).showToast("请选择行驶证有效期");
        } else if (tvOperationTime.getTag() == null) {
            ((BaseActivity) getActivity()).showToast("请选择营运证有效期");
        } else if(TextUtils.isEmpty(mRecordImg1)) {
            ((BaseActivity) getActivity()).showToast("请上传行驶证");
        } else if(TextUtils.isEmpty(mRecordImg2)) {
            ((BaseActivity) getActivity()).showToast("请上传车头照");
        } else if(TextUtils.isEmpty(mRecordImg3)) {
            ((BaseActivity) getActivity()).showToast("请上传营运证");
        } else {
            // The length, type and load tags are parsed as integers, so whatever set them must
            // store numeric IDs. The two date tags only mark presence; the date text itself is
            // what gets sent.
            int carlen = Integer.parseInt(tvCarLen.getTag().toString());
            int cartype = Integer.parseInt(tvCarType.getTag().toString());
            int carweight = Integer.parseInt(tvCarWeight.getTag().toString());
            String operationtime = tvOperationTime.getText().toString();
            String runtime = tvCarRunTime.getText().toString();

            ((BaseActivity) getActivity()).buildProgressDialog(R.string.pro);
            // The full plate is the prefix plus the typed body. Mode 3 routes the response to the
            // submit branch of ITaskListener.
            Task task = new Task(new CertifyCarSubReq(strCarCity+strEt1, carlen, cartype, carweight, runtime, operationtime, mRecordImg1,
                    mRecordImg2, mRecordImg3, carId), new CertifyCarSubResp(), new ITaskListener(3), (BaseActivity) getActivity());

            TaskThreadGroup.getInstance().execute(task);
        }
    }

    /**
     * Previews the local file in the chosen slot and uploads it with a slot number (1 driving
     * permit, 2 car head, 3 operating permit) that the server echoes back. An unmatched mImgType
     * sends type 0 and shows no preview.
     */
    private void upImg(String imgUr) {
        // Each slot's temp path is reused on every pick, so clearing the loader's disk cache keeps
        // the preview from showing an older image stored under the same file URI.
        ImageLoader.getInstance().clearDiskCache();

        int type = 0;
        if (mImgType == BaseActivity.IMAGE_CAR_RUN_ID) {
            type = 1;
            ImageLoader.getInstance().displayImage("file:///" + imgUr, img1);
        } else if (mImgType == BaseActivity.IMAGE_CAR_HEAD) {
            type = 2;
            ImageLoader.getInstance().displayImage("file:///" + imgUr, img2);
        } else if (mImgType == BaseActivity.IMAGE_CAR_OPERATION_ID) {
            type = 3;
            ImageLoader.getInstance().displayImage("file:///" + imgUr, img3);
        }

        ((BaseActivity) getActivity()).buildProgressDialog(R.string.pro);
        // Mode 2 makes ITaskListener store the returned name in the slot given by the echoed type.
        Task task = new Task(new CertifyCarPicReq(type + "", imgUr), new CertifyCarPicResp(),
                new ITaskListener(2), (BaseActivity) getActivity());
        TaskThreadGroup.getInstance().execute(task);
    }

    // 车长
    @OnClick(R.id.tv_car_len)
    void carLen() {
        getCarLength();
    }

    // 车长
    private void getCarLength() {
        // Captured once and used inside the callback, unlike getUploadValue, which re-reads
        // getActivity() there.
        final BaseActivity activity = (BaseActivity) getActivity();
        activity.buildProgressDialog(R.string.pro);
        Task task = new Task(new GetCarLengthListReq(), new GetCarDataListResp(), new OnTaskListener() {

            @Override
            public void onResponse(Response response, int status) {
                activity.cancleProgressDialog();
                switch (status) {
                    case 200:
                        GetCarDataListResp resp = (GetCarDataListResp) response;
                        switch (resp.rc) {
                            case 0:
                                BaseDialog dialog = new GoodsTypeDialog(activity, tvCarLen,
                                        resp.lists);
                                dialog.onCreateAndShowDialog();
                                break;
                            default:
                                activity.showToast(resp.error);
                                break;
                        }
                        break;
                    case 1024:
                        activity.showToast(R.string.link_net);
                        break;
                    default:
                        IApp.get().log.w(status);
                        activity.handlerException(status);
                        break;
                }
            }
        }, activity);
        TaskThreadGroup.getInstance().execute(task);
    }

    // 车辆类型
    @OnClick(R.id.tv_car_type)
    void carType() {
        getCarType();
    }

    // 车牌号前缀
    @OnClick(R.id.text_car_city)
    void setCarCity() {
        // The dialog writes the chosen plate prefix into textCarCity, which submit joins to the
        // typed plate body.
        CarNubmerDialog dialog = new CarNubmerDialog(textCarCity, getActivity());
        dialog.onCreateAndShowDialog();
    }

    // 车辆类型
    private void getCarType() {
        final BaseActivity activity = (BaseActivity) getActivity();
        activity.buildProgressDialog(R.string.pro);
        Task task = new Task(new GetCarTypeListReq(), new GetCarDataListResp(), new OnTaskListener() {

            @Override
            public void onResponse(Response response, int status) {
                activity.cancleProgressDialog();
                switch (status) {
                    case 200:
                        GetCarDataListResp resp = (GetCarDataListResp) response;
                        switch (resp.rc) {
                            case 0:
                                BaseDialog dialog = new GoodsTypeDialog(activity, tvCarType,
                                        resp.lists);
                                dialog.onCreateAndShowDialog();
                                break;
                            default:
                                activity.showToast(resp.error);
                                break;
                        }
                        break;
                    case 1024:
                        activity.showToast(R.string.link_net);
                        break;
                    default:
                        IApp.get().log.w(status);
                        activity.handlerException(status);
                        break;
                }
            }
        }, activity);
        TaskThreadGroup.getInstance().execute(task);
    }

    // 车辆载重
    @OnClick(R.id.tv_car_weight)
    void carweight() {
        getCarWeight();
    }

    // 车辆载重
    private void getCarWeight() {
        final BaseActivity activity = (BaseActivity) getActivity();
        activity.buildProgressDialog(R.string.pro);
        Task task = new Task(new GetCarWeightListReq(), new GetCarDataListResp(), new OnTaskListener() {

            @Override
            public void onResponse(Response response, int status) {
                activity.cancleProgressDialog();
                switch (status) {
                    case 200:
                        GetCarDataListResp resp = (GetCarDataListResp) response;
                        switch (resp.rc) {
                            case 0:
                                BaseDialog dialog = new GoodsTypeDialog(activity, tvCarWeight,
                                        resp.lists);
                                dialog.onCreateAndShowDialog();
                                break;
                            default:
                                activity.showToast(resp.error);
                                break;
                        }
                        break;
                    case 1024:
                        activity.showToast(R.string.link_net);
                        break;
                    default:
                        IApp.get().log.w(status);
                        activity.handlerException(status);
                        break;
                }
            }
        }, activity);
        TaskThreadGroup.getInstance().execute(task);
    }

    // 行驶证
    @OnClick(R.id.tv_car_time_run)
    void seleRunTime() {
        // 以当前日期作为日期选择框的默认值
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker arg0, int year, int monthOfYear, int dayOfMonth) {
                c.set(year, monthOfYear, dayOfMonth);
                // Tag "1" marks a date picked here, as opposed to 0 for a date loaded from the
                // server; submit only checks that the tag is non-null.
                tvCarRunTime.setText(DateFormat.format("yyyy-MM-dd", c));
                tvCarRunTime.setTag("1");
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    // 营运证
    @OnClick(R.id.tv_car_time_operation)
    void selectOperationTime() {
        // 以当前日期作为日期选择框的默认值
        final Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker arg0, int year, int monthOfYear, int dayOfMonth) {
                c.set(year, monthOfYear, dayOfMonth);
                tvOperationTime.setText(DateFormat.format("yyyy-MM-dd", c));
                tvOperationTime.setTag("1");
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));

        dialog.show();
    }

    /**
     * Shared callback for the upload and submit requests; mode 2 handles a photo upload and mode 3
     * handles the form submission. With status 200 and any other mode, nothing happens beyond
     * closing the progress dialog.
     */
    class ITaskListener implements OnTaskListener {
        int mode;

        public ITaskListener(int mode) {
            this.mode = mode;
        }

        @Override
        public void onResponse(Response response, int status) {
            // The whole handler is wrapped so that any exception, including one from a detached
            // fragment, is printed rather than thrown on the callback thread.
            try {
                ((BaseActivity) getActivity()).cancleProgressDialog();
                switch (status) {
                    case 200:
                        if (mode == 2) {// 上传图片
                            CertifyCarPicResp resp = (CertifyCarPicResp) response;
                            switch (resp.rc) {
                                case 0:
                                    ((BaseActivity) getActivity()).showToast("图片上传成功");

                                    // resp.type echoes the slot number sent by upImg. The returned
                                    // name replaces the URL loaded on open, so submit sends the
                                    // uploaded name. Any other type changes nothing.
                                    switch (resp.type) {
                                        case 1:
                                            mRecordImg1 = resp.name;
                                            break;
                                        case 2:
                                            mRecordImg2 = resp.name;
                                            break;
                                        case 3:
                                            mRecordImg3 = resp.name;
                                            break;
                                    }

                                    break;
                                default:
                                    IApp.get().MODE = 177;
                                    ((BaseActivity) getActivity()).showToast(resp.error);
                                    break;
                            }
                        } else if (mode == 3) {// 上传填写的数据
                            CertifyCarSubResp resp = (CertifyCarSubResp) response;
                            switch (resp.rc) {
                                case 0:
                                    usrstatus = Integer.valueOf(resp.getUserStatus());
                                    // Status n maps to entry n-1 of the user_status array; for
                                    // example, status 2 reads index 1.
                                    tvStaus.setText(getResources().getStringArray(R.array.user_status)[usrstatus-1] + "");
                                    ((BaseActivity) getActivity()).showToast("提交成功，"+getResources().getStringArray(R.array.user_status)[usrstatus-1]);
                                    // The activity is finished before the event is posted. UIType
                                    // 42 tells ChangeMeInfoEvent subscribers which part of the
                                    // profile changed.
                                    getActivity().finish();

                                    ChangeMeInfoEvent event = new ChangeMeInfoEvent();
                                    event.UIType = 42;
                                    EventBus.getDefault().post(event);

                                    break;
                                default:
                                    IApp.get().MODE = 177;
                                    ((BaseActivity) getActivity()).showToast(resp.error);
                                    break;
                            }
                        }
                        break;
                    case 1024:
                        ((BaseActivity) getActivity()).showToast(R.string.link_net);
                        break;
                    default:
                        IApp.get().log.w(status);
                        ((BaseActivity) getActivity()).handlerException(status);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @OnClick(R.id.img1)
    void showimg1() {
        // Each photo view records its slot before the shared source dialog opens, since later
        // steps read mImgType rather than receiving the slot as a parameter.
        mImgType = BaseActivity.IMAGE_CAR_RUN_ID;
        selectImg();
    }

    @OnClick(R.id.img2)
    void showSelect2() {
        mImgType = BaseActivity.IMAGE_CAR_HEAD;
        selectImg();
    }

    @OnClick(R.id.img3)
    void showSelect3() {
        mImgType = BaseActivity.IMAGE_CAR_OPERATION_ID;
        selectImg();
    }

    private void selectImg() {
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_plus_header, null);
        TextView titleview = (TextView) headerView.findViewById(R.id.fristTitle);
        TextView secondtitleview = (TextView) headerView.findViewById(R.id.secondTitle);
        titleview.setText("照片来源");
        secondtitleview.setText("选择一种方式");

        // Options come from Const.PHOTO_SELECTERS; a tap is delivered to this fragment's
        // onItemClick.
        DialogPlus plus = DialogPlus.newDialog(getActivity()).setAdapter(new DialogPlusSimpleListAdapter(getActivity(), Const.PHOTO_SELECTERS))
                .setOnItemClickListener(this).setGravity(Gravity.CENTER).setHeader(headerView).setCancelable(true).create();
        plus.show();
    }

    private void takepictures(int id, int requestcode) {
        // Tying the output file to the slot lets onActivityResult find the photo again from
        // mImgType alone.
        String path = FileUtils.getCameraTempPath(id);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(new File(path));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent, requestcode);
    }

    private void getfromAlbum(int requestcode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestcode);
    }

    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
        // Each option's ID doubles as the activity request code, matching the cases in
        // onActivityResult. Other IDs only close the dialog.
        dialog.dismiss();
        SimpleSelectorModel model = (SimpleSelectorModel) item;
        if (model.ID == BaseActivity.REQUEST_FROM_CAMERA) {
            takepictures(mImgType, model.ID);
        } else if (model.ID == BaseActivity.REQUEST_FROM_ALBUM) {
            getfromAlbum(model.ID);
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the ButterKnife bindings made in initView when the view hierarchy is torn down.
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @OnClick(R.id.left)
    void back() {
        getActivity().finish();
    }
}
