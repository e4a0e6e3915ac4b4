/*
 * Shows one blog post passed in through the intent, with its author name, decoded text, avatar and
 * a three-column image grid, under a paged list of comments loaded from the server. Every comment
 * load goes through getBlogComment with a request code. REQ_FIRST reloads page 1 and replaces the
 * list, while REQ_NEXT asks for page mPageNumber + 1 and appends to it. hasNextPage is the shared
 * flag that lets a downward scroll start at most one next-page request at a time. The first page
 * is reloaded from onCreate, onStart and after a comment is posted. The same screen also sends a
 * new comment, likes a comment and follows the author, and each of these is a POST whose reply is
 * judged by its resCode.
 */
package com.lorvanix.enjoytheservice.home.discover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.lorvanix.enjoytheservice.GlideApp;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanNewResult;
import com.lorvanix.enjoytheservice.bean.HBlog;
import com.lorvanix.enjoytheservice.bean.HBlogComment;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.UserSession;
import com.lorvanix.enjoytheservice.home.discover.adapter.CommentAdapter;
import com.lorvanix.enjoytheservice.home.discover.adapter.ImageAdapter;
import com.lorvanix.enjoytheservice.parent.ParentActivity;
import com.lorvanix.enjoytheservice.utils.CircleImageView;
import com.lorvanix.enjoytheservice.utils.StringUnicodeUtil;

import java.util.HashMap;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

public class DiscoverDetailsActivity extends ParentActivity {
    private static final String BLOG = "BLOG";

    /**
     * The HBlog goes in as an extra under BLOG, and onCreate reads it back with
     * getSerializableExtra.
     */
    public static void startAction(Activity activity, HBlog item) {
        Intent intent = new Intent(activity, DiscoverDetailsActivity.class);
        intent.putExtra(BLOG, item);
        activity.startActivity(intent);
    }

    /**
     * True while another page may exist and no next-page request is pending. It is cleared before
     * each next-page request and set again by that request's reply or failure.
     */
    private boolean hasNextPage = true;

