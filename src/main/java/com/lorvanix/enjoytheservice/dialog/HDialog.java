/*
 * Builds and shows a centered dialog whose layout and button wiring are chosen by the DialogType
 * given at construction. Callers chain the setters, usually through HDialogBuilder, to store a
 * title, a hint, button texts and listeners in fields, then call show(). The first show runs
 * onCreate, which inflates the layout for the type and calls one handler that copies those fields
 * into the views and attaches click handlers. onStart sizes the window to four fifths of the
 * screen width each time the dialog starts. Every button handler calls its listener if one is set
 * and then dismisses, except the staff row of the ServiceChoose type, which leaves the dialog
 * open.
 */
package com.lorvanix.enjoytheservice.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.config.DensityUtil;

/**
 * Text and hint fields are copied into views only while onCreate builds the layout, so changing
 * them after the first show() has no visible effect. Listener fields are read at click time, so
 * replacing a listener later still takes effect.
 */
public class HDialog extends Dialog {

    /**
     * 当前弹框类型，对应不同的布局
     */
    private DialogType mType;

    /**
     * 点击确定按钮事件监听器
     */
    private OnOkButtonClickListener onOkButtonClickListener;
    /**
     * 点击确定按钮事件监听器
     */
    private OnOkButtonClickListener2 onOkButtonClickListener2;
    /**
     * 手动导入和通读录导入监听器
     */
    private OnAddCustomerClickListener onAddCustomerClickListener;

    /**
     * 点击取消按钮事件监听器
     */
    private OnCancelButtonClickListener onCancelButtonClickListener;

    /**
     * Serves only the CommentReply type, where one of its three methods is called for each of the
     * reply, copy and report entries.
     */
    private OnCommentReplyClickListener onCommentReplyClickListener;

    /**
     * Serves only the ServiceChoose type; its single method fires when the staff row is tapped.
     */
    private OnServiceStaffChooseListaner onServiceStaffChooseListaner;

    //传递回来的context
    private Context context;
    //弹框的标题
    private String title;

    /**
     * Body text for the AlertCheck type; while it stays null, that type hides its body view
     * instead of showing empty text.
     */
    private String contexts;
    //输入框的hint
    private String contentHint;
    //确定按钮的显示文本
    private String okText = "确定";
    //取消按钮的显示文本
    private String cancelText = "取消";
    //手动导入按钮的显示文本
    private String upText = "手动导入";
    //通讯录导入按钮的显示文本
    private String downText = "通讯录导入";
    //号码输入框的hint
    private String enitHide = "号码";

    /**
     * The view fields below are filled by whichever handler onCreate runs for the current type,
     * and stay null for views that type does not use; for example, mUpButtonTV is set only for
     * AddCustomerType.
     */
    TextView mCommentContentTV;
    TextView mCommentTV;
    TextView mContext;
    TextView mCopyTV;
    TextView mDownButtonTV;
    EditText mInputET;
    EditText mInputETDown;
    Button mOnCancelB;
    Button mOnOKB;
    TextView mReportTV;
    TextView mTitleTV;
    TextView mUpButtonTV;

    /**
     * Stores neither a context nor a type; HDialogBuilder uses the three-argument constructor,
     * which sets both fields that onCreate and onStart read.
     */
    public HDialog(Context context) {
        super(context, R.style.HDialog);
    }

    public HDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Stores the context that onStart uses to read the screen width and the type that onCreate
     * uses to pick a layout; the theme is always R.style.HDialog.
     */
    public HDialog(Context context, DialogType mType) {
        super(context, R.style.HDialog);
        this.context = context;
        this.mType = mType;
    }


    public HDialog setOnServiceStaffChooseListaner(OnServiceStaffChooseListaner onServiceStaffChooseListaner) {
        this.onServiceStaffChooseListaner = onServiceStaffChooseListaner;
        return this;
    }


    public HDialog setOnCommentReplyClickListener(OnCommentReplyClickListener onCommentReplyClickListener) {
        this.onCommentReplyClickListener = onCommentReplyClickListener;
        return this;
    }

    /**
     * Sets both entry labels and the listener in one call; if it is never called, the two default
     * labels stay.
     */
    public HDialog setUpAndDownClickListener(String upText, String downText, OnAddCustomerClickListener onAddCustomerClickListener) {
        this.upText = upText;
        this.downText = downText;
        this.onAddCustomerClickListener = onAddCustomerClickListener;
        return this;
    }



