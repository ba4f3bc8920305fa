/*
 * Shows the details of one goods-source entry, loaded from the server by an id that arrives in the
 * launching intent's extras. initView binds the views and reads that id under the key
 * "goodslist2detail". Each onResume shows a progress dialog and submits a detail request.
 * getGoodsLinster stores the returned Goods in the shared goods field and calls setData, which
 * fills the views and chooses labels and button visibility. onClick reads the same goods field to
 * open the map screen, and the grab button passes goodsId on to the driver-choice screen. A result
 * code from a child activity is passed straight on as this activity's own result.
 */
package com.jalreto.driver.client.activity.goodssource;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.BaseActivity;
import com.jalreto.driver.client.activity.user.AddressMapActivity;
import com.jalreto.driver.client.activity.user.ChoiceDriverListActivity;
import com.jalreto.driver.client.app.IApp;
import com.jalreto.driver.client.bean.Goods;
import com.jalreto.driver.client.bean.GoodsAddressMap;
import com.jalreto.driver.client.config.Config;
import com.jalreto.driver.client.http.OnTaskListener;
import com.jalreto.driver.client.http.Task;
import com.jalreto.driver.client.http.TaskThreadGroup;
import com.jalreto.driver.client.http.protocol.Response;
import com.jalreto.driver.client.http.protocol.req.DriverFindGoodsDetailReq;
import com.jalreto.driver.client.http.protocol.req.GetAssignedDriverListReq;
import com.jalreto.driver.client.http.protocol.resp.DriverFindGoodsDetailResp;
import com.jalreto.driver.client.http.protocol.resp.GetAssignedDriverListResp;
import com.jalreto.driver.client.utils.ImageLoaderOptions;
import com.jalreto.driver.client.view.MyDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 手动抢货货源明细页面
 */
public class FindGoodsDetail extends BaseActivity implements View.OnClickListener {
    private Button                titleBackBtn;                                 // 返回
    private TextView              tvStartAddress;                               // 货物始发地
    private TextView              tvShipperName;                                // 货主名称
    private TextView              tvEndAddress;                                 // 货物目的地
    private TextView              tvGoodsType;                                  // 货物类型
    private TextView              tvGoodsWeight;                                // 货物重量
    private TextView              textNeedCarType;                              // 车型
    private TextView              textNeedCarLength;                            // 车长
    private TextView              tvLoadingPrice;                               // 装卸货费用
    private TextView              tvUnloadPrice;                                // 装卸货费用
    private TextView              tvLoadingTime;                                // 上下货时用时间
    private TextView              tvUnloadTime;                                 // 上下货时用时间
    private TextView              tvFreightCost;                                // 运费
    private TextView              tvLossRate;                                   // 货物损耗
    private TextView              tvLossFreightCost;                            // 货物损耗运费
    private TextView              tvLossGoodsWeight;                            // 货物损耗重量
    private TextView              tvRemarks;                                    // 备注
    private ImageButton           imgBtnAddImg;                                 // 添加图片
    private Button                btn_grab;                                     // 抢货
    private ImageView             imageMapLine;                                 // 准实景地图
    private TextView              tv_distance;                                  // 里程
    private TextView              tvPoundageMoney;                              // 手续费
    private TextView              textFreightTitle;
    private TextView              textLossTitle;
    private TextView              textYuhuoliangTitle;
    private TextView              textGoodsWeightTitle;
    /**
     * Starts as the empty string and keeps that value when the intent has no extras. If extras
     * exist but lack the key, Bundle.getString returns null and that null is what the request in
     * onResume receives.
     */
    private String                goodsId                     = "";
    private Button                backBtn;
    private LinearLayout layoutMianFei;

    /**
     * Null until the first response with rc 0. It is replaced on every later resume that succeeds,
     * and onClick reads it to decide whether the map can open.
     */
    Goods                         goods                       = null;

    /**
     * Holds the last resultCode from onActivityResult, which is then forwarded unchanged through
     * setResult.
     */
    private int                   code                        = 0;

