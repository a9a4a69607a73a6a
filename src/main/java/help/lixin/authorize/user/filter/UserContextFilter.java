/*
 * Servlet filter that builds a User from the Authentication in Spring Security's context and
 * passes it to the optional IUserCustomizer. It then stores the User in UserContext for the rest
 * of the chain and clears it once the chain returns or throws. Profile fields are copied only when
 * the authentication is an OAuth2Authentication whose user part is the wrapper token. Any other
 * authentication yields just the user name, and no authentication leaves an empty User.
 */
package help.lixin.authorize.user.filter;

import help.lixin.authorize.token.UsernamePasswordAuthenticationWrapperToken;
import help.lixin.authorize.user.context.User;
import help.lixin.authorize.user.context.UserContext;
import help.lixin.authorize.user.customizer.IUserCustomizer;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.security.core.Authentication;
import org.springframework.security.core.context.SecurityContextHolder;
import org.springframework.security.oauth2.provider.OAuth2Authentication;

public class UserContextFilter implements Filter {

    private IUserCustomizer userCustomizer;

    public void setUserCustomizer(IUserCustomizer userCustomizer) {
        this.userCustomizer = userCustomizer;
    }

    public IUserCustomizer getUserCustomizer() {
        return userCustomizer;
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain) throws IOException, ServletException {

        Authentication authentication = SecurityContextHolder.getContext().getAuthentication();
        // A User is created even with no authentication, so UserContext.getUser returns a non-null
        // object inside the chain.
        User user = new User();
        if(null != authentication){
            if(authentication instanceof OAuth2Authentication && ((OAuth2Authentication)authentication).getUserAuthentication() instanceof UsernamePasswordAuthenticationWrapperToken){
                OAuth2Authentication oauth2Authentication = (OAuth2Authentication)authentication;
                UsernamePasswordAuthenticationWrapperToken  userAuthentication = (UsernamePasswordAuthenticationWrapperToken)oauth2Authentication.getUserAuthentication();
                String userName = (String)userAuthentication.getPrincipal();
                String userType = userAuthentication.getUserType();
                Integer userId = userAuthentication.getUserId();
                Integer deptId = userAuthentication.getDeptId();
                String nickName = userAuthentication.getNickName();
                String avatar = userAuthentication.getAvatar();
                String email = userAuthentication.getEmail();

                user.setUserName(userName);
                user.setUserType(userType);
                // Integer ids are widened to Long, keeping null when absent; userId 42 becomes
                // 42L.
                user.setUserId(null != userId ? userId.longValue() : null);
                user.setDeptId(null != deptId ? deptId.longValue() : null);
                // The tenant id is always 1 here, while the other branches leave it unset.
                user.setTenantId(1L);
                user.setNickName(nickName);
                user.setAvatar(avatar);
                user.setEmail(email);
            }else{
                // Assumes a String principal; an object principal such as a UserDetails throws
                // ClassCastException.
                String userName = (String)authentication.getPrincipal();
                user.setUserName(userName);
            }
        }

        // The customizer runs before the User is stored, so its changes are what downstream code
        // sees.
        if(null != getUserCustomizer()){
            getUserCustomizer().customizer(user);
        }

        try{
            UserContext.setUser(user);
            chain.doFilter(request,response);
        }finally {
            UserContext.removeUser();
        }
    }

    @Override
    public void init(FilterConfig filterConfig) throws ServletException {

    }

    @Override
    public void destroy() {
        Filter.super.destroy();
    }
}
