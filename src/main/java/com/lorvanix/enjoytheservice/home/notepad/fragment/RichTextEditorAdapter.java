/*
 * Backs a RecyclerView editor whose rows are rich text items: text rows edited in EditTexts and
 * image rows loaded with Glide, each with a close button. setData and insertData keep a text row
 * at both ends of the list, so the user can type before the first image and after the last one.
 * Typing writes straight into the item objects and marks them editing. Losing focus reports
 * onEditFinish along with the id of the row above, and gaining focus records the row in
 * currentPosition. Closing an image reports onImageDelete and hides that row without removing it
 * from the list.
 */
package com.lorvanix.enjoytheservice.home.notepad.fragment;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.utils.StringUnicodeUtil;
import com.sl.simplerichtext.bean.SLSimpleRichText;

import java.util.ArrayList;
import java.util.List;

public class RichTextEditorAdapter extends RecyclerView.Adapter<RichTextEditorAdapter.ViewHolder> {

    /**
     * The item objects are the caller's own, so edits made here are visible through the caller's
     * references.
     */
    private List<SLSimpleRichText> data = new ArrayList<>();
    private Context mContext;
    private OnItemEventListener onItemEventListener;
    /**
     * Index of the last text row to gain focus; 0 is the leading text row.
     */
    private int currentPosition = 0;
    /**
     * Images closed in this editor; their rows stay in the list, with the image and button hidden.
     */
    private List<SLSimpleRichText> closedImages = new ArrayList<>();

    public RichTextEditorAdapter(Context context, List<SLSimpleRichText> di) {
        if (di != null)
            data.addAll(di);
        // Always adds a new leading text row, even when the given list already starts with text;
        // unlike handlerData, no trailing row is added here.
        SLSimpleRichText headerData = new SLSimpleRichText();
        headerData.setPosType(SLSimpleRichText.PosType.First);
        headerData.setTextType("text");
        data.add(0, headerData);
        notifyDataSetChanged();
        this.mContext = context;
    }

