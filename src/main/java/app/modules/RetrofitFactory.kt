/*
 * Builds the main API's Retrofit and passes it to the vk.b0_2 constructor. Retrofit asks
 * call-adapter factories in the order they were added, so RxCallAdapters sees every service return
 * type first. It handles ni.l_2 and RxJava 2 Single itself. Every other type falls through to
 * RxJava3CallAdapterFactory.
 */
package app.modules

import com.google.gson.GsonBuilder
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.valretec.prodapp.ServerConfig
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit of the main API (ServerConfig.apiUrl) on the app's HTTP client and Gson.
 */
object RetrofitFactory {
    @JvmStatic
    fun create(networkModule: NetworkModule, okHttpClient: OkHttpClient, gsonBuilder: GsonBuilder): vk.b0_2 =
        vk.b0_2(
            Retrofit.Builder()
                .baseUrl(ServerConfig.apiUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                .addCallAdapterFactory(RxCallAdapters)
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
        )

    /**
     * The Rx types of the services that RxJava3CallAdapterFactory does not make: the app's Single
     * (ni.l_2, made from RxJava 3's Single) and RxJava 2's Single (the upload calls). A call that
     * is not 2xx fails with HttpException, as in Retrofit's own adapters.
     */
    private object RxCallAdapters : CallAdapter.Factory() {
        // Returning null for any other raw type tells Retrofit to try the next factory.
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            val rawType = getRawType(returnType)
            if (rawType != ni.l_2::class.java && rawType != io.reactivex.Single::class.java) return null
            // A raw return type fails the ParameterizedType cast; for example, ni.l_2<Foo> yields
            // Foo as the body type.
            val bodyType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (rawType == io.reactivex.Single::class.java) return Rx2SingleAdapter<Any>(bodyType)
            // A synthetic RxJava 3 Single<body> type, used to look up the RxJava 3 adapter for the
            // same body.
            val singleType = object : ParameterizedType {
                override fun getRawType(): Type = Single::class.java
                override fun getOwnerType(): Type? = null
                override fun getActualTypeArguments(): Array<Type> = arrayOf(bodyType)
            }
            // nextCallAdapter searches only the factories after this one, so the lookup cannot
            // recurse back into RxCallAdapters.
            @Suppress("UNCHECKED_CAST")
            val single = retrofit.nextCallAdapter(this, singleType, annotations) as CallAdapter<Any, Single<Any>>
            return object : CallAdapter<Any, ni.l_2<Any>> {
                override fun responseType(): Type = single.responseType()
                override fun adapt(call: Call<Any>): ni.l_2<Any> {
                    val source = single.adapt(call)
                    // Subscribing to the wrapper subscribes the delegate Single directly, so
                    // values and errors, including HttpException, pass through unchanged.
                    return object : ni.l_2<Any>() {
                        override fun subscribeActual(observer: SingleObserver<in Any>) = source.subscribe(observer)
                    }
                }
            }
        }
    }

    private class Rx2SingleAdapter<T : Any>(private val bodyType: Type) : CallAdapter<T, io.reactivex.Single<T>> {
        override fun responseType(): Type = bodyType

        /**
         * fromCallable defers the request until subscription and runs it synchronously on the
         * subscribing thread. Cloning gives each subscription a fresh Call, because a Call can
         * execute only once.
         */
        override fun adapt(call: Call<T>): io.reactivex.Single<T> = io.reactivex.Single.fromCallable {
            val response = call.clone().execute()
            if (!response.isSuccessful) throw HttpException(response)
            // A 2xx response without a body fails the Single with a NullPointerException from the
            // non-null assertion.
            response.body()!!
        }
    }
}
