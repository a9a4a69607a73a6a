package help.lixin.authorize.user.filter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import help.lixin.authorize.user.context.User;
import help.lixin.authorize.user.context.UserContext;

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

        filter.doFilter(null, null, (request, response) -> {
            User user = UserContext.getUser();
            assertEquals("bob", user.getUserName());
            assertEquals("customized", user.getNickName());
            assertNull(user.getUserId());
            assertNull(user.getTenantId());
            assertNull(user.getEmail());
        });

        assertNull(UserContext.getUser());
    }
}
