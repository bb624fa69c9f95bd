/*
 * Receives a ResultWrapper of ConfigState through separate success and failure methods.
 */
package unnamed;

public interface ResultCallback2 {
    void onSuccess(ResultWrapper<ConfigState> result);
    void onFailure(ResultWrapper<ConfigState> result);
}
