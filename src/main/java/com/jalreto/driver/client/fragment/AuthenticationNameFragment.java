package com.jalreto.driver.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.DialogPlusSimpleListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.app.Session;
import com.jalreto.driver.client.event.ChangeMeInfoEvent;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetIDInfoReq;
import com.jalreto.driver.client.http.protocol.req.UploadIDFront;
import com.jalreto.driver.client.http.protocol.req.UploadIDInfo;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetIDInfoResp;
import com.jalreto.driver.client.http.protocol.resp.UploadIDResp;
import com.jalreto.driver.client.object.SimpleSelectorModel;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.jalreto.driver.client.utils.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 个人(实名)认证
 */
public class AuthenticationNameFragment extends BaseFragment implements OnItemClickListener, View.OnClickListener {
     private BaseActivity mBaseActivity;
     private List<SimpleSelectorModel> mPhotoSelector;
     // 1 = front side, 2 = back side of the ID card
     private int mFaceType = 0;
     private String mRecordFrontURL = "";
     private String mRecordBackURL = "";
     private TextView mTvStatus;
     private LinearLayout mLlContent;
     private EditText mEtName;
     private EditText mEtID;
     private ImageView mImgFront;
     private ImageView mImgBack;

     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container,
               Bundle savedInstanceState)
     {
          if (savedInstanceState != null) {
               mFaceType = savedInstanceState.getInt("faceType", mFaceType);
          }
          View rootview = inflater.inflate(R.layout.authentication_name, container, false);
          initView(rootview);
          initData();
          return rootview;
     }

     @Override
     public void onSaveInstanceState(Bundle outState)
     {
          super.onSaveInstanceState(outState);
          outState.putInt("faceType", mFaceType);
     }

     @Override
     public void initView(View v)
     {
          mBaseActivity = (BaseActivity)getActivity();
          mTvStatus = (TextView)v.findViewById(R.id.text_authen_state);
          mLlContent = (LinearLayout)v.findViewById(R.id.ll_showcontent);
          mEtName = (EditText)v.findViewById(R.id.edit_perfect_name);
          mEtID = (EditText)v.findViewById(R.id.edit_perfect_ID);
          mImgFront = (ImageView)v.findViewById(R.id.image_ID_front);
          mImgBack = (ImageView)v.findViewById(R.id.image_ID_background);
          v.findViewById(R.id.btn_submit).setOnClickListener(this);
          v.findViewById(R.id.btn_edit).setOnClickListener(this);
          v.findViewById(R.id.ll_img_front).setOnClickListener(this);
          v.findViewById(R.id.ll_img_background).setOnClickListener(this);
     }

     @Override
     public void initData()
     {
          try {
               refreshAuthStatus(Session.personalAuthStatus);
               getUploadValue();
          }
          catch(Exception ex) {
               ex.printStackTrace();
          }
          mPhotoSelector = new ArrayList<SimpleSelectorModel>();
          mPhotoSelector.add(new SimpleSelectorModel() { { Title = "拍照"; ResourceID = R.drawable.from_camera; ID = BaseActivity.REQUEST_FROM_CAMERA; } });
          mPhotoSelector.add(new SimpleSelectorModel() { { Title = "相册"; ResourceID = R.drawable.from_gallery; ID = BaseActivity.REQUEST_FROM_ALBUM; } });
     }

     private void getUploadValue()
     {
          Task task = new Task(new GetIDInfoReq(), new GetIDInfoResp(),
                    new OnTaskListener() {
                         @Override
                         public void onResponse(Response resp, int returnCode)
                         {
                              if (getActivity() == null) {
                                   return;
                              }
                              if(returnCode == 200) {
                                   GetIDInfoResp meResp = (GetIDInfoResp)resp;
                                   mRecordFrontURL = meResp.FrontImg;
                                   mRecordBackURL = meResp.BackImg;
                                   Session.personalAuthStatus = meResp.Status;
                                   try {
                                        refreshAuthStatus(Session.personalAuthStatus);
                                        mEtName.setText(meResp.Name);
                                        mEtID.setText(meResp.ID);
                                        ImageLoader.getInstance().displayImage(mRecordFrontURL, mImgFront, ImageLoaderOptions.getOptions());
                                        ImageLoader.getInstance().displayImage(mRecordBackURL, mImgBack, ImageLoaderOptions.getOptions());
                                   }
                                   catch(Exception ex) {
                                        ex.printStackTrace();
                                   }

                              } else if(returnCode == 1024){
                                   ((BaseActivity)getActivity()).showToast(R.string.link_net);
                              } else {
                                   IApp.get().log.w(returnCode);
                                   ((BaseActivity)getActivity()).handlerException(returnCode);
                              }
                         }
                    }, getActivity());
          TaskThreadGroup.getInstance().execute(task);
     }

     private void refreshAuthStatus(int status)
     {
          String statusstr = "未审核";
          if (status == 4) {
               mLlContent.setVisibility(View.GONE);
               statusstr = "已审核";
          } else {
               if (status == 2) {
                    statusstr = "正在审核";
               } else if (status == 3) {
                    statusstr = "被驳回";
               } else if (status == 5) {
                    statusstr = "已过期,请重新提交审核";
               }
               mLlContent.setVisibility(View.VISIBLE);
          }
          mTvStatus.setText(statusstr);
     }

     @Override
     public void onClick(View v)
     {
          switch (v.getId()) {
               case R.id.btn_edit:
                    mLlContent.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(mRecordFrontURL, mImgFront, ImageLoaderOptions.getOptions());
                    ImageLoader.getInstance().displayImage(mRecordBackURL, mImgBack, ImageLoaderOptions.getOptions());
                    break;
               case R.id.btn_submit:
                    Submit();
                    break;
               case R.id.ll_img_front:
                    mFaceType = 1;
                    showSelectDialog();
                    break;
               case R.id.ll_img_background:
                    mFaceType = 2;
                    showSelectDialog();
                    break;
               default:
                    break;
          }
     }

     void Submit()
     {
          String msg = verifydata();
          if (msg == null) {
               String name = mEtName.getText().toString().trim();
               String id = mEtID.getText().toString().trim();
               ((BaseActivity)getActivity()).buildProgressDialog(R.string.upload_idinfo);
               Task task = new Task(new UploadIDInfo(name, id), new UploadIDResp(),
                         new OnTaskListener() {
                              @Override
                              public void onResponse(Response resp, int returnCode)
                              {
                                   if (getActivity() == null) {
                                        return;
                                   }
                                   ((BaseActivity)getActivity()).cancleProgressDialog();
                                   switch (returnCode) {
                                        case 200:
                                             UploadIDResp meResp = (UploadIDResp)resp;
                                             if(meResp.rc == 0) {
                                                  ((BaseActivity)getActivity()).showToast("实名认证信息上传成功！");
                                                  Session.personalAuthStatus = Integer.parseInt(meResp.userStatus);
                                                  ChangeMeInfoEvent event = new ChangeMeInfoEvent();
                                                  event.UIType = 42;
                                                  EventBus.getDefault().post(event);
                                                  getActivity().finish();
                                             } else {
                                                  ((BaseActivity)getActivity()).showToast(meResp.error);
                                             }
                                             break;
                                        case 1024:
                                             ((BaseActivity)getActivity()).showToast(R.string.link_net);
                                             break;
                                        default:
                                             IApp.get().log.w(returnCode);
                                             ((BaseActivity)getActivity()).handlerException(returnCode);
                                             break;
                                   }
                              }
                         }, getActivity());
               TaskThreadGroup.getInstance().execute(task);
          } else {
               mBaseActivity.showToast(msg);
          }
     }

     private String verifydata()
     {
          if(mEtName.getText().toString().trim().length() <= 0) {
               return "真实姓名不能为空";
          }
          if(mEtID.getText().toString().trim().length() <= 0) {
               return "身份证号不能为空";
          }
          if(mImgFront.getTag() == null) {
               return "请选择并上传身份证正面照片";
          }
          if(mImgBack.getTag() == null) {
               return "请选择并上传身份证反面照片";
          }
          return null;
     }

     private void showSelectDialog()
     {
          View headerView = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_plus_header, null);
          TextView titleview = (TextView)headerView.findViewById(R.id.fristTitle);
          TextView secondtitleview = (TextView)headerView.findViewById(R.id.secondTitle);
          titleview.setText("照片来源");
          secondtitleview.setText("选择一种方式");
          DialogPlus plus = DialogPlus.newDialog(mBaseActivity).setAdapter(new DialogPlusSimpleListAdapter(mBaseActivity, mPhotoSelector))
                                                                        .setOnItemClickListener(this).setGravity(Gravity.CENTER)
                                                                        .setHeader(headerView).setCancelable(true).create();
          plus.show();
     }

     @Override
     public void onItemClick(DialogPlus dialog, Object item, View view,
               int position)
     {
          dialog.dismiss();
          SimpleSelectorModel model = (SimpleSelectorModel)item;
          if(model.ID == BaseActivity.REQUEST_FROM_CAMERA) {
               Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
               intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileUtils.getCameraTempPath(mFaceType))));
               intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
               startActivityForResult(intent, model.ID);
          } else if(model.ID == BaseActivity.REQUEST_FROM_ALBUM) {
               Intent intent = new Intent(Intent.ACTION_PICK);
               intent.setType("image/*");
               startActivityForResult(intent, model.ID);
          }
     }

     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data)
     {
          super.onActivityResult(requestCode, resultCode, data);
          if(resultCode != Activity.RESULT_OK) {
               return;
          }
          final String uploadurl = FileUtils.getCameraTempPath(mFaceType);
          if(requestCode == BaseActivity.REQUEST_FROM_CAMERA) {
               ImageUtil.compressFile(uploadurl, uploadurl);
          } else if (requestCode == BaseActivity.REQUEST_FROM_ALBUM) {
               ImageUtil.compressFile(FileUtils.getRealFilePath(mBaseActivity, data.getData()), uploadurl);
          } else {
               return;
          }
          ((BaseActivity)getActivity()).buildProgressDialog(R.string.upload_imgid);
          Task task = new Task(new UploadIDFront(mFaceType, uploadurl), new DefaultResp(),
                    new OnTaskListener() {
                         @Override
                         public void onResponse(Response resp, int returnCode)
                         {
                              if (getActivity() == null) {
                                   return;
                              }
                              ((BaseActivity)getActivity()).cancleProgressDialog();
                              switch (returnCode) {
                                   case 200:
                                        DefaultResp meResp = (DefaultResp)resp;
                                        if(meResp.rc == 0) {
                                             String uri = "file:///"+uploadurl;
                                             ImageView img = mFaceType == 1 ? mImgFront : mImgBack;
                                             ImageLoader.getInstance().displayImage(uri, img, ImageLoaderOptions.getLocalOptions());
                                             img.setTag(uploadurl);
                                        } else {
                                             ((BaseActivity)getActivity()).showToast(meResp.error);
                                        }
                                        break;
                                   case 1024:
                                        ((BaseActivity)getActivity()).showToast(R.string.link_net);
                                        break;
                                   default:
                                        IApp.get().log.w(returnCode);
                                        ((BaseActivity)getActivity()).handlerException(returnCode);
                                        break;
                              }
                         }
                    }, getActivity());
          TaskThreadGroup.getInstance().execute(task);
     }
}
