/*
 * Shows Brokerage entries as adapter_brokerage_info rows and reuses a ButterKnife-bound ViewHolder
 * through the row tag. getView copies the nickname and phone number as they are. It leaves the
 * money and the order count to holder helpers that add fixed text around the values.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.object.Brokerage;

import java.util.List;

public class MyBrokerageAdapter extends BaseAdapter
{
    private Context mContext;
    private List<Brokerage> mBrokerages;

    public MyBrokerageAdapter(Context context, List<Brokerage> brokerages)
    {
        this.mContext = context;
        this.mBrokerages = brokerages;
    }

    @Override
    public int getCount()
    {
        // A null list yields zero rows; getView assumes a non-null list because it is only asked
        // for positions below this count.
        return null == mBrokerages ? 0 : mBrokerages.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null == mBrokerages ? null : mBrokerages.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return null == mBrokerages ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        Brokerage brokerage = mBrokerages.get(position);
        if (null == brokerage)
        {
            return null;
        }
        if (null == convertView)
        {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_brokerage_info, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // setMoney and setTotalOrder overwrite their views on each bind, so a recycled row shows
        // only the current entry.
        holder.setMoney(brokerage.money);
        holder.mNickName.setText(brokerage.nickname);
        holder.mTel.setText(brokerage.tel);
        holder.setTotalOrder(brokerage.total_order);

        return convertView;
    }

    class ViewHolder
    {
        @Bind(R.id.tv_money)
        TextView mMoney;
        @Bind(R.id.tv_nickname)
        TextView mNickName;
        @Bind(R.id.tv_tel)
        TextView mTel;
        @Bind(R.id.tv_total)
        TextView mTotal;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }

        public void setMoney(String money)
        {
            // With money "30" the view shows "+ 30", with a space between the sign and the value.
            String s = "+ " + money;
            mMoney.setText(s);
        }

        public void setTotalOrder(String total)
        {
            // The total is placed between a fixed prefix and suffix, each joined with a space, so
            // a total of "12" gives "累计 12 单".
            String s = "累计 " + total + " 单";
            mTotal.setText(s);
        }
    }
}
