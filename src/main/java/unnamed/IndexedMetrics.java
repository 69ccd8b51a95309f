/*
 * Reports three integers for an implementer: a minimum, a maximum and a step.
 */
package unnamed;

public interface IndexedMetrics {
    int getMinimum();

    int getMaximum();

    int getStep();
}
