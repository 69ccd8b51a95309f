/*
 * One upgrade step applied to the database through its wrapper.
 */
package unnamed;

/**
 * One schema migration, run on the database being upgraded.
 */
public interface Migration {
    void migrate(DatabaseWrapper database);
}
