/*
 * Choice-dialog button of the OAuth flow. It closes the choice dialog and opens a RegisterDialog
 * that carries the third-party data. The dialog is built on the owner's context and loginCallback,
 * so a registration reports through the same callback as a login.
 */
package com.pelvidor.view;

import android.content.DialogInterface;
import android.os.Bundle;

class OauthRegisterChoiceListener implements DialogInterface.OnClickListener{
    final OauthCallback parent;

    OauthRegisterChoiceListener(OauthCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // Carries the platform uid, login type and access key, stored under "token". That value is
        // null if the auth bundle had no access_key.
        Bundle preserve = new Bundle();
        preserve.putString("uid", parent.uid);
        preserve.putString("type", parent.parent.loginType);
        preserve.putString("token", parent.authBundle.getString("access_key"));
        // Kept in registerDialog so DialogDismissCallback can close it after a successful
        // registration.
        parent.parent.owner.registerDialog = new RegisterDialog(parent.parent.owner.context, parent.parent.owner.loginCallback, preserve);
        parent.parent.owner.registerDialog.show();
    }
}
