/*
 * Shows one HActivity that arrives as an intent extra: its name, time, address, organizer, fee and
 * entry count, plus rich-text content fetched from the server by the activity's rich-text number.
 * onCreate binds the views, reads the extra and starts the request, then fills the plain fields.
 * When the response arrives, image entries become pages of a ViewPager with dot indicators and
 * text entries are appended to a vertical layout. mImageList and imageViews are shared between the
 * response handling, the pager adapter and the page listener. Clicks on return, consult and
 * sign-up are handled by onViewClicked.
 */
package com.lorvanix.enjoytheservice.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.HActivity;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.SLHelper;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.NiceImageView;
import com.sl.simplerichtext.bean.BeanRichTextResult;
import com.sl.simplerichtext.bean.SLSimpleRichText;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * 活动的详情页面
 * 前面传递一个HActivity的对象，需要richTextNo
 */
public class ActivityDetailsActivity extends ParentActivity {
    /**
     * These view fields are assigned by the view binder and cleared again when it unbinds.
     */
    ImageView mReturnIV;
    CheckBox mCollectCheck;
    ImageView mTitleShareIV;
    ViewPager mViewPager;
    LinearLayout group;
    TextView mActivityNameTV;
    TextView mActivityTimeTV;
    TextView mActivityAddressTV;
    TextView mActivityOrganizeTV;
    LinearLayout mRichTextLayout;
    TextView mActivityFreeTV;
    TextView mActivityPersonNumTV;
    /**
     * Created only after a successful rich-text response, so the pager has no adapter until then.
     */
    ViewPagerAdapter viewPagerAdapter;
    /**
     * The key under which startAction stores the HActivity and onCreate reads it back.
     */
    private static final String ACTIVITY="activity";


    private HActivity mHActivity;
    /**
     * Holds the most recently created dot from setDots.
     */
    private ImageView imageView;
    /**
     * Allocated with one slot per pager image. Entries are created only when there are two or more
     * images.
     */
    private ImageView[] imageViews;
    private ArrayList<View> pageViews;
    /**
     * Image views built from the rich text, in content order. The pager adapter reads this same
     * list.
     */
    private List<ImageView> mImageList=new ArrayList<>();

