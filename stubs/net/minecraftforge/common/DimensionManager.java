// Stand-in for Forge's DimensionManager: the save folder of the world that the host opened.
package net.minecraftforge.common;

import java.io.File;

public class DimensionManager {
    /** The host's part: the world's save folder. */
    public static File saveRoot;

    public static File getCurrentSaveRootDirectory() { return saveRoot; }
}
