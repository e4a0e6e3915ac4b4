/*
 * Shows the user's invoices in a RecyclerView through InvoiceAdapter and reloads them from the
 * server each time the activity starts. The adapter's callbacks do three things: open the edit
 * screen, confirm and post a delete and then reload, or return the tapped invoice to the caller.
 * That last one happens only when the activity was opened with the picker action. Both requests
 * post to Interface.invoiceOpt with a "type" field, parse the reply as BeanNewResult, and treat
 * resCode 100 as success.
 */
package com.lorvanix.enjoytheservice.homeChildModule.invoices;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HInvoices;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.HDialog;
import com.lorvanix.enjoytheservice.homeChildModule.invoices.adapter.InvoiceAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class InvoiceListActivity extends ParentActivity {

    /**
     * Intent extra key under which onSelected returns the chosen invoice.
     */
    public static final String ARG_RESULT = "ARG_RESULT";
    /**
     * Passed to setResult instead of RESULT_OK, so callers must compare against this value.
     */
    public static final int RESULT_CODE = 5476;

    /**
     * 获取结果
     *
     * @param activity
     * @param resultCode
     */
    public static void startActivityForResult(Activity activity, int resultCode) {
        // The resultCode argument is used as the request code, and the action string switches on
        // picker mode, which is checked in onSelected.
        Intent intent = new Intent(activity, InvoiceListActivity.class);
        intent.setAction(ARG_ACTION);
        activity.startActivityForResult(intent, resultCode);
    }

    public static void startActivity(Activity activity) {
        // No action is set here, so the action field stays null and tapping an invoice returns
        // nothing.
        Intent intent = new Intent(activity, InvoiceListActivity.class);
        activity.startActivity(intent);
    }


    private static final String ARG_ACTION = "action";

    /**
     * Package-private so the generated binder can assign these views.
     */
    ImageView mReturnIV;
    TextView mTitleNameTV;
    TextView mTitleSetTV;
    ImageView mTitleSearchIV;
    RecyclerView mInvoiceRecyclerView;

    private InvoiceAdapter adapter;
    private String action;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoice_list);
        try {
            // Binding must come before any field is used; any failure here is only printed, which
            // leaves the screen partly set up.
            ButterKnife.bind(this);
            action = getIntent().getAction();
            mTitleNameTV.setText("发票信息");
            mTitleSetTV.setText("添加");
            // The adapter has to exist before onStart, because the fetch callback writes into it.
            adapter = new InvoiceAdapter(this);
            mInvoiceRecyclerView.setAdapter(adapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            mInvoiceRecyclerView.setLayoutManager(layoutManager);

            adapter.setOnInvoiceClickListener(new InvoiceAdapter.OnInvoiceClickListener() {
                @Override
                public void onSet(HInvoices invoices) {
                    AddOrSetInvorceActivity.startActivity(InvoiceListActivity.this, invoices);
                }

                @Override
                public void onDel(final HInvoices invoices) {
                    String title;
                    // Enterprise invoices are named by company name in the confirm title, all
                    // other invoices by invoice title.
                    if (invoices.getInvoiceType() == HInvoices.InvoiceType.Enterprise)
                        title = invoices.getCompanyName();
                    else
                        title = invoices.getInvoiceTitle();

                    HDialog.HDialogBuilder.builder(InvoiceListActivity.this, HDialog.DialogType.Confirm)
                            .setTitle("确定删除“" + title + "”发票")
                            .setOnOkButtonClickListener("确定", new HDialog.OnOkButtonClickListener() {
                                @Override
                                public void onOk(String content) {
                                    // The delete request is sent only after the user confirms.
                                    httpDelUnvoices(invoices);
                                }
                            })
                            .setOnCancelButtonClickListener("取消", new HDialog.OnCancelButtonClickListener() {
                                @Override
                                public void onCancel() {

                                }
                            })
                            .show();

                }

                @Override
                public void onSelected(HInvoices invoices) {
                    // Outside picker mode a tap on an invoice is ignored.
                    if (ARG_ACTION.equals(action)) {
                        Intent intent = new Intent();
                        intent.putExtra(ARG_RESULT, invoices);
                        setResult(RESULT_CODE, intent);
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        //获取发票信息
        httpGetInvoice();
    }

    /**
     * 发送删除发票接口
     * @param invoices
     */
    private void httpDelUnvoices(HInvoices invoices) {
        try {
            // A new request object is built per call, with type "del" and the invoice id as
            // parameters.
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.invoiceOpt);
            httpUtilPost.add("type", "del");
            httpUtilPost.add("invoiceId", invoices.getInvoiceId());
            // Shows a progress dialog bound to this activity while the request runs.
            httpUtilPost.setProgressDialogEnable(this, true);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int i, int i1) {
                    Toast.makeText(InvoiceListActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String message, int i) {
                    BeanNewResult<HInvoices> myResult = JSON.parseObject(message, new TypeReference<BeanNewResult<HInvoices>>(HInvoices.class) {
                    });
                    // On success the whole list is fetched again rather than the item being
                    // removed locally.
                    if (myResult.getResCode() == 100) {
                        httpGetInvoice();
                    } else {
                        Toast.makeText(InvoiceListActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                        Log.e(InvoiceListActivity.class.getName(), myResult.getErrorText());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取发票列表
     */
    private void httpGetInvoice() {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.invoiceOpt);
            httpUtilPost.add("type", "get");
            // The list is filtered by the logged-in user's blessing card number, so
            // UserSession.getPersonal() must be non-null here.
            httpUtilPost.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            httpUtilPost.setProgressDialogEnable(this, true);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String message, int i, int i1) {
                    Toast.makeText(InvoiceListActivity.this, "网络链接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String message, int i) {
                    BeanNewResult<HInvoices> myResult = JSON.parseObject(message, new TypeReference<BeanNewResult<HInvoices>>(HInvoices.class) {
                    });
                    if (myResult.getResCode() == 100) {
                        // Replaces the adapter's contents with the returned list.
                        adapter.setData(myResult.getListData());
                    } else {
                        Toast.makeText(InvoiceListActivity.this, "异常错误", Toast.LENGTH_SHORT).show();
                        Log.e(InvoiceListActivity.class.getName(), myResult.getErrorText());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onViewClicked(View view) {
        // Handles both click targets wired by the view binder.
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mTitleSetTV:
                // Passing null opens the add/edit screen for a new invoice instead of an existing
                // one.
                AddOrSetInvorceActivity.startActivity(this, null);
                break;
        }
    }
}
