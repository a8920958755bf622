/*
 * Shows the user's columns in a list for editing. onCreate inflates the layout and finds the
 * views. It then loads two lists of columns from ColumnManager, drops the last entry of each, and
 * hands the selected list to AddColumnAdapter. The back and finish controls both close the screen,
 * and row taps go to AddColumnItemClickListener.
 */
package com.pelvidor.ui;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvidor.R;
import com.pelvidor.adapter.AddColumnAdapter;
import com.pelvidor.api.ColumnManager;

import java.util.ArrayList;
import java.util.List;

public class AddColumnActivity extends BaseActivity
{
    private ImageButton backButton;
    private ListView columnListView;
    AddColumnAdapter columnAdapter;
    private TextView finishButton;
    private List selectedColumns = new ArrayList();
    List allColumns = new ArrayList();

    private void initViews()
    {
        this.backButton = ((ImageButton)findViewById(R.id.back));
        this.columnListView = ((ListView)findViewById(R.id.lv_column));
        this.finishButton = ((TextView)findViewById(R.id.tv_finish));
    }

    private void setupContent()
    {
        // The back button and the finish text both close through the same listener.
        this.backButton.setOnClickListener(new AddColumnCloseClickListener(this));
        this.finishButton.setOnClickListener(new AddColumnCloseClickListener(this));
        this.selectedColumns = ColumnManager.getInstance(this).getColumns();
        this.allColumns = ColumnManager.getInstance(this).getColumns();
        // Drops whichever entry is last at this point, for each of the two lists in turn; a list
        // with no entries gives index -1 here, and List.remove throws IndexOutOfBoundsException.
        this.allColumns.remove(-1 + this.allColumns.size());
        this.selectedColumns.remove(-1 + this.selectedColumns.size());
        this.columnAdapter = new AddColumnAdapter(this, this.selectedColumns);
        this.columnListView.setAdapter(this.columnAdapter);
        this.columnListView.setOnItemClickListener(new AddColumnItemClickListener(this));
    }

    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_column);
        initViews();
        // Runs after initViews because it sets listeners and the adapter on the views found there.
        setupContent();
    }
}
