/*
 * After the tag chooser closes, rebuilds the tag pager from the tags now checked in the database:
 * it collects their names, makes one TagListFragment per name carrying it as tag_name, installs a
 * new pager adapter over them and resets the tab strip to the first tab. The fragment list is
 * cleared and refilled rather than replaced, so the new adapter receives that same list.
 */
package com.pelvidor.fragment;

import android.os.Bundle;
import android.widget.PopupWindow;

import java.util.ArrayList;
import java.util.List;

import com.pelvidor.adapter.NewsPagerAdapter;
import com.pelvidor.bean.TagItem;
import com.pelvidor.database.DatabaseManager;

class TagPopupDismissListener implements PopupWindow.OnDismissListener {
    final TagAddClickListener owner;

    TagPopupDismissListener(TagAddClickListener tagAdd) {
        owner = tagAdd;
    }

    @Override
    public void onDismiss() {
        owner.owner.tags = DatabaseManager.getInstance(owner.owner.getActivity())
                .getCheckedTags();
        List<String> tempList = new ArrayList<String>();
        for (int i = 0; i < owner.owner.tags.size(); i++) {
            tempList.add(((TagItem) owner.owner.tags.get(i)).getName());
        }
        // The array is sized to the tag count, which equals tempList's size, so toArray fills this
        // array itself.
        String[] names = tempList
                .toArray(new String[owner.owner.tags.size()]);
        for (String s : names) {
            System.out.print(s);
        }
        owner.owner.tagNames = names;
        // initialize
        if (owner.owner.fragments.size() != 0) {

            owner.owner.fragments.clear();
        }

        // then generate the fragments and add them in to the viewpager

        for (int i = 0; i < owner.owner.tagNames.length; i++) {
            TagListFragment frag = new TagListFragment();

            // pass the tag name to the list fragment
            Bundle b = new Bundle();
            b.putString("tag_name", owner.owner.tagNames[i]);
            frag.setArguments(b);
            owner.owner.fragments.add(frag);

        }
        owner.owner.pagerAdapter = new NewsPagerAdapter(owner.owner.getChildFragmentManager(),
                owner.owner.fragments,
                owner.owner.tagNames);
        owner.owner.viewPager.setAdapter(owner.owner.pagerAdapter);
        // The strip's selected index is set to 0 before it redraws, so the first tab is marked
        // after the new adapter is set.
        owner.owner.tabStrip.currentPosition = 0;
        owner.owner.tabStrip.notifyDataSetChanged();
    }
}
