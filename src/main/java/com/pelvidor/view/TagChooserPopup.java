/*
 * Full-width popup for choosing tags. It loads all tags from DatabaseManager, splits them into up
 * to three ViewPager pages of multi-column lists, and adds arrow buttons and page dots.
 * TagPagerAdapter serves pageViews, TagPageChangeListener updates currentPage, the back arrow and
 * the dots, and the arrow listeners scroll the pager. initView must find the pager and buttons
 * before setupPages uses them.
 */
package com.pelvidor.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.huewu.pla.lib.MultiColumnListView;
import com.pelvidor.R;
import com.pelvidor.adapter.TagAdapter;
import com.pelvidor.database.DatabaseManager;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class TagChooserPopup extends PopupWindow {

	/**
	 * Each adapter covers one page's slice of the tags. secondAdapter and thirdAdapter stay null
	 * when their page could not be built.
	 */
	public TagAdapter firstAdapter, secondAdapter, thirdAdapter;
	private View contentView;
	private Activity activity;
	private MultiColumnListView lv1, lv2, lv3;// 自定义多列ListView
	private ImageButton forwardBtn;
	ImageButton backBtn;
	ViewPager pager;
	/**
	 * The pages that were built, in order; the size of this list is the pager's page count.
	 */
	ArrayList pageViews = new ArrayList();
	/**
	 * Four indicator views, indexed by page position in TagPageChangeListener.
	 */
	List dots = new ArrayList();
	/**
	 * TagPageChangeListener keeps this up to date; it starts at page 0.
	 */
	int currentPage = 0;

	private List tags = new ArrayList();

	public TagChooserPopup(Activity activity) {
		super(activity);
		this.activity = activity;
		// Tags are loaded before initView because setupPages slices this list.
		tags = DatabaseManager.getInstance(this.activity).getTags();
		initView(activity);
	}

	private void setupPages() {
		dots.add(contentView.findViewById(R.id.h_ad1));
		dots.add(contentView.findViewById(R.id.v_dot1));
		dots.add(contentView.findViewById(R.id.v_dot2));
		dots.add(contentView.findViewById(R.id.v_dot3));

		View v1 = LayoutInflater.from(activity).inflate(
				R.layout.choose_tag2, null);
		lv1 = (MultiColumnListView) v1.findViewById(R.id.mlv_tags);
		// Page one holds tags 0 to 14, or as many as there are.
		firstAdapter = new TagAdapter(activity, tags.subList(0, Math.min(15, tags.size())));
		lv1.setAdapter(firstAdapter);
		pageViews.add(v1);

		try {
			View v2 = LayoutInflater.from(activity).inflate(
					R.layout.choose_tag2, null);

			lv2 = (MultiColumnListView) v2.findViewById(R.id.mlv_tags);
			// This page needs at least 30 tags. With fewer, subList throws, the catch skips the
			// page, and secondAdapter stays null.
			secondAdapter = new TagAdapter(activity, tags.subList(15, 30));
			lv2.setAdapter(secondAdapter);
			pageViews.add(v2);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			View v3 = LayoutInflater.from(activity).inflate(
					R.layout.choose_tag2, null);
			lv3 = (MultiColumnListView) v3.findViewById(R.id.mlv_tags);
			// This page needs at least 42 tags. For example, with 35 tags pages one and two are
			// built and this page is skipped.
			thirdAdapter = new TagAdapter(activity, tags.subList(30, 42));
			lv3.setAdapter(thirdAdapter);
			pageViews.add(v3);
		} catch (Exception e) {
			e.printStackTrace();

		}

		// The adapter is attached only after pageViews is complete, because getCount reads its
		// size.
		pager.setAdapter(new TagPagerAdapter(this));
		pager.setOnPageChangeListener(new TagPageChangeListener(this));
		backBtn.setOnClickListener(new PrevPageClickListener(this));
		forwardBtn.setOnClickListener(new NextPageClickListener(this));
		
		// Forward is hidden when only one page was built.
		if (pageViews.size() < 2) {
			forwardBtn.setVisibility(View.GONE);
		}
		// The pager starts on page 0, so back stays hidden until TagPageChangeListener shows it.
		backBtn.setVisibility(View.GONE);
	}

	private void initView(Context context) {

		contentView = LayoutInflater.from(context).inflate(
				R.layout.popup_choose_tag, null);
		// 导航按钮
		pager = (ViewPager) contentView.findViewById(R.id.vp);
		backBtn = (ImageButton) contentView.findViewById(R.id.back);
		forwardBtn = (ImageButton) contentView.findViewById(R.id.forward);
		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

		// 设置弹出窗体可点击
		this.setFocusable(true);
		this.setBackgroundDrawable(new BitmapDrawable());
		this.setTouchable(true);
		setupPages();
	};
}
