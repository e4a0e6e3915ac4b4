// Stand-in for the app's real backend (see BackendServer): one endpoint of it.
package stubserver;

/**
 * Answers one request path. Runs while the server holds the data lock, after the sign was checked.
 */
public interface Endpoint {
    BackendReply handle(BackendRequest request) throws Exception;
}
