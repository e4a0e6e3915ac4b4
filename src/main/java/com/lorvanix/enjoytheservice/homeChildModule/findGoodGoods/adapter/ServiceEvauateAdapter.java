/*
 * Shows staff appraisal records in a RecyclerView, one row per record, each inflated from the
 * order-service item layout. The adapter owns the record list: setAppraisalsList replaces its
 * contents and addAppraisalsList appends a page, and each sends the matching change notification.
 * onBindViewHolder reads the staff avatar, name and average grade plus the goods evaluation text
 * from the record at the given position into views that ButterKnife filled in the holder's
 * constructor.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanServiceAppraisals;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.enjoytheservice.utils.EvaluateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ServiceEvauateAdapter extends RecyclerView.Adapter<ServiceEvauateAdapter.ViewHolder> {

    private Context context;
    /**
     * This list is never reassigned. The setters copy the caller's elements into it rather than
     * keeping the caller's list.
     */
    List<BeanServiceAppraisals>appraisalsList;
    public ServiceEvauateAdapter(Context context){
        this.context=context;
        appraisalsList=new ArrayList<>();
    }
    public void setAppraisalsList(List<BeanServiceAppraisals> appraisalsList){
        this.appraisalsList.clear();
        this.appraisalsList.addAll(appraisalsList);
        notifyDataSetChanged();
    }
    public void addAppraisalsList(List<BeanServiceAppraisals> appraisalsList){
        this.appraisalsList.addAll(appraisalsList);
        // The start index is the old size. For example, 10 existing plus 5 new gives a size of 15,
        // so positions 10 to 14 are announced as inserted.
        notifyItemRangeInserted(this.appraisalsList.size()-appraisalsList.size(),appraisalsList.size());
    }

    @Override
    public ServiceEvauateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_orderservice,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceEvauateAdapter.ViewHolder holder, int position) {
       // Any exception while reading the record, such as a missing staff or goods object or an
       // unparsable grade, is printed. Views not yet set keep whatever they showed before.
       try {
           BeanServiceAppraisals o=appraisalsList.get(position);

           GlideApp.with(context).load(Config.Url(o.getStaff().getHeadPic())).placeholder(R.mipmap.placeholder).into(holder.mImage);
           holder.mNameTV.setText(o.getStaff().getName());
           // The grade string is parsed as a double and truncated toward zero by the cast, so
           // "4.7" gives a grade of 4.
           holder.mEvaluate.setGrade((int)(Double.valueOf(o.getStaff().getEvaluationAverageGrade())+0));
           holder.mTextTV.setText(o.getGoods().getEvaluationEmployeeText());

       }catch (Exception e){
           e.printStackTrace();
       }
    }

    @Override
    public int getItemCount() {
        return appraisalsList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        CircleImageView mImage;
        TextView mNameTV;
        EvaluateLinearLayout mEvaluate;
        TextView mTextTV;
        TextView mNumberTV;


        ViewHolder(View view){
            super(view);
            // Fills the five view fields through the matching ViewBinder. This must happen before
            // onBindViewHolder reads them.
            ButterKnife.bind(this,view);
        }

    }
}