    /**
     * 用来载入Activity
     * @param context
     * @param hActivity The HActivity object is @Serializable
     */
    public static void startAction(Activity context,HActivity hActivity){
        // onCreate reads the object back with getSerializableExtra under the same key.
        Intent intent=new Intent(context, ActivityDetailsActivity.class);
        intent.putExtra(ACTIVITY,hActivity);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, or the binder's required lookups
        // fail.
        setContentView(R.layout.activity__activity_details);
        ButterKnife.bind(this);

        //获取数据
        mHActivity=(HActivity)getIntent().getSerializableExtra(ACTIVITY);
        // Without the extra, mHActivity is null and this call throws. The request's callback later
        // fills the pager and the rich-text layout through handlerRichText.
        getRichTextData(mHActivity.getRichTextNO());


        initView();

        // Keeps the dots in step with the pager. For example, selecting page 2 of 4 gives
        // imageViews[2] circle_shape and gives circle_gray to slots 0, 1 and 3.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int position) {

            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < imageViews.length; i++) {
                    if (i == position) {
                        imageViews[i].setBackgroundResource(R.drawable.circle_shape);
                    } else {
                        imageViews[i].setBackgroundResource(R.drawable.circle_gray);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }


    /**
     * 给视图赋值
     */
    private void initView(){
        // Any exception, such as a null date or a non-numeric fee, stops filling the remaining
        // fields and is only logged. Fields set before that point keep their values.
        try{
            mActivityNameTV.setText(mHActivity.getActivityName());
            // Start and end are joined with a hyphen, each shown as year.month.day hour:minute.
            SimpleDateFormat sdf= new SimpleDateFormat("yyyy.MM.dd HH:mm");
            mActivityTimeTV.setText(sdf.format(mHActivity.getStartDate())+"-"+sdf.format(mHActivity.getEndDate()));
            mActivityAddressTV.setText(mHActivity.getAddress());
            mActivityOrganizeTV.setText(mHActivity.getOrganize());
            // Html.fromHtml renders the count in red between the surrounding plain text.
            mActivityPersonNumTV.setText(Html.fromHtml("已报名"+("<font color='#ff0000'>"+mHActivity.getNumberOfEntries()+"</font>")+"人"));

            // The default-locale NumberFormat drops trailing zeros, so "0.00" formats as "0" and
            // shows as free. In a locale like the US, "1200" becomes "¥1,200" and "12.50" becomes
            // "¥12.5".
            NumberFormat df= NumberFormat.getInstance();
            String free=df.format(Float.valueOf(mHActivity.getEntryFee()));
            if (free.equals("0")){
                mActivityFreeTV.setText("免费");
            }else {
                mActivityFreeTV.setText("¥"+df.format(Float.valueOf(mHActivity.getEntryFee())));
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 从服务器得到数据
     * @param richTextNO
     */
    private void getRichTextData(String richTextNO){
        // With no number, no request is made, so the pager never gets an adapter and no dots are
        // built.
        if(richTextNO==null){
            return;
        }
        HttpUtilPost post=new HttpUtilPost();
        post.setUrl(Config.Url("/HongCaiYun/normal/richText"));
        post.add("action","get");
        post.add("richTextNO",richTextNO);

        post.post(new PostCallBack() {
            @Override
            public void onFailure(String errorMsg, int errorLevel, int errorCode) {
                Toast.makeText(ActivityDetailsActivity.this,"网络连接失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String content, int responseCode) {
                try {
                    BeanRichTextResult result= JSON.parseObject(content,BeanRichTextResult.class);
                    // Only result code 100 counts as success. Any other code is thrown into the
                    // catch below and shows the same toast as a parse failure. A null parse result
                    // reaches that catch through a NullPointerException.
                    if(result.getResCode()!=100){
                        throw new Exception();
                    }else{
                        handlerRichText(result.getListRichText());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(ActivityDetailsActivity.this,"解析错误",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Walks the entries in order. Image entries go into mImageList for the pager, and text entries
     * are added to mRichTextLayout. Entries of any other type are skipped.
     */
    private void handlerRichText(List<SLSimpleRichText> list){

        if(list!=null){
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The left margin is 0dp converted to pixels, while the top and bottom margins are 20
            // raw pixels. One params object is reused for every text view.
            layoutParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,0,getResources().getDisplayMetrics()),20,0,20);
            for (SLSimpleRichText richText:list){
                if(richText.getTextType().equals("image")){
                    //image
                    NiceImageView imageView=new NiceImageView(ActivityDetailsActivity.this);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    GlideApp.with(ActivityDetailsActivity.this).load(Config.Url(richText.getImage())).placeholder(R.mipmap.placeholder).into(imageView);


                    mImageList.add(imageView);

                    //点击图片后实现显示大图
                    final ArrayList<String> urls=new ArrayList<>();
                    urls.clear();
                    for(SLSimpleRichText richText2:list){
                        if(richText2.getTextType().equals("image")){
                            String url=Config.Url(richText2.getImage());
                            urls.add(url);
                        }
                    }
                    // The backward scan picks the last matching URL. With URLs [a, b, a], both a
                    // images open at index 2.
                    for(int i=urls.size()-1;i>=0;i--){
                        if(urls.get(i).equals(Config.Url(richText.getImage()))){
                            SLHelper.showImageFullScreen(ActivityDetailsActivity.this,imageView, i, urls);
                            break;
                        }
                    }
                }else if(richText.getTextType().equals("text")){
                    TextView textView=createText(richText);
                    mRichTextLayout.addView(textView,layoutParams);
                }
            }
            // Built after the loop, over the same mImageList. setDots then sizes the dots from
            // that list.
            viewPagerAdapter=new ViewPagerAdapter(mImageList, mViewPager);
            mViewPager.setAdapter(viewPagerAdapter);
            setDots();
        }


    }

    private TextView createText(SLSimpleRichText richText){
        TextView textView=new TextView(ActivityDetailsActivity.this);
        // The float overload of setTextSize is in scaled pixels, so text views are 14sp and black.
        textView.setTextSize(14.f);
        textView.setTextColor(Color.BLACK);
        textView.setText(richText.getText());
        return textView;
    }

    /**
     * 设置几个小点点
     */
    private void setDots(){
        // Dots are made only when there is more than one image, and the first dot starts
        // highlighted.
        try {
            // 小圆点
            imageViews = new ImageView[mImageList.size()];
            // 创建小圆点
            if(mImageList.size()>1){
                for (int i = 0; i < mImageList.size(); i++) {
                    // 小圆点的图片
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The params passed to addView are the ones in effect, so each dot is 20 by 20
                    // pixels with a 15-pixel left gap, not the 10-by-10 params set on the view.
                    layoutParams.width = 20;
                    layoutParams.height = 20;
                    layoutParams.setMargins(15, 0, 0, 0);
                    imageView = new ImageView(ActivityDetailsActivity.this);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(10, 10));
                    imageViews[i] = imageView;
                    if (i == 0) {
                        imageViews[i]
                                .setBackgroundResource(R.drawable.circle_shape);
                    } else {
                        imageViews[i]
                                .setBackgroundResource(R.drawable.circle_gray);
                    }
                    group.addView(imageViews[i], layoutParams);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Receives the clicks wired by the view binder and branches on the clicked view's id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mReturnIV:
                finish();
                break;
            case R.id.mConsultTV:
                Toast.makeText(ActivityDetailsActivity.this,"暂时无法咨询",Toast.LENGTH_SHORT).show();
                break;
            case R.id.mSignUpTV:
                // Hands the same HActivity on to the sign-up screen.
                ActivitiesSignUpActivity.startAction(ActivityDetailsActivity.this,mHActivity);
                break;
        }
    }

    /**
     * Each page object is the ImageView itself, so isViewFromObject compares identity.
     */
    class ViewPagerAdapter extends PagerAdapter {
        // 界面列表
        private List<ImageView> views;
        private ViewPager viewPager;
        public ViewPagerAdapter (List<ImageView> views, ViewPager viewPager){
            this.views = views;
            this.viewPager = viewPager;
        }
        @Override
        public int getCount() {
            return views.size();
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Removing first avoids adding a view that already has a parent, which addView
            // rejects. For positions below getCount, the modulo leaves the index unchanged.
            viewPager.removeView(views.get(position % views.size()));
            viewPager.addView(views.get(position % views.size()));
            return views.get(position % views.size());
        }
        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // Detaches the page's view from the pager passed in at construction.
            viewPager.removeView(views.get(position % views.size()));
        }
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }
}
