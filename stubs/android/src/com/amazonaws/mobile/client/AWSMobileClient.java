// Stands in for com.amazonaws.mobile.client.AWSMobileClient of aws-android-sdk-mobile-client:
// the phone-number sign-in with an SMS code against the stub server (auth/sign-in, auth/answer),
// which issues the code and the tokens. The tokens are kept in the app's shared preferences.
package com.amazonaws.mobile.client;

import android.content.Context;
import android.content.SharedPreferences;

import com.amazonaws.AmazonClientException;
import com.amazonaws.mobile.client.internal.InternalCallback;
import com.amazonaws.mobile.client.results.SignInResult;
import com.amazonaws.mobile.client.results.SignInState;
import com.amazonaws.mobile.client.results.Tokens;
import com.amazonaws.mobile.config.AWSConfiguration;
import com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException;

import io.valretec.prodapp.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AWSMobileClient {
    private static AWSMobileClient instance;

    private SharedPreferences preferences;
    private String session;
    private Tokens tokens;

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) {
            instance = new AWSMobileClient();
        }
        return instance;
    }

    /** Reads the kept tokens and reports whether a user is signed in. */
    public void initialize(Context context, AWSConfiguration configuration, Callback<UserStateDetails> callback) {
        // The configuration argument is ignored here, whereas AWSMobileClient sets up its Cognito
        // pools from it.
        preferences = context.getApplicationContext().getSharedPreferences("AWSMobileClient", Context.MODE_PRIVATE);
        String accessToken = preferences.getString("accessToken", null);
        tokens = accessToken == null ? null : new Tokens(accessToken,
                preferences.getString("idToken", null), preferences.getString("refreshToken", null));
        b(new InternalCallback(callback));
    }

    /** Reports the current user state to the callback. */
    public void b(InternalCallback callback) {
        callback.onResult(new UserStateDetails(isSignedIn() ? UserState.SIGNED_IN : UserState.SIGNED_OUT));
    }

    public boolean isSignedIn() {
        return tokens != null;
    }

    /** Starts the sign-in of the user (a phone number); the server sends the SMS code. */
    public SignInResult signIn(String username, String password, Map<String, String> validationData) {
        // Password and validationData are ignored and the state is always CUSTOM_CHALLENGE,
        // whereas AWSMobileClient passes them to the Cognito user pool and returns whichever
        // challenge or DONE the pool answers.
        JSONObject answer = post("auth/sign-in", put(new JSONObject(), "username", username));
        session = answer.optString("session");
        return new SignInResult(SignInState.CUSTOM_CHALLENGE);
    }

    /** Answers the sign-in with the SMS code; a wrong code leaves the sign-in waiting for the code. */
    public SignInResult confirmSignIn(String signInChallengeResponse) {
        JSONObject request = put(put(new JSONObject(), "session", session), "answer", signInChallengeResponse);
        JSONObject answer;
        try {
            answer = post("auth/answer", request);
        } catch (UserLambdaValidationException e) {
            if ("INVALID_CODE".equals(e.getErrorCode())) {
                return new SignInResult(SignInState.CUSTOM_CHALLENGE);
            }
            throw e;
        }
        tokens = new Tokens(answer.optString("accessToken"), answer.optString("idToken"),
                answer.optString("refreshToken"));
        if (preferences != null) {
            preferences.edit().putString("accessToken", tokens.a.a).putString("idToken", tokens.b.a)
                    .putString("refreshToken", tokens.c.a).apply();
        }
        return new SignInResult(SignInState.DONE);
    }

    public Tokens getTokens() throws Exception {
        // The kept tokens are returned as they are, with no refresh of expired ones as
        // AWSMobileClient does.
        if (tokens == null) {
            throw new Exception("No cached session.");
        }
        return tokens;
    }

    /** The tokens, as getTokens. */
    public Tokens j() throws Exception {
        return getTokens();
    }

    public void signOut() {
        tokens = null;
        session = null;
        if (preferences != null) {
            preferences.edit().clear().apply();
        }
    }

    private static JSONObject put(JSONObject json, String name, String value) {
        try {
            return json.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** Posts the JSON body; an error answer becomes UserLambdaValidationException with its code. */
    private static JSONObject post(String path, JSONObject body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ServerConfig.getApiUrl() + path).openConnection();
            try {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
                int code = connection.getResponseCode();
                InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
                JSONObject answer = new JSONObject(read(stream));
                if (code >= 400) {
                    UserLambdaValidationException e = new UserLambdaValidationException(answer.optString("messages"));
                    e.setErrorCode(answer.optString("errorCode"));
                    throw e;
                }
                return answer;
            } finally {
                connection.disconnect();
            }
        } catch (IOException | JSONException e) {
            throw new AmazonClientException("Unable to execute HTTP request: " + e.getMessage(), e);
        }
    }

    private static String read(InputStream stream) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        stream.transferTo(bytes);
        return bytes.toString(StandardCharsets.UTF_8);
    }
}
