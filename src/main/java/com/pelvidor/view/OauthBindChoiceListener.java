/*
 * Choice-dialog button of the OAuth flow. It closes the choice dialog and asks the owner, reached
 * through OauthCallback's parent, to show the bind dialog.
 */
package com.pelvidor.view;

import android.content.DialogInterface;

class OauthBindChoiceListener implements DialogInterface.OnClickListener {
    final OauthCallback parent;

    OauthBindChoiceListener(OauthCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The platform uid and login type go to the bind dialog together. Both are needed to link
        // the accounts.
        parent.parent.owner.showBindDialog(parent.uid, parent.parent.loginType);
    }
}
