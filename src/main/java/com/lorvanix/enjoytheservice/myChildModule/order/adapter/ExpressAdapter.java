/*
 * Lists parcel tracking traces as a vertical timeline in a RecyclerView. setData appends traces
 * and refreshes every row. onBindViewHolder takes the trace at the position, derives a short label
 * from its station text, and shows the full text and the formatted time. It then sets the
 * connecting lines by the row's place: the first row loses its upward line, and the last row ends
 * the timeline.
 */
package com.lorvanix.enjoytheservice.myChildModule.order.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanKdnaioTrackQueryResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class ExpressAdapter extends RecyclerView.Adapter<ExpressAdapter.ViewHolder> {

    private Context mContext;
    private List<BeanKdnaioTrackQueryResult.Traces> mTraces;
    /**
     * One formatter is shared by all rows; the pattern gives times such as "2020-01-31 08:05:09".
     */
    private SimpleDateFormat format;

    public ExpressAdapter(Context mContext) {
        this.mContext = mContext;
        mTraces = new ArrayList<>();
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Appends rather than replaces, so passing the same traces twice shows each of them twice.
     */
    public void setData(List<BeanKdnaioTrackQueryResult.Traces> traces) {
        mTraces.addAll(traces);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_express, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BeanKdnaioTrackQueryResult.Traces traces = mTraces.get(position);
        // Both branches are needed because holders are reused: a holder first bound at row 0 would
        // otherwise keep its upward line hidden.
        if (position == 0) {
            holder.lineUp.setVisibility(View.GONE);
        } else {
            holder.lineUp.setVisibility(View.VISIBLE);
        }
        String station = traces.getAcceptStation();
        // Any station text containing 签收 gets the fixed label instead of a bracketed part.
        if (station.indexOf("签收") != -1) {
            holder.mExpressCityTV.setText("已签收");
        } else {
            // For "【Hub A】 scanned", start is 0 and end is 6, so the label becomes "Hub A". If 】
            // comes before 【, start + 1 exceeds end and the lookup also lands in the catch.
            int start = station.indexOf("【");
            int end = station.indexOf("】");
            // Logs the station of each row without 签收, at error level, tagged with its position.
            Log.e(position + "station", station + "---");
            try {
                // With no 】, end is -1 and substring throws. The exception is printed and the city
                // text is cleared. With no 【, start + 1 is 0 and the text before 】 is shown.
                holder.mExpressCityTV.setText(station.substring(start + 1, end));
            } catch (Exception e) {
                e.printStackTrace();
                holder.mExpressCityTV.setText("");
            }
        }
        holder.mExpressDataTV.setText(station);
        holder.mExpressDateTV.setText(format.format(mTraces.get(position).getAcceptTime()));

        // The last trace ends the timeline: its downward line is hidden, its upward line and the
        // car icon are shown. Every other row gets the layout's dot, line and colour back, as a
        // reused holder may have ended the timeline before.
        if (position == mTraces.size() - 1) {
            holder.mExpressCityTV.setTextColor(mContext.getResources().getColor(R.color.black));
            holder.mYuanDian.setBackgroundResource(R.color.white);
            holder.lineDown.setVisibility(View.GONE);
            // With a single trace, row 0 is also the last, so this shows the upward line that the
            // position-0 check hid.
            holder.lineUp.setVisibility(View.VISIBLE);
            holder.mRedCar.setVisibility(View.VISIBLE);
        } else {
            holder.mExpressCityTV.setTextColor(Color.parseColor("#999999"));
            holder.mYuanDian.setBackgroundResource(R.drawable.b_bg_dot);
            holder.lineDown.setVisibility(View.VISIBLE);
            holder.mRedCar.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mTraces.size();
    }

    /**
     * Its fields are filled by the constructor's ButterKnife.bind call, through
     * ExpressAdapter$ViewHolder$$ViewBinder.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mYuanDian;
        TextView mExpressCityTV;
        TextView mExpressDataTV;
        TextView mExpressDateTV;
        TextView lineDown;
        TextView lineUp;
        ImageView mRedCar;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
