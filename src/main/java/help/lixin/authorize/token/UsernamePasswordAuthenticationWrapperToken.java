/*
 * Holds a Spring Security username/password authentication that also carries the user's type,
 * numeric id, nickname, avatar, department id and email as plain mutable fields. The constructor
 * hands the principal, credentials and authorities to the superclass, and the extra attributes
 * start as null until the setters fill them in after construction.
 */
package help.lixin.authorize.token;

import java.util.Collection;

import org.springframework.security.authentication.UsernamePasswordAuthenticationToken;
import org.springframework.security.core.GrantedAuthority;

public class UsernamePasswordAuthenticationWrapperToken extends UsernamePasswordAuthenticationToken {

    private String userType;
    private Integer userId;
    private String nickName;
    private String avatar;
    private Integer deptId;
    private String email;

    /**
     * Passing authorities uses the three-argument superclass constructor, which marks the token as
     * already authenticated. The extra fields are not overridden into equals or hashCode, so two
     * tokens that differ only in these attributes still compare by the inherited rules.
     */
    public UsernamePasswordAuthenticationWrapperToken(Object principal, Object credentials,
                                                      Collection<? extends GrantedAuthority> authorities) {
        super(principal, credentials, authorities);
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public Integer getDeptId() {
        return deptId;
    }

    public void setDeptId(Integer deptId) {
        this.deptId = deptId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
