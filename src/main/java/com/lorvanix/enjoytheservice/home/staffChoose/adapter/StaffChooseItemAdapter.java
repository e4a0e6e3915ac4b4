/*
 * Shows a list of service staff in a RecyclerView: each row gets the name, level, average grade as
 * text and as stars, a head picture and, for enterprise staff, the enterprise name. The adapter
 * owns its own copy of the staff list, which setData replaces and setDataMore appends to, each
 * followed by the matching change notice. Row clicks are passed to an optional OnItemClickListener
 * with the clicked staff object.
 */
package com.lorvanix.enjoytheservice.home.staffChoose.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanCustomerServiceStaffResult;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.NiceImageView;

import java.util.ArrayList;
import java.util.List;

public class StaffChooseItemAdapter extends RecyclerView.Adapter<StaffChooseItemAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Always non-null; callers' lists are copied in, so later changes to their lists do not reach
     * the adapter without another call.
     */
    private List<BeanCustomerServiceStaffResult.Staff> mData = new ArrayList<>();

    public StaffChooseItemAdapter(Context context, List<BeanCustomerServiceStaffResult.Staff> data){
        mContext = context;
        if (data != null){
            mData.addAll(data);
        }
    }


    public void setData(List<BeanCustomerServiceStaffResult.Staff> data){
        mData.clear();
        if (data != null){
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * The insert range starts at the old size: with 10 rows and 5 new ones, size becomes 15 and
     * rows 10 to 14 are announced.
     */
    public void setDataMore(List<BeanCustomerServiceStaffResult.Staff> data){
        if (data != null){
            mData.addAll(data);
            notifyItemRangeInserted(mData.size() - data.size() ,data.size());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; passing the
        // parent still lets layout params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_staff_choose , parent , false);
        ViewHolder holder =new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Any exception while binding, such as a grade string that does not parse, is printed and
        // the rest of this row's binding is skipped.
        try {
            BeanCustomerServiceStaffResult.Staff staff = mData.get(position);

            holder.mStaffNameTV.setText(staff.getName());
            // A null level shows "Lv 0"; level 3 shows "Lv 3".
            holder.mStaffLevelTV.setText("Lv "+(staff.getLevel() == null ? 0 : staff.getLevel().intValue()));
            // The grade string is parsed and printed back as a double, so "4" shows as "4.0".
            holder.mGradeTV.setText(""+Double.parseDouble(staff.getEvaluationAverageGrade()));

            GlideApp.with(mContext).load(Config.Url(staff.getHeadPic())).placeholder(R.mipmap.man).into(holder.mStaffHeadIV);

            // The listener field is read at click time, so a listener set after binding still
            // receives clicks; with none set, a click does nothing.
            holder.mItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null){
                        onItemClickListener.onItemClicked(staff);
                    }
                }
            });

            //判读是否是是公司还是个体
            //个体
            if (staff.getMerchantCategory().equals("SELF_EMPLOYED")){

                holder.mEnterpriseNameTV.setVisibility(View.GONE);
            }else if (staff.getMerchantCategory().equals("ENTERPRISE")){//公司

                holder.mEnterpriseNameTV.setVisibility(View.VISIBLE);
                holder.mEnterpriseNameTV.setText(staff.getEnterpriseName());
            }


            // Grades map to whole stars by range: 0 or less gives 0, 1.5 gives 1, 3.7 gives 3, 4.9
            // gives 4 and exactly 5 gives 5; above 5, no branch sets the rating.
            Double evaluationAverGrade = Double.valueOf(staff.getEvaluationAverageGrade());  //评分

            //评分星星
            if (evaluationAverGrade <= 0){ // no reviews yet: no stars
                holder.mRatingBar.setRating(0);
            }else if (evaluationAverGrade < 2){//大于0小于2是1星

                holder.mRatingBar.setRating(1);
            }else if (evaluationAverGrade < 3){ //大于等于2小于3是2星

                holder.mRatingBar.setRating(2);
            }else if (evaluationAverGrade < 4){ //大于等于3小于4是3星

                holder.mRatingBar.setRating(3);
            }else if (evaluationAverGrade < 5){ //大于等于4小于5是4星

                holder.mRatingBar.setRating(4);
            }else if (evaluationAverGrade == 5){ //等于5是5星

                holder.mRatingBar.setRating(5);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    //自定义接口
    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener{
        void onItemClicked(BeanCustomerServiceStaffResult.Staff staff);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        NiceImageView mStaffHeadIV;
        TextView mStaffNameTV;
        TextView mStaffLevelTV;
        TextView mGradeTV;
        LinearLayout mItemLayout;
        RatingBar mRatingBar;  //星级
        TextView mEnterpriseNameTV;//公司名

        public ViewHolder(View itemView) {
            super(itemView);
            // Triggers the generated binder, which fills the fields above from the row's layout.
            ButterKnife.bind(this , itemView);

        }
    }
}
