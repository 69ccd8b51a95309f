/*
 * Holder told apart by kind; executeStatements serves the storage case, opening a connection
 * through arg on every call. Statements run in array order, and failures of the caught kinds go
 * into the returned StatementResults. Any other exception leaves the method only after the
 * transaction has ended and the connection is closed.
 */
package unnamed;

import android.database.SQLException;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0: the socket factories of SocketSettings (sslContext, null for the default TLS factory).
 * Kind 21: runs storage statements on a connection that arg (a function giving a DatabaseWrapper)
 * opens for each run. Policy 1 runs every statement inside one transaction; a failing statement is
 * recorded and the rest still run. The connection is closed after the run.
 */
public final class SharedComponents {
    public final int kind;
    public final Object arg;
    public Object sslContext;

    public SharedComponents(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    public StatementResults executeStatements(int policy, StorageStatement[] statements) {
        ArrayList errors = new ArrayList();
        // arg must be a Function0 that yields a DatabaseWrapper, or the casts throw.
        DatabaseWrapper connection = (DatabaseWrapper) ((Function0) this.arg).invoke();
        try {
            boolean transaction = policy == 1;
            if (transaction) {
                // Any policy other than 1 runs each statement without an explicit transaction.
                connection.database.beginTransaction();
            }
            try {
                for (StorageStatement statement : statements) {
                    try {
                        statement.execute(connection);
                    } catch (SQLException | IllegalStateException e) {
                        // Only SQLException and IllegalStateException are collected; any other
                        // exception ends the run.
                        errors.add(e);
                    }
                }
                if (transaction) {
                    // Reached even when some statements failed with a caught error, so those
                    // failures do not undo the others; an escaping exception skips this.
                    connection.database.setTransactionSuccessful();
                }
            } finally {
                if (transaction) {
                    // In a finally so the transaction is ended on every path.
                    connection.database.endTransaction();
                }
            }
        } finally {
            // Closed in the outer finally, even when beginTransaction itself throws.
            connection.close();
        }
        return new StatementResults(errors);
    }
}
