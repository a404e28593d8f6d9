package gameplay.casinomobile.data.remote;

import android.content.Context;

import gameplay.casinomobile.data.local.SharedPrefs;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Marks every member-site request as coming from the app and, once logged in, carries the
 * session token the login stored.
 */
public class HeaderInterceptor implements Interceptor {

    public static final String PREF_TOKEN = "PREF_TOKEN";

    private final Context context;

    public HeaderInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("X-Requested-With", "XMLHttpRequest")
                .header("isNative", "1");
        String token = SharedPrefs.getString(context, PREF_TOKEN);
        if (!token.isEmpty()) builder.header("Authorization", "Bearer " + token);
        return chain.proceed(builder.build());
    }
}
