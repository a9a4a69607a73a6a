/*
 * Mutable bean describing the current user. The example serves it as JSON from UserContext, and
 * the filter tests read it during a request. Every field may be null: a plain authentication fills
 * only userName, and a client-only token leaves userId and tenantId unset.
 */
package help.lixin.authorize.user.context;

public class User {

    private String userName;
    private String userType;
    /**
     * The ids here are Long, while the wrapper token keeps userId and deptId as Integer.
     */
    private Long userId;
    private Long deptId;
    /**
     * No token claim of this name appears in the example tests, yet they expect 1 for user tokens
     * and null for client-only tokens.
     */
    private Long tenantId;
    private String nickName;
    private String avatar;
    private String email;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getDeptId() {
        return deptId;
    }

    public void setDeptId(Long deptId) {
        this.deptId = deptId;
    }

    public Long getTenantId() {
        return tenantId;
    }

    public void setTenantId(Long tenantId) {
        this.tenantId = tenantId;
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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
