package app.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the backend is and the key its requests carry. Both are settings: the system properties
 * ralbevia.apiBaseUrl and ralbevia.apiKey override the defaults.
 */
public class ApiConfig {

    public static String apiBaseUrl = System.getProperty("ralbevia.apiBaseUrl", "http://127.0.0.1:8080/");

    public static String apiKey = System.getProperty("ralbevia.apiKey", "YOUR_API_KEY");

    /**
     * The headers every request carries.
     */
    public static Map<String, String> getAccessToken() {
        Map<String, String> headers = new HashMap<>();
        headers.put("API-KEY", apiKey);
        return headers;
    }
}
