package unnamed;

/**
 * A template that writes itself back out as the JSON it was read from.
 */
public interface JsonConvertible extends JsonSerializable {
}
