/*
 * Collects a shipment order on one screen and sends it to the server, or loads an existing order
 * to fill the form for editing or copying. Dialogs, radio groups and network replies write shared
 * fields: loadAdmin, recevAdmin, strCarType, strCarLength, the coordinates, imaUrl, isTuijian,
 * isBaozhengjin and goodsSumType. verifyData reads all of them when the send button is pressed.
 * Each request is a Task run by TaskThreadGroup; its OnTaskListener checks getActivity() first and
 * closes the progress dialog that was opened before the request. onCreateView runs initView before
 * initData, because initData attaches listeners to views that initView looks up.
 */
package com.jalreto.driver.client.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo;
import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.adapter.DialogPlusSimpleListAdapter;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.dialog.AddressDialog;
import com.jalreto.driver.client.dialog.BaseDialog;
import com.jalreto.driver.client.dialog.CityDialog;
import com.jalreto.driver.client.dialog.GetUserListDialog;
import com.jalreto.driver.client.dialog.GridCheckBoxDialog;
import com.jalreto.driver.client.dialog.SendGoodsSucessDialog;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.GetCarLengthListReq;
import com.jalreto.driver.client.http.protocol.req.GetCarTypeListReq;
import com.jalreto.driver.client.http.protocol.req.GetCarWeightListReq;
import com.jalreto.driver.client.http.protocol.req.GetGoodsDetailReq;
import com.jalreto.driver.client.http.protocol.req.GetUserListReq;
import com.jalreto.driver.client.http.protocol.req.SendGoodsReq;
import com.jalreto.driver.client.http.protocol.resp.GetCarDataListResp;
import com.jalreto.driver.client.http.protocol.resp.GetGoodsDetailResp;
import com.jalreto.driver.client.http.protocol.resp.GetUserListResp;
import com.jalreto.driver.client.http.protocol.resp.SendGoodsResp;
import com.jalreto.driver.client.listener.OnDialogAddrListener;
import com.jalreto.driver.client.listener.OnDialogGoodsUserListener;
import com.jalreto.driver.client.listener.OnDialogListener;
import com.jalreto.driver.client.object.GoodsAdmin;
import com.jalreto.driver.client.object.GoodsDetails;
import com.jalreto.driver.client.object.SimpleSelectorModel;
import com.jalreto.driver.client.utils.FileUtils;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.jalreto.driver.client.utils.ImageUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the click listener for every tappable view, the item listener for the
 * photo-source DialogPlus, and the change listener for all three radio groups; each handler
 * dispatches on view or radio IDs, which must stay distinct across groups.
 */
