package unnamed;

/** A request the server refused as bad (4xx other than 401 and 403). */
public class ClientError extends RequestFailure {
}
