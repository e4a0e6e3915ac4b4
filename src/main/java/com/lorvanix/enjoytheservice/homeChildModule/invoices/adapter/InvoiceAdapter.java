/*
 * Shows a list of invoice headers in a RecyclerView and reports row taps back to one listener.
 * setData replaces the held list and redraws every row. onBindViewHolder fills each row from its
 * HInvoices item and wires three kinds of tap (set, delete and select), each passing that item to
 * the OnInvoiceClickListener. The listener can be set at any time, because each click handler
 * reads the field only when it fires.
 */
package com.lorvanix.enjoytheservice.homeChildModule.invoices.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HInvoices;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.MyHolder> {

    private Context mContext;

    /**
     * Created once in the constructor and never replaced, so setData copies the caller's items
     * into it rather than keeping the caller's list.
     */
    private List<HInvoices> hList;

    private OnInvoiceClickListener onInvoiceClickListener;

    public InvoiceAdapter(Context context){
        hList = new ArrayList<>();

        this.mContext = context;
    }

    /**
     * Clearing first makes the list mirror data exactly, so repeated calls never pile up
     * duplicates; data must not be null.
     */
    public void setData(List<HInvoices> data){
        hList.clear();

        hList.addAll(data);

        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invoice, parent, false);
        MyHolder myHolder = new MyHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        // Any failure while binding is printed, and the row keeps whatever it showed before.
        try{
            final HInvoices hInvoices = hList.get(position);

            // Individual invoices get the personal header label and the invoice title; every other
            // type gets the company label and the company name.
            if (hInvoices.getInvoiceType() == HInvoices.InvoiceType.Individual){
                holder.mInvoiceTitle.setText("个人抬头");
                holder.mInvoiceName.setText(hInvoices.getInvoiceTitle());
            }else {
                holder.mInvoiceTitle.setText("企业抬头");
                holder.mInvoiceName.setText(hInvoices.getCompanyName());
            }

            // Listeners are attached again on every bind so that a recycled holder reports the
            // item now at its position, not the one it showed before.
            holder.mSetIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onInvoiceClickListener != null){
                        onInvoiceClickListener.onSet(hInvoices);
                    }
                }
            });

            holder.mDelIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onInvoiceClickListener != null){
                        onInvoiceClickListener.onDel(hInvoices);
                    }
                }
            });

            // A Group only gathers view ids, so each referenced view gets its own click listener,
            // and tapping any of them selects this invoice.
            for (int id : holder.mSelectedGroup.getReferencedIds()) holder.itemView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onInvoiceClickListener != null){
                        onInvoiceClickListener.onSelected(hInvoices);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return hList.size();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        TextView mInvoiceName;

        TextView mInvoiceTitle;

        ImageView mSetIV;

        ImageView mDelIV;

        Group mSelectedGroup;

        public MyHolder(View itemView) {
            super(itemView);

            mInvoiceName = itemView.findViewById(R.id.mInvoiceName);
            mInvoiceTitle = itemView.findViewById(R.id.mInvoiceTitle);
            mSetIV = itemView.findViewById(R.id.mSetIV);
            mDelIV = itemView.findViewById(R.id.mDelIV);
            mSelectedGroup = itemView.findViewById(R.id.mSelectedGroup);
        }
    }

    public void setOnInvoiceClickListener(OnInvoiceClickListener onInvoiceClickListener) {
        this.onInvoiceClickListener = onInvoiceClickListener;
    }

    /**
     * One callback for each row action; each receives the invoice bound to the tapped row.
     */
    public interface OnInvoiceClickListener{
        void onSelected(HInvoices hInvoices);
        void onSet(HInvoices hInvoices);
        void onDel(HInvoices hInvoices);
    }
}
