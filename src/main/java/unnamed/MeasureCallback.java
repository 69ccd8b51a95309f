/*
 * Callback that combines a min and max and accepts typed values.
 */
package unnamed;

public interface MeasureCallback {
	int combine(int min, int max);

	boolean accepts(int sizeType, float value);
}
