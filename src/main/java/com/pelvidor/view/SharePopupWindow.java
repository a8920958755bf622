/*
 * NewsContent.showSharePopup builds this popup. The constructor stores the share text in the
 * social service and points every button at onClick. A platform button posts the share with a
 * ShareResultListener; cancel dismisses directly.
 */
package com.pelvidor.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.pelvidor.R;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

/**
 * The share choices for one article. A choice shares its title and url on that platform, and
 * ShareResultListener reports the result and closes the popup.
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener {

	/**
	 * Parallel arrays: the button at index i shares to the platform at the same index, so both
	 * must keep the same order and length.
	 */
	private static final int[] BUTTONS = { R.id.btn_weixin, R.id.btn_weixin_circle, R.id.btn_qq, R.id.btn_qzone, R.id.btn_sina };
	private static final SHARE_MEDIA[] PLATFORMS = { SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.SINA };

	Context context;
	private UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.share");

	public SharePopupWindow(Context context, String title, String url) {
		super(context);
		this.context = context;
		// The title and url are joined by one space and set once, for whichever platform is then
		// chosen.
		socialService.setShareContent(title + " " + url);
		View contentView = LayoutInflater.from(context).inflate(R.layout.popup_share, null);
		for (int id : BUTTONS) {
			contentView.findViewById(id).setOnClickListener(this);
		}
		contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
		setContentView(contentView);
		setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// A background lets a touch outside or the back key close the popup.
		setBackgroundDrawable(new BitmapDrawable());
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < BUTTONS.length; i++) {
			if (v.getId() == BUTTONS[i]) {
				socialService.postShare(context, PLATFORMS[i], new ShareResultListener(this));
				// Returns without dismissing, so the popup stays open while the share runs.
				return;
			}
		}
		// Reached by btn_cancel, which is not in BUTTONS.
		dismiss();
	}
}
