/*
 * Keeps the current request's User in a ThreadLocal for code on the same thread; it must be
 * removed when the request ends, because pooled threads are reused.
 */
package help.lixin.authorize.user.context;

public class UserContext {

    private static ThreadLocal<User> USER_THREADLOCAL = new ThreadLocal<>();

    public final static User getUser(){
        return USER_THREADLOCAL.get();
    }

    public final static void setUser(User user){
        USER_THREADLOCAL.set(user);
    }

    public final static void removeUser(){
        USER_THREADLOCAL.remove();
    }
}