    ImageView mBackIV;
    CircleImageView mImageView;
    TextView mBlogNameTV;
    EditText mBlogContentTV;
    TextView mCommentNumTV;
    RecyclerView mImageRecyclerView;
    RecyclerView mCommentRecyclerView;
    EditText mCommentET;
    LinearLayout mFollowLayout;
    private ImageAdapter mImageAdapter;
    private CommentAdapter mCommentAdapter;
    private HBlog mBlog;
    private HashMap<String, String> mParams;
    /**
     * The reply handler tells apart replies by comparing the code argument of onResponse with
     * these two values, so each request sets one of them with setRequestCode.
     */
    private final int REQ_FIRST = 3;
    private final int REQ_NEXT = 4;
    /**
     * The highest page shown so far. It is reset to 1 by a first-page reply and incremented only
     * when a next-page reply succeeds.
     */
    private int mPageNumber = 1;
    /**
     * A reply holding exactly this many items is taken to mean more may follow. For example, with
     * 25 comments the pages hold 10, 10 and 5, so hasNextPage ends false after the third page.
     * With exactly 20 comments, a third request returns 0 items before the flag goes false.
     */
    private final int mPageCount = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_details);
        // The views have to be bound before initwidget and initRecycle use them. mBlog also has to
        // be read from the intent before anything asks it for its blogId.
        ButterKnife.bind(this);
        mBlog = (HBlog) getIntent().getSerializableExtra(BLOG);
        getFirst(mParams, mBlog);
        initwidget(mBlog);
        initRecycle(mBlog);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart also runs after onCreate and again when the user comes back from another screen
        // such as CommentReplyActivity. Each time, the first page is requested again and the list
        // is replaced, so changes made elsewhere show up.
        getFirst(mParams, mBlog);
    }

    private void initwidget(HBlog blog) {
        // Any exception, for example from a null blog, is only printed, and the remaining fields
        // keep their layout defaults.
        try {
            mBlogNameTV.setText(blog.getName());
            // Post text is stored as unicode escapes and decoded here. blogComment encodes new
            // comments the same way with string2Unicode.
            mBlogContentTV.setText(StringUnicodeUtil.unicode2String(blog.getContent()));
            // Config.Url turns the stored avatar path into a full address. The man placeholder
            // shows while the image loads.
            GlideApp.with(this).load(Config.Url(blog.getHeadPic())).placeholder(R.mipmap.man).into(mImageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecycle(HBlog mBlog) {
        try {
            mImageAdapter = new ImageAdapter(this, mBlog.getBlogImages());
            mImageRecyclerView.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
            mImageRecyclerView.setAdapter(mImageAdapter);

            // Nested scrolling is turned off so the comment list scrolls together with its
            // enclosing layout.
            mCommentRecyclerView.setNestedScrollingEnabled(false);
            // The adapter starts with no data, and the first-page reply fills it through setData.
            mCommentAdapter = new CommentAdapter(this, null);
            mCommentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mCommentRecyclerView.setAdapter(mCommentAdapter);
            mCommentAdapter.setOnItemCheckListener(new CommentAdapter.OnItemCheckListener() {
                @Override
                public void onReplyChecked(HBlogComment comment) {
                    CommentReplyActivity.startAction(DiscoverDetailsActivity.this, comment);
                }

                @Override
                public void onLikeChecked(HBlogComment comment) {
                    blogUp(comment.getBlogId(), comment.getBlogCommentId());
                }
            });
            mCommentRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Only downward scrolls (dy > 0) request the next page, and only while
                    // hasNextPage is true. It is cleared while that page is on its way (its reply
                    // sets it again), so further scroll steps do not ask for the same page.
                    if (dy > 0 && hasNextPage) {
                        hasNextPage = false;
                        getNext(mBlog);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //刷新
    public void getFirst(HashMap<String, String> params, HBlog item) {
        mParams = params;
        getBlogComment(item.getBlogId(), 0L, 1, 3);
    }

    //加载更多
    private void getNext(HBlog item) {
        // mPageNumber advances only once the reply has arrived, so after page 2 has been shown
        // this asks for page 3.
        getBlogComment(item.getBlogId(), 0L, mPageNumber + 1, REQ_NEXT);
    }

    private boolean checkData() {
        boolean flag = true;
        // TextUtils.isEmpty only catches empty text, so a comment made only of spaces still
        // passes.
        if (TextUtils.isEmpty(mCommentET.getText())) {
            Toast.makeText(this, "内容不能为空", Toast.LENGTH_SHORT).show();
            flag = false;
        }
        return flag;
    }

    private void blogComment() {
        try {
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Config.Url("/HongCaiYun/blog/blogComment"));
            post.add("blogId", mBlog.getBlogId());
            post.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            // The text is sent as unicode escapes, the same form that initwidget decodes for the
            // post content.
            post.add("content", StringUnicodeUtil.string2Unicode(mCommentET.getText().toString()));
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int i1) {
                    Toast.makeText(DiscoverDetailsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    BeanNewResult result;
                    try {
                        result = JSON.parseObject(s, BeanNewResult.class);
                        // Only resCode 100 counts as success: it reloads page 1 so the new comment
                        // appears, then clears the input. Any other code gives no message and
                        // keeps the text.
                        if (result.getResCode() == 100) {
                            Toast.makeText(DiscoverDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                            getFirst(mParams, mBlog);
                            mCommentET.setText("");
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
     * 获取动态评论
     */
    private void getBlogComment(Long blogId, long blogCommentId, int pageNumber, int what) {
        try {
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Config.Url("/HongCaiYun/blog/blogCommentGet"));
            post.add("blogId", blogId);
            post.add("pageNumber", pageNumber);
            post.add("pageCount", mPageCount);
            // Both callers pass 0, so the blogCommentId parameter is never sent from this screen.
            if (blogCommentId != 0)
                post.add("blogCommentId", blogCommentId);

            post.setRequestCode(what);
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int i1) {
                    // A failed next-page request reopens hasNextPage so that the next downward
                    // scroll tries the same page again. A failed first-page request leaves the
                    // list as it was.
                    if (what == REQ_NEXT) {
                        hasNextPage = true;
                    }
                    Toast.makeText(DiscoverDetailsActivity.this, "网络连接失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    BeanNewResult<HBlogComment> result;
                    try {
                        result = JSON.parseObject(s, new TypeReference<BeanNewResult<HBlogComment>>(HBlogComment.class) {
                        });
                        if (result.getResCode() == 100) {
                            // The total comes from the reply's sum, not from the number of items
                            // loaded.
                            mCommentNumTV.setText("共" + result.getSum() + "条评论");
                            // This is set before the branch, so a first-page reply also decides
                            // whether scrolling may load more.
                            hasNextPage = result.getListData().size() == mPageCount;
                            if (i == REQ_FIRST) {
                                mPageNumber = 1;
                                mCommentAdapter.setData(result.getListData());
                            } else if (i == REQ_NEXT) {
                                mPageNumber++;
                                mCommentAdapter.addData(result.getListData());
                            }
                        } else if (i == REQ_NEXT) {
                            hasNextPage = true;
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
     * 点赞评论
     */
    private void blogUp(Long blogId, Long blogCommentId) {
        try {
            HttpUtilPost post = new HttpUtilPost();
            // The like request sends the comment, the post and the current user's card number.
            post.setUrl(Interface.blogUp);
            post.add("blogId", blogId);
            post.add("blogCommentId", blogCommentId);
            post.add("bcn", UserSession.getPersonal().getBlessingCardNumber());
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int i1) {
                    Toast.makeText(DiscoverDetailsActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    BeanNewResult result;
                    try {
                        result = JSON.parseObject(s, BeanNewResult.class);
                        // Only resCode 101 is acted on, with a message. A successful like shows
                        // nothing and does not refresh the comment list.
                        if (result.getResCode() == 101) {
                            Toast.makeText(DiscoverDetailsActivity.this, "blogId不能为空", Toast.LENGTH_SHORT).show();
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
     * 关注用户
     */
    private void blogFollow(String blogUserBcn) {
        try {
            HttpUtilPost post = new HttpUtilPost();
            post.setUrl(Interface.blogFollow);
            // The author's card number is sent as blogUserBcn, and the signed-in user's card
            // number is sent as followUserBcn.
            post.add("blogUserBcn", blogUserBcn);
            post.add("followUserBcn", UserSession.getPersonal().getBlessingCardNumber());
            post.post(new PostCallBack() {
                @Override
                public void onFailure(String s, int i, int i1) {
                    Toast.makeText(DiscoverDetailsActivity.this, "网络连接错误", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String s, int i) {
                    BeanNewResult result;
                    try {
                        result = JSON.parseObject(s, BeanNewResult.class);
                        // On resCode 100 the follow layout is hidden, which stops a second follow
                        // from this screen.
                        if (result.getResCode() == 100) {
                            Toast.makeText(DiscoverDetailsActivity.this, "已关注", Toast.LENGTH_SHORT).show();
                            mFollowLayout.setVisibility(View.GONE);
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

    public void onClick(View view) {
        // The back icon closes the screen, the follow layout follows the post's author, and the
        // search button posts the typed comment once checkData accepts it.
        switch (view.getId()) {
            case R.id.mBackIV:
                finish();
                break;
            case R.id.mFollowLayout:
                blogFollow(mBlog.getBcn());
                break;
            case R.id.mSearchBT:
                if (checkData()) {
                    blogComment();
                }
                break;
        }
    }
}
