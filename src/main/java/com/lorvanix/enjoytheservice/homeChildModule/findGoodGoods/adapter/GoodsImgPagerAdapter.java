/*
 * Feeds a ViewPager with rounded images of recommended goods, one page per HGoodsRecommend.
 * setRecommendList adds entries to the held list and refreshes the pager. instantiateItem builds a
 * RadiusImageView for a position, loads the product picture with a placeholder, and adds the view
 * to the container; a tap then hands that entry's product to the OnClickListener. The page view
 * itself serves as the key object.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HGoodsRecommend;
import com.lorvanix.enjoytheservice.bean.StoreAgentProduct;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.RadiusImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GoodsImgPagerAdapter extends PagerAdapter {

    private Context context;

    private List<HGoodsRecommend> recommendList;

    public GoodsImgPagerAdapter(Context context) {
        this.context = context;
        recommendList = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so two calls with 3 and then 4 entries give 7 pages, in order.
     */
    public void setRecommendList(List<HGoodsRecommend> recommendList) {
        this.recommendList.addAll(recommendList);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return recommendList.size();
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the view itself as the key, so an identity comparison is enough.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        try {

            // If building the view throws, the outer catch returns null in place of a page key.
            RadiusImageView imageView = new RadiusImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setRadius(30);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the page is created, but the entry is read from
                    // the list at tap time; a null listener makes the tap do nothing.
                    if (onClickListener != null){
                        onClickListener.onClick(recommendList.get(position).getProduct());
                    }
                }
            });
            // A failure while loading, such as a null context through requireNonNull or a null in
            // the product chain, is caught here, so the page is still added to the container.
            try {
                GlideApp.with(Objects.requireNonNull(context)).load(Config.Url(recommendList.get(position).getProduct().getGoods().getGoodsPictureLink())).
                        placeholder(R.mipmap.placeholder).into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(imageView);
            return imageView;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }

    public interface OnClickListener {
        void onClick(StoreAgentProduct agentProduct);
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

    }
}
