package unnamed;

/** A request that failed on the way or on the server. */
public class RequestError extends RequestFailure {
}
