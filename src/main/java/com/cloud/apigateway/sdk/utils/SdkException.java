/*
 * A runtime exception that carries an optional error code and its own copy of the message.
 */
package com.cloud.apigateway.sdk.utils;

public class SdkException extends RuntimeException {

  public String getCode() {
    return this.code;
  }

  public String getErrorMessage() {
    return this.message;
  }
  
  private static final long serialVersionUID = 4L;

  private String code;

  private String  message;

  /**
   * The no-argument and code-plus-message constructors give super no message, so getMessage()
   * returns null for them.
   */
  public SdkException() {}

  public SdkException(String message) {
    super(message);
    this.message = message;
  }

  public SdkException(String code, String message) {
    this.code = code;
    this.message = message;
  }
}
