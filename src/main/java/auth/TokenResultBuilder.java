/*
 * Collects the fields of a TokenResult and builds one after checking the expiration.
 */
package auth;

import app.installation.model.TokenResult;

/**
 * Builder for TokenResult; TokenResult.newBuilder() starts it with an expiration of 0.
 */
public final class TokenResultBuilder {
    public String token;
    public Long tokenExpirationTimestamp;
    public int responseCode;

    public TokenResult build() {
        // Only the expiration is required; token may stay null and responseCode defaults to 0.
        if (tokenExpirationTimestamp == null) {
            throw new IllegalStateException("Missing required properties: tokenExpirationTimestamp");
        }
        return new TokenResult(responseCode, tokenExpirationTimestamp, token);
    }
}
