/*
 * Checks that UserContextFilter builds a User from a plain authentication, fills in only the name,
 * and applies the registered user customizer. The User is captured from UserContext while the
 * chain runs.
 */
package help.lixin.authorize.user.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import help.lixin.authorize.user.context.User;
import help.lixin.authorize.user.context.UserContext;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.security.authentication.TestingAuthenticationToken;
import org.springframework.security.core.context.SecurityContextHolder;

class UserContextFilterTest {

    @AfterEach
    void clear() {
        SecurityContextHolder.clearContext();
    }

    @Test
    void plainAuthenticationFillsUserNameOnlyAndIsClearedAfterTheChain() throws Exception {
        SecurityContextHolder.getContext().setAuthentication(new TestingAuthenticationToken("bob", "N/A"));
        UserContextFilter filter = new UserContextFilter();
        filter.setUserCustomizer(user -> user.setNickName("customized"));

        AtomicReference<User> seen = new AtomicReference<>();
        // The request and response are null because only the chain callback uses them, and it
        // ignores both.
        filter.doFilter(null, null, (request, response) -> seen.set(UserContext.getUser()));

        User user = seen.get();
        assertEquals("bob", user.getUserName());
        assertEquals("customized", user.getNickName());
        assertNull(user.getUserId());
        assertNull(user.getTenantId());
        assertNull(user.getEmail());

        // Once doFilter returns, UserContext holds no user, so a pooled thread does not carry this
        // request's user into the next one.
        assertNull(UserContext.getUser());
    }
}
