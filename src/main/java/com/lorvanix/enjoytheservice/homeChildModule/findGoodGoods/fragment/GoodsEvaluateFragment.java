/*
 * Shows a paged list of evaluations for one goods id, filtered by an evaluation type picked
 * through the adapter's tab callbacks. Every load goes through httpGetGoodsEvaluation. A tab
 * click, or the first view creation, calls GetFirstGoodsEvaluation, which restarts at page 1. The
 * scroll listener calls GetNestGoodsEvaluation to fetch the following page. The fields
 * mPageNumber, haveNext and isLoading are shared by the scroll listener and the response
 * callbacks, and together they decide whether another request may go out. Page 1 responses replace
 * the adapter data, and later pages are appended to it.
 */
package com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lorvanix.enjoytheservice.R;
import com.lorvanix.enjoytheservice.bean.BeanGoodsEvaluationResult;
import com.lorvanix.enjoytheservice.bean.GoodsImages;
import com.lorvanix.enjoytheservice.config.Config;
import com.lorvanix.enjoytheservice.config.Interface;
import com.lorvanix.enjoytheservice.config.SLHelper;
import com.lorvanix.enjoytheservice.homeChildModule.findGoodGoods.adapter.GoodsEvaluateAdapter;

import java.util.ArrayList;
import java.util.List;

import pmy.com.pmyhttputil.util.HttpUtilPost;
import pmy.com.pmyhttputil.util.PostCallBack;

/**
 * A simple {@link Fragment} subclass.
 * 
 */
public class GoodsEvaluateFragment extends Fragment {
	/**
	 * Bundle key under which newInstance stores the goods id that onCreate reads back.
	 */
	private static final String ARG_GOODSID = "mGoodsId";
	
	private String mGoodsId;
	/**
	 * Current filter; it stays null until the first load, which falls back to ALL.
	 */
	private BeanGoodsEvaluationResult.EvaluateType mType;
	/**
	 * 1-based page last requested; it is advanced before each next-page request and stepped back
	 * by onPageFailed.
	 */
	private int mPageNumber;
	/**
	 * Page size sent to the server, and also the threshold for deciding that no further page
	 * exists.
	 */
	private int mPageCount = 10;
	/**
	 * Cleared once a page returns fewer than mPageCount items, and set again by each first-page
	 * load.
	 */
	private boolean haveNext = true;

	RecyclerView mGoodsEvaluate;

	private GoodsEvaluateAdapter evaluateAdapter;

	public GoodsEvaluateFragment() {
		// Required empty public constructor
	}

