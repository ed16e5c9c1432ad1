/*
 * Holds the decrypted response text that ApiClient passes to callback methods.
 */
package app.api.v3;

public class ApiResponse {

    public String body;

    public ApiResponse(int code, String body) {
        this.body = body;
    }
}
