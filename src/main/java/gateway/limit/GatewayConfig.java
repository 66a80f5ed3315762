/*
 * Plain settings read by LocalGateway.update to switch the gateway, domain replacement and
 * limiting.
 */
package gateway.limit;

public final class GatewayConfig
{
    public boolean enabled;
    public String domains;
    public boolean domainReplaceEnabled;
    public boolean limitEnabled;
}
