/*
 * Inherits all behavior from WXCallbackActivity and adds no members.
 */
package com.pelvidor.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {


}
