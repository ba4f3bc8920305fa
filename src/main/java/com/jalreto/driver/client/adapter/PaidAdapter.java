/*
 * Lists PaidGoods entries as list_paid_item rows showing goods type, weight, car type, addresses,
 * delivery time and the pay total formatted through the money_context resource. Each item's goods
 * state and Isfabu value, compared with the string "0", decide which status images and whether the
 * add image button are visible. The row opens GoodsDetailsAcitivity with the goods id, the add
 * text opens SendGoodsActivity with the id as "addGoodsId", and the add image button shows an
 * AddGoodsDialog for that id. Rows are recycled through the ListItem holder kept in the view tag.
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
import com.jalreto.driver.client.activity.SendGoodsActivity;
import com.jalreto.driver.client.dialog.AddGoodsDialog;
import com.jalreto.driver.client.object.PaidGoods;

import java.util.ArrayList;

public class PaidAdapter extends BaseGoodsAdapter
{

    /**
     * The constructor replaces this list with its argument; getCount, getItem and getView call
     * size() and get() on it directly.
     */
    ArrayList<PaidGoods> paidGoodsLists = new ArrayList<PaidGoods>();

    public PaidAdapter(Context mContext, ArrayList<PaidGoods> paidGoodsLists)
    {
        // The context used for inflating, reading resources and starting activities is the field
        // inherited from the base class.
        super(mContext);
        this.paidGoodsLists = paidGoodsLists;
    }

    @Override
    public int getCount()
    {
        return paidGoodsLists.size();
    }

    @Override
    public Object getItem(int position)
    {
        return paidGoodsLists.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ListItem listItem   = null;
        // Without a recycled row a new one is inflated and its children are stored once in the
        // tag; a recycled row gives back that stored holder.
        if (convertView == null)
        {
            listItem = new ListItem();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.list_paid_item, null);
            listItem.textGoodsType = (TextView) convertView
                    .findViewById(R.id.text_goods_type);
            listItem.textWeight = (TextView) convertView
                    .findViewById(R.id.text_weight);
            listItem.textCarType = (TextView) convertView
                    .findViewById(R.id.text_car_type);
            listItem.textStartAddress = (TextView) convertView
                    .findViewById(R.id.text_paid_start_address);
            listItem.textEndAddress = (TextView) convertView
                    .findViewById(R.id.text_paid_end_address);
            listItem.textPaidTotal = (TextView) convertView
                    .findViewById(R.id.text_paid_total);
            listItem.layoutPaidItem = (LinearLayout) convertView
                    .findViewById(R.id.layout_paid_item);
            listItem.textTime = (TextView) convertView
                    .findViewById(R.id.text_validity_time);

            listItem.imageGoodsFinish=(ImageView) convertView
                    .findViewById(R.id.image_goods_finish);
            listItem.imageGoodsDuring=(ImageView) convertView
                    .findViewById(R.id.image_goods_during);
            listItem.imageWeifabu=(ImageView) convertView
                    .findViewById(R.id.image_goods_weifabu);
            listItem.tvAddGoods = (TextView) convertView
            		.findViewById(R.id.tv_add_goods);
            listItem.imgBtnAddGoods = (ImageButton) convertView
            		.findViewById(R.id.image_add_goods);
            convertView.setTag(listItem);
        } else
        {
            listItem = (ListItem) convertView.getTag();
        }
        listItem.textGoodsType.setText(paidGoodsLists.get(position).getGoodsType());
        listItem.textWeight.setText(paidGoodsLists.get(position).getWeight());
        listItem.textCarType.setText(paidGoodsLists.get(position).getCarType());
        listItem.textStartAddress.setText(paidGoodsLists.get(position).getStartAddress());
        listItem.textEndAddress.setText(paidGoodsLists.get(position).getEndAddress());
        // Example: a pay total of 1250.5 becomes "1250.5" through Double.toString and is passed to
        // String.format, so the placeholder in money_context receives that text.
        String sFreightFormat = context.getResources().getString(
                R.string.money_context);
        String sFinalFreight = String.format(sFreightFormat,
                Double.toString(paidGoodsLists.get(position).getPayTotal()));
        listItem.textPaidTotal.setText(sFinalFreight);
        listItem.textTime.setText(paidGoodsLists.get(position).getDeliveryTime());
        listItem.layoutPaidItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The list is read when the click happens, not at bind time, so a list emptied
                // after binding ends the click here.
                if (paidGoodsLists == null || paidGoodsLists.size() <= 0)
                    return;
                Intent intent = new Intent(context, GoodsDetailsAcitivity.class);
                intent.putExtra("id", paidGoodsLists.get(position).getId());
                context.startActivity(intent);
            }
        });
        
        // Goods state "0" shows the finish image and hides the in-progress one; any other value,
        // null included, shows the in-progress image instead.
        if("0".equals(paidGoodsLists.get(position).getGoodsState())){
        	listItem.imageGoodsFinish.setVisibility(View.VISIBLE);
        	listItem.imageGoodsDuring.setVisibility(View.GONE);
        }
        else
        {
        	listItem.imageGoodsFinish.setVisibility(View.GONE);
        	listItem.imageGoodsDuring.setVisibility(View.VISIBLE);
        }
        
        
        // Only an Isfabu value of exactly "0" shows the Weifabu image; anything else hides it.
        if("0".equals(paidGoodsLists.get(position).getIsfabu()))
        	listItem.imageWeifabu.setVisibility(View.VISIBLE);
        else
        	listItem.imageWeifabu.setVisibility(View.GONE);
        
        // The same state test hides the add image button for state "0" and shows it otherwise;
        // both branches set visibility so a recycled row does not keep the previous item's state.
        if ("0".equals(paidGoodsLists.get(position).getGoodsState())) {
			listItem.imgBtnAddGoods.setVisibility(View.GONE);
		} else {
			listItem.imgBtnAddGoods.setVisibility(View.VISIBLE);
		}
        
        // The add text gets its listener on every bind, with no visibility rule, and sends the
        // item's id as "addGoodsId".
        listItem.tvAddGoods.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SendGoodsActivity.class);
				intent.putExtra("addGoodsId", paidGoodsLists.get(position).getId());
				context.startActivity(intent);
			}
		});
        
        listItem.imgBtnAddGoods.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The third constructor argument is null; onCreateAndShowDialog builds and shows
				// the dialog for this goods id.
				AddGoodsDialog dialog = new AddGoodsDialog(context, paidGoodsLists.get(position).getId(), null);
				dialog.onCreateAndShowDialog();
			}
		});
        
        return convertView;
    }

    /**
     * Child views of one inflated row, filled when the row is created and reused whenever that row
     * is recycled.
     */
    public class ListItem
    {

        public TextView textGoodsType;
        public TextView textWeight;
        public TextView textCarType;
        public TextView textStartAddress;
        public TextView textEndAddress;
        public TextView textPaidTotal;
        public LinearLayout layoutPaidItem;
        public TextView textTime;
        public ImageView imageGoodsFinish;
        public ImageView imageGoodsDuring;
        public ImageView imageWeifabu;
        public TextView tvAddGoods;
        public ImageButton imgBtnAddGoods;
        public ImageButton imageAddGoods;
    }
}