    /**
     * 监听确定按钮
     *
     * @param onOkButtonClickListener 监听
     * @return 当前的对象
     */
    public HDialog setOnOkButtonClickListener(String okText, OnOkButtonClickListener onOkButtonClickListener) {
        // Also overwrites okText, so whichever of this, setOnOkButtonClickListener2 or setOkText
        // runs last decides the OK label.
        this.onOkButtonClickListener = onOkButtonClickListener;
        this.okText = okText;
        return this;
    }

    /**
     * Used only by the AddPhoneDialog type, and shares okText with setOnOkButtonClickListener.
     */
    public HDialog setOnOkButtonClickListener2(String okText, OnOkButtonClickListener2 onOkButtonClickListener) {
        this.onOkButtonClickListener2 = onOkButtonClickListener;
        this.okText = okText;
        return this;
    }

    /**
     * 监听取消按钮
     *
     * @param onCancelButtonClickListener 监听
     * @return 当前的对象
     */
    public HDialog setOnCancelButtonClickListener(String cancelText, OnCancelButtonClickListener onCancelButtonClickListener) {
        // The listener is called only from the cancel buttons and from ServiceChoose's close
        // image. A tap outside the dialog, enabled in onStart, dismisses it without calling this
        // listener.
        this.onCancelButtonClickListener = onCancelButtonClickListener;
        this.cancelText = cancelText;
        return this;
    }

    /**
     * 设置标题
     *
     * @param title 标题
     * @return 当前的对象
     */
    public HDialog setTitle(String title) {
        // Depending on the type, title goes into a heading view or, for CommentReply, into the
        // comment content view; a null title leaves the layout's own text.
        this.title = title;
        return this;
    }


    public HDialog setContext(String contexts) {
        this.contexts = contexts;
        return this;
    }

    /**
     * 内容输入的hint
     */
    public HDialog setContentHint(String contentHint) {
        // Applied to the text field of Input and Confirm_Input only; null keeps the layout's hint.
        this.contentHint = contentHint;
        return this;
    }

    /**
     * 可选，设置确定按钮的文本
     *
     * @param okText 确定按钮文本
     * @return 当前对象
     */
    public HDialog setOkText(String okText) {
        this.okText = okText;
        return this;
    }

    /**
     * 可选，设置取消按钮文本
     *
     * @param cancelText 取消按钮文本
     * @return 当前对象
     */
    public HDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    /**
     * 可选，设置号码输入框的hint
     *
     * @param enitHide 号码输入框的hint
     * @return 当前对象
     */
    public HDialog setEnitHide(String enitHide) {
        // Read only by AddPhoneDialog, which sets it on the number field whether or not it is
        // null, so passing null clears the hint instead of keeping the layout's.
        this.enitHide = enitHide;
        return this;
    }

    @Override
    protected void onStart() {
        // Runs on every start, after onCreate on the first show, so the gravity and width are
        // reapplied whenever the dialog becomes visible.
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置dialog的宽度为屏幕宽度的五分之四
        lp.width = (int) (DensityUtil.getScreenWidth(context) / 5) * 4;
        // Width example: a screen width of 1082 gives 1082 / 5 = 216 after truncation, times 4 =
        // 864. Because it truncates before multiplying, the result can fall slightly short of an
        // exact four fifths.
        getWindow().setAttributes(lp);
        //点击弹框外部时dialog消失
        setCanceledOnTouchOutside(true);
        super.onStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Dialog calls onCreate once, on the first show(), so the layout and the view texts are
        // fixed from the fields as they stand at that moment.
        super.onCreate(savedInstanceState);
        //按照当前DialogType选择对应的Layout进行初始化
        switch (mType) {
            // Each case calls setContentView before its handler because the handler looks its
            // views up in the layout just set.
            case Input:
                setContentView(R.layout.dialog_input);
                handlerTypeInputWidget();
                break;
            case Confirm:
                setContentView(R.layout.dialog_confirm);
                handlerTypeConfirmWidget();
                break;
            case Alert:
                setContentView(R.layout.dialog_alert);
                handlerTypeAlertWidget();
                break;
            case Confirm_Input:
                setContentView(R.layout.dialog_confirm_input);
                handlerTypeConfirmInputWidget();
                break;
            case AddCustomerType:
                setContentView(R.layout.dialog_addcustomer);
                handlerTypeAddCustomerType();
                break;
            case AddPhoneDialog:
                setContentView(R.layout.dialog_customer_addphone);
                handlerTypeAddCustomer();
                break;
            case CommentReply:
                setContentView(R.layout.dialog_comment);
                handlerTypeComment();
                break;
            case AlertCheck:
                setContentView(R.layout.dialog_check_alert);
                handlerTypeAlertCheckWidget();
                break;

            case ServiceChoose:
                setContentView(R.layout.dialog_staff_alarm);
                handlerTypeServiceChoose();
                break;
            default:
                break;
        }
    }

