/*
 * Share-result handler for SharePopupWindow. It turns the finished platform into a display name,
 * appends a success or failure suffix, shows that as a toast and closes the popup.
 */
package com.pelvidor.view;

import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners.SnsPostListener;

class ShareResultListener implements SnsPostListener {

	final SharePopupWindow shareDialog;

	ShareResultListener(SharePopupWindow shareDialog) {
		this.shareDialog = shareDialog;
	}

	@Override
	public void onStart() {

	}

	@Override
	public void onComplete(SHARE_MEDIA platform, int eCode,
			SocializeEntity entity) {
		String resultText = "";
		// The match is on the platform's string form. A platform not listed here leaves the name
		// empty, so only the suffix is shown.
		switch (platform.toString()) {

		case "email":
			resultText = "邮件";
			break;
		case "weixin_circle":
			resultText = "微信朋友圈";
			break;
		case "weixin":
			resultText = "微信";
			break;
		case "qzone":
			resultText = "QQ空间";
			break;
		case "qq":
			resultText = "QQ";
			break;
		case "sina":
			resultText = "微博";
			break;
		case "renren":
			resultText = "人人";
			break;
		case "douban":
			resultText = "豆瓣";
			break;
		}
		// Only an eCode of 200 selects the success suffix. For example, qq with 200 shows the QQ
		// name with the success text, while qq with any other code shows the failure text.
		resultText += (eCode == 200 ? "平台分享成功" : "平台分享失败");
		Toast.makeText(shareDialog.context, resultText,
				Toast.LENGTH_SHORT).show();
		shareDialog.dismiss();
	}

}
