// Stand-in backend for the app's server (not part of the app): one endpoint.
package server;

/** Answers one request; the result is sent as a Gson JSON body (a File is sent as raw bytes). */
public interface Handler {
    Object handle(Req r) throws Exception;
}
