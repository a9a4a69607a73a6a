/*
 * Loads the permission strings granted to a list of role keys with one SQL query over the role,
 * role-menu and menu tables. The query runs through the JdbcTemplate that JdbcDaoSupport builds
 * from the DataSource. The SQL can be replaced per instance.
 */
package help.lixin.authorize.service.impl;

import help.lixin.security.service.IPermissionListService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.core.support.JdbcDaoSupport;

public class JdbcPermissionListService extends JdbcDaoSupport implements IPermissionListService {

    /**
     * Returns distinct non-null, non-empty perms of menus whose type is C or F that are linked to
     * any role whose role_key is in :roles.
     */
    final private static String DEF_LOAD_RESOURCE_BY_ROLES_SQL = new StringBuilder()
            .append(" SELECT  ")
            .append("   DISTINCT ")
            .append("     sm.perms ")
            .append("   FROM sys_role sr,sys_role_menu srm , sys_menu sm   ")
            .append("   WHERE  sr.role_id = srm.role_id ")
            .append("   AND sm.menu_type IN ('C','F') ")
            .append("   AND srm.menu_id = sm.menu_id  ")
            .append("   AND sm.perms IS NOT NULL  ")
            .append("   AND sm.perms != ''  ")
            .append("   AND  sr.role_key IN ( :roles )  ")
            .toString();

    /**
     * Replaceable through setQuerySql; a replacement must still use the :roles named parameter,
     * because that is the only name loadPermissionListByRoles binds.
     */
    private String querySql = DEF_LOAD_RESOURCE_BY_ROLES_SQL;

    public void setQuerySql(String querySql) {
        this.querySql = querySql;
    }

    public String getQuerySql() {
        return querySql;
    }

    @Override
    public List<String> loadPermissionListByRoles(List<String> roles) {
        // A named-parameter template is wrapped around the shared JdbcTemplate on each call so the
        // roles list expands into placeholders: roles [admin, common] turns the IN clause into (?,
        // ?).
        NamedParameterJdbcTemplate namedParameterJdbcTemplate = new NamedParameterJdbcTemplate(getJdbcTemplate());
        Map<String,Object> params = new HashMap<>();
        params.put("roles",roles);
        List<String> actions = namedParameterJdbcTemplate.queryForList(getQuerySql(),params,String.class);
        return actions;
    }
}
