/*
 * Covers the discover blog screens in Robolectric on a 1200dp-high screen, which decides how many
 * rows are laid out as children. Each test resets the backend and logs in to Home1Activity, then
 * adds DiscoverFragment by hand; screens opened from it are built from the intents the shadows
 * record. Actions go through the UI, and results are checked both on screen (toasts, counts, rows)
 * and in the backend's stored comment and follow lists. The helpers feed and comments poll until
 * an adapter holds an exact count and at least one row is laid out, since data arrives
 * asynchronously.
 */
package com.lorvanix.enjoytheservice.home.discover;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static com.lorvanix.enjoytheservice.StandIns.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.fragment.DiscoverFragment;
import com.lorvanix.enjoytheservice.utils.StringUnicodeUtil;
import com.previewlibrary.GPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The discover blog: feed, a post with its comments, commenting, likes, follows, replies. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class DiscoverTest {
    private Home1Activity home;
    private DiscoverFragment discover;

    @Before
    public void logIn() {
        StandIns.resetBackend();
        home = StandIns.loginToHome();
    }

    /** The Discover tab, added to R.id.fragmentRoot as Home1Activity.switchFragment adds it (its tab button is hidden). */
    private void showDiscover() {
        // The fragment already in fragmentRoot is hidden, not removed, and commitNow applies the
        // transaction at once so discover has a view before feed reads it.
        FragmentManager fm = home.getSupportFragmentManager();
        discover = DiscoverFragment.newInstance();
        fm.beginTransaction().hide(fm.findFragmentById(R.id.fragmentRoot)).add(R.id.fragmentRoot, discover).commitNow();
    }

    /** The feed page (0 all, 1 followed) once it holds count posts. */
    private RecyclerView feed(int page, int count) {
        // Page 0 is the all feed and page 1 the followed feed.
        ViewPager pager = discover.requireView().findViewById(R.id.mViewPager);
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
        // The page's view exists only once the pager has attached that fragment, so its list
        // cannot be looked up earlier.
        idleUntil(() -> tab.getView() != null);
        RecyclerView list = tab.requireView().findViewById(R.id.mRecyclerView);
        // The count proves the data arrived and a child count above zero proves layout ran, so the
        // getChildAt calls that follow find rows.
        idleUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    private static String text(View parent, int id) {
        return parent.<TextView>findViewById(id).getText().toString();
    }

    /** The comments (or replies) list of a screen once it holds count rows. */
    private static RecyclerView comments(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.mCommentRecyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    @Test
    public void feedOfAllAndOfFollowedAuthorsWithPicturePreview() {
        // the user follows the store, as the follow test does
        StandIns.post(Interface.blogFollow, "blogUserBcn", "BCN30000001", "followUserBcn", "BCN10000001");
        showDiscover();
        RecyclerView all = feed(0, 3);
        // Child 1 is the second post of the all feed, the one by 李晓红 with three pictures.
        View post = all.getChildAt(1);
        assertEquals("李晓红", text(post, R.id.mBlogNameTV));
        assertTrue(text(post, R.id.mBlogContentTV).startsWith("春季大扫除小贴士"));
        assertEquals("128阅读", text(post, R.id.mNumberOfReadingsTV));
        assertEquals("12评论", text(post, R.id.mCommentTV));
        RecyclerView pictures = post.findViewById(R.id.mRecyclerView);
        assertEquals(3, pictures.getChildCount());
        // Both states of the goods-link icon are covered: hidden on the first picture, shown on
        // the third.
        assertEquals(View.GONE, pictures.getChildAt(0).findViewById(R.id.mGoodsLinkIV).getVisibility());
        assertEquals(View.VISIBLE, pictures.getChildAt(2).findViewById(R.id.mGoodsLinkIV).getVisibility());
        // The click goes on the image view inside the second picture row, so the previewer opens
        // at position 1 with all three paths.
        pictures.getChildAt(1).findViewById(R.id.mItemImageIV).performClick();
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals(GPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(1, preview.getIntExtra("position", -1));
        assertEquals(3, preview.getParcelableArrayListExtra("imagePaths").size());

        discover.requireView().findViewById(R.id.mFollowRB).performClick();
        // Idling lets the switch to the followed page happen before feed waits on page 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("享服旗舰店", text(feed(1, 1).getChildAt(0), R.id.mBlogNameTV));
    }

    /** The post of 李晓红 with twelve comments, opened from the feed. */
    private DiscoverDetailsActivity openPost() {
        showDiscover();
        feed(0, 3).getChildAt(1).performClick();
        // nextStarted reads the intent the row click recorded on home; building from it carries
        // whatever extras identify the post.
        Intent intent = nextStarted(home);
        return Robolectric.buildActivity(DiscoverDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void postWithItsCommentsPageByPage() {
        DiscoverDetailsActivity post = openPost();
        assertEquals("李晓红", text(post.getWindow().getDecorView(), R.id.mBlogNameTV));
        assertTrue(text(post.getWindow().getDecorView(), R.id.mBlogContentTV).startsWith("春季大扫除小贴士"));
        // The first page holds 10 of the 12 comments while the header already counts all 12.
        RecyclerView list = comments(post, 10);
        assertEquals("共12条评论", text(post.getWindow().getDecorView(), R.id.mCommentNumTV));
        View first = list.getChildAt(0);
        assertEquals("请问地板用什么清洁剂比较好？", text(first, R.id.mCommentContentTV));
        assertEquals("陈静", text(first, R.id.mCommentNameTV));
        assertEquals("3", text(first, R.id.mReplyNum));
        assertEquals("2", text(first, R.id.mLikeNum));
        // a drag scrolls in several steps before the next page is in
        list.scrollBy(0, 300);
        list.scrollBy(0, 300);
        StandIns.idleAfter(300);
        comments(post, 12);
        // Scrolling far past the end and idling again must load nothing more: the count stays at
        // 12.
        list.scrollBy(0, 10000);
        StandIns.idleAfter(300);
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("收藏了，周末就试试", text(list.getChildAt(list.getChildCount() - 1), R.id.mCommentContentTV));
        assertEquals("共12条评论", text(post.getWindow().getDecorView(), R.id.mCommentNumTV));
    }

    /** With the harmless mistake: an empty comment */
    @Test
    public void commentOnAPostAndNotWithNothing() {
        DiscoverDetailsActivity post = openPost();
        comments(post, 10);
        // Sending with an empty box only shows a toast; the backend still holds 18 comments, so
        // nothing was sent.
        tap(post, R.id.mSearchBT);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(18, StandIns.backend().list("blogComments").size());

        type(post, R.id.mCommentET, "很实用，谢谢！");
        tap(post, R.id.mSearchBT);
        // Toast and header count update asynchronously, hence two waits; the header goes from 12
        // to 13.
        idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        idleUntil(() -> "共13条评论".equals(text(post.getWindow().getDecorView(), R.id.mCommentNumTV)));
        // The new comment shows at row 0 while the first page still holds 10 rows.
        View mine = comments(post, 10).getChildAt(0);
        assertEquals("很实用，谢谢！", text(mine, R.id.mCommentContentTV));
        assertEquals("小张", text(mine, R.id.mCommentNameTV));
        assertEquals("", text(post.getWindow().getDecorView(), R.id.mCommentET));
        // The newest stored comment sits at index 0 of the backend list.
        JSONObject kept = StandIns.backend().list("blogComments").getJSONObject(0);
        // The content is kept in the form string2Unicode gives, not as the typed text.
        assertEquals(StringUnicodeUtil.string2Unicode("很实用，谢谢！"), kept.getString("content"));
        assertEquals("BCN10000001", kept.getString("bcn"));
        // A comment on the post is stored as LayerMaster, whereas a reply to a comment is stored
        // as Comment, as the last test checks.
        assertEquals("LayerMaster", kept.getString("commentType"));
    }

    /** Whether the user likes the comment with that id, as the backend holds it. */
    private static boolean liked(long commentId) {
        // Scans every stored comment for the id; upBcns holds the card numbers that liked it, and
        // BCN10000001 is the logged-in user. An id not found fails the test.
        JSONArray all = StandIns.backend().list("blogComments");
        for (int i = 0; i < all.size(); i++) {
            if (all.getJSONObject(i).getLongValue("blogCommentId") == commentId)
                return all.getJSONObject(i).getJSONArray("upBcns").contains("BCN10000001");
        }
        throw new AssertionError(commentId);
    }

    /** The replies screen of the post's newest comment (three replies), opened from its row. */
    private CommentReplyActivity openReplies(DiscoverDetailsActivity post) {
        // Row 0 is the newest comment, comment 18012; its reply link records the intent on the
        // post screen.
        comments(post, 10).getChildAt(0).findViewById(R.id.mReplyTV).performClick();
        Intent intent = nextStarted(post);
        return Robolectric.buildActivity(CommentReplyActivity.class, intent).setup().get();
    }

    @Test
    public void likeCommentsFromThePostAndFromTheReplies() {
        DiscoverDetailsActivity post = openPost();
        // Row 1 is comment 18011; the wait polls the backend until its like is stored.
        comments(post, 10).getChildAt(1).<CheckBox>findViewById(R.id.mLikeCheck).performClick();
        idleUntil(() -> liked(18011));

        // the replies screen sends both the like and taking it back
        CommentReplyActivity replies = openReplies(post);
        CheckBox like = replies.findViewById(R.id.mLikeCheck);
        // The same CheckBox clicked twice first stores the like on 18012 and then removes it, each
        // step confirmed in the backend.
        like.performClick();
        idleUntil(() -> liked(18012));
        like.performClick();
        idleUntil(() -> !liked(18012));
    }

    @Test
    public void followThePostsAuthor() {
        DiscoverDetailsActivity post = openPost();
        tap(post, R.id.mFollowLayout);
        idleUntil(() -> "已关注".equals(ShadowToast.getTextOfLatestToast()));
        // A successful follow hides the follow control.
        assertEquals(View.GONE, post.findViewById(R.id.mFollowLayout).getVisibility());
        JSONArray follows = StandIns.backend().list("follows");
        boolean found = false;
        // found is OR-ed over every stored follow, so the matching pair passes wherever it sits in
        // the list.
        for (int i = 0; i < follows.size(); i++) {
            found |= "BCN20000001".equals(follows.getJSONObject(i).getString("blogUserBcn"))
                    && "BCN10000001".equals(follows.getJSONObject(i).getString("followUserBcn"));
        }
        assertTrue(found);
    }

    @Test
    public void repliesToACommentReplyingAndTheReplyDialog() {
        CommentReplyActivity replies = openReplies(openPost());
        assertEquals("请问地板用什么清洁剂比较好？", text(replies.getWindow().getDecorView(), R.id.mCommentContentTV));
        RecyclerView list = comments(replies, 3);
        assertEquals("推荐中性地板清洁剂，兑水后用拧干的拖把拖。", text(list.getChildAt(0), R.id.mCommentContentTV));
        // A reply to another reply shows its text after the 回复李晓红: prefix naming whom it answers.
        assertEquals("回复李晓红:谢谢推荐！", text(list.getChildAt(2), R.id.mCommentContentTV));

        type(replies, R.id.mCommentET, "同问");
        tap(replies, R.id.mSearchBT);
        idleUntil(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        // Unlike comments on the post, which show first, a new reply is appended as the last row,
        // here row 3.
        assertEquals("同问", text(comments(replies, 4).getChildAt(3), R.id.mCommentContentTV));

        // the reply dialog of 李晓红's reply: copy its text, then answer it
        comments(replies, 4).getChildAt(0).findViewById(R.id.mCommentItemLayout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.mCopyTV).performClick();
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) replies.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("推荐中性地板清洁剂，兑水后用拧干的拖把拖。", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        // The row is clicked again so the reply action is taken from a freshly opened dialog.
        comments(replies, 4).getChildAt(0).findViewById(R.id.mCommentItemLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.mCommentTV).performClick();
        // Choosing reply puts the answered author into the input's hint.
        assertEquals("回复李晓红", replies.<TextView>findViewById(R.id.mCommentET).getHint().toString());
        type(replies, R.id.mCommentET, "好的，试试");
        replies.findViewById(R.id.mSearchBT).performClick();
        // The answer becomes row 4 and carries the same prefix.
        assertEquals("回复李晓红:好的，试试", text(comments(replies, 5).getChildAt(4), R.id.mCommentContentTV));
        JSONObject kept = StandIns.backend().list("blogComments").getJSONObject(0);
        // parentBlogCommentId is the comment the replies hang under (18012) and
        // replayBlogCommentId the reply being answered (18013).
        assertEquals(18012L, kept.getLongValue("parentBlogCommentId"));
        assertEquals(18013L, kept.getLongValue("replayBlogCommentId"));
        assertEquals("Comment", kept.getString("commentType"));
    }
}
