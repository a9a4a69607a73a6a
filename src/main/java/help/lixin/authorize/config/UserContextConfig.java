/*
 * Registers a servlet filter on every URL that stores a per-request User built from the security
 * context, after running an optional IUserCustomizer on it.
 */
package help.lixin.authorize.config;

import help.lixin.authorize.user.customizer.IUserCustomizer;
import help.lixin.authorize.user.filter.UserContextFilter;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class UserContextConfig {

    @Bean
    @ConditionalOnMissingBean(name = "userContextFilterRegistration" )
    public FilterRegistrationBean userContextFilterRegistration(@Autowired(required = false)IUserCustomizer userCustomizer){
        UserContextFilter userContextFilter = new UserContextFilter();
        userContextFilter.setUserCustomizer(userCustomizer);
        FilterRegistrationBean registration = new FilterRegistrationBean();
        registration.setFilter(userContextFilter);
        registration.addUrlPatterns("/*");
        registration.setName("UserContextFilter");
        // Lowest precedence, so it runs after filters with smaller order values; it reads the
        // security context, so whatever fills that context must run earlier.
        registration.setOrder(Integer.MAX_VALUE);
        return registration;
    }
}
