/*
 * Rebuilds a UsernamePasswordAuthenticationToken as a UsernamePasswordAuthenticationWrapperToken.
 * The new token keeps the same principal, credentials, authorities and details, and adds user
 * type, user id, nickname, avatar, department id and email read from a map. Any other
 * Authentication type is returned as given.
 */
package help.lixin.authorize.token;

import help.lixin.security.token.customizer.IAuthenticationCustomizer;

import java.util.Map;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.Authentication;

public class AuthenticationCustomizer implements IAuthenticationCustomizer {

    @Override
    public Authentication customizer(Authentication authentication, Map<String, ?> map) {
        if(authentication instanceof UsernamePasswordAuthenticationToken){

            UsernamePasswordAuthenticationToken token = (UsernamePasswordAuthenticationToken) authentication;

            // The map must be non-null here. A missing key yields null. Casts expect Strings for
            // the text fields and Integers for user_id and dept_id, so a Long id throws
            // ClassCastException.
            String userType = (String) map.get("user_type");
            Integer userId=(Integer)  map.get("user_id");
            String nickName=(String) map.get("nick_name");
            String avatar=(String) map.get("avatar");
            Integer deptId=(Integer) map.get("dept_id");
            String email = (String) map.get("email");

            UsernamePasswordAuthenticationWrapperToken wrapperToken =
                                     new UsernamePasswordAuthenticationWrapperToken(token.getPrincipal(),
                                                                                    token.getCredentials(),
                                                                                    token.getAuthorities());
            // Details are copied separately because the constructor takes only principal,
            // credentials and authorities.
            wrapperToken.setDetails(token.getDetails());
            wrapperToken.setUserType(userType);
            wrapperToken.setUserId(userId);
            wrapperToken.setNickName(nickName);
            wrapperToken.setAvatar(avatar);
            wrapperToken.setDeptId(deptId);
            wrapperToken.setEmail(email);

            return wrapperToken;
        }
        return authentication;
    }
}
