// Stand-in for the help.lixin.security framework that loads this module: only the members this module uses.
package help.lixin.security.token.customizer;

import java.util.Map;

import org.springframework.security.core.Authentication;

public interface IAuthenticationCustomizer {

    Authentication customizer(Authentication authentication, Map<String, ?> map);
}
