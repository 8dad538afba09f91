// Stand-in for the API-gateway SDK's request signer type; the com.cloud.apigateway request builders
// only pass it on.
package 密钥处理类;

public class Signer {
}
