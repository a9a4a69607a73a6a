/*
 * Runs a resource server that decodes HMAC-signed JWT bearer tokens and passes each decoded claim
 * map to the injected IAuthenticationCustomizer. It exposes /user, which returns the User held in
 * UserContext, and /permissions, which turns the caller's authority names into permission strings.
 * A token is read through a chain: JwtTokenStore, then JwtAccessTokenConverter, then the
 * customised DefaultAccessTokenConverter, then the anonymous user converter, and finally the
 * customizer.
 */
package help.lixin.authorize.example;

import help.lixin.authorize.user.context.User;
import help.lixin.authorize.user.context.UserContext;
import help.lixin.security.service.IPermissionListService;
import help.lixin.security.token.customizer.IAuthenticationCustomizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.security.core.Authentication;
import org.springframework.security.core.authority.AuthorityUtils;
import org.springframework.security.oauth2.config.annotation.web.configuration.EnableResourceServer;
import org.springframework.security.oauth2.provider.token.DefaultAccessTokenConverter;
import org.springframework.security.oauth2.provider.token.DefaultUserAuthenticationConverter;
import org.springframework.security.oauth2.provider.token.TokenStore;
import org.springframework.security.oauth2.provider.token.store.JwtAccessTokenConverter;
import org.springframework.security.oauth2.provider.token.store.JwtTokenStore;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Example application: a resource server doing the part of the help.lixin.security framework
 * that this module plugs into. The module comes in through its auto-configuration only.
 */
@SpringBootApplication
@EnableResourceServer
@RestController
public class ExampleApplication {

    /**
     * This is a required injection, so the context fails to start unless some configuration
     * registers an IPermissionListService bean.
     */
    @Autowired
    private IPermissionListService permissionListService;

    public static void main(String[] args) {
        SpringApplication.run(ExampleApplication.class, args);
    }

    /**
     * The signing key string becomes a symmetric HMAC key, and the test signs its tokens with the
     * same property value.
     */
    @Bean
    public JwtAccessTokenConverter accessTokenConverter(@Value("${example.jwt.signing-key}") String signingKey,
                                                        IAuthenticationCustomizer authenticationCustomizer) {
        DefaultAccessTokenConverter accessTokenConverter = new DefaultAccessTokenConverter();
        // The parent converter returns null when the claims lack user_name, so the customizer then
        // receives null for a client-only token.
        accessTokenConverter.setUserTokenConverter(new DefaultUserAuthenticationConverter() {
            @Override
            public Authentication extractAuthentication(Map<String, ?> map) {
                return authenticationCustomizer.customizer(super.extractAuthentication(map), map);
            }
        });
        JwtAccessTokenConverter converter = new JwtAccessTokenConverter();
        // Swapping in the customised converter makes every decoded token's claims go through the
        // customizer before the authentication is built.
        converter.setAccessTokenConverter(accessTokenConverter);
        converter.setSigningKey(signingKey);
        return converter;
    }

    @Bean
    public TokenStore tokenStore(JwtAccessTokenConverter accessTokenConverter) {
        // A JWT store keeps no tokens; it reads each incoming token back by decoding it with the
        // converter bean above.
        return new JwtTokenStore(accessTokenConverter);
    }

    @GetMapping("/user")
    public User user() {
        return UserContext.getUser();
    }

    @GetMapping("/permissions")
    public List<String> permissions(Authentication authentication) {
        // Converting to a set drops duplicate authority names and any order before the list is
        // built. For example, the authorities ['admin'] become the roles ['admin'], for which the
        // test expects two permission strings.
        return permissionListService.loadPermissionListByRoles(new ArrayList<>(AuthorityUtils.authorityListToSet(authentication.getAuthorities())));
    }
}
