/*
 * Registers AuthenticationCustomizer as the IAuthenticationCustomizer bean, which copies extra
 * user fields from a map onto username/password tokens.
 */
package help.lixin.authorize.config;

import help.lixin.authorize.token.AuthenticationCustomizer;
import help.lixin.security.token.customizer.IAuthenticationCustomizer;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AuthorizeCustomizerConfig {

    @Bean
    public IAuthenticationCustomizer authenticationCustomizer(){
        return new AuthenticationCustomizer();
    }
}
