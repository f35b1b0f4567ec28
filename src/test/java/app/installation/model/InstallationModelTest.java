/*
 * Checks the value classes TokenResult and InstallationResponse. Equality and hash codes cover
 * every field, and toString prints an integer response code as a name. TokenResult is built both
 * through newBuilder and through its constructor. The constructor takes the response code, the
 * expiration timestamp and the token, in that order.
 */
package app.installation.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import auth.TokenResultBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InstallationModelTest {

    @Test
    public void builderMakesTokenResultWithValueSemantics() {
        TokenResultBuilder builder = TokenResult.newBuilder();
        builder.token = "tok";
        // The timestamp is left unset, and it appears as 0 in the built result.
        builder.responseCode = 3;
        TokenResult built = builder.build();

        TokenResult same = new TokenResult(3, 0L, "tok");
        assertEquals(same, built);
        assertEquals(same.hashCode(), built.hashCode());
        // Response code 3 prints as AUTH_ERROR.
        assertEquals("TokenResult{token=tok, tokenExpirationTimestamp=0, responseCode=AUTH_ERROR}", built.toString());
    }

    @Test
    public void responseCodeZeroEqualsOnlyZero() {
        // Code 0 differs from code 1 even when every other field is the same.
        assertNotEquals(new TokenResult(0, 5L, null), new TokenResult(1, 5L, null));
        // Code 0 prints as null, and a null token prints as the word null.
        assertEquals("TokenResult{token=null, tokenExpirationTimestamp=5, responseCode=null}",
                new TokenResult(0, 5L, null).toString());
    }

    @Test
    public void installationResponseComparesAllFields() {
        TokenResult token = new TokenResult(1, 99L, "t");
        InstallationResponse a = new InstallationResponse("u", "fid", "r", token, 2);
        InstallationResponse b = new InstallationResponse("u", "fid", "r", new TokenResult(1, 99L, "t"), 2);
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        // A changed timestamp inside the nested TokenResult breaks equality, so the nested token
        // is compared by value, not by reference.
        assertNotEquals(a, new InstallationResponse("u", "fid", "r", new TokenResult(1, 98L, "t"), 2));
        // Code 2 prints as BAD_CONFIG, and changing it to 1 breaks equality.
        assertNotEquals(a, new InstallationResponse("u", "fid", "r", token, 1));
        assertEquals("InstallationResponse{uri=u, fid=fid, refreshToken=r, authToken="
                + token + ", responseCode=BAD_CONFIG}", a.toString());
    }
}
