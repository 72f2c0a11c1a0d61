// Stands in for com.amazonaws.services.cognitoidentityprovider.model.UserLambdaValidationException
// of aws-android-sdk-cognitoidentityprovider: the sign-in was refused for this user.
package com.amazonaws.services.cognitoidentityprovider.model;

import com.amazonaws.AmazonServiceException;

public class UserLambdaValidationException extends AmazonServiceException {
    public UserLambdaValidationException(String message) {
        super(message);
    }
}
