package materialtest.example.shahzaib.footballapp;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

/**
 * The Application: holds the one Volley queue every screen and the service send their requests to.
 * When the system property "apifootball.url" is set, the football API's address
 * https://apifootball.com is replaced by it in every request URL.
 */
public class AppController extends Application {

    public static final String API_URL_PROPERTY = "apifootball.url";
    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(getApplicationContext(), new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    String apiUrl = System.getProperty(API_URL_PROPERTY);
                    return apiUrl == null ? originalUrl : originalUrl.replace("https://apifootball.com", apiUrl);
                }
            }));
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(tag);
        getRequestQueue().add(req);
    }
}
