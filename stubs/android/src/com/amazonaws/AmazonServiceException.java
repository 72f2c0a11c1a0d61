// Stands in for com.amazonaws.AmazonServiceException of aws-android-sdk-core: the service answered
// with an error, whose code it keeps.
package com.amazonaws;

public class AmazonServiceException extends AmazonClientException {
    private String errorCode;

    public AmazonServiceException(String message) {
        super(message);
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
