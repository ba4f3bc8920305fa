/*
 * Handles enterprise verification: a company name plus front and back business-license photos. On
 * creation it shows the cached status from Session, then fetches the stored name, image URLs and
 * status from the server. Tapping a license frame records the side in mFaceType and opens a
 * camera/album picker. onActivityResult compresses the chosen image into a per-side temp file and
 * uploads it at once; on success it shows the image and tags the ImageView with its path. Submit
 * requires the name and both tags, uploads the name, updates Session, posts a ChangeMeInfoEvent
 * and finishes the activity.
 */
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

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.jalreto.driver.client.http.protocol.req.GetCompanyIDInfoReq;
import com.jalreto.driver.client.http.protocol.req.UploadCompanyID;
import com.jalreto.driver.client.http.protocol.req.UploadCompanyIDFront;
import com.jalreto.driver.client.http.protocol.resp.DefaultResp;
import com.jalreto.driver.client.http.protocol.resp.GetCompanyIDInfoResp;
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

public class AuthenticationEnterpriseFragment extends BaseFragment implements OnItemClickListener {
     /**
      * Host activity, cast once in initView. It is used for the picker dialog, toasts and
      * resolving album URIs to file paths.
      */
     private BaseActivity mBaseActivity;
     /**
      * Holds the two picker entries built in initData. Each entry's ID doubles as the request code
      * passed to startActivityForResult.
      */
     private List<SimpleSelectorModel> mPhotoSelector;
     // 1 = front side, 2 = back side of the business license
     private int mFaceType = 0;
     /**
      * Server image URLs taken from the getUploadValue response and shown again by edit.
      */
     private String mRecordFrontURL = "";
     private String mRecordBackURL = "";
     /**
      * These fields are filled by the generated ViewBinder in initView and nulled in
      * onDestroyView, so they are null outside that window.
      */
     @Bind(R.id.text_authen_state) TextView mTvStatus;
     @Bind(R.id.ll_showcontent) LinearLayout mLlContent;
     @Bind(R.id.edit_perfect_authentication) EditText mEtAuth;
     @Bind(R.id.business_license_front)
     ImageView mImgFront;
     @Bind(R.id.business_license_background) ImageView mImgBack;
     
     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container,
               Bundle savedInstanceState)
     {
          // mFaceType is restored before anything else, so onActivityResult on a recreated
          // fragment builds the same temp path and uploads for the same side.
          if (savedInstanceState != null) {
               mFaceType = savedInstanceState.getInt("faceType", mFaceType);
          }
          View rootview = inflater.inflate(R.layout.authentication_enterprise, container, false);
          // initView must run before initData, because refreshAuthStatus in initData writes to
          // bound views.
          initView(rootview);
          initData();
          return rootview;
     }

     @Override
     public void onSaveInstanceState(Bundle outState)
     {
          super.onSaveInstanceState(outState);
          // Stored under the same key that onCreateView reads back.
          outState.putInt("faceType", mFaceType);
     }
     
     @Override
     public void initView(View v)
     {
          // Assigns all @Bind fields and @OnClick handlers; every view access in this class
          // depends on it having run.
          ButterKnife.bind(this, v);
          mBaseActivity = (BaseActivity)getActivity();
     }
     
     @Override
     public void initData()
     {
          try {
               // Shows the cached Session status at once; getUploadValue later replaces it with
               // the server value. The catch keeps a failure here from skipping the picker list
               // below.
               refreshAuthStatus(Session.companyAuthStatus);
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
          Task task = new Task(new GetCompanyIDInfoReq(), new GetCompanyIDInfoResp(),
                    new OnTaskListener() {
                         @Override
                         public void onResponse(Response resp, int returnCode)
                         {
                              // On 200 the values are stored and Session is updated even when the
                              // fragment is detached; the view updates are wrapped in try/catch.
                              // The other branches need the activity, so they return first when it
                              // is gone.
                              if(returnCode == 200) {
                                   GetCompanyIDInfoResp meResp = (GetCompanyIDInfoResp)resp;
                                   String name = meResp.CompanyName;
                                   String frontImg = meResp.FrontImg;
                                   mRecordFrontURL = frontImg;
                                   String backImg = meResp.BackImg;
                                   mRecordBackURL = backImg;
                                   // Session is updated before the refresh so other screens that
                                   // read Session see the server status.
                                   Session.companyAuthStatus = meResp.Status;
                                   try {
                                        refreshAuthStatus(Session.companyAuthStatus);
                                        mEtAuth.setText(name);
                                        ImageLoader.getInstance().displayImage(frontImg, mImgFront, ImageLoaderOptions.getOptions());
                                        ImageLoader.getInstance().displayImage(backImg, mImgBack, ImageLoaderOptions.getOptions());
                                   }
                                   catch(Exception ex) {
                                        ex.printStackTrace();
                                   }
                                   
                              } else if(getActivity() == null) {
                                   return;
                              } else if(returnCode == 1024){
                                   ((BaseActivity)getActivity()).showToast(R.string.link_net);
                              } else {
                                   // Any code other than 200 or 1024 is logged and handed to the
                                   // activity's shared error handler.
                                   IApp.get().log.w(returnCode);
                                   ((BaseActivity)getActivity()).handlerException(returnCode);
                              }
                         }
                    }, getActivity());
          TaskThreadGroup.getInstance().execute(task);
     }

     private void refreshAuthStatus(int status)
     {
          // This default label is kept for any status other than 2, 3, 4 or 5. Status 4 hides the
          // form. Every other status shows it so the user can submit, for example status 3 shows
          // the form with the rejected label.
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
          
          // A failure while setting the label is swallowed, so the visibility change above still
          // applies.
          try {
               mTvStatus.setText(statusstr);
          }
          catch(Exception ex) {

          }
     }
     @OnClick(R.id.btn_edit)
     void edit()
     {
          // Reopens the form even after status 4 hid it and reloads the server images. No tags are
          // set here, so verifydata still needs both sides uploaded through onActivityResult in
          // this session.
          mLlContent.setVisibility(View.VISIBLE);
          ImageLoader.getInstance().displayImage(mRecordFrontURL, mImgFront, ImageLoaderOptions.getOptions());
          ImageLoader.getInstance().displayImage(mRecordBackURL, mImgBack, ImageLoaderOptions.getOptions());
     }
     
     @OnClick(R.id.btn_submit)
     void Submit()
     {
          // verifydata returns null when everything is present, otherwise the first problem as a
          // message to toast.
          String msg = verifydata();
          if (msg == null) {
               // The trimmed name is what gets uploaded; the images were already sent one by one
               // in onActivityResult.
               final String name = mEtAuth.getText().toString().trim();
               ((BaseActivity)getActivity()).buildProgressDialog(R.string.upload_companyidinfo);
               Task task = new Task(new UploadCompanyID(name), new UploadIDResp(),
                         new OnTaskListener() {
                              @Override
                              public void onResponse(Response resp, int returnCode)
                              {
                                   // The detach check comes before dismissing the dialog, because
                                   // both the dialog and the toasts belong to the activity.
                                   if (getActivity() == null) {
                                        return;
                                   }
                                   ((BaseActivity)getActivity()).cancleProgressDialog();
                                   switch (returnCode) {
                                        case 200:
                                             UploadIDResp meResp = (UploadIDResp)resp;
                                             // On rc 0, userStatus is parsed into Session, an
                                             // event with UIType 42 is posted so subscribers
                                             // refresh, and the host activity closes. A non-zero
                                             // rc shows the server's error text and keeps the
                                             // screen open.
                                             if(meResp.rc == 0) {
                                                  ((BaseActivity)getActivity()).showToast("企业认证信息上传成功！");
                                                  int st = Integer.parseInt(meResp.userStatus);
                                                  Session.companyAuthStatus = st;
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
          String msg = null;
          // Checks run in the order name, front, back, and only the first missing item is
          // reported. A non-null tag means that side's upload succeeded, because the tags are set
          // only in onActivityResult's success path.
          if(mEtAuth.getText().length() <= 0) {
               msg = "公司实名信息不能为空";
          } else {
               Object obj = mImgFront.getTag();
               if(obj == null) {
                    msg = "请选择并上传营业执照正面信息";
               } else {
                    obj = mImgBack.getTag();
                    if(obj == null) {
                         msg = "请选择并上传营业执照反面信息";
                    }
               }
               
          }
          return msg;
     }
     
     @OnClick(R.id.ll_img_front)
     void SelectPhotoFront()
     {
          // The side is recorded before the dialog opens, because the result handler and the temp
          // path both read mFaceType.
          mFaceType = 1;
          showSelectDialog();
     }
     
     @OnClick(R.id.ll_img_background)
     void SelectPhotoBackground()
     {
          // Same as the front handler but marks the back side; the upload code treats any value
          // other than 1 as the back.
          mFaceType = 2;
          showSelectDialog();
     }
     
     private void showSelectDialog()
     {
          // The header is inflated without a parent because DialogPlus places it.
          View headerView = LayoutInflater.from(mBaseActivity).inflate(R.layout.dialog_plus_header, null);
          TextView titleview = (TextView)headerView.findViewById(R.id.fristTitle);
          TextView secondtitleview = (TextView)headerView.findViewById(R.id.secondTitle);
          titleview.setText("照片来源");
          secondtitleview.setText("选择一种方式");
          // The fragment itself receives item clicks through onItemClick; the dialog can be
          // dismissed without a choice.
          DialogPlus plus = DialogPlus.newDialog(mBaseActivity).setAdapter(new DialogPlusSimpleListAdapter(mBaseActivity, mPhotoSelector))
                                                                        .setOnItemClickListener(this).setGravity(Gravity.CENTER)
                                                                        .setHeader(headerView).setCancelable(true).create();
          plus.show();
     }
     
     @Override
     public void onItemClick(DialogPlus dialog, Object item, View view,
               int position)
     {
          // The dialog is dismissed first. Dispatch uses the entry's ID, and an item matching
          // neither request code does nothing.
          dialog.dismiss();
          SimpleSelectorModel model = (SimpleSelectorModel)item;
          if(model.ID == BaseActivity.REQUEST_FROM_CAMERA) {
               takepictures(model.ID);
          } else if(model.ID == BaseActivity.REQUEST_FROM_ALBUM) {
               getfromAlbum(model.ID);
          }
     }
     
     private void takepictures(int requestcode)
     {
          // Front gives getCameraTempPath(3) and back gives getCameraTempPath(4). onActivityResult
          // computes the same argument, so the file the camera writes is the one compressed and
          // uploaded.
          String path = FileUtils.getCameraTempPath(mFaceType+2);
          Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
          intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
          intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
          // Starting from the fragment routes the result to this fragment's onActivityResult with
          // the same request code.
          startActivityForResult(intent, requestcode);
     }
     
     private void getfromAlbum(int requestcode)
     {
          Intent intent = new Intent(Intent.ACTION_PICK);
          intent.setType("image/*");
          startActivityForResult(intent, requestcode);
     }
     
     @Override
     public void onActivityResult(int requestCode, int resultCode, Intent data)
     {
          super.onActivityResult(requestCode, resultCode, data);
          // Cancelled or failed picks do nothing and leave the previous image and tag in place.
          if(resultCode == Activity.RESULT_OK) {
               if(requestCode == BaseActivity.REQUEST_FROM_CAMERA) {
                    // The camera already wrote to this path, so the image is compressed in place,
                    // using the same path as source and destination.
                    final String uploadurl = FileUtils.getCameraTempPath(mFaceType+2);
                    ImageUtil.compressFile(uploadurl, uploadurl);
                    ((BaseActivity)getActivity()).buildProgressDialog(R.string.upload_img_companyid);
                    // The upload request carries the side and the local path. The progress dialog
                    // opened just above is closed in the callback.
                    Task task = new Task(new UploadCompanyIDFront(mFaceType, uploadurl), new DefaultResp(),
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
                                                       // mFaceType is read when the response arrives, so
                                                       // the side it reflects is the one selected at that
                                                       // moment.
                                                       if(mFaceType == 1) {
                                                            ImageLoader.getInstance().displayImage(uri, mImgFront, ImageLoaderOptions.getLocalOptions());
                                                            mImgFront.setTag(uploadurl);
                                                       } else {
                                                            ImageLoader.getInstance().displayImage(uri, mImgBack, ImageLoaderOptions.getLocalOptions());
                                                            mImgBack.setTag(uploadurl);
                                                       }
                                                  } else {
                                                       ((BaseActivity)getActivity()).showToast(meResp.error);
                                                  }
                                                  break;
                                             // Same result-code handling as the other requests:
                                             // 1024 gives the network toast and other codes go to
                                             // the shared handler.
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
               } else if (requestCode == BaseActivity.REQUEST_FROM_ALBUM) {
                    // Album images go to the same per-side temp path as camera shots, so both
                    // sources upload from one location.
                    final String uploadurl = FileUtils.getCameraTempPath(mFaceType+2);
                    // The content URI from the picker is turned into a file path, and the
                    // compressed copy is written to the temp path.
                    String fromuri = FileUtils.getRealFilePath(mBaseActivity, data.getData());
                    ImageUtil.compressFile(fromuri, uploadurl);
                    ((BaseActivity)getActivity()).buildProgressDialog(R.string.upload_img_companyid);
                    // From here on this matches the camera branch: upload, then on success display
                    // the file and tag the image view.
                    Task task = new Task(new UploadCompanyIDFront(mFaceType, uploadurl), new DefaultResp(),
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
                                                       if(mFaceType == 1) {
                                                            ImageLoader.getInstance().displayImage(uri, mImgFront, ImageLoaderOptions.getLocalOptions());
                                                            mImgFront.setTag(uploadurl);
                                                       } else {
                                                            ImageLoader.getInstance().displayImage(uri, mImgBack, ImageLoaderOptions.getLocalOptions());
                                                            mImgBack.setTag(uploadurl);
                                                       }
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
     }

     @Override
     public void onDestroyView()
     {
          // Unbinding nulls the bound view fields before the base class tears down the view, so
          // the fragment keeps no references to the destroyed hierarchy.
          ButterKnife.unbind(this);
          super.onDestroyView();
     }
}
