package unnamed;

import java.io.File;

/**
 * The image source a decode task reads (ImageInput).
 */
public class wa2 extends ImageInput {
    public wa2(File file, BaseFunction metadata) {
        super(file, metadata);
    }
}
