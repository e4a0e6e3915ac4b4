/*
 * Shows the details of one product: its picture, prices and name, a description built from
 * rich-text segments fetched from the server, and a list of buyer evaluations. newInstance stores
 * the product in the arguments, onCreate reads it back into mProduct, and onCreateView binds the
 * views and then starts every other step. Two kinds of asynchronous POST requests are made. The
 * rich-text reply rebuilds mGoodsDescriptionLL with one view per segment, and each evaluation
 * reply replaces the adapter's data; the adapter's filter callbacks trigger new evaluation
 * requests. Container clicks and scroll offsets are passed to the host only through the two nested
 * listener interfaces, if the host has set them.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.fragment;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanGoodsEvaluation;
import com.lorvanix.enjoytheservice.bean.BeanGoodsEvaluationResult;
import com.lorvanix.enjoytheservice.bean.GoodsImages;
import com.lorvanix.enjoytheservice.bean.HGoodsRedPacketInstance;
import com.lorvanix.enjoytheservice.bean.StoreAgentProduct;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.SLHelper;
import com.lorvanix.enjoytheservice.dialog.WholesaleDialog;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter.GoodsEvaluateAdapter;
import com.sl.simplerichtext.bean.BeanRichTextResult;
import com.sl.simplerichtext.bean.SLSimpleRichText;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GoodsDataFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class GoodsDataFragment extends Fragment {
    /**
     * Bundle key used by newInstance and onCreate; despite its value, the entry holds the whole
     * StoreAgentProduct, not a number.
     */
    private static final String ARG_PARAM1 = "RichTextNO";
    /**
     * These fields stay null until ButterKnife.bind in onCreateView lets the ViewBinder assign
     * them; they are package-private so that binder can reach them.
     */
    ImageView mGoodsImageIV;
    Guideline guideline;
    TextView textView5;
    TextView mOldGoodsMoneyTV;
    TextView textView52;
    TextView mGoodsNameTV;
    TextView textView49;
    TextView mNewGoodsMoneyTV;
    TextView textView11;
    ImageView mGroupButtonIV;
    LinearLayout mGoodsGroupLL;
    TextView textView53;
    TextView mAddressTV;
    ImageView mAddressButtonIV;
    TextView textView54;
    TextView mRunMoneyTV;
    LinearLayout mGoodsGroupLLl;
    TextView textView55;
    ImageView mWholesaleButtonIV;
    LinearLayout mWholesaleLL;
    ImageView mAssessButtonIV;
    TextView textView14;
    TextView mAssessNumberTV;
    TextView textView16;
    RecyclerView mGoodsEvaluateRecycler;
    TextView textView26;
    TextView textView17;
    TextView textView21;
    LinearLayout mGoodsDescriptionLL;
    LinearLayout mTopDataLL;
    LinearLayout mTopLL;
    NestedScrollView mScrollView;

    /**
     * Precondition: the fragment must be created through newInstance. Otherwise mProduct stays
     * null and onCreateView throws at mProduct.getGoods().
     */
    private StoreAgentProduct mProduct;
    /**
     * Optional host callback; every use checks it for null, so it may be set at any time or never.
     */
    private OnClickListener onClickListener;
    /**
     * Created in initView; every evaluation reply writes into it, so it must exist before the
     * first request is sent.
     */
    private GoodsEvaluateAdapter evaluateAdapter;

    private OnScrollChangeListener onScrollChangeListener;


    public GoodsDataFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the product as a Serializable argument, so StoreAgentProduct must implement
     * Serializable, and onCreate can read it back when the system recreates the fragment.
     */
    public static GoodsDataFragment newInstance(StoreAgentProduct richTextNO) {
        GoodsDataFragment fragment = new GoodsDataFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, richTextNO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProduct = (StoreAgentProduct) getArguments().getSerializable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_goods_data, container, false);
        // Must run first, because every later step in this method reads the bound fields.
        ButterKnife.bind(this, view);
        // Only starts the request; the description views are added later, when the reply arrives
        // after this method has returned.
        getRichText(mProduct.getGoods().getRichTextNO());
        initView();
        initLayout();
        mGoodsGroupLLl.setVisibility(View.GONE);
        return view;
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23 (M), so on older devices no scroll
     * offsets reach onScrollChangeListener.
     */
    private void initLayout() {
        /**
         * 滚动监听
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // Only the vertical offset is forwarded. The listener field is read on each
                    // event, so a host can register it after the view has been created.
                    if (onScrollChangeListener != null) onScrollChangeListener.OnScrollChange(scrollY);
                }
            });
        }
    }

    /**
     * 获取商品富文本
     */
    private void getRichText(String richTextNO) {
        // A product with no rich-text number sends no request, and the description area keeps
        // whatever the layout holds.
        if (richTextNO == null) return;
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Config.Url("/HongCaiYun/normal/richText"));
            httpUtilPost.add("action", "get");
            httpUtilPost.add("richTextNO", richTextNO);
            httpUtilPost.setProgressDialogEnable(getContext(), true);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorMsg, int call, int error) {
                    Toast.makeText(getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int call) {
                    try {
                        Log.e("商品详情json", response);
                        BeanRichTextResult beanRichTextResult = JSON.parseObject(response, BeanRichTextResult.class);
                        // Only result code 100 counts as success; other codes are ignored without
                        // any message, and a parse failure is only printed by the catch below.
                        if (beanRichTextResult.getResCode() == 100) {
                            handlerRichText(beanRichTextResult.getListRichText());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理拆分富文本代码
     */
    private void handlerRichText(List<SLSimpleRichText> listRichText) {
        // Clearing first makes a repeated reply replace the description instead of appending to
        // it; a null list leaves the area empty.
        mGoodsDescriptionLL.removeAllViews();
        if (listRichText != null) {
            // Segments are added in list order, so the text and images appear in the order the
            // server sent them.
            for (SLSimpleRichText SLSimpleRichText : listRichText) initRichText(SLSimpleRichText);
        }
    }

    /**
     * 根据简单富文本 去生成不同的view
     */
    private void initRichText(SLSimpleRichText SLSimpleRichText) {
        try {
            ViewGroup.LayoutParams lp1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Image segments get a 10-pixel top margin (setMargins takes pixels); text segments
            // use lp1, which has no margin.
            lp2.setMargins(0, 10, 0, 0);
            lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp2.width = ViewGroup.LayoutParams.MATCH_PARENT;
            // Any textType other than "image" becomes a TextView. A null textType throws at
            // equals, and the catch below skips just that segment.
            if (SLSimpleRichText.getTextType().equals("image")) {
                ImageView imageView = createImage(SLSimpleRichText);
                mGoodsDescriptionLL.addView(imageView, lp2);
            } else {
                TextView textView = createText(SLSimpleRichText);
                mGoodsDescriptionLL.addView(textView, lp1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * adjustViewBounds lets the wrap_content height follow the picture's aspect ratio, and FIT_XY
     * fills those bounds. Glide shows the placeholder until the load finishes and ties the load to
     * this fragment's lifecycle.
     */
    private ImageView createImage(SLSimpleRichText SLSimpleRichText) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setAdjustViewBounds(true);
        GlideApp.with(this)
                .load(Config.Url(SLSimpleRichText.getImage()))
                .placeholder(R.mipmap.placeholder)
                .into(imageView);
        return imageView;
    }

    private TextView createText(SLSimpleRichText SLSimpleRichText) {
        TextView textView = new TextView(getContext());
        textView.setText(SLSimpleRichText.getText());
        return textView;
    }

    /**
     * Called by the ViewBinder for all four clickable containers; the view's id picks the action.
     * The group and assess containers only notify the host, while the wholesale container builds
     * and shows its dialog here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mGoodsGroupLL:
                if (onClickListener != null) onClickListener.onClickmGroupButtonIV();
                break;
            case R.id.mWholesaleLL:
                WholesaleDialog dialog = WholesaleDialog.init(getActivity());
                List<HGoodsRedPacketInstance> redPackets = this.mProduct.getGoods().getRedPackets();
                // With a null or empty list, only the upper text is set, telling the user the
                // product has no wholesale discount.
                if (redPackets != null && redPackets.size() != 0) {
                    dialog.setUpText("批发优惠减免限本商品");
                    StringBuilder sb = new StringBuilder();
                    // "#0.##" keeps up to two decimals without padding. For example, limit 200
                    // and discount 5 give "满200减5", and 12.5 gives "12.5".
                    DecimalFormat decimalFormat = new DecimalFormat("#0.##");
                    // Each packet adds "满X减Y" followed by two spaces. For example, packets (200,
                    // 5) and (500, 20) give "满200减5  满500减20  ", trailing spaces included.
                    for (HGoodsRedPacketInstance redPacket : redPackets) {
                        sb.append("满");
                        sb.append(decimalFormat.format(redPacket.getLimitAmount()));
                        sb.append("减");
                        sb.append(decimalFormat.format(redPacket.getDiscountAmount()));
                        sb.append("  ");
                    }
                    dialog.setDownText(sb.toString());
                } else {
                    dialog.setUpText("该商品暂无批发优惠");
                }
                dialog.show();
                break;
            case R.id.mAssessLL:
                if (onClickListener != null) onClickListener.onClickmmAssessButtonIV();
                break;
            default:
                break;
        }
    }

    /**
     * The whole setup runs inside one try. An exception at any step, such as getGoods() returning
     * null, skips the remaining steps, including the adapter setup and the first evaluation
     * request.
     */
    private void initView() {
        try {
            /**
             * 设置原价 现价 商品名字
             */
            mNewGoodsMoneyTV.setText(mProduct.getGoods().getGoodsOutPrice() + "");
            mOldGoodsMoneyTV.setText("￥" + mProduct.getGoods().getGoodsPrice());
            mGoodsNameTV.setText(mProduct.getGoods().getGoodsName());
            // The picture link takes priority; if it is null, the first entry of goodsImages is
            // used; if both are missing, mGoodsImageIV keeps whatever the layout gives it.
            if (mProduct.getGoods().getGoodsPictureLink() != null) {
                GlideApp
                        .with(this)
                        .load(Config.Url(mProduct.getGoods().getGoodsPictureLink()))
                        .placeholder(R.mipmap.placeholder)
                        .into(mGoodsImageIV);
            } else if (mProduct.getGoods().getGoodsImages() != null && !mProduct.getGoods().getGoodsImages().isEmpty()) {
                GlideApp
                        .with(this)
                        .load(Config.Url(mProduct.getGoods().getGoodsImages().get(0).getImageUrl()))
                        .placeholder(R.mipmap.placeholder)
                        .into(mGoodsImageIV);
            }
            //配置适配器
            evaluateAdapter = new GoodsEvaluateAdapter(getActivity());
            mGoodsEvaluateRecycler.setAdapter(evaluateAdapter);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            mGoodsEvaluateRecycler.setLayoutManager(linearLayoutManager);
            // Each filter callback sends a fresh request with its evaluation type. Tapping an
            // image turns every image URL into a full address and opens the full-screen viewer at
            // the tapped position.
            evaluateAdapter.setOnClickListener(new GoodsEvaluateAdapter.OnClickListener() {
                @Override
                public void onClickImage(List<GoodsImages> goodsImages, int position) {
                    ArrayList<String> list = new ArrayList<>();
                    for (GoodsImages image : goodsImages) list.add(Config.Url(image.getImageUrl()));
                    SLHelper.showImageFullScreen(getActivity(), position, list);
                }

                @Override
                public void onAll() {
                    httpGetGoodsEvaluation(BeanGoodsEvaluationResult.EvaluateType.ALL);
                }

                @Override
                public void onImage() {
                    httpGetGoodsEvaluation(BeanGoodsEvaluationResult.EvaluateType.IMAGE);
                }

                @Override
                public void onNew() {
                    httpGetGoodsEvaluation(BeanGoodsEvaluationResult.EvaluateType.LATEST);
                }

                @Override
                public void onGood() {
                    httpGetGoodsEvaluation(BeanGoodsEvaluationResult.EvaluateType.FAVORABLE);
                }
            });
            // First load uses the ALL type, so the list has content before the user picks a
            // filter.
            httpGetGoodsEvaluation(BeanGoodsEvaluationResult.EvaluateType.ALL);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setOnClickListener(OnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * 网络请求 获取商品评价
     */
    private void httpGetGoodsEvaluation(final BeanGoodsEvaluationResult.EvaluateType evaluateType) {
        try {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.getGoodsEvaluation);
            httpUtilPost.add("goodsId", mProduct.getGoods().getGoodsId());
            httpUtilPost.add("searchLabel", evaluateType.getName());
            httpUtilPost.add("pageNumber", 1);
            httpUtilPost.add("pageCount", 1);
            httpUtilPost.post(new PostCallBack() {
                @Override
                public void onFailure(String errorMsg, int call, int error) {
                    // The reply can arrive after the fragment has detached, when getContext() is
                    // null and no toast can be shown.
                    if (getContext() == null) return;
                    Toast.makeText(getContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int call) {
                    Log.e("获取商品评价信息", response + "111");
                    // A null view means the fragment's view is gone, so the reply is dropped
                    // rather than written into views that are no longer shown.
                    if (getView() == null) return;
                    BeanGoodsEvaluationResult beanGoodsEvaluationResult = JSON.parseObject(response, BeanGoodsEvaluationResult.class);
                    if (beanGoodsEvaluationResult.getResCode() == 100) {
                        // The whole result is attached to the first list item, when there is one,
                        // before the adapter receives the list.
                        if (beanGoodsEvaluationResult.getListData() != null && !beanGoodsEvaluationResult.getListData().isEmpty()) {
                            beanGoodsEvaluationResult.getListData().get(0).setResult(beanGoodsEvaluationResult);
                        }
                        evaluateAdapter.setData(beanGoodsEvaluationResult.getListData(), evaluateType);
                        // Shows the total count from the reply; for example, a sum of 12 is
                        // displayed as "(12条)".
                        mAssessNumberTV.setText("(" + beanGoodsEvaluationResult.getSum() + "条)");
                    } else {
                        Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
                        Log.e("错误信息", "错误信息" + beanGoodsEvaluationResult.getErrorText());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes effect on the next scroll event, since the scroll callback reads this field each time.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener onScrollChangeListener) {
        this.onScrollChangeListener = onScrollChangeListener;
    }

    /**
     * Implemented by the host: onClickmGroupButtonIV is called for mGoodsGroupLL clicks and
     * onClickmmAssessButtonIV for mAssessLL clicks.
     */
    public interface OnClickListener {
        void onClickmmAssessButtonIV();

        void onClickmGroupButtonIV();
    }

    /**
     * Receives the vertical scroll offset of mScrollView in pixels, only on API 23 and later.
     */
    public interface OnScrollChangeListener {
        void OnScrollChange(int scrollY);
    }
}