    /**
     * Built once in pic. Its two buttons, bt1 and bt2, only dismiss it in onClick.
     */
    MyDialog dialog;



    @Override
    public void initView() {
        // The layout must be set before the findViewById calls below, otherwise they would find
        // nothing.
        this.setContentView(R.layout.fragment_goodsdetail);
        this.setTitle(R.string.goods_detail_title);
        tvStartAddress = (TextView) findViewById(R.id.tv_startAddress); // 货物始发地
        tvShipperName = (TextView) findViewById(R.id.text1); // 货主名称
        tvEndAddress = (TextView) findViewById(R.id.tv_endAddress); // 货物目的地
        tvGoodsType = (TextView) findViewById(R.id.tv_goods_type); // 货物类型
        tvGoodsWeight = (TextView) findViewById(R.id.tv_goods_weight); // 货物重量
        textNeedCarType = (TextView) findViewById(R.id.text_need_car_type); // 车型
        textNeedCarLength = (TextView) findViewById(R.id.text_need_car_length); // 车长
        tvLoadingPrice = (TextView) findViewById(R.id.tv_loading_cost_price); // 装卸货费用
        tvUnloadPrice = (TextView) findViewById(R.id.tv_unload_cost_price); // 装卸货费用
        tvLoadingTime = (TextView) findViewById(R.id.tv_loading_time); // 上下货时用时间
        tvUnloadTime = (TextView) findViewById(R.id.tv_unload_time); // 上下货时用时间
        tvFreightCost = (TextView) findViewById(R.id.tv_freight_cost); // 运费
        tvLossRate = (TextView) findViewById(R.id.tv_loss_rate); // 货物损耗
        tvLossFreightCost = (TextView) findViewById(R.id.tv_loss_goods_cost); // 货物损耗运费
        tvLossGoodsWeight = (TextView) findViewById(R.id.tv_loss_goods_weight); // 货物损耗重量
        tvRemarks = (TextView) findViewById(R.id.tv_goods_remarks); // 备注
        tv_distance = (TextView) findViewById(R.id.tv_distance);
        imgBtnAddImg = (ImageButton) findViewById(R.id.goods_add_image);

        btn_grab = (Button) findViewById(R.id.btn_grab);
        imageMapLine = (ImageView) findViewById(R.id.image_address_map);
        tvPoundageMoney = (TextView) findViewById(R.id.tv_poundage_money);

        textFreightTitle = (TextView) findViewById(R.id.text_freight_title);
        textLossTitle = (TextView) findViewById(R.id.text_loss_title);
        textYuhuoliangTitle = (TextView) findViewById(R.id.text_yuhuoliang_title);
        textGoodsWeightTitle = (TextView) findViewById(R.id.text_goods_weight_title);
        // Listens on R.id.title_back_btn, the same id onClick matches for finishing; onClick tells
        // clicks apart only by view id.
        backBtn = (Button) findViewById(R.id.title_back_btn);
        layoutMianFei = (LinearLayout) findViewById(R.id.layout_mianfei_detail);

        backBtn.setOnClickListener(this);
        btn_grab.setOnClickListener(this);
        imageMapLine.setOnClickListener(this);
        // Builds the popup dialog without showing it.
        pic();
        Bundle bundle = this.getIntent().getExtras();
        // Extras can be absent, so goodsId keeps its default in that case.
        if (bundle != null) {
            goodsId = bundle.getString("goodslist2detail");
        }

    }

