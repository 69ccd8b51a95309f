package unnamed;

/**
 * The histogram filter settings of the layout engine. Only its class is read here: FunctionReference
 * names its constructor, which takes four HistogramFilter values.
 */
public final class HistogramFilterConfig {
}
