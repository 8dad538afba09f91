/*
 * Holds the app key, app secret and algorithm name that subclasses use to build Apache HttpClient
 * requests, with getters and setters for the key and secret. Each of the three convenience
 * builders forwards to the five-argument abstract buildRequest and fills the parts it does not
 * take with null or a zero length. Subclasses supply both buildRequest overloads, and each
 * receives the signer from its caller.
 */
package com.cloud.apigateway.sdk.utils;

import java.io.InputStream;
import java.util.Map;

import org.apache.http.client.methods.HttpRequestBase;

public abstract class AbstractHttpClientRequestBuilder {
	protected String appKey;

	protected String appSecret;

	protected String algorithm;

	/**
	 * This constructor defaults algorithm to "SDK-HMAC-SHA256", while the three-argument one
	 * stores whatever it is given, including null.
	 */
	public AbstractHttpClientRequestBuilder(String appKey, String appSecret) {
		this.algorithm = "SDK-HMAC-SHA256";
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public AbstractHttpClientRequestBuilder(String appKey, String appSecret, String algorithm) {
		this.appKey = appKey;
		this.appSecret = appSecret;
		this.algorithm = algorithm;
	}

	public String getAppKey() {
		return this.appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public String getAppSecret() {
		return this.appSecret;
	}

	public void setAppSecret(String appSecret) {
		this.appSecret = appSecret;
	}

	/**
	 * The 0L length together with a null stream marks the request as having no body.
	 */
	public HttpRequestBase buildSimpleRequest(String url, 密钥处理类.Signer signer)
			throws Exception {
		return buildRequest(url, null, null, 0L, signer);
	}

	/**
	 * The stream is forwarded unread, and contentLength is passed through unchecked.
	 */
	public HttpRequestBase buildRequestWithStream(String url, InputStream stream, Long contentLength,
			 密钥处理类.Signer Signer)
			throws Exception {
		return buildRequest(url, null, stream, contentLength, Signer);
	}

	/**
	 * These headers go with no body, so this passes a null stream and a zero length.
	 */
	public HttpRequestBase buildRequestWithHeaders(String url, Map<String, String> headers,
			 密钥处理类.Signer Signer)
			throws Exception {
		return buildRequest(url, headers, null, 0L, Signer);
	}

	public abstract HttpRequestBase buildRequest(String url, Map<String, String> headers,
			String body, 密钥处理类.Signer Signer)
			throws Exception;

	public abstract HttpRequestBase buildRequest(String url, Map<String, String> headers,
			InputStream stream, Long contentLength, 密钥处理类.Signer Signer)
			throws Exception;
}