    /**
     * The given list must be non-null and non-empty, because handlerData reads data.get(0).
     */
    public void setData(List<SLSimpleRichText> di) {
        data.clear();
        data.addAll(di);
        handlerData();
        notifyDataSetChanged();
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * Returns null when the slot holds null or when the item has no id.
     */
    public Long getCurrentId() {
        if (data.get(currentPosition) == null) {
            return null;
        } else {
            return data.get(currentPosition).getRichTextId();
        }
    }

    public void setItemNotEdited(int position) {
        data.get(position).setEditStatus(SLSimpleRichText.EditStatus.notEdited);
    }

    /**
     * Marks every item with this id, not just the first; items without an id are skipped before
     * unboxing.
     */
    public void setItemNotEdited(long richTextId) {
        for (SLSimpleRichText richText : data) {
            if (richText.getRichTextId() != null && richText.getRichTextId() == richTextId)
                richText.setEditStatus(SLSimpleRichText.EditStatus.notEdited);
        }
    }

    /**
     * Returns the first item marked editing, or null if none is.
     */
    public SLSimpleRichText getEditingItem() {
        for (SLSimpleRichText richText : data) {
            if (richText.getEditStatus().equals(SLSimpleRichText.EditStatus.editing))
                return richText;
        }
        return null;
    }

    /**
     * Resets every item to Middle and notEdited, then makes sure both ends are text rows. For
     * example, [image A] becomes [text First, image A, text Last], and [text, image] gets a
     * trailing text row. A list with a single text row ends up marked Last, because the second
     * check overwrites First on the same item.
     */
    private void handlerData() {
        for (SLSimpleRichText richText : data) {
            richText.setPosType(SLSimpleRichText.PosType.Middle);
            richText.setEditStatus(SLSimpleRichText.EditStatus.notEdited);
        }
        if (!data.get(0).getTextType().equals("text")) {
            SLSimpleRichText headerData = new SLSimpleRichText();
            headerData.setPosType(SLSimpleRichText.PosType.First);
            headerData.setTextType("text");
            headerData.setEditStatus(SLSimpleRichText.EditStatus.notEdited);
            data.add(0, headerData);
        } else {
            data.get(0).setPosType(SLSimpleRichText.PosType.First);
        }
        if (!data.get(data.size() - 1).getTextType().equals("text")) {
            SLSimpleRichText footerData = new SLSimpleRichText();
            footerData.setPosType(SLSimpleRichText.PosType.Last);
            footerData.setTextType("text");
            footerData.setEditStatus(SLSimpleRichText.EditStatus.notEdited);
            data.add(footerData);
        } else {
            data.get(data.size() - 1).setPosType(SLSimpleRichText.PosType.Last);
        }
    }

    /**
     * The notified count is the size difference, which includes any end rows that handlerData
     * adds. For example, inserting an image at 3 into [text, image, text] adds a trailing text row
     * and notifies 2 items from position 3. Editing marks on all items are cleared by this call.
     */
    public void insertData(int position, SLSimpleRichText di) {
        int before = data.size();
        data.add(position, di);
        handlerData();
        notifyItemRangeInserted(position, data.size() - before);
    }

    /**
     * Skips handlerData, so no end row is added and no positions are re-marked.
     */
    public void appendData(SLSimpleRichText di) {
        data.add(di);
        notifyItemRangeInserted(data.size() - 1, 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Text maps to 1, image to 2 and any other type to 3; onCreateViewHolder gives both 2 and
        // 3 the image layout.
        if (data.get(position).getTextType().equals("text")) {
            return 1;
        } else if (data.get(position).getTextType().equals("image")) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        if (viewType == 1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.richtext_adapter_text, null);
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.richtext_adapter_image, null);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        try {
            final SLSimpleRichText t = data.get(position);
            if (t.getTextType().equals("text")) {
                // Holders are reused, so the previous item's watcher must be removed first;
                // otherwise the setText below would write this row's text into the old item and
                // mark it editing.
                if (holder.mTextWatcher != null)
                    holder.mText.removeTextChangedListener(holder.mTextWatcher);
                // A null text is set unchanged; stored text is decoded before it is shown, and
                // text typed here (not escaped) is shown as it is.
                if (t.getText() == null)
                    holder.mText.setText(t.getText());
                else
                    holder.mText.setText(StringUnicodeUtil.handlerGetString(t.getText()));
                holder.mText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        Log.e(RichTextEditorAdapter.class.getSimpleName(), "onFocusChange,b=" + b);
                        Long i = null;
                        // Falls back to the bound position when the holder has no adapter position
                        // at the moment. The id sent is that of the row above: leaving row 2
                        // reports the id of row 1, and row 0 reports null.
                        int pos = holder.getAdapterPosition();
                        if (pos == RecyclerView.NO_POSITION)
                            pos = position;
                        if (pos == 0) {
                            i = null;
                        } else {
                            i = data.get(pos - 1).getRichTextId();
                        }
                        if (onItemEventListener != null && !b) {
                            onItemEventListener.onEditFinish(pos, i, t);
                            Log.e(RichTextEditorAdapter.class.getSimpleName(), "onEditFinish");
                        }
                        // Only gaining focus moves currentPosition; losing it leaves the value
                        // unchanged.
                        if (b)
                            currentPosition = pos;
                    }
                });
                holder.mTextWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                        // The watcher is attached after setText, so only user edits reach this
                        // point, not binding.
                        t.setEditStatus(SLSimpleRichText.EditStatus.editing);
                        Log.e(RichTextEditorAdapter.class.getSimpleName(), "onTextChanged-editing");
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // Stores the raw typed string, without the decoding applied on display.
                        t.setText(editable.toString());
                        Log.e(RichTextEditorAdapter.class.getSimpleName(), "afterTextChanged");
                    }
                };
                holder.mText.addTextChangedListener(holder.mTextWatcher);
            } else {
                // Closed rows stay in the data and keep their position; only the image and its
                // button are hidden. Membership is checked with the item's equals.
                int shown = closedImages.contains(t) ? View.GONE : View.VISIBLE;
                holder.mImage.setVisibility(shown);
                holder.mImageClose.setVisibility(shown);
                GlideApp.with(mContext).load(Config.Url(t.getImage())).into(holder.mImage);
                holder.mImageClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Nothing happens without a listener, and the image then stays visible; a
                        // full rebind applies the hiding.
                        if (onItemEventListener != null) {
                            onItemEventListener.onImageDelete(position, t);
                            closedImages.add(t);
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    public void setOnItemEventListener(OnItemEventListener onItemEventListener) {
        this.onItemEventListener = onItemEventListener;
    }

    /**
     * onImageDelete receives the item itself and its bound position; onEditFinish receives the
     * position, the id of the preceding row and the edited item.
     */
    public interface OnItemEventListener {

        void onImageDelete(int position, SLSimpleRichText id);

        void onEditFinish(int position, Long id, SLSimpleRichText richText);
    }

    /**
     * Used by both layouts; views missing from a layout are left null, so text rows use only mText
     * and image rows only the image views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout mRelativeLayout;
        private EditText mText;
        private ImageView mImage;
        private ImageView mImageClose;
        /**
         * Kept so that onBindViewHolder can detach it before binding another item.
         */
        private TextWatcher mTextWatcher;

        public ViewHolder(View itemView) {
            super(itemView);
            mText = (EditText) itemView.findViewById(R.id.mText);
            mImage = (ImageView) itemView.findViewById(R.id.mImage);
            mImageClose = (ImageView) itemView.findViewById(R.id.mImageClose);
            mRelativeLayout = (RelativeLayout) itemView.findViewById(R.id.mRelativeLayout);
        }
    }


}
