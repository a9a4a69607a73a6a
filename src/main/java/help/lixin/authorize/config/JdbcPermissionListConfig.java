/*
 * Supplies the default JDBC-backed IPermissionListService, wired to the application's DataSource,
 * only in servlet web applications.
 */
package help.lixin.authorize.config;

import help.lixin.authorize.service.impl.JdbcPermissionListService;
import help.lixin.security.service.IPermissionListService;

import javax.sql.DataSource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.condition.ConditionalOnExpression;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.boot.autoconfigure.condition.ConditionalOnWebApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
@ConditionalOnWebApplication(type = ConditionalOnWebApplication.Type.SERVLET)
@ConditionalOnExpression("'${oauth.access.decision.enabled}'.equals('true')")
public class JdbcPermissionListConfig {

    @Bean
    @ConditionalOnMissingBean
    public IPermissionListService loadPermissionListService(@Autowired(required = true) DataSource dataSource){
        /**
         * 默认采用 JdbcPermissionListService 作为资源提供者.
         * 如果需要自定义(Oracle查询) 脚本:
         * 需要构建 IPermissionListService 实体类(参照JdbcPermissionListService) 并以Bean方式初始化此对象.
         * 资源查询可采用自定义SQL.
         */
        JdbcPermissionListService resourceService = new JdbcPermissionListService();
        // JdbcDaoSupport builds its JdbcTemplate from this DataSource; loadPermissionListByRoles
        // later reads it through getJdbcTemplate.
        resourceService.setDataSource(dataSource);
        return resourceService;
    }
}
