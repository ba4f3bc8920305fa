/*
 * Binds a list of Car objects to rows of list_car_item, each showing the car number and a status
 * text derived from getUserStatus. Tapping a row opens AuthenticationCarActivity with that car's
 * id in the "carId" extra. Rows use the ViewHolder pattern: the child views are looked up once
 * when a row is inflated and kept in the row's tag for reuse. The list is stored as passed in, not
 * copied.
 */
package com.jalreto.driver.client.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalreto.driver.client.R;
import com.jalreto.driver.client.activity.user.AuthenticationCarActivity;
import com.jalreto.driver.client.bean.Car;

import java.util.List;

public class CarListAdapter extends BaseAdapter {

    private List<Car> mList;
    private Context mContext;

    public CarListAdapter(Context context, List<Car> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not called for it.
        return null == mList ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return null == mList ? null : mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Car car = mList.get(position);
        if (car == null)
            return null;
        ViewHolder holder;
        if (convertView == null) {

            holder = new ViewHolder();
            // Passing parent with attachToRoot false lets the row take the parent's layout params
            // while the AdapterView adds it itself.
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.list_car_item, parent, false);

            holder.carLayout = (LinearLayout) convertView
                    .findViewById(R.id.layout_car_list);
            holder.carStutes = (TextView) convertView
                    .findViewById(R.id.text_authen_state);
            holder.carNumber = (TextView) convertView
                    .findViewById(R.id.text_car_number);

            convertView.setTag(holder);
        } else {
            // A recycled row already holds its looked-up views, so no findViewById calls are
            // repeated.
            holder = (ViewHolder) convertView.getTag();

        }
        refreshAuth(mList.get(position).getUserStatus(), holder.carStutes);
        holder.carNumber.setText(mList.get(position).getCarNo());
        // A fresh listener is set on every bind, so a recycled row's click maps to its current
        // position, not the one it was first inflated for.
        holder.carLayout.setOnClickListener(new IViewLinstener(position));
        return convertView;
    }

    /**
     * Only 2, 3, 4 and 5 have their own text. Any other value falls through to the default string;
     * for example, state 1 skips every branch and shows "未审核".
     */
    private void refreshAuth(int state, TextView tvStaus) {
        String statusstr = "未审核";
        if (state == 4) {
            statusstr = "已审核";
        } else if (state == 2) {
            statusstr = "正在审核";
        } else if (state == 3) {
            statusstr = "被驳回";
        } else if (state == 5) {
            statusstr = "已过期,请重新提交审核";
        }
        tvStaus.setText(statusstr);
    }

    class ViewHolder {
        public LinearLayout carLayout;
        public TextView carStutes;
        public TextView carNumber;
    }

    ;

    /**
     * Holds the position captured at bind time and acts only when the clicked view is
     * layout_car_list.
     */
    class IViewLinstener implements View.OnClickListener {
        private int pos;

        public IViewLinstener(int pos) {
            this.pos = pos;
        }

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.layout_car_list:
                    intent = new Intent(mContext, AuthenticationCarActivity.class);
                    // The car id is read from the list at click time, using the stored position.
                    intent.putExtra("carId", mList.get(pos).getCarId());
                    mContext.startActivity(intent);
                    break;
                default:
                    break;
            }

        }
    }

    ;
}
