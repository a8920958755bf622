/*
 * Supplies fragments and their titles to a ViewPager, one page per entry in the fragment list,
 * with each title taken from the same index of the titles array. The fragment the pager makes
 * primary is stored in currentFragment each time setPrimaryItem is called.
 */
package com.pelvidor.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * @function 新闻资讯ViewPager的适配器
 */
public class NewsPagerAdapter extends FragmentPagerAdapter {

	private String[] titles;
	private FragmentManager fragmentManager;
	private ArrayList fragments;

	public NewsPagerAdapter(FragmentManager fragmentManager,ArrayList fragments,String[] titles) {
		super(fragmentManager);
		this.titles=titles;
		this.fragmentManager = fragmentManager;
		this.fragments=fragments;
	}

	@Override
	public Fragment getItem(int position) {// 返回对应位置的Fragment
		// The element is cast, so the list must hold only Fragment objects.
		return (Fragment) fragments.get(position);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return super.instantiateItem(container, position);
	}

	@Override
	public long getItemId(int position) {
		// Pages are known by their fragment, so a rebuilt fragment list shows its own fragments.
		return System.identityHashCode(fragments.get(position));
	}

	@Override
	public int getCount() {
		return fragments.size();// 返回页面数量
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// The titles array must be at least as long as the fragment list, or a page past its end
		// throws ArrayIndexOutOfBoundsException.
		return titles[position];// 返回页面的标题内容
	}
	

	Fragment currentFragment;

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		//得到当前的fragment对象
		currentFragment = (Fragment) object;
		super.setPrimaryItem(container, position, object);
	}
}