    /**
     * Wires the staff-alarm layout: the title if set, a staff row that only notifies its listener,
     * an OK control that passes the phone field's text, and a close image that acts as cancel. The
     * OK control's label is not taken from okText.
     */
    private void handlerTypeServiceChoose() {
        // Final so that the anonymous OK handler can read the phone field at click time.
        final EditText mPhoneET = (EditText) findViewById(R.id.mPhoneET);
        TextView tittleTV = (TextView) findViewById(R.id.mTittleTV);
        LinearLayout chooseStaffLayout = (LinearLayout) findViewById(R.id.mToChooseStaffLayout);
        TextView okButton = (TextView) findViewById(R.id.mOKbutton);
        ImageView cancale = (ImageView) findViewById(R.id.mCanale);

        if (title != null) {
            tittleTV.setText(title);
        }

        // Unlike every other control in this class, this row does not dismiss, so the caller can
        // react to it while the dialog stays on screen.
        chooseStaffLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onServiceStaffChooseListaner != null) {
                    onServiceStaffChooseListaner.chooseService();
                }
            }
        });

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOkButtonClickListener != null) {
                    onOkButtonClickListener.onOk(mPhoneET.getText().toString());
                }
                dismiss();
            }
        });


        cancale.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelButtonClickListener != null) {
                    onCancelButtonClickListener.onCancel();
                }
                dismiss();
            }
        });


    }

    /**
     * Fills the add-phone layout, where mInputET holds the name field and mInputETDown the number
     * field. OK reports both through onOkButtonClickListener2 and does not use
     * onOkButtonClickListener.
     */
    private void handlerTypeAddCustomer() {
        mOnOKB = (Button) findViewById(R.id.mDialogOKB);
        mOnCancelB = (Button) findViewById(R.id.mDialogCancelB);
        mInputET = (EditText) findViewById(R.id.mNameET);
        mInputETDown = (EditText) findViewById(R.id.mNumberET);
        //号码hint
        mInputETDown.setHint(enitHide);
        mOnOKB.setText(okText);
        mOnOKB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOkButtonClickListener2 != null) {
                    // Order matters to the receiver: the name text comes first and the number text
                    // second, and either can be empty.
                    onOkButtonClickListener2.onOk(mInputET.getText().toString(), mInputETDown.getText().toString());
                }
                dismiss();
            }
        });
        mOnCancelB.setText(cancelText);
        mOnCancelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelButtonClickListener != null) {
                    onCancelButtonClickListener.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * Sets up the comment menu: title is shown as the comment body, and each of the reply, copy
     * and report entries calls its own listener method before dismissing.
     */
    private void handlerTypeComment() {
        mCommentContentTV = (TextView) findViewById(R.id.mCommentContentTV);
        mCommentTV = (TextView) findViewById(R.id.mCommentTV);
        mCopyTV = (TextView) findViewById(R.id.mCopyTV);
        mReportTV = (TextView) findViewById(R.id.mReportTV);

        if (title != null) {
            mCommentContentTV.setText(title);
        }

        mCommentTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentReplyClickListener != null) {
                    onCommentReplyClickListener.CommentReplyCheck();
                }

                dismiss();

            }
        });

        mCopyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentReplyClickListener != null) {
                    onCommentReplyClickListener.CommentCopyCheck();
                }

                dismiss();

            }
        });

        mReportTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCommentReplyClickListener != null) {
                    onCommentReplyClickListener.CommentReportCheck();
                }

                dismiss();

            }
        });
    }

    /**
     * Labels the two entries with upText and downText and routes them to addCustomerUp and
     * addCustomerDown respectively, closing the dialog after either.
     */
    private void handlerTypeAddCustomerType() {
        mUpButtonTV = (TextView) findViewById(R.id.mUpButtonTV);
        mDownButtonTV = (TextView) findViewById(R.id.mDownButtonTV);

        mUpButtonTV.setText(upText);

        mUpButtonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddCustomerClickListener != null) {
                    onAddCustomerClickListener.addCustomerUp();
                }
                dismiss();

            }
        });
        mDownButtonTV.setText(downText);
        mDownButtonTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddCustomerClickListener != null) {
                    onAddCustomerClickListener.addCustomerDown();
                }

                dismiss();

            }
        });


    }

    /**
     * 处理Input类型弹框的组件
     */
    private void handlerTypeInputWidget() {
        // The Input layout has no title view looked up, so title has no effect for this type.
        mOnOKB = (Button) findViewById(R.id.mDialogOKB);
        mOnCancelB = (Button) findViewById(R.id.mDialogCancelB);
        mInputET = (EditText) findViewById(R.id.mDialogInputET);
        if (contentHint != null) {
            mInputET.setHint(contentHint);
        }
        mOnOKB.setText(okText);
        mOnOKB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOkButtonClickListener != null) {
                    // Passes the text as it is at the moment of the click, which may be empty; the
                    // dialog closes whether or not a listener is set.
                    onOkButtonClickListener.onOk(mInputET.getText().toString());
                }
                dismiss();
            }
        });
        mOnCancelB.setText(cancelText);
        mOnCancelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelButtonClickListener != null) {
                    onCancelButtonClickListener.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * 处理ConfirmInput类型弹框的组件
     */
    private void handlerTypeConfirmInputWidget() {
        // Works like Input with an added title view, and reads the same hint, button text and
        // listener fields.
        mOnOKB = (Button) findViewById(R.id.mDialogOKB);
        mOnCancelB = (Button) findViewById(R.id.mDialogCancelB);
        mInputET = (EditText) findViewById(R.id.mDialogInputET);
        mTitleTV = (TextView) findViewById(R.id.mDialogTitleTV);
        if (contentHint != null) {
            mInputET.setHint(contentHint);
        }
        if (title != null) {
            mTitleTV.setText(title);
        }
        mOnOKB.setText(okText);
        mOnOKB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOkButtonClickListener != null) {
                    onOkButtonClickListener.onOk(mInputET.getText().toString());
                }
                dismiss();
            }
        });
        mOnCancelB.setText(cancelText);
        mOnCancelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelButtonClickListener != null) {
                    onCancelButtonClickListener.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * 处理Confirm类型弹框的组件
     */
    private void handlerTypeConfirmWidget() {
        // There is no text field here, so the OK listener always receives null.
        mOnOKB = (Button) findViewById(R.id.mDialogOKB);
        mOnCancelB = (Button) findViewById(R.id.mDialogCancelB);
        mTitleTV = (TextView) findViewById(R.id.mDialogTitleTV);
        if (title != null) {
            mTitleTV.setText(title);
        }
        mOnOKB.setText(okText);
        mOnOKB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOkButtonClickListener != null) {
                    onOkButtonClickListener.onOk(null);
                }
                dismiss();
            }
        });
        mOnCancelB.setText(cancelText);
        mOnCancelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelButtonClickListener != null) {
                    onCancelButtonClickListener.onCancel();
                }
                dismiss();
            }
        });
    }

    /**
     * 处理Alert类型弹框的组件
     */
    private void handlerTypeAlertWidget() {
        // Only an OK button is looked up, so cancelText and the cancel listener have no effect for
        // this type.
        mOnOKB = (Button) findViewById(R.id.mDialogOKB);
        mTitleTV = (TextView) findViewById(R.id.mDialogTitleTV);
        if (title != null) {
            mTitleTV.setText(title);
        }
        mOnOKB.setText(okText);
        mOnOKB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOkButtonClickListener != null) {
                    onOkButtonClickListener.onOk(null);
                }
                dismiss();
            }
        });

    }

    /**
     * 处理AlertCheck类型弹框的组件
     */
    private void handlerTypeAlertCheckWidget() {
        // Works like Alert with an added body view; contexts decides whether that view shows text
        // or is removed.
        mOnOKB = (Button) findViewById(R.id.mDialogOKB);
        mTitleTV = (TextView) findViewById(R.id.mDialogTitleTV);
        mContext = (TextView) findViewById(R.id.mDialogContextTV);
        if (title != null) {
            mTitleTV.setText(title);
        }
        if (contexts != null) {
            mContext.setText(contexts);
        } else {
            // GONE rather than INVISIBLE, so the missing body takes no space in the layout.
            mContext.setVisibility(View.GONE);
        }

        mOnOKB.setText(okText);
        mOnOKB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onOkButtonClickListener != null) {
                    onOkButtonClickListener.onOk(null);
                }
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        super.show();
    }


    /**
     * 使用此方法的示例
     */
    public void test() {
        // Each example builds a new dialog through HDialogBuilder with this dialog's context and
        // shows it at once, so calling test() opens four dialogs in turn.
        HDialogBuilder.builder(getContext(), DialogType.Alert).setTitle("要提示的title")
                .setOnOkButtonClickListener("确定", new OnOkButtonClickListener() {
                    @Override
                    public void onOk(String inputContent) {

                    }
                }).show();


        HDialogBuilder.builder(getContext(), DialogType.Confirm).setTitle("要提示的title")
                .setOnOkButtonClickListener("确定", new OnOkButtonClickListener() {
                    @Override
                    public void onOk(String inputContent) {

                    }
                })
                .setOnCancelButtonClickListener("取消", new OnCancelButtonClickListener() {
                    @Override
                    public void onCancel() {

                    }
                })
                .show();


        HDialogBuilder.builder(getContext(), DialogType.Input).setContentHint("我是Hint")
                .setOnOkButtonClickListener("确定", new OnOkButtonClickListener() {
                    @Override
                    public void onOk(String inputContent) {

                    }
                }).setOnCancelButtonClickListener("取消", new OnCancelButtonClickListener() {
            @Override
            public void onCancel() {

            }
        }).show();


        HDialogBuilder.builder(getContext(), DialogType.Confirm_Input).setTitle("").setContentHint("我是Hint")
                .setOnOkButtonClickListener("确定", new OnOkButtonClickListener() {
                    @Override
                    public void onOk(String inputContent) {

                    }
                }).setOnCancelButtonClickListener("取消", new OnCancelButtonClickListener() {
            @Override
            public void onCancel() {

            }
        }).show();

    }


    /**
     * Each value selects a layout and a handler in onCreate's switch.
     */
    public static enum DialogType {
        Alert, //只有确定按钮
        Confirm,//两个按钮
        Input,
        Confirm_Input,
        SelectButton,
        AddCustomerType,//新增客户，手动导入，通讯录导入按钮
        AddPhoneDialog,//添加客户
        CommentReply,//评论回复，复制，举报
        AlertCheck,
        ServiceChoose,
    }

    /**
     * Both factories use the constructor that stores the context and type that onStart and
     * onCreate read. They only construct the dialog, so the setters and show() are still up to the
     * caller.
     */
    public static class HDialogBuilder {
        public static HDialog builderInputDialog(Context context) {
            return new HDialog(context, DialogType.Input);
        }

        public static HDialog builder(Context context, DialogType type) {
            return new HDialog(context, type);
        }


    }

    public interface OnSelectButtonOneClickListener {
    }

    public interface OnSelectButtonTwoClickListener {
    }

    /**
     * inputContent is the entered text for Input, Confirm_Input and ServiceChoose, and null for
     * Confirm, Alert and AlertCheck.
     */
    public interface OnOkButtonClickListener {
        void onOk(String inputContent);
    }

    /**
     * Called only by AddPhoneDialog, with the name text and then the number text.
     */
    public interface OnOkButtonClickListener2 {
        void onOk(String inputContent, String inputContent2);
    }

    public interface OnCancelButtonClickListener {
        void onCancel();
    }

    public interface OnAddCustomerClickListener {
        void addCustomerUp();

        void addCustomerDown();
    }

    public interface OnCommentReplyClickListener {
        void CommentReplyCheck();

        void CommentCopyCheck();

        void CommentReportCheck();
    }

    public interface OnServiceStaffChooseListaner {
        void chooseService();
    }

}
