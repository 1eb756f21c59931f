// Stand-in backend for the app's server (not part of the app): an error answered as {"code":..,"msg":..}.
package server;

public class ApiError extends RuntimeException {

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }
}
