/*
 * Checks the Home tab's evaluation-share lists. The Home fragment's child FragmentManager holds
 * one list fragment per kind; shown finds whichever is not hidden and row finds the row with a
 * given review in it. The test reads a Service row's names and star ratings, switches to Product
 * with the radio buttons, then back and forth to prove the same two fragments are reused, and
 * finally opens a Product share's details with its review and goods link.
 */
package com.lorvanix.enjoytheservice.home.evaluationShare;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static com.lorvanix.enjoytheservice.StandIns.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.GoodsDateActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Home tab's evaluation shares, Product and Service, and one of them opened with its review. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationShareTest {

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static Fragment shown(FragmentManager lists) {
        // Idling first lets a pending show or hide from a tab tap take effect, so the unhidden
        // fragment is the current list; if every list is hidden the test fails.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : lists.getFragments()) if (!f.isHidden()) return f;
        throw new AssertionError("no list shown");
    }

    /** The row of the shown list whose goods review is review, once the list has loaded. */
    private static View row(FragmentManager lists, String review) {
        // Both kinds use a RecyclerView with id mShareServiceRV; the wait for two rows expects
        // each seeded list to hold at least two.
        RecyclerView rows = shown(lists).getView().findViewById(R.id.mShareServiceRV);
        idleUntil(() -> rows.getChildCount() >= 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (text(rows.getChildAt(i), R.id.mProductTextTV).equals(review)) return rows.getChildAt(i);
        }
        throw new AssertionError("no row " + review);
    }

    /** Whether a review row shows these goods and service texts. */
    private static boolean reviewed(RecyclerView reviews, String goodsText, String serviceText) {
        for (int i = 0; i < reviews.getChildCount(); i++) {
            View row = reviews.getChildAt(i);
            TextView goods = row.findViewById(R.id.mGoodsEvaluateTV);
            // Rows with no goods text view are skipped; the first row whose goods text matches
            // decides the result by its service text.
            if (goods != null && goods.getText().toString().equals(goodsText)) return text(row, R.id.mServiceEvaluateTV).equals(serviceText);
        }
        // False when no row matched yet, so idleUntil keeps polling while the reviews load.
        return false;
    }

    private static float stars(View row, int id) {
        return ((RatingBar) row.findViewById(id)).getRating();
    }

    @Test
    public void switchBetweenProductAndServiceSharesAndOpenOne() {
        StandIns.resetBackend();
        Home1Activity home = StandIns.loginToHome();
        // Fragment 0 of the activity's manager is taken as the Home fragment, and the share lists
        // live in its child manager.
        FragmentManager lists = home.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();

        // Service shares first, each with its goods and both grades.
        View service = row(lists, "厨房油污清理得很彻底。");
        assertEquals("日常保洁 2小时", text(service, R.id.mGoodsNameTV));
        assertEquals("师傅来早了十分钟，提前打了电话。", text(service, R.id.mServiceTextTV));
        // A delta of 0 makes the rating comparison exact.
        assertEquals(5f, stars(service, R.id.mProductRatingBar), 0);
        assertEquals(4f, stars(service, R.id.mServiceRatingBar), 0);
        // The Service list is kept for the identity check below; the second lookup shows both
        // seeded Service shares are in it.
        Fragment serviceList = shown(lists);
        row(lists, "打扫得很干净，角落也处理到了。");

        tap(home, R.id.mProductRB);
        Fragment productList = shown(lists);
        View product = row(lists, "买了两箱送人，包装结实，没有磕碰。");
        assertEquals("有机苹果 5斤装", text(product, R.id.mGoodsNameTV));
        assertEquals(4f, stars(product, R.id.mProductRatingBar), 0);
        assertEquals(3f, stars(product, R.id.mServiceRatingBar), 0);
        row(lists, "苹果很新鲜，个头均匀，脆甜多汁。");

        // Switching back and forth shows the same two lists again.
        tap(home, R.id.mServiceRB);
        // assertSame proves the tabs reshow the same instances, and a size of 2 that switching
        // added no further fragments.
        assertSame(serviceList, shown(lists));
        tap(home, R.id.mProductRB);
        assertSame(productList, shown(lists));
        assertEquals(2, lists.getFragments().size());

        // The click goes on the row's mAllLL layout, which records the details intent on home.
        row(lists, "买了两箱送人，包装结实，没有磕碰。").findViewById(R.id.mAllLL).performClick();
        Intent open = nextStarted(home);
        assertEquals(EvaluationDataActivity.class.getName(), open.getComponent().getClassName());
        EvaluationDataActivity data = Robolectric.buildActivity(EvaluationDataActivity.class, open).setup().get();
        View screen = data.getWindow().getDecorView();
        assertEquals("有机苹果 5斤装", text(screen, R.id.mGoodsNameTV));
        assertEquals("5斤装", text(screen, R.id.mGoodsGroupTV));
        assertEquals("2件", text(screen, R.id.mGoodsNumberTV));
        // The unit price 39.90 times the 2 items shown gives the 79.80 total.
        assertEquals("￥39.90", text(screen, R.id.mGoodsOnePriceTV));
        assertEquals("￥79.80", text(screen, R.id.mGoodsPriceTV));
        // Below it, that order line's review as getGoodsEvaluation answers it.
        RecyclerView reviews = data.findViewById(R.id.mGoodsEvaluateRecycler);
        // The review list fills asynchronously, so the wait polls until the matching goods and
        // service texts are both shown.
        idleUntil(() -> reviewed(reviews, "买了两箱送人，包装结实，没有磕碰。", "客服帮忙改了收货地址，很耐心。"));

        tap(data, R.id.mGoodsCLayout);
        Intent goods = shadowOf(data).getNextStartedActivity();
        assertEquals(GoodsDateActivity.class.getName(), goods.getComponent().getClassName());
        // The goods screen receives the product id as a serializable Long, here 1.
        assertEquals(1L, goods.getSerializableExtra(GoodsDateActivity.PRODUCT_KEY));
    }
}
