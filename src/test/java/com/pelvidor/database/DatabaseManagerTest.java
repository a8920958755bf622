/*
 * Exercises DatabaseManager's column and tag tables on the database AppTestBase resets: which
 * columns getColumns returns, that seeding through ColumnManager and NewsManager does not
 * duplicate rows, and how the selected and checked flags change what is read back.
 */
package com.pelvidor.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelvidor.AppTestBase;
import com.pelvidor.api.ColumnManager;
import com.pelvidor.api.NewsManager;
import com.pelvidor.bean.Column;
import com.pelvidor.bean.TagItem;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DatabaseManagerTest extends AppTestBase {

    private DatabaseManager db;

    @Before
    public void openDatabase() {
        db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void getColumnsKeepsOnlyDefaultOrSelectedRows() {
        db.insertColumn(new Column("7", "hidden", true, false, false, 0));
        db.insertColumn(new Column("8", "picked", true, false, true, 0));
        db.insertColumn(new Column("9", "fixed", false, true, false, 0));
        // Only the rows named picked and fixed come back, picked first, and the second of them is
        // a default column.
        List columns = db.getColumns();
        assertEquals(2, columns.size());
        assertEquals("picked", ((Column) columns.get(0)).getName());
        assertTrue(((Column) columns.get(1)).is_default());
    }

    @Test
    public void seedingRunsOnlyOnAnEmptyTable() {
        ColumnManager columns = ColumnManager.getInstance(RuntimeEnvironment.getApplication());
        columns.initColumns();
        // The second call finds rows already there and adds nothing, so four are listed; after
        // selecting 96 the third call still adds nothing, and the count rises to 5 only through
        // that selection.
        columns.initColumns();
        assertEquals(4, db.getColumns().size());
        db.updateColumnSelected("96", 1);
        columns.initColumns();
        assertEquals(5, db.getColumns().size());
    }

    @Test
    public void updateColumnSelectedChangesEveryRowOfThatId() {
        db.insertColumn(new Column("7", "one", true, false, false, 0));
        db.insertColumn(new Column("7", "two", true, false, false, 0));
        // Both rows of id 7 change together, so both are listed and then both vanish again.
        db.updateColumnSelected("7", 1);
        assertEquals(2, db.getColumns().size());
        db.updateColumnSelected("7", 0);
        assertEquals(0, db.getColumns().size());
    }

    @Test
    public void checkedTagsFollowUpdateTagChecked() {
        NewsManager.getInstance(RuntimeEnvironment.getApplication()).populateTags();
        NewsManager.getInstance(RuntimeEnvironment.getApplication()).populateTags();
        // Two populate calls still leave 42 tags, five of them checked.
        assertEquals(42, db.getTags().size());
        assertEquals(5, db.getCheckedTags().size());
        // Unchecking tag 1 and checking tag 6 keeps the count at five and changes which tags head
        // and end the checked list.
        db.updateTagChecked(1, 0);
        db.updateTagChecked(6, 1);
        List checked = db.getCheckedTags();
        assertEquals(5, checked.size());
        assertEquals("楼市", ((TagItem) checked.get(0)).getName());
        assertEquals("理财产品", ((TagItem) checked.get(4)).getName());
        assertEquals(42, db.getTags().size());
    }
}
