/*
 * Holds two fixed integer resource ids in one shared static array.
 */
package gpu.image.export;

public abstract class AttributeIds {
    public static final int[] resourceIds = {2130969179, 2130969180};
}
