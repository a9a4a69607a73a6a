// Stand-in for the help.lixin.security framework that loads this module: only the members this module uses.
package help.lixin.security.autoconfig;

public class AuthorizeAutoConfiguration {
}
