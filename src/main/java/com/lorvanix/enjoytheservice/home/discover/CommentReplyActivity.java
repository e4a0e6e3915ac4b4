/*
 * Shows one blog comment with its replies and lets the user like it, reply to it or to one of its
 * replies, and copy a reply's text. The comment arrives through the intent built by startAction,
 * and the header widgets are filled from it. Replies are fetched page by page from the server into
 * a CommentReplyAdapter: page one is requested on create and on every start, and further pages are
 * requested as the list scrolls. hasNextPage, mLoadingNext and mPageNumber are shared between the
 * scroll listener and the network callbacks, which use them to decide when to ask for the next
 * page and which number to ask for. Posting a reply reloads page one when it succeeds.
 */
package com.lorvanix.enjoytheservice.home.discover;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HBlogComment;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.dialog.HDialog;
import com.lorvanix.enjoytheservice.home.discover.adapter.CommentReplyAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.enjoytheservice.utils.StringUnicodeUtil;

import java.util.HashMap;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class CommentReplyActivity extends ParentActivity
{
    /**
     * Intent extra key used by startAction to store the comment and by onCreate to read it back.
     */
    private static final String BLOGCOMMENT = "blogComment";
    /**
     * hasNextPage turns false once a page returns fewer than mPageCount items; mLoadingNext blocks
     * a second next-page request while one is still pending.
     */
    private boolean hasNextPage = true;
    private boolean mLoadingNext = false;
    /**
     * Request codes tell the shared response handler whether to replace the list (REQ_FIRST) or
     * append to it (REQ_NEXT).
     */
    private final int REQ_FIRST = 5;
    private final int REQ_NEXT = 6;
    /**
     * Number of the last page loaded; the page size is fixed at 10.
     */
    private int mPageNumber = 1;
    private final int mPageCount = 10;
    /**
     * These fields are assigned by the generated view binder, which is why they are
     * package-visible.
     */
    ImageView mBackIV;
    CircleImageView mCommentHeadIV;
    TextView mCommentNameTV;
    TextView mCommentDateTV;
    TextView mCommentContentTV;
    RecyclerView mCommentRecyclerView;
    TextView mReplyNum;
    TextView mLikeNum;
    EditText mCommentET;
    CheckBox mLikeCheck;
    Button mSearchBT;
    private CommentReplyAdapter mCommentAdapter;
    private HBlogComment mBlogComment;
    private HashMap<String, String> mParams;

    /**
     * Passes the comment as an extra that onCreate reads back with getSerializableExtra, so
     * HBlogComment has to be Serializable.
     */
    public static void startAction(Activity activity, HBlogComment blogComment)
    {
        Intent intent = new Intent(activity, CommentReplyActivity.class);
        intent.putExtra(BLOGCOMMENT, blogComment);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_reply);
        // Binding has to come before any use of the view fields below.
        ButterKnife.bind(this);
        // The activity must be started with this extra, as startAction does; without it
        // mBlogComment is null and the getFirst call below throws.
        mBlogComment = (HBlogComment) getIntent().getSerializableExtra
                (BLOGCOMMENT);
        getFirst(mParams, mBlogComment);
        initRecycle();
        initWidget(mBlogComment);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // onStart also runs right after onCreate, so on the first launch page one is requested
        // both there and here; each later return to the activity reloads the list.
        getFirst(mParams, mBlogComment);
    }

    /**
     * Fills the header from the given comment. Any exception is only printed, which leaves the
     * widgets after the failing line unset. The content is stored unicode-escaped and is decoded
     * for display. The date, like count and reply count are shown as the raw values from
     * String.valueOf.
     */
    private void initWidget(final HBlogComment blogComment)
    {
        try
        {
            mCommentContentTV.setText(StringUnicodeUtil.unicode2String(blogComment
                    .getContent()));
            mCommentNameTV.setText(blogComment.getName());
            mCommentDateTV.setText(String.valueOf(blogComment.getUdate()));
            mLikeNum.setText(String.valueOf(blogComment.getUpCount()));
            mReplyNum.setText(String.valueOf(blogComment.getReplyCount()));

            // The avatar path is turned into a full URL by Config.Url, and a placeholder image
            // shows until the picture loads.
            GlideApp.with(this).load(Config.Url(blogComment.getHeadPic()))
                    .placeholder(R.mipmap.man)
                    .into(mCommentHeadIV);
            // Checking and unchecking both call blogUp with the same arguments; the new checked
            // state is not sent.
            mLikeCheck.setOnCheckedChangeListener(new CompoundButton
                    .OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked)
                {
                    blogUp(blogComment.getBlogId(), blogComment
                            .getBlogCommentId());
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * The adapter starts with no data and is filled by the first getBlogComment response.
     */
    private void initRecycle()
    {
        try
        {
            //准备适配器
            mCommentAdapter = new CommentReplyAdapter(this, null);
            //准备列表
            mCommentRecyclerView.setLayoutManager(new LinearLayoutManager
                    (this));
            mCommentRecyclerView.setAdapter(mCommentAdapter);
            mCommentRecyclerView.addOnScrollListener(new RecyclerView
                    .OnScrollListener()
            {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView,
                                                 int newState)
                {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int
                        dy)
                {
                    super.onScrolled(recyclerView, dx, dy);
                    // Any scroll movement, not only reaching the end of the list, asks for the
                    // next page while more pages exist and none is loading. mLoadingNext, set in
                    // getNext, stops the many scroll events from sending duplicate requests.
                    if (hasNextPage && !mLoadingNext)
                        getNext(mBlogComment);
                }
            });

            //设置listener
            mCommentAdapter.setOnItemClickListener(new CommentReplyAdapter
                    .OnItemClickListener()
            {
                // The adapter calls this for a tapped reply; it opens a dialog titled with the
                // reply's author and decoded text.
                @Override
                public void onItemCheck(final HBlogComment blogComment)
                {
                    try
                    {
                        // The reply's decoded text, which copy puts on the clipboard.
                        final String content = StringUnicodeUtil.unicode2String(blogComment.getContent());
                        HDialog.HDialogBuilder.builder
                                (CommentReplyActivity.this, HDialog
                                        .DialogType.CommentReply)
                                .setTitle(blogComment.getName() + ":" +
                                        StringUnicodeUtil.unicode2String(blogComment.getContent()))
                                .setOnCommentReplyClickListener(new HDialog
                                        .OnCommentReplyClickListener()
                                {
                                    @Override
                                    public void CommentReplyCheck()
                                    {
                                        //回复点击
                                        showSoftInputFromWindow(mCommentET);
                                        mCommentET.setHint("回复" + blogComment
                                                .getName());
                                        // Replying to a reply replaces the send button's listener,
                                        // so the next send posts to this item with its id as
                                        // replyBlogCommentId. The listener the binder installed,
                                        // which called onClick, is gone from then on. Later sends
                                        // keep targeting this reply until another one is chosen.
                                        mSearchBT.setOnClickListener(new View
                                                .OnClickListener()
                                        {
                                            @Override
                                            public void onClick(View v)
                                            {
                                                if (checkData())
                                                    blogComment(blogComment
                                                            .getBlogId(),
                                                            blogComment.getBlogCommentId());
                                            }
                                        });
                                    }

                                    // Copies the decoded text held in content as a plain-text clip
                                    // with no label, then confirms with a toast.
                                    @Override
                                    public void CommentCopyCheck()
                                    {
                                        //复制点击
                                        ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, content));
                                        Toast.makeText(CommentReplyActivity
                                                .this, "已复制到剪贴板", Toast
                                                .LENGTH_SHORT)
                                                .show();
                                    }

                                    @Override
                                    public void CommentReportCheck()
                                    {
                                        //举报点击
                                    }
                                }).show();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Focuses the field and asks the window to keep the keyboard visible; nothing here resets that
     * soft-input mode afterwards.
     */
    public void showSoftInputFromWindow(EditText editText)
    {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    /**
     * @param blogId        博客id
     * @param blogCommentId 该评论id
     */
    private void blogUp(Long blogId, Long blogCommentId)
    {
        try
        {
            // Posts the like for this comment together with the user's card number from
            // UserSession. Result code 100 needs no change on screen, 101 shows a toast saying
            // blogId is empty, and any other code is ignored.
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Interface.blogUp);
            httpUtilPost.add("blogId", blogId);
            httpUtilPost.add("blogCommentId", blogCommentId);
            httpUtilPost.add("bcn", UserSession.getPersonal()
                    .getBlessingCardNumber());
            httpUtilPost.post(new PostCallBack()
            {
                @Override
                public void onFailure(String message, int requestCode, int
                        errorCode)
                {
                    Toast.makeText(CommentReplyActivity.this, "网络连接错误",
                            Toast
                                    .LENGTH_SHORT)
                            .show();
                }

                @Override
                public void onResponse(String result, int requestCode)
                {
                    try
                    {
                        BeanNewResult httpResult = JSON.parseObject(result,
                                BeanNewResult.class);
                        if (httpResult.getResCode() == 100)
                        {
                        }
                        else if (httpResult.getResCode() == 101)
                        {
                            Toast.makeText(CommentReplyActivity.this,
                                    "blogId不能为空", Toast
                                            .LENGTH_SHORT).show();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Rejects an empty input field with a toast; both send paths call this before blogComment.
     */
    private boolean checkData()
    {
        if (TextUtils.isEmpty(mCommentET.getText()))
        {
            Toast.makeText(CommentReplyActivity.this, "内容不能为空", Toast
                    .LENGTH_SHORT).show();
            return false;
        }
        else
            return true;
    }

    /**
     * @param replyBlogCommentId 被回复的评论id
     */
    private void blogComment(long blogId, final long replyBlogCommentId)
    {
        try
        {
            // The reply target and the thread are separate. replyBlogCommentId is the comment
            // being answered: the header comment when the call comes from onClick, or a chosen
            // reply when it comes from the dialog. parentBlogCommentId is always the header
            // comment, so every reply lands in this thread. The content is sent unicode-escaped,
            // matching the decoding used for display.
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Config.Url("/HongCaiYun/blog/blogComment"));
            httpUtilPost.add("blogId", blogId);
            httpUtilPost.add("bcn", UserSession.getPersonal()
                    .getBlessingCardNumber());
            httpUtilPost.add("content",
                    StringUnicodeUtil
                            .string2Unicode(mCommentET.getText().toString()));
            httpUtilPost.add("replyBlogCommentId", replyBlogCommentId);
            httpUtilPost.add("parentBlogCommentId", mBlogComment
                    .getBlogCommentId());
            httpUtilPost.post(new PostCallBack()
            {
                @Override
                public void onFailure(String message, int requestCode, int
                        errorCode)
                {
                    Toast.makeText(CommentReplyActivity.this, "网络连接失败",
                            Toast
                                    .LENGTH_SHORT)
                            .show();
                }

                @Override
                public void onResponse(String result, int requestCode)
                {
                    try
                    {
                        BeanNewResult httpResult = JSON.parseObject(result,
                                BeanNewResult.class);
                        // On success the list is reloaded from page one, which also resets paging,
                        // and the input is cleared; any other result code leaves the typed text in
                        // place.
                        if (httpResult.getResCode() == 100)
                        {
                            Toast.makeText(CommentReplyActivity.this, "评论成功",
                                    Toast.LENGTH_SHORT).show();
                            getFirst(mParams, mBlogComment);
                            mCommentET.setText("");
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }


                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Stores the given map and requests page 1 with REQ_FIRST; the response replaces the adapter's
     * data and resets mPageNumber to 1.
     */
    public void getFirst(HashMap<String, String> blogParams, HBlogComment
            blogComment)
    {
        this.mParams = blogParams;
        //获取从此blogId的评论
        getBlogComment(blogComment.getBlogId(), blogComment.getBlogCommentId(), 1, REQ_FIRST);
    }

    private void getNext(HBlogComment blogComment)
    {
        //获取下一页评论
        mLoadingNext = true;
        // Asks for mPageNumber + 1; mPageNumber moves forward only when that page arrives with
        // code 100, so with page 1 loaded this requests page 2.
        getBlogComment(blogComment.getBlogId(), blogComment.getBlogCommentId(), mPageNumber + 1, REQ_NEXT);
    }

    /**
     * @param requestCode    刷新还是加载更多
     */
    private void getBlogComment(Long blogId,
                                long blogCommentId,
                                int pageNumber,
                                int requestCode)
    {
        try
        {
            HttpUtilPost httpUtilPost = new HttpUtilPost();
            httpUtilPost.setUrl(Config.Url("/HongCaiYun/blog/blogCommentGet"));
            httpUtilPost.add("blogId", blogId);
            //pageNumber初始为1
            httpUtilPost.add("pageNumber", pageNumber);
            httpUtilPost.add("pageCount", mPageCount);
            // A blogCommentId of 0 is not sent at all, so the request then carries only the blog
            // id and the paging values.
            if (blogCommentId != 0)
                httpUtilPost.add("blogCommentId", blogCommentId);
            // The request code is attached so the response handler can tell a reload from a
            // next-page load.
            httpUtilPost.setRequestCode(requestCode);
            httpUtilPost.post(new PostCallBack()
            {
                @Override
                public void onFailure(String message, int requestCode, int
                        errorCode)
                {
                    if (errorCode == REQ_NEXT)
                        mLoadingNext = false;
                    Toast.makeText(CommentReplyActivity.this, "网络连接失败",
                            Toast
                                    .LENGTH_SHORT)
                            .show();
                }

                @Override
                public void onResponse(String result, int requestCode)
                {
                    // mLoadingNext is cleared before parsing, so an unparsable result or a non-100
                    // code does not stop later next-page requests.
                    if (requestCode == REQ_NEXT)
                        mLoadingNext = false;
                    BeanNewResult<HBlogComment> httpResult;
                    try
                    {
                        httpResult = JSON.parseObject
                                (result, new
                                        TypeReference<BeanNewResult<HBlogComment>>()
                                        {
                                        });
                        if (httpResult.getResCode() == 100)
                        {
                            // A full page means more may follow: a page of 10 items keeps
                            // hasNextPage true, while one of 7 (or 0) ends paging. A last page of
                            // exactly 10 leaves hasNextPage true until a shorter page arrives.
                            hasNextPage = httpResult.getListData()
                                    .size() == mPageCount;
                            // A reload replaces all rows and restarts the count at page 1. A
                            // next-page load appends its rows and moves the count forward, for
                            // example from 1 to 2 when page 2 arrives.
                            if (requestCode == REQ_FIRST)
                            {
                                //刷新
                                mPageNumber = 1;
                                mCommentAdapter.setData(httpResult.getListData
                                        ());
                            }
                            else if (requestCode == REQ_NEXT)
                            {
                                //加载更多
                                mPageNumber++;
                                mCommentAdapter.addData(httpResult
                                        .getListData());
                            }
                        }

                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Handler wired by the view binder for the back and send buttons. Send posts a reply to the
     * header comment itself, using its id both as the reply target and as the parent. Once a reply
     * has been chosen in the dialog, the send button no longer reaches this method.
     */
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.mBackIV:
                finish();
                break;
            case R.id.mSearchBT:
                if (checkData())
                {
                    //针对该评论发表回复
                    blogComment(mBlogComment.getBlogId(), mBlogComment
                            .getBlogCommentId());
                }
                break;
        }
    }
}
