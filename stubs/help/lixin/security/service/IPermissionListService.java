// Stand-in for the help.lixin.security framework that loads this module: only the members this module uses.
package help.lixin.security.service;

import java.util.List;

public interface IPermissionListService {

    List<String> loadPermissionListByRoles(List<String> roles);
}
