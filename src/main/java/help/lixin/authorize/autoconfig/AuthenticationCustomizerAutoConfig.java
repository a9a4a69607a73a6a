/*
 * Groups the permission-list, authentication-customizer and user-context configurations into one
 * auto-configuration. It is ordered before AuthorizeAutoConfiguration, so these beans are
 * registered ahead of that configuration's own beans. The constructor only logs that the module is
 * on.
 */
package help.lixin.authorize.autoconfig;

import help.lixin.authorize.config.AuthorizeCustomizerConfig;
import help.lixin.authorize.config.JdbcPermissionListConfig;
import help.lixin.authorize.config.UserContextConfig;
import help.lixin.security.autoconfig.AuthorizeAutoConfiguration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.autoconfigure.AutoConfigureBefore;
import org.springframework.boot.autoconfigure.ImportAutoConfiguration;
import org.springframework.context.annotation.Configuration;

@Configuration
@AutoConfigureBefore(AuthorizeAutoConfiguration.class)
@ImportAutoConfiguration({JdbcPermissionListConfig.class,
                          AuthorizeCustomizerConfig.class,
                          UserContextConfig.class})
public class AuthenticationCustomizerAutoConfig {

    private Logger logger = LoggerFactory.getLogger(AuthenticationCustomizerAutoConfig.class);

    public AuthenticationCustomizerAutoConfig(){
        // The level check skips formatting the message when debug logging is off.
        if(logger.isDebugEnabled()){
            logger.debug("enabled Module [{}] SUCCESS.", AuthenticationCustomizerAutoConfig.class.getSimpleName());
        }
    }
}