    /**
     * Inflates pop_face, sends clicks on bt1 and bt2 to this activity's onClick, and sizes the
     * dialog to Config.SCREEN_WIDTH wide with wrapped height.
     */
    public void pic(){
        dialog = new MyDialog(this);
        View view = LayoutInflater.from(this).inflate(
                R.layout.pop_face, null);

        view.findViewById(R.id.bt1).setOnClickListener(this);
        view.findViewById(R.id.bt2).setOnClickListener(this);

        // A tap outside the dialog also closes it, besides the two buttons.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view, new ViewGroup.LayoutParams(
                Config.SCREEN_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Left empty because loading happens in onResume, so the details are fetched again every time
     * the activity returns to the foreground, for example after coming back from
     * ChoiceDriverListActivity.
     */
    @Override
    public void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every branch of getGoodsLinster closes this dialog first, whatever the tag.
        buildProgressDialog(R.string.pro);
        // The empty DriverFindGoodsDetailResp passed here is the object the listener later casts
        // back from resp, so the request and response types must stay paired.
        Task mTask = new Task(new DriverFindGoodsDetailReq(goodsId), new DriverFindGoodsDetailResp(), getGoodsLinster, this);
        TaskThreadGroup.getInstance().execute(mTask);
    }

    @SuppressLint("ResourceAsColor")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void setData() {
        // Appending "" lets non-String values reach setText; a null value is shown as the text
        // "null".
        tvShipperName.setText(goods.getShipperName() + "");
        tvStartAddress.setText(goods.getStartDetailAddress() + "");
        tvEndAddress.setText(goods.getEndDetailAddress() + "");
        tvGoodsWeight.setText(goods.getGoodsWeight() + "");
        tvLoadingPrice.setText(goods.getLoadPrice());
        tvUnloadPrice.setText(goods.getUnloadPrice());
        tvLoadingTime.setText(goods.getLoadTime() + "");
        tvUnloadTime.setText(goods.getUnLoadTime() + "");
        tvFreightCost.setText(goods.getPrice() + "");
        tvLossRate.setText(goods.getLoseRate() + "");
        // The lose price is shown with a ￥ prefix, while the poundage below gets a 元 suffix; a
        // poundage of 5 shows as "5元".
        tvLossFreightCost.setText("￥" + goods.getLosePrice());
        tvLossGoodsWeight.setText(goods.getLoseWeight() + "");
        tvRemarks.setText(goods.getRemark() + "");
        tv_distance.setText(goods.getDistance() + "");
        tvGoodsType.setText(goods.getGoodsType() + "");
        textNeedCarType.setText(goods.getCardType() + "");
        textNeedCarLength.setText(goods.getCardLength() + "");
        tvPoundageMoney.setText(goods.getPoundageMoney() + "元");
        // The remark image is loaded only when the URL is non-empty. Otherwise the image button
        // keeps what the layout gave it.
        if (goods.getRemarkUrl().length() > 0){
            ImageLoader.getInstance().displayImage(goods.getRemarkUrl(), imgBtnAddImg, ImageLoaderOptions.getLocalOptions());

        }

        // Grabbing is enabled only once details have been filled in here.
        btn_grab.setClickable(true);
        // 按整车计的货源使用整车相关的标题
        if ("1".equals(goods.getGoodsSumType())){
            textFreightTitle.setText(R.string.freight_cost_car);
            textLossTitle.setText(R.string.loss_goods_cost_car);
            textYuhuoliangTitle.setText(R.string.loss_goods_weight_car);
            textGoodsWeightTitle.setText(R.string.car_sum);
        }else{
            textFreightTitle.setText(R.string.freight_cost);
            textLossTitle.setText(R.string.loss_goods_cost);
            textYuhuoliangTitle.setText(R.string.loss_goods_weight);
            textGoodsWeightTitle.setText(R.string.weight_volume);
        }

        // When isMianFei is "1", the grab button and layoutMianFei are hidden and the title
        // changes. Every other value, including null, shows the grab button.
        if ("1".equals(goods.getIsMianFei())){
            btn_grab.setVisibility(View.GONE);
            setTitle(R.string.mianfei_good);
            layoutMianFei.setVisibility(View.GONE);
        }else{
            // setData runs after every resume, so visibility is set explicitly in both branches
            // rather than relying on an earlier state.
            btn_grab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles the detail response. Tag 200 with rc 0 stores goods and fills the views; any other
     * rc sets IApp's MODE to 177 and shows the server's error text, leaving goods and the views as
     * they were.
     */
    OnTaskListener getGoodsLinster = new OnTaskListener() {
        @Override
        public void onResponse(Response resp, int tag) {
            cancleProgressDialog();
            switch (tag) {
                case 200:
                    DriverFindGoodsDetailResp drverResp = (DriverFindGoodsDetailResp) resp;
                    switch (drverResp.rc) {
                        case 0:
                            goods = drverResp.goods;
                            FindGoodsDetail.this.setData();
                            break;
                        default:
                            IApp.get().MODE = 177;
                            FindGoodsDetail.this.showToast(drverResp.error);
                            break;
                    }
                    break;

                // Tag 1024 only shows the link_net message and leaves MODE untouched.
                case 1024:
                    FindGoodsDetail.this.showToast(R.string.link_net);
                    break;
                // Every other tag sets MODE to 177 and is passed to handlerException.
                default:
                    IApp.get().MODE = 177;
                    FindGoodsDetail.this.handlerException(tag);
                    break;
            }
        }
    };


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_btn:
                finish();
                break;
            case R.id.image_address_map:
                // Before the first successful load goods is null and the tap does nothing.
                if (goods != null) {
                    Intent mapLineIntent = new Intent(this, AddressMapActivity.class);
                    GoodsAddressMap goodsAddressMap = new GoodsAddressMap();
                    // Only the start latitude and longitude are sent, wrapped in a GoodsAddressMap
                    // under the key "addressMap".
                    goodsAddressMap.setmLatitude(goods.getStartLatitude());
                    goodsAddressMap.setmLongitude(goods.getStartLongitude());
                    mapLineIntent.putExtra("addressMap", goodsAddressMap);
                    startActivity(mapLineIntent);
                }
                break;
            case R.id.btn_grab:// 抢货
                // Passes goodsId under "goodId", a different key from the "goodslist2detail" this
                // screen reads; it is sent even before the details have loaded.
                Intent intent = new Intent(this, ChoiceDriverListActivity.class);
                intent.putExtra("goodId",goodsId);
                startActivity(intent);
                break;
            // bt1 and bt2 behave the same: each only closes the popup dialog.
            case R.id.bt1:
                dialog.dismiss();
                break;
            case R.id.bt2:
                dialog.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Paired with getDriverList. On tag 200 with rc 0 it does nothing beyond closing the progress
     * dialog. Error handling matches getGoodsLinster, except that unexpected tags are also logged
     * through IApp's log before handlerException.
     */
    OnTaskListener getDriverListener = new OnTaskListener() {
        @Override
        public void onResponse(Response resp, int tag) {
            cancleProgressDialog();
            switch (tag) {
                case 200:
                    GetAssignedDriverListResp drverResp = (GetAssignedDriverListResp) resp;
                    switch (drverResp.rc) {
                        case 0:
                            break;
                        default:
                            IApp.get().MODE = 177;
                            FindGoodsDetail.this.showToast(drverResp.error);
                            break;
                    }
                    break;
                case 1024:
                    FindGoodsDetail.this.showToast(R.string.link_net);
                    break;
                default:
                    IApp.get().log.w(tag);
                    IApp.get().MODE = 177;
                    FindGoodsDetail.this.handlerException(tag);
                    break;
            }
        }
    };

    /**
     * Shows the progress dialog and submits a GetAssignedDriverListReq for src_id.
     * getDriverListener closes the dialog when the response arrives.
     */
    void getDriverList(String src_id) {
        buildProgressDialog(R.string.pro);
        Task mTask = new Task(new GetAssignedDriverListReq(src_id), new GetAssignedDriverListResp(), getDriverListener, this);
        TaskThreadGroup.getInstance().execute(mTask);

    }

    /**
     * Adds nothing beyond the base class.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and data are ignored. Only the child's result code is kept and set as this
        // activity's result, so whatever started this screen receives that code once it finishes.
        code = resultCode;
        setResult(code);
    }

}
