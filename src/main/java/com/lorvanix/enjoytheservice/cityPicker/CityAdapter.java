/*
 * Feeds a ListView of cities, showing each city's name and, above the first city of each initial
 * letter, a letter header. The constructor scans the list once to record where each letter group
 * starts. getView reads that map to decide which rows show a header, and getPosition reads it so a
 * letter index can jump to a group. Clicks on a city name go to an optional listener.
 */
package com.lorvanix.enjoytheservice.cityPicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvanix.enjoytheservice.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class CityAdapter extends BaseAdapter {
    private static final int TYPE_VIEW_COUNT = 2;
    private static final int TYPE_SEARCH_VIEW = 0;
    private static final int TYPE_CITY_ITEM = 1;
    private List<CityBean> mCities;
    private Context mContext;
    public OnItemClickListener onItemClickListener;
    // first city of each letter group -> its list position
    private HashMap<CityBean, Integer> mLetterPos = new LinkedHashMap<>();

    /**
     * Needs a non-empty list already sorted by pinyin: get(0) fails on an empty list, and a letter
     * split across two runs would get two headers. A new group starts wherever a city's first
     * pinyin letter differs from its predecessor's; for pinyin anqing, anshan, beijing the map
     * ends with anqing at 0 and beijing at 2.
     */
    public CityAdapter(Context context, List<CityBean> models) {
        this.mContext = context;
        this.mCities = models;

        mLetterPos.put(models.get(0), 0);
        for (int i = 1; i < mCities.size(); i++) {
            CityBean front = mCities.get(i - 1);
            CityBean behind = mCities.get(i);
            String tail = Util.getFirstLetter(front.getPinyin());
            String head = Util.getFirstLetter(behind.getPinyin());
            if (!TextUtils.equals(tail, head)) {
                mLetterPos.put(behind, i);
            }

        }
    }

    @Override
    public int getCount() {
        return mCities.size();
    }

    @Override
    public Object getItem(int position) {
        return mCities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A recycled view with no holder tag is treated as fresh and inflated again.
        if (convertView == null || convertView.getTag() == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_city, parent, false);

            holder.mTvCity = (TextView) convertView.findViewById(R.id.id_tv_city_name);
            holder.mTvLetter = (TextView) convertView.findViewById(R.id.id_tv_letter);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final CityBean curCity = mCities.get(position);
        // The lookup goes through CityBean's equals and hashCode.
        if (mLetterPos.containsKey(curCity)) {
            holder.mTvLetter.setVisibility(View.VISIBLE);

            String letter = Util.getFirstLetter(curCity.getPinyin());
            if (!TextUtils.isEmpty(letter)) {
                holder.mTvLetter.setText(letter.toUpperCase());
            }
        } else {
            holder.mTvLetter.setVisibility(View.GONE);
        }

        holder.mTvCity.setText(curCity.getName());
        holder.mTvCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set after the rows are
                // bound still receives clicks.
                if (onItemClickListener != null){
                    onItemClickListener.onItemClicked(curCity);
                }
            }
        });
        return convertView;
    }

    public int getPosition(String word) {
        Set<CityBean> models = mLetterPos.keySet();
        Iterator<CityBean> iterator = models.iterator();
        while (iterator.hasNext()) {
            CityBean model = iterator.next();
            // Compares the lowercased letter with CityBean's own getFirstLetter, not with the
            // pinyin-derived letter used to build the map. Groups are tried in list order and the
            // first match wins; otherwise the method returns -1.
            if (TextUtils.equals(model.getFirstLetter(), word.toLowerCase())) {
                return mLetterPos.get(model);
            }

        }
        return -1;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicked(CityBean city);
    }

    private class ViewHolder {
        private TextView mTvCity, mTvLetter;
    }
}
