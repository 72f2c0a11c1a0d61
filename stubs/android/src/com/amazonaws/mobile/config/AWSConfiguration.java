// Stands in for com.amazonaws.mobile.config.AWSConfiguration of aws-android-sdk-core; the app
// sets the configuration JSON as the field a and the configuration name as the field b.
package com.amazonaws.mobile.config;

import org.json.JSONObject;

public class AWSConfiguration {
    public JSONObject a;
    public String b;
}
