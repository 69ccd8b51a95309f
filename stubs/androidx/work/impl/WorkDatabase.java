// Stand-in for androidx.work:work-runtime WorkDatabase (AAR only).
package androidx.work.impl;

import unnamed.WorkSpecStore;

/**
 * The work database; workSpecDao gives the store of work specs.
 */
public abstract class WorkDatabase {
    /**
     * The library's method returns WorkSpecDao.
     */
    public abstract WorkSpecStore workSpecDao();
}
