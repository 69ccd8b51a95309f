/*
 * Reads a profile from a file stream and writes one through a ProfileOutputStream.
 */
package unnamed;

import java.io.FileInputStream;

/**
 * Reads and writes a stored profile file.
 */
public interface ProfileSerializer {
    Object readProfile(FileInputStream input);

    void writeProfile(Object value, ProfileOutputStream output);
}
