/*
 * Binds PaidGoods entries to list_paid_item rows and reuses each row's ListItem holder from its
 * tag. getView fills the goods type, weight, car type, addresses, delivery time and formatted pay
 * total, and hides the status images and add-goods controls. It also makes a tap on the row open
 * GoodsDetailsAcitivity with the entry's id. The isDelete flag is fixed at construction, false
 * unless the three-argument constructor is used, and every tap passes it unchanged to that screen.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.GoodsDetailsAcitivity;
import com.jalreto.driver.client.object.PaidGoods;

import java.util.ArrayList;

public class MianFeiAdapter extends BaseGoodsAdapter {
    ArrayList<PaidGoods> paidGoodsLists = new ArrayList<PaidGoods>();
    /**
     * Stays false when the two-argument constructor is used.
     */
    private boolean isDelete = false;

    public MianFeiAdapter(Context context, ArrayList<PaidGoods> goodsList) {
        super(context);
        this.paidGoodsLists = goodsList;
    }
    public MianFeiAdapter(Context context, ArrayList<PaidGoods> goodsList,boolean isDelete) {
        super(context);
        this.paidGoodsLists = goodsList;
        this.isDelete = isDelete;
    }


    @Override
    public int getCount() {
        return paidGoodsLists.size();
    }

    @Override
    public Object getItem(int position) {
        return paidGoodsLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ListItem listItem;
        // View lookups happen only when a row is first inflated; later binds take the holder from
        // the tag.
        if (convertView == null) {
            listItem = new ListItem();
            convertView = (LayoutInflater.from(context)).inflate(R.layout.list_paid_item, null);

            listItem.textGoodsType = (TextView) convertView.findViewById(R.id.text_goods_type);
            listItem.textWeight = (TextView) convertView.findViewById(R.id.text_weight);
            listItem.textCarType = (TextView) convertView.findViewById(R.id.text_car_type);
            listItem.textStartAddress = (TextView) convertView.findViewById(R.id.text_paid_start_address);
            listItem.textEndAddress = (TextView) convertView.findViewById(R.id.text_paid_end_address);
            listItem.textPaidTotal = (TextView) convertView.findViewById(R.id.text_paid_total);
            listItem.layoutPaidItem =(LinearLayout) convertView.findViewById(R.id.layout_paid_item);
            listItem.textTime =(TextView) convertView.findViewById(R.id.text_validity_time);

            listItem.imageGoodsFinish =(ImageView) convertView.findViewById(R.id.image_goods_finish);
            listItem.imageGoodsDuring =(ImageView) convertView.findViewById(R.id.image_goods_during);
            listItem.imageWeifabu  =(ImageView) convertView.findViewById(R.id.image_goods_weifabu);


            listItem.tvAddGoods = (TextView) convertView.findViewById(R.id.tv_add_goods);
            listItem.imgBtnAddGoods = (ImageButton) convertView.findViewById(R.id.image_add_goods);


            convertView.setTag(listItem);
        } else {
            listItem = (ListItem) convertView.getTag();
        }

        listItem.textGoodsType.setText(paidGoodsLists.get(position).getGoodsType());
        listItem.textWeight.setText(paidGoodsLists.get(position).getWeight());
        listItem.textCarType.setText(paidGoodsLists.get(position).getCarType());
        listItem.textStartAddress.setText(paidGoodsLists.get(position).getStartAddress());
        listItem.textEndAddress.setText(paidGoodsLists.get(position).getEndAddress());

        //拼接运费
        String sFreightFormat = context.getResources().getString(R.string.money_context);
        // The pay total is turned into text with Double.toString before formatting, so a value of
        // 150 reaches the money_context format string as "150.0" and 12.5 reaches it as "12.5".
        String sFinalFreight = String.format(sFreightFormat,Double.toString(paidGoodsLists.get(position).getPayTotal()));
        listItem.textPaidTotal.setText(sFinalFreight);

        listItem.textTime.setText(paidGoodsLists.get(position).getDeliveryTime());

        listItem.layoutPaidItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard skips starting the screen when the list is null or empty at click
                // time, because the listener reads the list when tapped, not when it was bound.
                if(paidGoodsLists!=null&&paidGoodsLists.size()>0) {
                    Intent intent = new Intent(context, GoodsDetailsAcitivity.class);
                    intent.putExtra("id", paidGoodsLists.get(position).getId());
                    // The detail screen receives the adapter-wide flag, which is the same for
                    // every row.
                    intent.putExtra("isDelete",isDelete);
                    context.startActivity(intent);
                }
            }
        });
        // These five views are hidden on every bind, so no row in this adapter shows them,
        // whatever their visibility in the layout.
        listItem.imageGoodsFinish.setVisibility(View.GONE);
        listItem.imageGoodsDuring.setVisibility(View.GONE);
        listItem.imageWeifabu.setVisibility(View.GONE);
        listItem.imgBtnAddGoods.setVisibility(View.GONE);
        listItem.tvAddGoods.setVisibility(View.GONE);
        return convertView;
    }

    /**
     * Holds one row's views; getView fills the fields it uses once per inflated row.
     */
    public class ListItem {
        public TextView textGoodsType;
        public TextView textWeight;
        public TextView textCarType;
        public TextView textStartAddress;
        public TextView textEndAddress;
        public TextView textPaidTotal;
        public TextView textTime;
        public LinearLayout layoutPaidItem;
        public ImageButton imageAddGoods;

        public ImageView imageGoodsFinish;
        public ImageView imageGoodsDuring;
        public ImageView imageWeifabu;

        public TextView tvAddGoods;
        public ImageButton imgBtnAddGoods;

    }
}
