package pitb.gov.labore.ralbevia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.ApiConfig;
import app.network.callback.ResponseCallback;
import app.network.model.NameValue;
import app.network.model.ParamList;
import app.network.retrofit.ApiClient;
import app.network.retrofit.ApiResponse;
import app.network.retrofit.ResponseListener;
import app.network.retrofit.RetrofitCallback;
import app.network.retrofit.model.ApiDataResponse;

@RunWith(RobolectricTestRunner.class)
public class StorageTest extends TestSupport {

    /**
     * Sends a GET through LaboreRalbeviaApplication.storage and returns the result prefixed with
     * object: or string:, so the caller can tell which callback ran. withKey adds the API-KEY
     * header from ApiConfig.getAccessToken().
     */
    private static String get(String path, boolean withKey) throws Exception {
        ParamList headers = new ParamList();
        if (withKey) {
            headers.getItems().add(new NameValue("API-KEY", ApiConfig.getAccessToken().get("API-KEY")));
        }
        // A one-slot array, because the anonymous callback can only write through an effectively
        // final local.
        String[] result = new String[1];
        LaboreRalbeviaApplication.storage.request(new ResponseCallback() {
            @Override
            public void onObject(Object data) {
                result[0] = "object:" + ((JSONObject) data).toString();
            }

            @Override
            public void onString(String data) {
                result[0] = "string:" + data;
            }
        }, ApiConfig.apiBaseUrl + path, "GET", null, headers);
        waitFor(() -> result[0] != null);
        return result[0];
    }

    @Test
    public void storageRequestCallsBackWithJsonOrText() throws Exception {
        useServer();
        // The artist list is JSON, so it reaches onObject.
        String artists = get("artists", true);
        assertTrue(artists, artists.startsWith("object:{") && artists.contains("\"Ayesha Malik\""));
        // An image is not JSON, so it arrives through onString.
        assertTrue(get("images/site1.png", true).startsWith("string:"));
        // Without the key the server's refusal text, containing Missing API-KEY, also comes
        // through onString rather than any failure path.
        String refused = get("artists", false);
        assertTrue(refused, refused.startsWith("string:") && refused.contains("Missing API-KEY"));
        useNoServer();
        // A dead port also ends in onString, the same callback that text replies use.
        assertTrue(get("artists", true).startsWith("string:"));
    }

    /**
     * Posts a fixed email form with the given headers. Slot 0 receives a success and slot 1 an
     * error, and the call waits until either is set. 10001 is the request code the callback should
     * carry into the response.
     */
    private static ApiResponse[] sendEmail(Map<String, String> headers) {
        Map<String, String> form = new HashMap<>();
        form.put("email", "visitor@example.com");
        form.put("messagebody", "I like it");
        ApiResponse[] result = new ApiResponse[2];
        new ApiClient().getService().sendEmail(headers, form).enqueue(new RetrofitCallback<>(new ResponseListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                result[0] = response;
            }

            @Override
            public void onError(ApiResponse response) {
                result[1] = response;
            }
        }, 10001, RuntimeEnvironment.getApplication()));
        waitFor(() -> result[0] != null || result[1] != null);
        return result;
    }

    @Test
    public void retrofitCallbackRoutesReplyAndFailure() throws Exception {
        useServer();
        ApiResponse[] sent = sendEmail(ApiConfig.getAccessToken());
        // The request code given to RetrofitCallback comes back on the response, letting one
        // listener tell several calls apart.
        assertEquals(10001, sent[0].getCode());
        assertEquals("success", sent[0].getStatus());
        // A success response is an ApiDataResponse carrying non-empty data from the server's
        // reply.
        assertFalse(((ApiDataResponse) sent[0]).getData().isEmpty());

        // An empty header map sends no API-KEY, so the server's 401 goes to onError, with the
        // status code at the start of the message.
        ApiResponse refused = sendEmail(new HashMap<>())[1];
        assertEquals(10001, refused.getCode());
        assertTrue(refused.getMessage(), refused.getMessage().startsWith("401"));

        useNoServer();
        // A refused connection also reaches onError with the same request code and a non-null
        // message.
        ApiResponse failed = sendEmail(ApiConfig.getAccessToken())[1];
        assertEquals(10001, failed.getCode());
        assertNotNull(failed.getMessage());
    }
}
