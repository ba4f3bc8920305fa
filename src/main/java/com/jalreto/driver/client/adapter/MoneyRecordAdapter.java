/*
 * Lists Record entries as adapter_money_record rows and reuses a ButterKnife-bound ViewHolder
 * through the row tag. Each row shows the title and date, plus the record's amount, signed and
 * colored by whether the record adds money.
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
import com.jalreto.driver.client.object.Record;

import java.util.List;

public class MoneyRecordAdapter extends BaseAdapter
{
    private Context mContext;
    private List<Record> mRecords;

    public MoneyRecordAdapter(Context context, List<Record> records)
    {
        this.mContext = context;
        this.mRecords = records;
    }

    @Override
    public int getCount()
    {
        // A null list gives zero rows, and getItem and getItemId guard it as well. getView reads
        // mRecords directly and depends on being called only for positions below this count.
        return null == mRecords ? 0 : mRecords.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null == mRecords ? null : mRecords.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return null == mRecords ? 0 : position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        Record item = mRecords.get(position);
        if (item == null)
        {
            return null;
        }
        if (convertView == null)
        {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_money_record, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        // The balance view is hidden on every bind, so the amount appears only in mTvMoney.
        holder.mTvBalance.setVisibility(View.GONE);
        holder.mTvTitle.setText(item.Title);
        holder.mTvDate.setText(item.Date);

        // The sign is prefixed to item.Balance as text. With a Balance of 50, an added record
        // shows "+50" in the money_add color and any other record shows "-50" in the money_sub
        // color. Both branches set the color so that a recycled row does not keep the previous
        // one.
        String cash = "";
        // 是否是充值记录
        if (item.IsAdd)
        {
            cash = "+" + item.Balance;
            holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.money_add));
        }
        else
        {
            cash = "-" + item.Balance;
            holder.mTvMoney.setTextColor(mContext.getResources().getColor(R.color.money_sub));
        }
        holder.mTvMoney.setText(cash);

        return convertView;
    }

    class ViewHolder
    {
        @Bind(R.id.tv_money)
        TextView mTvMoney;
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_balance)
        TextView mTvBalance;
        @Bind(R.id.tv_date)
        TextView mTvDate;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
