/*
 * Immutable value for an auth token result: the token string, its expiry timestamp and a response
 * code. newBuilder hands out a TokenResultBuilder with the expiry preset to 0. equals, hashCode
 * and toString follow the same scheme as InstallationResponse, with one more named code.
 */
package app.installation.model;

import auth.TokenResultBuilder;
import enums.EnumOrdinals;

public final class TokenResult {
    public final String token;
    public final long tokenExpirationTimestamp;
    public final int responseCode;

    /**
     * Arguments come in the order code, expiry, token, which differs from the field order, so
     * callers must pass them in that order.
     */
    public TokenResult(int responseCode, long tokenExpirationTimestamp, String token) {
        this.token = token;
        this.tokenExpirationTimestamp = tokenExpirationTimestamp;
        this.responseCode = responseCode;
    }

    public static TokenResultBuilder newBuilder() {
        TokenResultBuilder builder = new TokenResultBuilder();
        // Starting at 0 gives the builder a defined expiry even if the caller never sets one.
        builder.tokenExpirationTimestamp = 0L;
        return builder;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof TokenResult) {
            TokenResult tokenResult = (TokenResult) obj;
            String token = this.token;
            if (token == null ? tokenResult.token == null : token.equals(tokenResult.token)) {
                // The expiry is compared exactly, as a long.
                if (this.tokenExpirationTimestamp == tokenResult.tokenExpirationTimestamp) {
                    int responseCode = this.responseCode;
                    int otherResponseCode = tokenResult.responseCode;
                    if (responseCode == 0 ? otherResponseCode == 0 : EnumOrdinals.areEqual(responseCode, otherResponseCode)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String token = this.token;
        int hashCode = ((token == null ? 0 : token.hashCode()) ^ 1000003) * 1000003;
        long expiration = this.tokenExpirationTimestamp;
        // The long expiry is folded into an int by XORing its high and low halves, e.g.
        // 0x100000002 gives 2 ^ 1 = 3.
        int combined = (((int) (expiration ^ (expiration >>> 32))) ^ hashCode) * 1000003;
        int responseCode = this.responseCode;
        return (responseCode != 0 ? EnumOrdinals.hash(responseCode) : 0) ^ combined;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("TokenResult{token=");
        builder.append(this.token);
        builder.append(", tokenExpirationTimestamp=");
        builder.append(this.tokenExpirationTimestamp);
        builder.append(", responseCode=");
        int responseCode = this.responseCode;
        // 1 prints OK, 2 BAD_CONFIG and 3 AUTH_ERROR; anything else, 0 included, prints null.
        builder.append(responseCode != 1 ? responseCode != 2 ? responseCode != 3 ? "null" : "AUTH_ERROR" : "BAD_CONFIG" : "OK");
        builder.append("}");
        return builder.toString();
    }
}
