/*
 * Shows a list of Message items, each in an inflated adapter_message_info row, and reuses rows
 * through a ButterKnife-bound ViewHolder kept in the row's tag. Each bind writes the title, date
 * and description and styles the row by the message's read flag.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.object.Message;

import java.util.List;

public class MessageListAdapter extends BaseAdapter
{
    private Context mContext;
    private List<Message> mList;

    public MessageListAdapter(Context context, List<Message> list)
    {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount()
    {
        // A null list reports zero rows, so the list view never calls getView, which reads mList
        // without a null check.
        return null == mList ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null == mList ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        Message m = mList.get(position);
        if (m == null)
        {
            return null;
        }
        if (convertView == null)
        {
            // Passing the parent with attachToRoot set to false lets the row keep the layout
            // parameters from its XML.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.adapter_message_info, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvMsgDesc.setText(m.description);

        // Both branches set the text color and the icon visibility, because a recycled row still
        // carries the state of the message it showed before. Read messages hide the icon with
        // INVISIBLE, which keeps its space so the row layout does not shift.
        if (m.isread)
        {
            int color = mContext.getResources().getColor(R.color.black_overlay);
            holder.mTvMsgDesc.setTextColor(color);
            holder.mImgUnRead.setVisibility(View.INVISIBLE);
        }
        else
        {
            int color = mContext.getResources().getColor(R.color.black_noread);
            holder.mTvMsgDesc.setTextColor(color);
            holder.mImgUnRead.setVisibility(View.VISIBLE);
        }
        holder.mTvMsgTitle.setText(m.title);
        holder.mTvDate.setText(m.datetime);

        return convertView;
    }

    /**
     * The fields are package-private so that the binder class in the same package can assign them.
     */
    class ViewHolder
    {
        @Bind(R.id.tv_msg_desc)
        TextView mTvMsgDesc;
        @Bind(R.id.img_unread)
        ImageView mImgUnRead;
        @Bind(R.id.tv_msg_date)
        TextView mTvDate;
        @Bind(R.id.tv_msg_title)
        TextView mTvMsgTitle;

        public ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
