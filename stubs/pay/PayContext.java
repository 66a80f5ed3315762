// Stand-in for the payment SDK's call context (the result parser the engine carries takes one): no payment runs in this build.
package pay;

public class PayContext {
}
