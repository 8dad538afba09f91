/*
 * Holds the app key, app secret and algorithm name that subclasses use to build OkHttp requests.
 * Each convenience builder forwards to the single abstract buildRequest, passing null for the
 * headers or body it does not take. Subclasses decide how the signer is applied.
 */
package com.cloud.apigateway.sdk.utils;

import java.util.Map;

import okhttp3.Request;

public abstract class AbstractOkHttpRequestBuilder {
	protected String appKey;

	protected String appSecret;

	protected String algorithm;

	/**
	 * When only the key and secret are given, algorithm defaults to "SDK-HMAC-SHA256". The other
	 * constructor stores its argument unchanged.
	 */
	public AbstractOkHttpRequestBuilder(String appKey, String appSecret) {
		this.algorithm = "SDK-HMAC-SHA256";
		this.appKey = appKey;
		this.appSecret = appSecret;
	}

	public AbstractOkHttpRequestBuilder(String appKey, String appSecret, String algorithm) {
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

	public Request buildSimpleRequest(String url, 密钥处理类.Signer signer)
			throws Exception {
		return buildRequest(url, null, null, signer);
	}

	/**
	 * The body is passed with null headers.
	 */
	public Request buildRequestWithBody(String url, String body, 密钥处理类.Signer signer)
			throws Exception {
		return buildRequest(url, null, body, signer);
	}

	public Request buildRequestWithHeaders(String url, Map<String, String> headers, 密钥处理类.Signer signer)
			throws Exception {
		return buildRequest(url, headers, null, signer);
	}

	public abstract Request buildRequest(String url, Map<String, String> headers, String body,
			密钥处理类.Signer signer) throws Exception;
}
