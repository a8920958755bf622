/*
 * Opens the tag chooser popup when tapped, dropped down from the tab layout, and hooks its
 * dismissal to TagPopupDismissListener, which rebuilds the tag pages.
 */
package com.pelvidor.fragment;

import android.view.View;

import com.pelvidor.R;
import com.pelvidor.api2.DensityUtil;
import com.pelvidor.view.TagChooserPopup;

class TagAddClickListener implements View.OnClickListener {
    final TagFragment owner;

    TagAddClickListener(TagFragment tagFrag) {
        owner = tagFrag;
    }

    @Override
    public void onClick(View v) {
        TagChooserPopup tagChooser = new TagChooserPopup(owner.getActivity());
        tagChooser.setOnDismissListener(new TagPopupDismissListener(this));
        // A negative y offset moves the drop-down up from the anchor's bottom edge by the pixel
        // value that dp2px returns for -50.
        tagChooser.showAsDropDown(owner.getActivity().findViewById(R.id.layout_tab), 0,
                DensityUtil.dp2px(owner.getActivity(), -50.0F));
    }
}
