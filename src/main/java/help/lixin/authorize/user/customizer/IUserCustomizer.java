/*
 * Callback that lets an application edit the User before it is stored for the request.
 */
package help.lixin.authorize.user.customizer;

import help.lixin.authorize.user.context.User;

public interface IUserCustomizer {

   void customizer(User user);
}
