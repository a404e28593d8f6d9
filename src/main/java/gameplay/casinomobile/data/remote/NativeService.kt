/*
 * Declares the Retrofit HTTP endpoints the app calls and builds a client for them. Methods taking
 * @Url go to a full address and header map that the caller supplies. The others use fixed relative
 * paths resolved against the base URL set in MakeNativeService.create. Each method returns an
 * unexecuted Call, and the caller must run it. Every request from a service built by create passes
 * through the logging interceptor and then a HeaderInterceptor made from the Context.
 */
package gameplay.casinomobile.data.remote

import android.content.Context

import gameplay.casinomobile.data.model.AnnouncementResponse
import gameplay.casinomobile.data.model.BannerResponse
import gameplay.casinomobile.data.model.LoginV2Response
import gameplay.casinomobile.data.model.LotteryResponse
import gameplay.casinomobile.data.model.MSGameResponse
import gameplay.casinomobile.data.model.NativeResponse
import gameplay.casinomobile.data.model.P2PResponse
import gameplay.casinomobile.data.model.SlotsConfigResponse
import gameplay.casinomobile.data.model.SportsResponse
import gameplay.casinomobile.data.model.SuperbullResponse
import gameplay.casinomobile.data.model.TranslationResponse
import gameplay.casinomobile.data.model.UnreadResponse
import gameplay.casinomobile.domains.User
import gameplay.casinomobile.utils.Configuration

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface NativeService {

    /**
     * The body comes back as a raw ResponseBody, so the caller parses the configuration itself.
     */
    @GET
    fun getConfig(@Url url: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>

    /**
     * Call<Void> drops the body, so only the response status and headers reach the caller.
     */
    @GET
    fun checkUrl(@Url url: String, @HeaderMap headers: Map<String, String>): Call<Void>

    @GET
    fun retrieveIP(@Url url: String, @HeaderMap headers: Map<String, String>): Call<ResponseBody>

    /**
     * The form body is sent unchanged and the reply is parsed into LoginV2Response.
     * loginForOperator returns the raw body instead.
     */
    @POST
    fun login(@Url url: String, @HeaderMap headers: Map<String, String>, @Body loginForm: RequestBody): Call<LoginV2Response>

    @POST
    fun loginForOperator(@Url url: String, @HeaderMap headers: Map<String, String>, @Body loginForm: RequestBody): Call<ResponseBody>

    /**
     * from, username and reason travel as URL-encoded query parameters on a GET, not in a body.
     */
    @GET
    fun logError(
        @Url url: String,
        @HeaderMap headers: Map<String,
                String>, @Query("from") from: String,
        @Query("username") username: String, @Query("reason") reason: String
    ): Call<ResponseBody>

    @GET("_secure/ajax/products/native/other/v2/sports")
    fun loadSports(): Call<SportsResponse>

    @GET("_secure/ajax/products/native/other/Superbull")
    fun loadSuperbull(): Call<SuperbullResponse>

    @GET("_secure/ajax/products/native/other/p2p")
    fun loadP2P(): Call<P2PResponse>

    @GET("_secure/ajax/products/native/other/lottery")
    fun loadLottery(): Call<LotteryResponse>

    @GET("_secure/ajax/products/native/other/games")
    fun loadMsGames(): Call<MSGameResponse>

    @GET("native_config.json")
    fun loadNativeConfiguration(): Call<NativeResponse>

    @GET("_secure/ajax/user/announcement")
    fun loadAnnoucements(): Call<AnnouncementResponse>

    /**
     * LANG fills the path segment. The "_" default is evaluated anew on each call, so every
     * request gets a distinct URL, such as "_=12345", and a cached reply for an earlier URL is not
     * reused.
     */
    @GET("_secure/ajax/api/apivx/translations/{LANG}/contents.json")
    fun loadTranslations(@Path("LANG") langId: String, @Query("_") time: String = System.currentTimeMillis().toString()): Call<TranslationResponse>

    @GET("_secure/ajax/banners/native/other")
    fun loadBanners(): Call<BannerResponse>

    @GET("_secure/ajax/user/pmessages/unread")
    fun loadUnreadCount(): Call<UnreadResponse>

    @GET("_secure/ajax/user/account")
    fun getUserInfo(): Call<UserWrapper>

    @GET("slots_config.json")
    fun loadSlotConfiguration(): Call<SlotsConfigResponse>

    object MakeNativeService {
        fun create(
            context: Context, user: User? = null): NativeService {
            // With Level.NONE this interceptor is installed but logs nothing.
            val loggingInterceptor = HttpLoggingInterceptor().apply {
                setLevel(HttpLoggingInterceptor.Level.NONE)
            }

            val authenticationInterceptor = HeaderInterceptor(context)
            // Interceptors run in the order added, so logging sees each request before the header
            // interceptor changes it.
            val httpClient = OkHttpClient.Builder().apply {
                addInterceptor(loggingInterceptor)
                addInterceptor(authenticationInterceptor)
            }

            // The trailing "/" matters because Retrofit rejects a base URL without one. It also
            // makes paths such as "native_config.json" append after the domain.
            val retrofit = Retrofit.Builder()
                .baseUrl("${Configuration.MEMBERSITE_DOMAIN}/")
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()

            // Each call to create builds a new OkHttpClient and Retrofit, so callers that keep the
            // result avoid rebuilding them.
            return retrofit.create(NativeService::class.java)
        }
    }

    companion object {
        /**
         * Holds the interface's simple name, "NativeService".
         */
        val TAG: String = NativeService::class.java.simpleName
    }
}
