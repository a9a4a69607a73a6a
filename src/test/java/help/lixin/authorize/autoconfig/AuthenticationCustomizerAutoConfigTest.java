/*
 * Starts a web context with only the DataSource and this module's auto-configuration. It checks
 * that startup succeeds and that no IPermissionListService bean is registered when no properties
 * are set.
 */
package help.lixin.authorize.autoconfig;

import static org.assertj.core.api.Assertions.assertThat;

import help.lixin.security.service.IPermissionListService;

import org.junit.jupiter.api.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration;
import org.springframework.boot.test.context.runner.WebApplicationContextRunner;

class AuthenticationCustomizerAutoConfigTest {

    @Test
    void noPermissionListServiceUnlessAccessDecisionIsEnabled() {
        // The runner sets no properties, so only the default configuration is covered here.
        new WebApplicationContextRunner()
                .withConfiguration(AutoConfigurations.of(DataSourceAutoConfiguration.class, AuthenticationCustomizerAutoConfig.class))
                .run(context -> assertThat(context).hasNotFailed().doesNotHaveBean(IPermissionListService.class));
    }
}
