/*
 * Base fragment whose startActivity follows each launch with the base_slide_right_in and
 * base_slide_remain animations.
 */
package com.pelvidor.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.pelvidor.R;

public class BaseFragment extends Fragment
{

	
	@Override
	public void startActivity(Intent intent)
	{
		super.startActivity(intent);
		//override the animation here
		getActivity().overridePendingTransition(R.anim.base_slide_right_in, R.anim.base_slide_remain);
	};
	
	
}
