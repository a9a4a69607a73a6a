/*
 * Checks that the customizer returns the same object it was given, not a copy, for an
 * authentication that is not the username/password kind, even when the claims include user_id.
 */
package help.lixin.authorize.token;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Collections;

import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.Authentication;

class AuthenticationCustomizerTest {

    @Test
    void returnsOtherAuthenticationsUnchanged() {
        Authentication authentication = new TestingAuthenticationToken("ry", "N/A");
        assertSame(authentication, new AuthenticationCustomizer().customizer(authentication, Collections.singletonMap("user_id", 1)));
    }
}
