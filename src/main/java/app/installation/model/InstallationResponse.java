/*
 * Immutable value holding the parts of an installation reply: a uri, an fid, a refresh token, an
 * auth TokenResult and a response code. equals and hashCode compare and hash every field and allow
 * any string or the token to be null. toString prints every field and shows the code by name.
 */
package app.installation.model;

import enums.EnumOrdinals;

public final class InstallationResponse {
    public final String uri;
    public final String fid;
    public final String refreshToken;
    public final TokenResult authToken;
    /**
     * 0 stands for no code: equals and hashCode handle it separately and never pass it to
     * EnumOrdinals.
     */
    public final int responseCode;

    public InstallationResponse(String uri, String fid, String refreshToken, TokenResult tokenResult, int responseCode) {
        this.uri = uri;
        this.fid = fid;
        this.refreshToken = refreshToken;
        this.authToken = tokenResult;
        this.responseCode = responseCode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationResponse) {
            InstallationResponse installationResponse = (InstallationResponse) obj;
            String uri = this.uri;
            // Fields are compared in order, and the first mismatch falls through to false; two
            // null values count as equal.
            if (uri == null ? installationResponse.uri == null : uri.equals(installationResponse.uri)) {
                String fid = this.fid;
                if (fid == null ? installationResponse.fid == null : fid.equals(installationResponse.fid)) {
                    String refreshToken = this.refreshToken;
                    if (refreshToken == null ? installationResponse.refreshToken == null : refreshToken.equals(installationResponse.refreshToken)) {
                        TokenResult tokenResult = this.authToken;
                        if (tokenResult == null ? installationResponse.authToken == null : tokenResult.equals(installationResponse.authToken)) {
                            int responseCode = this.responseCode;
                            int otherResponseCode = installationResponse.responseCode;
                            // A zero code matches only another zero; nonzero codes are compared by
                            // EnumOrdinals.areEqual.
                            if (responseCode == 0 ? otherResponseCode == 0 : EnumOrdinals.areEqual(responseCode, otherResponseCode)) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String uri = this.uri;
        String fid = this.fid;
        // Each step XORs in the next field's hash, using 0 for null, and multiplies by 1000003,
        // letting int overflow wrap; objects that are equal therefore get equal hashes.
        int hashCode = ((((uri == null ? 0 : uri.hashCode()) ^ 1000003) * 1000003) ^ (fid == null ? 0 : fid.hashCode())) * 1000003;
        String refreshToken = this.refreshToken;
        int refreshTokenHash = (hashCode ^ (refreshToken == null ? 0 : refreshToken.hashCode())) * 1000003;
        TokenResult tokenResult = this.authToken;
        int authTokenHash = (refreshTokenHash ^ (tokenResult == null ? 0 : tokenResult.hashCode())) * 1000003;
        int responseCode = this.responseCode;
        // The code's hash is XORed in last with no further multiply, and a zero code adds nothing.
        return (responseCode != 0 ? EnumOrdinals.hash(responseCode) : 0) ^ authTokenHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder builder = new StringBuilder("InstallationResponse{uri=");
        builder.append(this.uri);
        builder.append(", fid=");
        builder.append(this.fid);
        builder.append(", refreshToken=");
        builder.append(this.refreshToken);
        builder.append(", authToken=");
        builder.append(this.authToken);
        builder.append(", responseCode=");
        int responseCode = this.responseCode;
        // 1 prints OK, 2 prints BAD_CONFIG, and any other value, 0 included, prints null.
        builder.append(responseCode != 1 ? responseCode != 2 ? "null" : "BAD_CONFIG" : "OK");
        builder.append("}");
        return builder.toString();
    }
}
