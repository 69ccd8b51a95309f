/*
 * A storage statement that queries template_references for rows matching templateId and passes the
 * open cursor to check.
 */
package unnamed;

import android.database.Cursor;

/**
 * Looks up references to the template id and hands the cursor to the check.
 */
public final class TemplateExistsStatement implements StorageStatement {
    public final String templateId;
    public final Callback check;

    public TemplateExistsStatement(String templateId, Callback check) {
        this.templateId = templateId;
        this.check = check;
    }

    @Override
    public void execute(DatabaseWrapper database) {
        Cursor cursor = database.database.rawQuery("SELECT template_id FROM template_references WHERE template_id = ?", new String[]{this.templateId});
        try {
            this.check.invoke(cursor);
        } finally {
            cursor.close();
        }
    }
}
