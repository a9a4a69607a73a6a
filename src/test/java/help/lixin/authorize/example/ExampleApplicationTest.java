/*
 * Signs claim JSON with the application's key, sends the result as a bearer token through MockMvc,
 * and compares the JSON response.
 */
package help.lixin.authorize.example;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.security.jwt.JwtHelper;
import org.springframework.security.jwt.crypto.sign.MacSigner;
import org.springframework.test.web.servlet.MockMvc;

@SpringBootTest
@AutoConfigureMockMvc
class ExampleApplicationTest {

    @Autowired
    private MockMvc mockMvc;

    @Value("${example.jwt.signing-key}")
    private String signingKey;

    private void expect(String path, String claims, String json) throws Exception {
        // Single quotes are turned into double quotes, so the claims can be written inline without
        // escaping.
        String token = JwtHelper.encode(claims.replace('\'', '"'), new MacSigner(signingKey)).getEncoded();
        // Lenient JSON comparison ignores response fields that the expected JSON leaves out.
        mockMvc.perform(get(path).header("Authorization", "Bearer " + token)).andExpect(content().json(json));
    }

    @Test
    void userComesFromTheTokenClaims() throws Exception {
        // Each claim maps onto a User field; for example, dept_id 103 becomes deptId 103. The
        // expected tenantId of 1 has no matching claim.
        expect("/user", "{'user_name':'ry','authorities':['admin'],'user_type':'00','user_id':1,'nick_name':'RuoYi',"
                + "'avatar':'/a.png','dept_id':103,'email':'ry@example.org'}",
                "{userName:'ry',userType:'00',userId:1,deptId:103,tenantId:1,nickName:'RuoYi',avatar:'/a.png',email:'ry@example.org'}");
        // With user_name as the only claim, every profile field stays null while tenantId is still
        // 1.
        expect("/user", "{'user_name':'bob'}",
                "{userName:'bob',userType:null,userId:null,deptId:null,tenantId:1,nickName:null,avatar:null,email:null}");
        // Without user_name there is no user authentication, so the name falls back to the client
        // id 'app' and tenantId stays null.
        expect("/user", "{'client_id':'app','scope':['read']}", "{userName:'app',userId:null,tenantId:null}");
    }

    @Test
    void permissionsOfTheTokenRoles() throws Exception {
        expect("/permissions", "{'user_name':'ry','authorities':['admin']}", "['system:user:list','system:user:add']");
    }
}
