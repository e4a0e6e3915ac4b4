/*
 * Shows a dialog pinned to the bottom of the screen and fills it with one of four layouts, chosen
 * by the DialogType given at construction. Callers build it with the type constructor or
 * HDialogBuilder, chain the setOn…Listener setters, and then call show. onCreate inflates the
 * matching layout and runs its handler method. onStart stretches the window across the screen
 * width at the bottom. Each click handler calls its listener if one is set and then dismisses the
 * dialog. The SelectCashBank type also posts a request for the user's bank accounts and loads the
 * reply into a list.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.AccountBank;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.config.DensityUtil;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;

import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class HBottomDialog extends Dialog {
    /**
     * Set only by the type constructor, and read later for the window width, the adapter, the
     * toast and the progress dialog.
     */
    private Context context;
    private OnCancelButtonClickListener onCancelButtonClickListener;
    private OnConfirmClickListener onConfirmClickListener;
    private OnRadioButtonClickListener onRadioButtonClickListener;
    private OnShareClickListener onShareClickListener;
    private OnSelectEmergencyClickListener onSelectEmergencyClickListener;

    /**
     * Chooses the layout and handler in onCreate, so it must be set before the dialog is first
     * shown.
     */
    private DialogType mType;
    private SelectAccountBankAdapter mBankAdapter;
    private List<AccountBank> mBank;
    private ImageView mCancleIV;
    private TextView mTopTV, mBottomTV;
    private TextView mEmergencyATV, mEmergencyBTV, mEmergencyCTV, mEmergencyDTV;


    /**
     * Listeners are read when a click happens, not when views are bound, so these setters can be
     * called before or after show. Each setter returns this for chaining.
     */
    public HBottomDialog setOnShareClickListener(OnShareClickListener onShareClickListener){
        this.onShareClickListener=onShareClickListener;
        return this;
    }
    public HBottomDialog setOnRadioButtonClickListener(
            OnRadioButtonClickListener onRadioButtonClickListener) {
        this.onRadioButtonClickListener = onRadioButtonClickListener;
        return this;
    }

    public HBottomDialog setOnConfirmClickListener(
            OnConfirmClickListener onConfirmClickListener){
        this.onConfirmClickListener=onConfirmClickListener;
        return this;
    }

    public HBottomDialog setOnCancelButtonClickListener(OnCancelButtonClickListener onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
        return this;
    }

    public enum DialogType {
        Confirm, SelectCashBank, ShareCoupons, NoteEmergency
    }


    /**
     * The only constructor that stores context and mType, which onStart and onCreate both read.
     */
    public HBottomDialog(Context context, DialogType type) {
        super(context, R.style.HDialog);
        this.context = context;
        this.mType = type;
    }


    public HBottomDialog setOnSelectEmergencyClickListener(OnSelectEmergencyClickListener onSelectEmergencyClickListener) {
        this.onSelectEmergencyClickListener = onSelectEmergencyClickListener;
        return this;
    }

    /**
     * Leaves context and mType null even though onStart reads context and onCreate switches on
     * mType.
     */
    public HBottomDialog(Context context) {
        super(context, R.style.HDialog);
    }

    public HBottomDialog(Context context, int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onStart() {
        // The window attributes are changed before super.onStart, so the first frame is already
        // full-width and bottom-aligned.
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = DensityUtil.getScreenWidth(context);
        getWindow().setAttributes(layoutParams);
        // A tap outside closes the dialog without calling onCancelButtonClickListener, which only
        // the cancel image triggers.
        setCanceledOnTouchOutside(true);

        super.onStart();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView runs before each handler because the handlers look up their views in the
        // layout it inflates.
        switch (mType) {
            case Confirm:
                setContentView(R.layout.dialog_bottom_confirm);
                handlerTypeComment();
                break;
            case SelectCashBank:
                setContentView(R.layout.dialog_select_cash_bank);
                handlerTypeAccountBank();
                break;
            case ShareCoupons:
                setContentView(R.layout.dialog_share_wx);
                handlerTypeShare();
                break;
            case NoteEmergency:
                setContentView(R.layout.dialog_bottom_notepad_emergency);
                handlerTypeEmergency();
                break;
        }
    }


    private void handlerTypeAccountBank() {
        // The request starts before mBankAdapter is assigned. onResponse calls
        // mBankAdapter.setData, so it depends on the callback arriving after the adapter is
        // created below.
        getBank();
        RecyclerView recyclerView = findViewById(R.id.mDialogRecycleView);
        // Starts with no data. The list stays empty until getBank gets a response with result code
        // 100.
        mBankAdapter = new SelectAccountBankAdapter(context, null);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(mBankAdapter);
        // Choosing an account passes that AccountBank to the radio listener and then closes the
        // dialog. The account is not stored in this class.
        mBankAdapter.setOnItemClickListener(new SelectAccountBankAdapter.OnItemClickListener() {
            @Override
            public void onItemCheck(AccountBank accountBank) {
                if (onRadioButtonClickListener != null) {
                    onRadioButtonClickListener.onItemCheck(accountBank);
                }
                HBottomDialog.this.dismiss();
            }
        });

        mCancleIV = findViewById(R.id.mCancleIV);
        mCancleIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelButtonClickListener != null) {
                    onCancelButtonClickListener.onCancel();
                }
                HBottomDialog.this.dismiss();
            }
        });

    }

    private void handlerTypeShare() {

        LinearLayout mShareFriendLayout = findViewById(R.id.mShareFriendLayout);
        LinearLayout mShareWeixinLayout = findViewById(R.id.mShareWeixinLayout);
        // This local variable hides the mCancleIV field, so the field is not set for the
        // ShareCoupons type.
        ImageView mCancleIV = findViewById(R.id.mCancleIV);

        // Each share option calls a different OnShareClickListener method: friend maps to
        // ShareFriendCheck and Weixin to ShareWeixinCheck.
        mShareFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShareClickListener != null) {
                    onShareClickListener.ShareFriendCheck();
                }
                HBottomDialog.this.dismiss();
            }
        });

        mShareWeixinLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onShareClickListener != null) {
                    onShareClickListener.ShareWeixinCheck();
                }
                HBottomDialog.this.dismiss();
            }
        });

        mCancleIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelButtonClickListener != null) {
                    onCancelButtonClickListener.onCancel();
                }
                HBottomDialog.this.dismiss();
            }
        });

    }

    /**
     * Used by the Confirm type. The top text calls AddBankCheck and the bottom text calls
     * DelBankCheck.
     */
    private void handlerTypeComment() {
        mTopTV = findViewById(R.id.mTopTV);
        mBottomTV = findViewById(R.id.mBottomTV);
        mTopTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.AddBankCheck();
                }
                HBottomDialog.this.dismiss();
            }
        });

        mBottomTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.DelBankCheck();
                }
                HBottomDialog.this.dismiss();
            }
        });


    }

    /**
     * The four text views map one-to-one to the four OnSelectEmergencyClickListener methods, from
     * A to D.
     */
    private void handlerTypeEmergency() {
        mEmergencyATV = findViewById(R.id.mEmergencyATV);
        mEmergencyBTV = findViewById(R.id.mEmergencyBTV);
        mEmergencyCTV = findViewById(R.id.mEmergencyCTV);
        mEmergencyDTV = findViewById(R.id.mEmergencyDTV);

        mEmergencyATV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectEmergencyClickListener != null) {
                    onSelectEmergencyClickListener.EmergencyATV();
                }
                HBottomDialog.this.dismiss();
            }
        });

        mEmergencyBTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectEmergencyClickListener != null) {
                    onSelectEmergencyClickListener.EmergencyBTV();
                }
                HBottomDialog.this.dismiss();
            }
        });


        mEmergencyCTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectEmergencyClickListener != null) {
                    onSelectEmergencyClickListener.EmergencyCTV();
                }
                HBottomDialog.this.dismiss();
            }
        });

        mEmergencyDTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelectEmergencyClickListener != null) {
                    onSelectEmergencyClickListener.EmergencyDTV();
                }
                HBottomDialog.this.dismiss();
            }
        });


    }

    @Override
    public void show() {

        super.show();
    }

    public static class HDialogBuilder {

        /**
         * Same as builder(context, DialogType.Confirm).
         */
        public static HBottomDialog builderInputDialog(Context context) {
            return new HBottomDialog(context, DialogType.Confirm);
        }


        public static HBottomDialog builder(Context context, DialogType type) {
            return new HBottomDialog(context, type);
        }

    }

    /**
     * Called only from the cancel image in the SelectCashBank and ShareCoupons layouts, not when
     * the dialog closes any other way.
     */
    public interface OnCancelButtonClickListener {
        void onCancel();
    }

    /**
     * Receives the account chosen from the bank list.
     */
    public interface OnRadioButtonClickListener {
        void onItemCheck(AccountBank accountBank);
    }

    /**
     * Used only by the Confirm type: AddBankCheck for the top text and DelBankCheck for the bottom
     * text.
     */
    public interface OnConfirmClickListener {
        void AddBankCheck();

        void DelBankCheck();
    }

    /**
     * Used only by the NoteEmergency type, with one method for each option view.
     */
    public interface OnSelectEmergencyClickListener {
        void EmergencyATV();

        void EmergencyBTV();

        void EmergencyCTV();

        void EmergencyDTV();
    }



    /**
     * Used only by the ShareCoupons type, with one method for each share target.
     */
    public interface OnShareClickListener {
        void ShareFriendCheck();

        void ShareWeixinCheck();
    }


    /**
     * Posts form fields type=getBank, the signed-in user's accountNumber and bankStatus=B to
     * Interface.account, and shows a progress dialog bound to context while the request runs.
     */
    private void getBank() {
        // If UserSession.getPersonal() returns null, calling getAccountNumber throws. That
        // exception is caught by the outer catch, so no request is sent and the list stays empty.
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.account);
            httpUtilPost.add("type", "getBank");
            httpUtilPost.add("accountNumber", UserSession.getPersonal().getAccountNumber());
            httpUtilPost.add("bankStatus", "B");
            httpUtilPost.setProgressDialogEnable(context, true);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int responseCode, int cause) {
                    // 无网络等网络失败
                    Toast.makeText(context, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String json, int code) {
                    try {
                        // The TypeReference is built with AccountBank.class so fastjson can
                        // resolve the generic element type of BeanNewResult when it parses
                        // listData.
                        BeanNewResult<AccountBank> result = JSON.parseObject(json,
                                new TypeReference<BeanNewResult<AccountBank>>(
                                        AccountBank.class) {
                                });
                        // Only result code 100 updates the list. Any other code is dropped without
                        // a message, and parse errors are only printed.
                        if (result.getResCode() == 100) {
                            // mBank keeps the same list that is passed to the adapter.
                            mBank = result.getListData();
                            mBankAdapter.setData(result.getListData());
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