public class SendGoodsFragment extends BaseFragment implements View.OnClickListener
                ,OnItemClickListener,RadioGroup.OnCheckedChangeListener {
    /**
     * 发货地址
     */
    private TextView editSettingStartAddress;
    /**
     * Shows the detail address picked in AddressDialog as district plus key, or the stored detail
     * address when an order is loaded.
     */
    private TextView editStartAddress;
    /**
     * 到达地址
     */
    private TextView editSettingEndAddress;
    /**
     * End-side counterpart of editStartAddress, filled the same way from the end AddressDialog or
     * from loaded details.
     */
    private TextView editEndAddress;
    /**
     * 返回按钮
     */
    private Button titleBackBtn;
    /**
     * 货物类型
     */
    private EditText editGoodsType;
    /**
     * 货物重量
     */
    private EditText editGoodsWeight;
    /**
     * 需要车辆类型
     */
    private TextView textNeedCarType;
    /**
     * 需要车辆长度
     */
    private TextView textNeedCarLength;
    /**
     * 装车人工费
     */
    private EditText editLoadingPrice;
    /**
     * 卸车人工费
     */
    private EditText editUnloadPrice;
    /**
     * 装车时间
     */
    private EditText editLoadingTime;
    /**
     * 卸车时间
     */
    private EditText editUnloadTime;
    /**
     * 运费单价
     */
    private EditText editFreightCost;
    /**
     * 损耗率
     */
    private EditText editLossRate;
    /**
     * 运货损失赔偿
     */
    private EditText editLossFreightCost;
    /**
     * 回单人电话
     */
    private EditText editTel;
    /**
     * 备注
     */
    private EditText editRemarks;
    /**
     * 发货按钮
     */
    private Button btnSendGoods;
    /**
     * 照片
     */
    private ImageButton imgBtnAddImg;
    /**
     * 图片来源选择
     */
    private List<SimpleSelectorModel> mPhotoSelector;
    
    /**
     * 发货人
     */
    private TextView textLoadMan;
    /**
     * 收货人
     */
    private TextView textRecevMan;
    /**
     * 极速推荐选项 单选
     */
    private RadioGroup groupTuijian;
    /**
     * 保证金 单选
     */
    private RadioGroup groupBaozhengjin;
    /**
     * 免费物流 单选
     */
    private RadioGroup groupMianfei;
    /**
     * 货物摘要
     */
    private TextView textGoodsSum;
    /**
     * Last suggestion picked for the start detail address; when its pt is set, verifyData takes
     * the start coordinates from it instead of startLatitude/startLongitude.
     */
    private SuggestionInfo startPoiAddrInfo;
    private SuggestionInfo endPoiAddrInfo;
    /**
     * 运费单位
     */
    private TextView textFreightTitle;
    /**
     * Relabelled together with textFreightTitle whenever goodsSumType switches between weight mode
     * and per-car mode.
     */
    private TextView textLossTitle;
    /**
     * 运费，运费损失赔偿等组件
     */
    private LinearLayout layoutGoodsIndex;
    private RadioButton radioBtnYouchang;
    /**
     * 发货人，收货人的结构
     */
    private GoodsAdmin loadAdmin;
    /**
     * Stays null until a receiver is picked from the user list or an order is loaded; verifyData
     * refuses to send while it or loadAdmin is null.
     */
    private GoodsAdmin recevAdmin;
    /**
     * goodsId 货物id
     */
    private String goodsId;
    /**
     * 货物图片url
     */
    private String imaUrl = "";
    /**
     * Holds the result string of the car-type GridCheckBoxDialog, or the car type id of a loaded
     * order, and is sent as the car type; strCarLength works the same way for length.
     */
    private String strCarType = "";
    private String strCarLength = "";
    
    /**
     * Set by onCheckedChanged: "1" when radio_btn_tuijian is checked and "0" for
     * radio_btn_renheren; sent unchanged in verifyData.
     */
    private String isTuijian = "0";
    /**
     * Set by onCheckedChanged: "0" for radio_btn_baozheng and "1" for radio_btn_bubaozheng.
     */
    private String isBaozhengjin = "0";
    /**
     * 发货地址经纬度
     */
    private String startLatitude;
    /**
     * Filled only from loaded order details; verifyData uses this pair only when no start
     * suggestion with a point has been picked.
     */
    private String startLongitude;
    
    /**
     * End coordinates of a loaded order, used by verifyData as the fallback when endPoiAddrInfo
     * carries no point.
     */
    private String endLatitude;
    private String endLongitude;
    /**
     * 货物摘要类型  0是按重量计算，1是按车计算
     */
    private int goodsSumType = 0;
    /**
     * Views must be bound in initView before initData registers listeners on them and may start a
     * detail request whose reply writes into them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_send_goods, container,
                false);
        initView(rootview);
        initData();
        return rootview;
    }

    /**
     * Binds every view field and wires the radio groups; the default radio choice is applied here,
     * so it runs through the same handler as a user tap.
     */
    @Override
    public void initView(View view) {
        editSettingStartAddress = (TextView) view.findViewById(R.id.edit_click_start);
        editStartAddress = (TextView) view.findViewById(R.id.edit_address_start);
        
        editSettingEndAddress = (TextView) view.findViewById(R.id.edit_click_end);
        editEndAddress = (TextView) view.findViewById(R.id.edit_address_end);
        
        editGoodsType = (EditText) view.findViewById(R.id.edit_goods_type);
        editGoodsWeight = (EditText) view.findViewById(R.id.edit_goods_weight);
        
        textNeedCarType = (TextView) view.findViewById(R.id.text_need_car_type);
        textNeedCarLength = (TextView) view.findViewById(R.id.text_need_car_length);
        
        editLoadingPrice = (EditText) view.findViewById(R.id.edit_loading_cost_price);
        editUnloadPrice = (EditText) view.findViewById(R.id.edit_unload_cost_price);
        
        editLoadingTime = (EditText) view.findViewById(R.id.edit_loading_time);
        editUnloadTime = (EditText) view.findViewById(R.id.edit_unload_time);
        
        editFreightCost = (EditText) view.findViewById(R.id.edit_freight_cost);
        editLossRate = (EditText) view.findViewById(R.id.edit_loss_rate);
        editLossFreightCost = (EditText) view.findViewById(R.id.edit_loss_goods_cost);
        
        editTel = (EditText) view.findViewById(R.id.edit_goods_receipt_tel);
        editRemarks = (EditText) view.findViewById(R.id.edit_goods_remarks);
        
        imgBtnAddImg = (ImageButton) view.findViewById(R.id.goods_add_image);
        
        btnSendGoods = (Button) view.findViewById(R.id.btn_send_goods);
        titleBackBtn = (Button) view.findViewById(R.id.title_back_btn);
        
        textLoadMan = (TextView) view.findViewById(R.id.load_goods_man);
        textRecevMan = (TextView) view.findViewById(R.id.recev_goods_man);
        
        groupTuijian = (RadioGroup) view.findViewById(R.id.group_tuijian);
        groupBaozhengjin = (RadioGroup) view.findViewById(R.id.group_baozhengjin);
        groupMianfei = (RadioGroup) view.findViewById(R.id.group_mianfei);
        
        textGoodsSum = (TextView) view.findViewById(R.id.text_goods_sum);
        textFreightTitle = (TextView) view.findViewById(R.id.text_freight_title);
        textLossTitle = (TextView) view.findViewById(R.id.text_loss_title);
        layoutGoodsIndex = (LinearLayout) view.findViewById(R.id.layout_goods_index);

        radioBtnYouchang = (RadioButton) view.findViewById(R.id.radio_btn_youchang);
        
        // The underline marks textGoodsSum as tappable; tapping it toggles goodsSumType in
        // onClick.
        textGoodsSum.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        
        // The change listener must be attached before the check below, otherwise the default
        // choice would not run onCheckedChanged and the dependent groups and flags would stay
        // unset.
        groupTuijian.setOnCheckedChangeListener(this);
        groupBaozhengjin.setOnCheckedChangeListener(this);
        groupMianfei.setOnCheckedChangeListener(this);
        
        textGoodsSum.setOnClickListener(this);
        
        // Checking radio_btn_renheren runs onCheckedChanged: groupMianfei is shown,
        // groupBaozhengjin is hidden, radio_btn_youchang is checked and isTuijian becomes "0".
        groupTuijian.check(R.id.radio_btn_renheren);
    }
    
    /**
     * Handles all three groups in one switch on the checked ID. Calling check() on another group
     * inside a case runs this method again for that group; RadioGroup calls the listener only when
     * the checked ID actually changes.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Choosing tuijian swaps the visible sub-group to groupBaozhengjin and defaults it to
            // radio_btn_baozheng, which in turn sets isBaozhengjin to "0" and shows
            // layoutGoodsIndex.
            case R.id.radio_btn_tuijian:
                groupMianfei.setVisibility(View.GONE);
                groupBaozhengjin.setVisibility(View.VISIBLE);
                groupBaozhengjin.check(R.id.radio_btn_baozheng);
                editFreightCost.setEnabled(true);
                editLossFreightCost.setEnabled(true);
                // The loss-rate field is re-enabled only in weight mode (goodsSumType 0); in
                // per-car mode it stays disabled and holds 0.
                if (goodsSumType == 0) {
                    editLossRate.setEnabled(true);
                }
                isTuijian = "1";
                break;
            case R.id.radio_btn_renheren:
                groupMianfei.setVisibility(View.VISIBLE);
                groupBaozhengjin.setVisibility(View.GONE);
                // This nested check runs the radio_btn_youchang case below, so layoutGoodsIndex
                // becomes visible again even if a bubaozheng choice had hidden it.
                groupMianfei.check(R.id.radio_btn_youchang);
                editFreightCost.setEnabled(true);
                editLossFreightCost.setEnabled(true);
                if (goodsSumType == 0) {
                    editLossRate.setEnabled(true);
                }
                layoutGoodsIndex.setVisibility(View.VISIBLE);
                isTuijian = "0";
                break;
            case R.id.radio_btn_baozheng:
                isBaozhengjin = "0";
                layoutGoodsIndex.setVisibility(View.VISIBLE);
                break;
            // Zeroing the three cost fields keeps verifyData's number checks passing while the
            // inputs are hidden; for example the freight, loss rate and compensation each parse as
            // 0.0f and are sent as such.
            case R.id.radio_btn_bubaozheng:
                isBaozhengjin = "1";
                editFreightCost.setText("0");
                editLossRate.setText("0");
                editLossFreightCost.setText("0");
                layoutGoodsIndex.setVisibility(View.GONE);
                break;
            // Restores editable cost fields and shows their layout; reached by a user tap or by
            // the nested check from the renheren case.
            case R.id.radio_btn_youchang:
                editFreightCost.setEnabled(true);
                editLossFreightCost.setEnabled(true);
                if (goodsSumType == 0) {
                    editLossRate.setEnabled(true);
                }
                layoutGoodsIndex.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
    
    /**
     * Registers this fragment as click listener, builds the two photo-source entries and,
     * depending on the launching Intent, starts a detail request that fills the form.
     */
    @Override
    public void initData() {
        editSettingStartAddress.setOnClickListener(this);
        editSettingEndAddress.setOnClickListener(this);
        titleBackBtn.setOnClickListener(this);
        textNeedCarType.setOnClickListener(this);
        textNeedCarLength.setOnClickListener(this);
        btnSendGoods.setOnClickListener(this);
        imgBtnAddImg.setOnClickListener(this);
        editStartAddress.setOnClickListener(this);
        editEndAddress.setOnClickListener(this);
        textLoadMan.setOnClickListener(this);
        textRecevMan.setOnClickListener(this);
        // Each entry's ID is the request code later passed to startActivityForResult, so
        // onItemClick and onActivityResult can tell camera from album by the same value.
        mPhotoSelector = new ArrayList<SimpleSelectorModel>();
        mPhotoSelector.add(new SimpleSelectorModel() {
            
            {
                Title = "拍照";
                ResourceID = R.drawable.from_camera;
                ID = BaseActivity.REQUEST_FROM_CAMERA;
            }
        });
        mPhotoSelector.add(new SimpleSelectorModel() {
            
            {
                Title = "相册";
                ResourceID = R.drawable.from_gallery;
                ID = BaseActivity.REQUEST_FROM_ALBUM;
            }
        });
        // The extras come from the hosting Activity's Intent, so the mode is fixed when the
        // fragment is created.
        Intent i = getActivity().getIntent();
        String id = i.getStringExtra("goodsId");
        // With goodsId set, the form loads that order and keeps its id, so verifyData sends the id
        // and the button reads modify.
        if (id != null && id.length() > 0) {
            getGoodsDetailes(id);
            goodsId = id;
            btnSendGoods.setText(getString(R.string.modify));
        }
        
        // addGoodsId only prefills the form: goodsId stays unset, so the submission goes out
        // without an id. If both extras are present, two detail requests run and each reply
        // refills the form.
        String addGoodsId = i.getStringExtra("addGoodsId");
        if (addGoodsId != null && addGoodsId.length() > 0) {
            getGoodsDetailes(addGoodsId);
        }
    }
    
    /**
     * 设置货物的详情
     */
    void setData(GoodsDetails goodsDetails) {
        // A null details object leaves the form unchanged; otherwise every field, the picked
        // users, the ids and the radio choices are overwritten.
        if (goodsDetails != null) {
            // Stored addresses are re-spaced so that onClick and verifyData, which cut the text at
            // spaces, find the same layout as after a CityDialog pick.
            editSettingStartAddress.setText(addAddressSpace(goodsDetails.getStartAddress()));
            editStartAddress.setText(goodsDetails.getStartDetailAddress());
            editSettingEndAddress.setText(addAddressSpace(goodsDetails.getEndAddress()));
            editEndAddress.setText(goodsDetails.getEndDetailAddress());
            
            editGoodsType.setText(goodsDetails.getGoodsType());
            // The stored weight may carry a 车 or 吨 unit, which is stripped so that only the number
            // is shown in the edit field.
            editGoodsWeight.setText(removeContent(goodsDetails.getWeight()));
            textNeedCarType.setText(goodsDetails.getCarType());
            textNeedCarLength.setText(goodsDetails.getCarLength());
            editLoadingPrice.setText(goodsDetails.getEntruckCost());
            editUnloadPrice.setText(goodsDetails.getUnloadCost());
            
            editLoadingTime.setText(goodsDetails.getEntruckTime());
            editUnloadTime.setText(goodsDetails.getUnloadTime());
            
            // The empty-string concatenation turns the returned values into text for setText.
            editFreightCost.setText(goodsDetails.getFreightUnit()+"");
            editLossRate.setText(goodsDetails.getLossRate()+"");
            editLossFreightCost.setText(goodsDetails.getCompensateUnit()+"");
            editRemarks.setText(goodsDetails.getRemarks()+"");
            
            // The label reads name followed by the phone in parentheses, for example
            // Zhang(138...), the same pair kept in loadAdmin below.
            textLoadMan.setText(goodsDetails.getLoadUserName()+"("+goodsDetails.getLoadUserTel()+")");
            textRecevMan.setText(goodsDetails.getRecevUserName()+"("+goodsDetails.getRecevUserTel()+")");
            
            ImageLoader.getInstance().displayImage(goodsDetails.getImageUrl(), imgBtnAddImg,ImageLoaderOptions.getLocalOptions());
            
            // Rebuilding both GoodsAdmin objects from the details lets verifyData pass its user
            // null checks without the user picking anyone again.
            loadAdmin = new GoodsAdmin();
            loadAdmin.setNickName(goodsDetails.getLoadUserName());
            loadAdmin.setTel(goodsDetails.getLoadUserTel());
            loadAdmin.setId(goodsDetails.getLoadUserId());
            
            recevAdmin = new GoodsAdmin();
            recevAdmin.setNickName(goodsDetails.getRecevUserName());
            recevAdmin.setTel(goodsDetails.getRecevUserTel());
            recevAdmin.setId(goodsDetails.getRecevUserId());
            
            // The ids from the details, not the shown names, become the car type and length that
            // are sent back.
            strCarType = goodsDetails.getCarTypeId();
            strCarLength = goodsDetails.getCarLengthId();
            
            startLatitude = goodsDetails.getStartLatitude();
            startLongitude = goodsDetails.getStartLongitude();
            
            endLatitude = goodsDetails.getEndLatitude();
            endLongitude = goodsDetails.getEndLongitude();
            
            // Each check runs onCheckedChanged, which sets isTuijian and adjusts the dependent
            // group.
            if ("1".equals(goodsDetails.getIsTuijian())) {
                groupTuijian.check(R.id.radio_btn_tuijian);
            } else {
                groupTuijian.check(R.id.radio_btn_renheren);
            }
            
            // When the stored flag is "1", checking bubaozheng runs its case, which replaces the
            // three cost fields set above with 0 and hides layoutGoodsIndex.
            if ("1".equals(goodsDetails.getIsBaozhengjin())) {
                groupBaozhengjin.check(R.id.radio_btn_bubaozheng);
            } else {
                groupBaozhengjin.check(R.id.radio_btn_baozheng);
            }
            
            groupMianfei.check(R.id.radio_btn_youchang);
            editFreightCost.setEnabled(true);
            editLossFreightCost.setEnabled(true);
            // goodsSumType here still holds the mode in effect before this load, because it is
            // read from the details only below.
            if (goodsSumType == 0) {
                editLossRate.setEnabled(true);
            }
            
            layoutGoodsIndex.setVisibility(View.VISIBLE);
            
            goodsSumType = goodsDetails.getGoodsSumType();
            // Mode 1 is per-car: the labels and hint switch to their car strings and the loss rate
            // is fixed at 0 and disabled, as in the onClick toggle.
            if(goodsSumType == 1) {
                textGoodsSum.setText(R.string.cars_volume);
                editGoodsWeight.setHint(R.string.input_goods_cars);
                editLossRate.setEnabled(false);
                editLossRate.setText("0");
                
                textFreightTitle.setText(R.string.freight_cost_car);
                textLossTitle.setText(R.string.loss_goods_cost_car);
            } else {
                textGoodsSum.setText(R.string.weight_volume);
                editGoodsWeight.setHint(R.string.input_goods_weight);
                editLossRate.setEnabled(true);
                
                textFreightTitle.setText(R.string.freight_cost);
                textLossTitle.setText(R.string.loss_goods_cost);
            }
        }
    }
    
    /**
     * 在省和市之后加空格
     */
    private String addAddressSpace(String address){
        // All spaces are removed first, so a space is then inserted after the first 省, or, when
        // there is none, after the first 市, plus one trailing space. "广东省广州市" gives index 2 and
        // becomes "广东省 广州市 "; "北京市朝阳区" becomes "北京市 朝阳区 ". With neither character the index is -1
        // and the result is the text wrapped in single spaces. A null address throws
        // NullPointerException.
        String str = address.replaceAll(" ", "");
        if(!str.contains(" ")){
            int i = str.indexOf("省");
            if(i < 0){
                i = str.indexOf("市");
            }
            str = str.substring(0, i+1)+" "+str.substring(i+1) + " ";
        }
        return str;
    }
    /**
     * Routes every registered view's click; the start and end cases mirror each other and write to
     * separate fields.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                getActivity().finish();
                break;
            case R.id.edit_click_start:/** 点击发货地 */
                // CityDialog receives both the city label and the detail field.
                BaseDialog dialogstart = new CityDialog(getActivity(), editSettingStartAddress,editStartAddress);
                dialogstart.onCreateAndShowDialog();
                break;
            case R.id.edit_address_start:/** 发货详细地址 */
                // Takes the text between the first and last space as the city for the address
                // search; "广东省 广州市 " has first space at 3 and last at 7, giving " 广州市", trimmed to
                // "广州市". The text needs at least one space, as addAddressSpace always leaves.
                String start = editSettingStartAddress.getText().toString();
                if (start.length() > 0) {
                    start = start.substring(start.indexOf(" ") < 0 ? 0:start.indexOf(" "), start.lastIndexOf(" ")).trim();
                    if (start.lastIndexOf("市") >= 0) start.substring(0, start.lastIndexOf("市"));
                }
                BaseDialog dialogaddstart = new AddressDialog(getActivity(), start,
                        new OnDialogAddrListener() {
                            @Override
                            public void onDiaLogListener(SuggestionInfo item) {
                                // The whole suggestion is kept so that verifyData can read its pt
                                // for coordinates; the field shows district followed by key.
                                startPoiAddrInfo = item;
                                editStartAddress.setText(item.district+item.key);
                            }
                        });
                dialogaddstart.onCreateAndShowDialog();
                break;
            case R.id.edit_click_end:/** 点击到达地点 */
                BaseDialog dialogend = new CityDialog(getActivity(), editSettingEndAddress,editEndAddress);
                dialogend.onCreateAndShowDialog();
                break;
            case R.id.edit_address_end:/** 到达地详细地址 */
                String end = editSettingEndAddress.getText().toString();
                if (end.length() > 0) {
                    // Same city extraction as for the start address, applied to the end label.
                    end = end.substring(end.indexOf(" ") < 0 ? 0:end.indexOf(" "), end.lastIndexOf(" ")).trim();
                    if (end.lastIndexOf("市") >= 0) end.substring(0, end.lastIndexOf("市"));
                }
                BaseDialog dialogaddend = new AddressDialog(getActivity(), end,
                        new OnDialogAddrListener() {
                            @Override
                            public void onDiaLogListener(SuggestionInfo item) {
                                endPoiAddrInfo = item;
                                editEndAddress.setText(item.district+item.key);
                            }
                        });
                dialogaddend.onCreateAndShowDialog();
                break;
            // Flips between weight mode (0) and per-car mode (1); the same label, hint and
            // loss-rate changes are made in setData when an order is loaded.
            case R.id.text_goods_sum:
                if (goodsSumType == 0) {
                    goodsSumType = 1;
                    textGoodsSum.setText(R.string.cars_volume);
                    editGoodsWeight.setHint(R.string.input_goods_cars);
                    editLossRate.setEnabled(false);
                    editLossRate.setText("0");
                    
                    textFreightTitle.setText(R.string.freight_cost_car);
                    textLossTitle.setText(R.string.loss_goods_cost_car);
                } else {
                    goodsSumType = 0;
                    textGoodsSum.setText(R.string.weight_volume);
                    editGoodsWeight.setHint(R.string.input_goods_weight);
                    editLossRate.setEnabled(true);
                    
                    textFreightTitle.setText(R.string.freight_cost);
                    textLossTitle.setText(R.string.loss_goods_cost);
                }
                break;
            case R.id.load_goods_man:/** 选择发货人 */
                // The state string goes into the request, and the reply's state decides which
                // label and which GoodsAdmin field the picked user fills.
                getUserList("0");
                break;
            case R.id.recev_goods_man:/** 选择收货人 */
                getUserList("1");
                break;
            case R.id.text_need_car_type:
                getCarType();
                break;
            case R.id.text_need_car_length:
                getCarLength();
                break;
            case R.id.goods_add_image:
                getPhoto();
                break;
            case R.id.btn_send_goods:
                verifyData();
                break;
            default:
                break;
        }
    }
    
    /**
     * Shared reply handler for both user-list requests; it tells them apart only by
     * response.state.
     */
    OnTaskListener getUserListListener = new OnTaskListener() {
        
        @Override
        public void onResponse(Response resp, int httpStatus) {
            // A reply that arrives after the fragment is detached is dropped without closing the
            // progress dialog.
            if (null == getActivity())
                return;
            ((BaseActivity)getActivity()).cancleProgressDialog();
            switch (httpStatus) {
                case 200:
                    GetUserListResp response = (GetUserListResp)resp;
                    switch (response.rc) {
                        case 0:
                            BaseDialog dialogadduser;
                            // State "0" routes the pick to textLoadMan and loadAdmin; any other
                            // value routes it to textRecevMan and recevAdmin.
                            if ("0".equals(response.state)) {
                                dialogadduser = new GetUserListDialog(getActivity(), response.lists,textLoadMan,
                                        new OnDialogGoodsUserListener() {
                                            @Override
                                            public void onDiaLogListener(GoodsAdmin admin) {
                                                loadAdmin = admin;
                                            }
                                        });
                            } else {
                                dialogadduser = new GetUserListDialog(getActivity(), response.lists,textRecevMan,
                                        new OnDialogGoodsUserListener() {
                                            @Override
                                            public void onDiaLogListener(GoodsAdmin admin) {
                                                recevAdmin = admin;
                                            }
                                        });
                            }
                            dialogadduser.onCreateAndShowDialog();
                            break;
                        default:
                            ((BaseActivity)getActivity()).showToast(response.error);
                            break;
                    }
                    break;
                // Status 1024 gets the link_net toast; every other non-200 status is logged and
                // passed to the activity's handlerException.
                case 1024:
                    ((BaseActivity)getActivity()).showToast(R.string.link_net);
                    break;
                default:
                    IApp.get().log.w(httpStatus);
                    ((BaseActivity)getActivity()).handlerException(httpStatus);
                    break;
            }
        }
    };
    
    /**
     * @param state 0代表发货人 1代表收货人
     */
    void getUserList(String state) {/** 获取发货人收货人*/
        ((BaseActivity)getActivity()).hideInputMethod();
        ((BaseActivity)getActivity()).buildProgressDialog(R.string.pro);
        Task task = new Task(new GetUserListReq(state,""), new GetUserListResp(),
                getUserListListener,(BaseActivity)getActivity());
        TaskThreadGroup.getInstance().execute(task);
    }
    /** 获取照片地址*/
    void getPhoto() {
        View headerView = LayoutInflater.from(getActivity()).inflate(
                R.layout.dialog_plus_header,
                null);
        TextView titleview = (TextView)headerView.findViewById(R.id.fristTitle);
        TextView secondtitleview = (TextView)headerView.findViewById(R.id.secondTitle);
        titleview.setText("照片来源");
        secondtitleview.setText("选择一种方式");
        DialogPlus plus = DialogPlus.newDialog(getActivity())
                .setAdapter(new DialogPlusSimpleListAdapter(getActivity(), mPhotoSelector))
                .setOnItemClickListener(this).setGravity(Gravity.CENTER)
                .setHeader(headerView).setCancelable(true).create();
        plus.show();
    }
    
    @Override
    public void onItemClick(DialogPlus dialog, Object item, View view,
            int position) {
        // The chooser is dismissed before the camera or album screen is launched.
        dialog.dismiss();
        SimpleSelectorModel model = (SimpleSelectorModel)item;
        if (model.ID == BaseActivity.REQUEST_FROM_CAMERA) {
            // Index 0 here must match the getCameraTempPath(0) used in onActivityResult, since the
            // photo is read back from that path.
            takepictures(0, model.ID);
        } else if (model.ID == BaseActivity.REQUEST_FROM_ALBUM) {
            getfromAlbum(model.ID);
        }
    }
    /**
     * 拍照
     */
    private void takepictures(int id, int requestcode) {
        // EXTRA_OUTPUT makes the camera write the full image to this file, which onActivityResult
        // then reads by path rather than from the returned Intent.
        String path = FileUtils.getCameraTempPath(id);
        Intent intent1 = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(new File(path));
        intent1.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent1.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
        startActivityForResult(intent1, requestcode);
    }
    /**
     * 从系统相册中选择
     */
    private void getfromAlbum(int requestcode) {
        // The picked image comes back as a URI in data.getData(), which onActivityResult resolves
        // to a file path.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, requestcode);
    }
    /**
     * 验证数据
     */
    void verifyData() {
        GoodsDetails goodsDetails = new GoodsDetails();
        String start = editSettingStartAddress.getText().toString();
        String end = editSettingEndAddress.getText().toString();
        String goodsType = editGoodsType.getText().toString();
        String goodsWeight = editGoodsWeight.getText().toString();
        String end_detail = editEndAddress.getText().toString();
        String start_detail = editStartAddress.getText().toString();
        String freight = editLossFreightCost.getText().toString();
        String loading_price = editLoadingPrice.getText().toString();
        String loading_time = editLoadingTime.getText().toString();
        String freight_price = editFreightCost.getText().toString();
        String loss_rate = editLossRate.getText().toString();
        String unload_price = editUnloadPrice.getText().toString();
        String unload_time = editUnloadTime.getText().toString();
        // All four address texts must be non-empty before anything else is checked.
        if (start.length() > 0 && end.length() > 0 && end_detail.length() > 0 && start_detail.length() > 0) {
            // Cuts off the trailing space, so "广东省 广州市 " is sent as "广东省 广州市".
            String startSend = start.substring(0, start.lastIndexOf(" "));
            String endSend = end.substring(0, end.lastIndexOf(" "));
            if (goodsType.length() > 0 && goodsWeight.length() > 0) {
                // Costs that are parsed as float below (compensation, freight, loss rate) must
                // pass isFloat; loading and unloading price and time only need to be non-empty.
                if (loadAdmin == null) {
                    ((BaseActivity)getActivity()).showToast(getString(R.string.no_load_user));
                } else if (recevAdmin == null) {
                    ((BaseActivity)getActivity()).showToast(getString(R.string.no_recev_user));
                } else if (freight.length() <= 0 || !isFloat(freight)) {
                    ((BaseActivity)getActivity()).showToast(getString(R.string.no_loss_freight));
                } else if (loading_price.length() <= 0) {
                    ((BaseActivity)getActivity()).showToast(getString(R.string.no_loading_price));
                } else if (loading_time.length() <= 0) {
                    ((BaseActivity)getActivity()).showToast(getString(R.string.no_loading_time));
                } else if (freight_price.length() <= 0 || !isFloat(freight_price)) {
                    ((BaseActivity)getActivity()).showToast(getString(R.string.no_freight_cost));
                } else if (loss_rate.length() <= 0 || !isFloat(loss_rate)) {
                    ((BaseActivity)getActivity()).showToast(getString(R.string.no_loss_rate));
                } else if (unload_price.length() <= 0) {
                    ((BaseActivity)getActivity()).showToast(getString(R.string.no_unload_price));
                } else if (unload_time.length() <= 0) {
                    ((BaseActivity)getActivity()).showToast(getString(R.string.no_unload_time));
                } else {
                    // Only in modify mode does the order carry an id.
                    if (goodsId != null && goodsId.length() > 0) {
                        goodsDetails.setId(goodsId);
                    }
                    
                    // A picked suggestion with a point wins over stored coordinates; with neither,
                    // the toast is shown and nothing is sent. No progress dialog is open yet, so
                    // returning leaves none behind.
                    if (startPoiAddrInfo != null && startPoiAddrInfo.pt != null) {
                        goodsDetails.setStartLatitude(Double.toString(startPoiAddrInfo.pt.latitude));
                        goodsDetails.setStartLongitude(Double.toString(startPoiAddrInfo.pt.longitude));
                    } else if (startLatitude != null && startLongitude != null) {
                        goodsDetails.setStartLatitude(startLatitude);
                        goodsDetails.setStartLongitude(startLongitude);
                    } else {
                        ((BaseActivity)getActivity()).showToast(getString(R.string.not_found_start_address));
                        return;
                    }
                    
                    if (endPoiAddrInfo != null && endPoiAddrInfo.pt != null) {
                        goodsDetails.setEndLatitude(Double.toString(endPoiAddrInfo.pt.latitude));
                        goodsDetails.setEndLongitude(Double.toString(endPoiAddrInfo.pt.longitude));
                    } else if (endLatitude != null && endLongitude != null) {
                        goodsDetails.setEndLatitude(endLatitude);
                        goodsDetails.setEndLongitude(endLongitude);
                    } else {
                        ((BaseActivity)getActivity()).showToast(getString(R.string.not_found_end_address));
                        return;
                    }
                    
                    goodsDetails.setLoadUserName(loadAdmin.getNickName());
                    goodsDetails.setLoadUserTel(loadAdmin.getTel());
                    goodsDetails.setLoadUserId(loadAdmin.getId());
                    
                    goodsDetails.setRecevUserName(recevAdmin.getNickName());
                    goodsDetails.setRecevUserTel(recevAdmin.getTel());
                    goodsDetails.setRecevUserId(recevAdmin.getId());
                    
                    goodsDetails.setCarLength(strCarLength);
                    goodsDetails.setCarType(strCarType);

                    // These parseFloat calls cannot fail, because isFloat accepted the same
                    // strings above.
                    goodsDetails.setCompensateUnit(Float
                            .parseFloat(freight));
                    goodsDetails.setStartAddress(startSend);
                    goodsDetails.setEndAddress(endSend);

                    goodsDetails.setEndDetailAddress(end_detail);
                    goodsDetails.setEntruckTime(loading_time);
                    goodsDetails.setEntruckCost(loading_price);
                    goodsDetails.setGoodsType(goodsType);
                    goodsDetails.setFreightUnit(Float
                            .parseFloat(freight_price));
                    goodsDetails
                            .setLossRate(Float.parseFloat(loss_rate));
                    goodsDetails
                            .setRemarks(editRemarks.getText().toString());
                    goodsDetails.setStartDetailAddress(start_detail);
                    goodsDetails.setUnloadCost(unload_price);
                    goodsDetails.setUnloadTime(unload_time);
                    goodsDetails.setWeight(goodsWeight);

                    // imaUrl keeps its initial empty string unless a camera or album result
                    // arrived in onActivityResult.
                    goodsDetails.setImageUrl(imaUrl);
                    goodsDetails.setIsBaozhengjin(isBaozhengjin);
                    // Sent as the literal "0"; the groupMianfei choice is not read here.
                    goodsDetails.setIsMianfei("0");
                    goodsDetails.setIsTuijian(isTuijian);
                    goodsDetails.setGoodsSumType(goodsSumType);

                    ((BaseActivity) getActivity()).buildProgressDialog(
                            R.string.pro_send_goods);
                    ((BaseActivity) getActivity()).hideInputMethod();
                    // The reply goes to getMainStatusListener, which closes the progress dialog
                    // opened just above.
                    Task task = new Task(new SendGoodsReq(goodsDetails),
                            new SendGoodsResp(), getMainStatusListener,
                            (BaseActivity) getActivity());
                    TaskThreadGroup.getInstance().execute(task);
                }
            } else {
                ((BaseActivity)getActivity()).showToast(getString(R.string.goods_type) + getString(R.string.unavailable));
            }
        } else {
            ((BaseActivity)getActivity()).showToast(getString(R.string.address_detail) + getString(R.string.unavailable));
        }
    }
    
    /**
     * On rc 0 the success dialog receives the id returned by the server; other rc values show
     * response.error.
     */
    OnTaskListener getMainStatusListener = new OnTaskListener() {

        @Override
        public void onResponse(Response resp, int httpStatus) {
            if (null == getActivity())
                return;
            ((BaseActivity)getActivity()).cancleProgressDialog();
            switch (httpStatus) {
                case 200:
                    SendGoodsResp response = (SendGoodsResp)resp;
                    switch (response.rc) {
                        case 0:
                            SendGoodsSucessDialog sucessdialog = new SendGoodsSucessDialog(getActivity(),response.id);
                            sucessdialog.onCreateAndShowDialog();
                            break;
                        default:
                            ((BaseActivity)getActivity()).showToast(response.error);
                            break;
                    }
                    break;
                case 1024:
                    ((BaseActivity)getActivity()).showToast(R.string.link_net);
                    break;
                default:
                    IApp.get().log.w(httpStatus);
                    ((BaseActivity)getActivity()).handlerException(httpStatus);
                    break;
            }
        }
    };
    
    /**
     * Cancelled or failed picks change nothing. Both sources end up as a compressed image at temp
     * path 0, which becomes imaUrl, so a later pick overwrites the earlier file.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == BaseActivity.REQUEST_FROM_CAMERA) {
                String uploadurl = FileUtils.getCameraTempPath(0);
                ImageUtil.compressFile(uploadurl, uploadurl);
                // ImageLoader needs a file URI, while imaUrl keeps the plain path for the request.
                String uri = "file:///" + uploadurl;
                imaUrl = uploadurl;
                ImageLoader.getInstance().displayImage(uri,imgBtnAddImg,ImageLoaderOptions.getLocalOptions());
            } else if (requestCode == BaseActivity.REQUEST_FROM_ALBUM) {
                String uploadurl = FileUtils.getCameraTempPath(0);
                // The album image is compressed from its resolved path into the temp file, so the
                // original stays untouched.
                String fromuri = FileUtils.getRealFilePath(getActivity(), data.getData());
                ImageUtil.compressFile(fromuri, uploadurl);
                String uri = "file:///" + uploadurl;
                imaUrl = uploadurl;
                ImageLoader.getInstance().displayImage(uri,imgBtnAddImg,ImageLoaderOptions.getLocalOptions());
            }
        }
    }
    
    /**
     * Fetches the length list and opens a GridCheckBoxDialog bound to textNeedCarLength; the
     * dialog's result string is stored in strCarLength whatever the iscancle flag is.
     */
    private void getCarLength() {/**获取车长信息 */
        ((BaseActivity)this.getActivity()).buildProgressDialog(R.string.pro);
        Task task = new Task(new GetCarLengthListReq(),
                new GetCarDataListResp(), new OnTaskListener() {
                    
                    @Override
                    public void onResponse(Response resp, int httpStatus) {
                        if (null == getActivity())
                            return;
                        ((BaseActivity)getActivity()).cancleProgressDialog();
                        switch (httpStatus) {
                            case 200:
                                GetCarDataListResp response = (GetCarDataListResp)resp;
                                switch (response.rc) {
                                    case 0:
                                        GridCheckBoxDialog dialog = new GridCheckBoxDialog(getActivity(),textNeedCarLength,response.lists,new OnDialogListener() {
                                            
                                            @Override
                                            public void onDiaLogListener(String result, boolean iscancle) {
                                                strCarLength = result;
                                            }
                                        });
                                        dialog.onCreateAndShowDialog();
                                        break;
                                    default:
                                        ((BaseActivity)getActivity()).showToast(response.error);
                                        break;
                                }
                                break;
                            case 1024:
                                ((BaseActivity)getActivity()).showToast(R.string.link_net);
                                break;
                            default:
                                IApp.get().log.w(httpStatus);
                                ((BaseActivity)getActivity()).handlerException(httpStatus);
                                break;
                        }
                    }
                },(BaseActivity)getActivity());
        TaskThreadGroup.getInstance().execute(task);
    }
    /**
     * 获取车型信息
     */
    private void getCarType() {
        ((BaseActivity)this.getActivity()).buildProgressDialog(R.string.pro);
        // Same flow as getCarLength, but for car types, storing the result in strCarType.
        Task task = new Task(new GetCarTypeListReq(),
                new GetCarDataListResp(), new OnTaskListener() {
                    
                    @Override
                    public void onResponse(Response resp, int httpStatus) {
                        if (null == getActivity())
                            return;
                        ((BaseActivity)getActivity()).cancleProgressDialog();
                        switch (httpStatus) {
                            case 200:
                                GetCarDataListResp response = (GetCarDataListResp)resp;
                                switch (response.rc) {
                                    case 0:
                                        GridCheckBoxDialog dialog = new GridCheckBoxDialog(getActivity(),textNeedCarType,response.lists,new OnDialogListener() {
                                            
                                            @Override
                                            public void onDiaLogListener(String result, boolean iscancle) {
                                                strCarType = result;
                                            }
                                        });
                                        dialog.onCreateAndShowDialog();
                                        break;
                                    default:
                                        ((BaseActivity)getActivity()).showToast(response.error);
                                        break;
                                }
                                break;
                            case 1024:
                                ((BaseActivity)getActivity()).showToast(R.string.link_net);
                                break;
                            default:
                                IApp.get().log.w(httpStatus);
                                ((BaseActivity)getActivity()).handlerException(httpStatus);
                                break;
                        }
                    }
                },(BaseActivity)getActivity());
        TaskThreadGroup.getInstance().execute(task);
    }
    /**
     * 获取车的吨位信息
     */
    @SuppressWarnings("unused")
    private void getCarWeight() {
        ((BaseActivity)this.getActivity()).buildProgressDialog(R.string.pro);
        // On rc 0 this only closes the progress dialog; the returned list is not shown or stored.
        Task task = new Task(new GetCarWeightListReq(),
                new GetCarDataListResp(), new OnTaskListener() {
                    
                    @Override
                    public void onResponse(Response resp, int httpStatus) {
                        if (null == getActivity())
                            return;
                        ((BaseActivity)getActivity()).cancleProgressDialog();
                        switch (httpStatus) {
                            case 200:
                                GetCarDataListResp response = (GetCarDataListResp)resp;
                                switch (response.rc) {
                                    case 0:
                                        break;
                                    default:
                                        ((BaseActivity)getActivity()).showToast(response.error);
                                        break;
                                }
                                break;
                            case 1024:
                                ((BaseActivity)getActivity()).showToast(R.string.link_net);
                                break;
                            default:
                                IApp.get().log.w(httpStatus);
                                ((BaseActivity)getActivity()).handlerException(httpStatus);
                                break;
                        }
                    }
                },(BaseActivity)getActivity());
        TaskThreadGroup.getInstance().execute(task);
    }

    @Override
    public void onResume() {
        super.onResume();
        
    }

    /**
     * 获取运单详情
     * @param goodsId 货物id
     */
    private void getGoodsDetailes(String goodsId) {
        ((BaseActivity)getActivity()).buildProgressDialog(R.string.get_goods_details);
        // Progress is shown with the get_goods_details text and closed by
        // getGoodsDetaillsListener.
        Task task = new Task(new GetGoodsDetailReq(goodsId), new GetGoodsDetailResp(), getGoodsDetaillsListener,(BaseActivity)getActivity());
        TaskThreadGroup.getInstance().execute(task);
    }
    
    OnTaskListener getGoodsDetaillsListener = new OnTaskListener() {
        
        @Override
        public void onResponse(Response resp, int httpStatus) {
            // Unlike the other listeners, this one closes the progress dialog in each branch
            // itself; on success it does so after setData, so the dialog stays up while the form
            // is filled.
            if (null == getActivity())
                return;
            switch (httpStatus) {
                case 200:
                    GetGoodsDetailResp response = (GetGoodsDetailResp)resp;
                    switch (response.rc) {
                        case 0:
                            setData(response.goodsDetails);
                            ((BaseActivity)getActivity()).cancleProgressDialog();
                            break;
                        default:
                            ((BaseActivity)getActivity()).cancleProgressDialog();
                            ((BaseActivity)getActivity()).showToast(response.error);
                            break;
                    }
                    break;
                case 1024:
                    ((BaseActivity)getActivity()).cancleProgressDialog();
                    ((BaseActivity)getActivity()).showToast(R.string.link_net);
                    break;
                default:
                    ((BaseActivity)getActivity()).cancleProgressDialog();
                    IApp.get().log.w(httpStatus);
                    ((BaseActivity)getActivity()).handlerException(httpStatus);
                    break;
            }
        }
    };
    /**
     * 去除货物重量中的文字
     */
    private String removeContent(String weight){
        // Removes every 车 and 吨 and trims, so "12吨" gives "12" and "3 车" gives "3"; a null weight
        // throws NullPointerException.
        String str = weight;
        if(str.contains("车")||str.contains("吨")){
            str = str.replaceAll("车", "");
            str = str.replaceAll("吨", "");
        }
        str = str.trim();
        return str;
    }

    /**
     * True when Float.parseFloat accepts the string, which includes forms such as "1e3" or "2f";
     * an empty string fails and gives false.
     */
    private boolean isFloat(String s) {
        try {
            Float.parseFloat(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
    
}
