// Stands in for com.amazonaws.AmazonClientException of aws-android-sdk-core: the client could not
// reach the service or read its answer.
package com.amazonaws;

public class AmazonClientException extends RuntimeException {
    public AmazonClientException(String message, Throwable cause) {
        super(message, cause);
    }

    public AmazonClientException(String message) {
        super(message);
    }
}