	public static GoodsEvaluateFragment newInstance(String mGoodsId) {
		GoodsEvaluateFragment fragment = new GoodsEvaluateFragment();
		Bundle args = new Bundle();
		args.putString(ARG_GOODSID, mGoodsId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			mGoodsId = getArguments().getString(ARG_GOODSID);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_goods_evaluate, container, false);
		ButterKnife.bind(this, view);

		evaluateAdapter = new GoodsEvaluateAdapter(getContext());
		mGoodsEvaluate.setAdapter(evaluateAdapter);
		final LinearLayoutManager manager = new LinearLayoutManager(getContext());
		mGoodsEvaluate.setLayoutManager(manager);

		evaluateAdapter.setOnClickListener(new GoodsEvaluateAdapter.OnClickListener() {
			@Override
			public void onClickImage(List<GoodsImages> goodsImages, int position) {
				ArrayList<String> strings = new ArrayList<>();
				for(GoodsImages images : goodsImages){
					strings.add(Config.Url(images.getImageUrl()));
				}
				SLHelper.showImageFullScreen(getActivity(), position, strings);
			}

			@Override
			public void onAll() {
				GetFirstGoodsEvaluation(BeanGoodsEvaluationResult.EvaluateType.ALL);
			}

			@Override
			public void onImage() {
				GetFirstGoodsEvaluation(BeanGoodsEvaluationResult.EvaluateType.IMAGE);
			}

			@Override
			public void onNew() {
				GetFirstGoodsEvaluation(BeanGoodsEvaluationResult.EvaluateType.LATEST);
			}

			@Override
			public void onGood() {
				GetFirstGoodsEvaluation(BeanGoodsEvaluationResult.EvaluateType.FAVORABLE);
			}
		});

		mGoodsEvaluate.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
				// Loads more only while scrolling down, with no request pending, while more pages
				// may exist and fewer than three items lie past the last fully visible one. For
				// example, 10 items with index 8 last visible gives 10 - 8 = 2, which triggers the
				// load. Setting isLoading first stops further scroll events from sending the same
				// page twice.
				if (dy > 0 && !isLoading && haveNext && evaluateAdapter.getItemCount() - lastItemPosition < 3) {
					isLoading = true;
					//加载下一页
					GetNestGoodsEvaluation();
				}
			}
		});

		// mType is still null on first creation, so this first request uses ALL.
		GetFirstGoodsEvaluation(mType);

		return view;
	}

	/**
	 * True from the moment the scroll listener starts a next-page load until its response or
	 * failure has been handled.
	 */
	private boolean isLoading;

	/**
	 * Starts a fresh list for the given type by resetting the page to 1 and haveNext to true;
	 * isLoading is left as it is.
	 */
	private void GetFirstGoodsEvaluation(BeanGoodsEvaluationResult.EvaluateType type) {
		this.mType = type;
		if(this.mType == null){
			this.mType = BeanGoodsEvaluationResult.EvaluateType.ALL;
		}
		this.mPageNumber = 1;
		this.haveNext = true;
		//请求第一页评论
		httpGetGoodsEvaluation(this.mType, mPageNumber);
	}

	private void GetNestGoodsEvaluation() {
		this.mPageNumber += 1;
		//请求下一页评论
		httpGetGoodsEvaluation(this.mType, mPageNumber);
	}

	/**
	 * Sends the goods id, the type's label, the page number and the page size; an exception while
	 * building or posting the request is only printed.
	 */
	private void httpGetGoodsEvaluation(final BeanGoodsEvaluationResult.EvaluateType type, final int pageNumber) {
		try {
			HttpUtilPost httpUtilPost = new HttpUtilPost();
			httpUtilPost.setUrl(Interface.getGoodsEvaluation);
			httpUtilPost.add("goodsId", mGoodsId);
			httpUtilPost.add("searchLabel", type.getName());
			httpUtilPost.add("pageNumber", pageNumber);
			httpUtilPost.add("pageCount", mPageCount);
			httpUtilPost.post(new PostCallBack() {
				@Override
				public void onFailure(String error, int responseCode, int errorCode) {
					Toast.makeText(getActivity(), "网络连接异常", Toast.LENGTH_SHORT).show();
					// Also rolls back the page counter so that the failed page can be requested
					// again.
					onPageFailed(pageNumber);
				}

				@Override
				public void onResponse(String response, int responseCode) {
					Log.e("获取商品评价信息", response + "111");
					BeanGoodsEvaluationResult evaluationResult = JSON.parseObject(response, BeanGoodsEvaluationResult.class);
					// Only resCode 100 counts as success; any other code takes the failure path.
					if (evaluationResult.getResCode() == 100) {
						// A short page ends paging: with mPageCount at 10, a page of 7 items sets
						// haveNext to false.
						if(evaluationResult.getListData().size() < mPageCount) {
							haveNext = false;
						}
						// Replace or append is chosen from the current mPageNumber field, not from
						// the page number this request was sent with.
						if(mPageNumber == 1) {
							if (!evaluationResult.getListData().isEmpty()) {
								// When the page has at least one item, the first row carries the
								// whole result object into the adapter.
								evaluationResult.getListData().get(0).setResult(evaluationResult);
							}
							evaluateAdapter.setData(evaluationResult.getListData(), type);
						}
						else {
							evaluateAdapter.addData(evaluationResult.getListData());
						}
						isLoading = false;
					} else {
						Toast.makeText(getContext(), "获取失败", Toast.LENGTH_SHORT).show();
						Log.e("错误信息", "错误信息" + evaluationResult.getErrorText());
						onPageFailed(pageNumber);
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lets the same page be requested again after a failed load.
	 */
	private void onPageFailed(int pageNumber) {
		// Steps back only for pages after the first, and only if no other load has moved
		// mPageNumber since. For example, page 3 failing while mPageNumber is 3 leaves it at 2, so
		// the next scroll requests page 3 again; a reset to 1 by a tab click is left alone.
		if (pageNumber > 1 && mPageNumber == pageNumber) {
			mPageNumber -= 1;
		}
		isLoading = false;
	}

}
