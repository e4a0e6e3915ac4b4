package com.lorvanix.enjoytheservice.home.service;

import static com.lorvanix.enjoytheservice.StandIns.idleUntil;
import static com.lorvanix.enjoytheservice.StandIns.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.StandIns;
import com.lorvanix.enjoytheservice.goods.SearchGoodsOrStoreActivity;
import com.lorvanix.enjoytheservice.goods.fragment.SearchGoodsFragment;
import com.lorvanix.enjoytheservice.home.Home1Activity;
import com.lorvanix.enjoytheservice.home.fragment.ServiceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The service catalogue (ServiceFragment, hosted in Home1Activity as its hidden Service tab
 * hosts it); the type popup of the search screen a catalogue child opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceCatalogueTest {

    private Home1Activity home;
    private ServiceFragment tab;
    private View catalogue;

    @Before
    public void openTheServiceTab() {
        StandIns.resetBackend();
        home = StandIns.loginToHome();
        // The tab's button is hidden (GONE) as the first commit has it; checking it is what a tap would do.
        ((RadioButton) home.findViewById(R.id.mRB_Service)).setChecked(true);
        tab = shown(home.getSupportFragmentManager(), ServiceFragment.class);
        catalogue = tab.getView();
    }

    /** The fragment of that kind a manager shows (the others are hidden). */
    private static <T extends Fragment> T shown(FragmentManager fragments, Class<T> kind) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : fragments.getFragments()) if (kind.isInstance(f) && !f.isHidden()) return kind.cast(f);
        throw new AssertionError("none shown");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The texts of a list's rows (each row's view with the given id), once it shows count rows. */
    private static String rows(View parent, int listId, int textId, int count) {
        RecyclerView list = parent.findViewById(listId);
        idleUntil(() -> list.getChildCount() == count);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.append(i > 0 ? " " : "").append(text(list.getChildAt(i).findViewById(textId)));
        }
        return texts.toString();
    }

    /** Taps a view, then runs what the tap posted (ButterKnife takes the next tap only after that). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(View parent, int listId, int index) {
        return ((RecyclerView) parent.findViewById(listId)).getChildAt(index);
    }

    @Test
    public void browseParentsAndChildrenThenSearch() {
        assertEquals("生鲜食品 家居日用", rows(catalogue, R.id.mLeftRecyclerView, R.id.text, 2));
        assertEquals("水果 茶叶", rows(catalogue, R.id.mRecyclerView, R.id.mTypeChildNameTV, 2));
        assertEquals("生鲜食品", text(catalogue.findViewById(R.id.mTypeNameTV)));

        row(catalogue, R.id.mLeftRecyclerView, 1).findViewById(R.id.text).performClick();
        assertEquals("厨房用品", rows(catalogue, R.id.mRecyclerView, R.id.mTypeChildNameTV, 1));
        assertEquals("家居日用", text(catalogue.findViewById(R.id.mTypeNameTV)));
        row(catalogue, R.id.mRecyclerView, 0).performClick();
        Intent child = nextStarted(home);
        assertEquals(SearchGoodsOrStoreActivity.class.getName(), child.getComponent().getClassName());
        assertEquals("ACTION_SERTIVE_ITEM", child.getAction());
        assertEquals("家居日用", child.getStringExtra("SERVICENAME"));
        assertEquals("PRODUCT", child.getStringExtra("CATALOG"));
        assertEquals("厨房用品", child.getStringExtra("SERVICECHILDNAME"));

        // The SERVICE catalogue beside it.
        catalogue.findViewById(R.id.mServiceRB).performClick();
        View services = shown(tab.getChildFragmentManager(), ServiceTypeFragment.class).getView();
        assertEquals("商务服务 教育培训 家政服务", rows(services, R.id.mLeftRecyclerView, R.id.text, 3));
        assertEquals("法律咨询 财务代账", rows(services, R.id.mRecyclerView, R.id.mTypeChildNameTV, 2));

        // The search icon opens the search bar; its button searches for what was typed.
        click(catalogue.findViewById(R.id.mSearchIV));
        assertEquals(View.VISIBLE, catalogue.findViewById(R.id.mSearchLayout).getVisibility());
        ((EditText) catalogue.findViewById(R.id.mSearchET)).setText("保洁");
        click(catalogue.findViewById(R.id.mSearchB));
        Intent search = nextStarted(home);
        assertEquals(SearchGoodsOrStoreActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("ACTION_SEARCH", search.getAction());
        assertEquals("保洁", search.getStringExtra("CONTENT"));
    }

    @Test
    public void theTypePopupHandsTheChosenTypeToTheSearch() {
        // The catalogue's first child opens the search for fruit.
        rows(catalogue, R.id.mRecyclerView, R.id.mTypeChildNameTV, 2);
        row(catalogue, R.id.mRecyclerView, 0).performClick();
        SearchGoodsOrStoreActivity search = Robolectric.buildActivity(SearchGoodsOrStoreActivity.class, nextStarted(home)).setup().get();
        assertEquals("生鲜食品", text(search.findViewById(R.id.mServiceTypeNameTV)));

        click(search.findViewById(R.id.mServiceTypeSelectIV));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View types = popup.getContentView();
        assertEquals("生鲜食品 家居日用", rows(types, R.id.mLeftRecyclerView, R.id.text, 2));
        assertEquals("水果 茶叶", rows(types, R.id.mRightRecyclerView, R.id.mTypeNameTV, 2));
        row(types, R.id.mLeftRecyclerView, 1).findViewById(R.id.text).performClick();
        assertEquals("厨房用品", rows(types, R.id.mRightRecyclerView, R.id.mTypeNameTV, 1));
        row(types, R.id.mRightRecyclerView, 0).performClick();
        assertTrue(!popup.isShowing());

        // The search shows the chosen parent, reloads its children and checks the chosen one,
        // and its goods list now asks for that type.
        assertEquals("家居日用", text(search.findViewById(R.id.mServiceTypeNameTV)));
        assertEquals("家居日用", text(search.findViewById(R.id.mServiceTypeNameTV2)));
        HorizontalScrollView tabs = search.findViewById(R.id.mHorizontalSV);
        idleUntil(() -> tabs.getChildCount() == 1 && ((RadioGroup) tabs.getChildAt(0)).getChildCount() == 2);
        RadioGroup children = (RadioGroup) tabs.getChildAt(0);
        assertEquals("全部", text(children.getChildAt(0)));
        assertEquals("厨房用品", text(children.getChildAt(1)));
        assertTrue(((RadioButton) children.getChildAt(1)).isChecked());
        Bundle goods = shown(search.getSupportFragmentManager(), SearchGoodsFragment.class).getArguments();
        assertEquals("家居日用", goods.getString("SERVICE_PARENT_TYPE"));
        assertEquals("厨房用品", goods.getString("SERVICE_TYPE"));
    }
}
