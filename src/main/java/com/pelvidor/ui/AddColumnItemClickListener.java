/*
 * Toggles a column's selected flag when its list row is tapped. The change goes to the activity's
 * allColumns list and is stored in the database as 1 or 0, then the list is redrawn.
 */
package com.pelvidor.ui;

import android.view.View;
import android.widget.AdapterView;

import com.pelvidor.bean.Column;
import com.pelvidor.database.DatabaseManager;

class AddColumnItemClickListener implements AdapterView.OnItemClickListener {
    final AddColumnActivity activity;

    AddColumnItemClickListener(AddColumnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, int position, long id) {
        Column item = (Column) activity.columnAdapter.getItem(position);
        // Toggle the column's selection and persist it
        if (item.is_selected()) {
            item.setIs_selected(false);
            activity.allColumns.remove(item);
            DatabaseManager.getInstance(activity.activity).updateColumnSelected(item.getId(), 0);
        } else {
            item.setIs_selected(true);
            activity.allColumns.add(item);
            DatabaseManager.getInstance(activity.activity).updateColumnSelected(item.getId(), 1);
        }
        // Redraws the rows so each shows its new selected state; allColumns and the database
        // already hold the change by this point.
        activity.columnAdapter.notifyDataSetChanged();
    }
}
