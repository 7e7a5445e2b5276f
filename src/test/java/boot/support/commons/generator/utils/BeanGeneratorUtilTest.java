/*
 * Unit tests for BeanGeneratorUtil that need no database. One test asks only for the service and
 * the controller and checks the written source; the other passes three bad configurations and
 * expects a parameter error for each. Files land in a fresh temporary folder, with one path
 * segment per package part.
 */
package boot.support.commons.generator.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import boot.support.commons.exception.CustomException;
import boot.support.commons.exception.CustomExceptionMessage;
import boot.support.commons.generator.supports.GeneratorDynamicConfiguration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class BeanGeneratorUtilTest {

    @TempDir
    Path temp;

    /**
     * Enables only the service and the controller and sets no JDBC fields. The entity and mapper
     * names are still set because the generated implementation imports both.
     */
    private GeneratorDynamicConfiguration serviceAndController() {
        GeneratorDynamicConfiguration configuration = new GeneratorDynamicConfiguration();
        configuration.setEnableJavaService(true);
        configuration.setEnableJavaController(true);
        configuration.setJavaServiceAndControllerTargetProject(temp.toString());
        configuration.setJavaModelTargetPackage("com.demo.persistence");
        configuration.setDomainObjectName("User");
        configuration.setJavaClientTargetPackage("com.demo.mapper");
        configuration.setMapperName("UserMapper");
        configuration.setJavaServiceTargetPackage("com.demo.handlers.services");
        configuration.setJavaServiceName("UserService");
        configuration.setJavaServiceImplTargetPackage("com.demo.handlers.services.impl");
        configuration.setJavaServiceImplName("UserServiceImpl");
        configuration.setJavaControllerTargetPackage("com.demo.handlers.controller");
        configuration.setJavaControllerName("UserController");
        return configuration;
    }

    private String read(String path) throws IOException {
        return new String(Files.readAllBytes(temp.resolve(path)), "UTF-8").replaceAll("\\s+", " ");
    }

    @Test
    void writesServiceImplementationAndController() throws IOException {
        BeanGeneratorUtil.generator(serviceAndController());

        // Package com.demo.handlers.services under the temp folder becomes
        // com/demo/handlers/services/UserService.java.
        assertTrue(read("com/demo/handlers/services/UserService.java").contains("public interface UserService {"));
        String impl = read("com/demo/handlers/services/impl/UserServiceImpl.java");
        assertTrue(impl.contains("import com.demo.persistence.User;"));
        assertTrue(impl.contains("import com.demo.mapper.UserMapper;"));
        assertTrue(impl.contains("@Service public class UserServiceImpl extends AbsBasicService<User, UserMapper> implements UserService {"));
        String controller = read("com/demo/handlers/controller/UserController.java");
        assertTrue(controller.contains("@RestController public class UserController {"));
        // The injected field name is the service name with its first letter lowered: UserService
        // gives userService.
        assertTrue(controller.contains("@Autowired private UserService userService;"));
    }

    @Test
    void refusesIncompleteSettings() {
        // Everything disabled and unset.
        GeneratorDynamicConfiguration nothing = new GeneratorDynamicConfiguration();

        // Entity generation requested with a non-MySQL URL and driver.
        GeneratorDynamicConfiguration notMysql = serviceAndController();
        notMysql.setEnableJavaModel(true);
        notMysql.setJdbcUrl("jdbc:postgresql://127.0.0.1/demo");
        notMysql.setDriverClass("org.postgresql.Driver");
        notMysql.setUsername("demo");
        notMysql.setPassword("demo");
        notMysql.setTableName("user");

        GeneratorDynamicConfiguration noServiceName = serviceAndController();
        // Everything valid except the missing service name.
        noServiceName.setJavaServiceName(null);

        for (GeneratorDynamicConfiguration configuration : new GeneratorDynamicConfiguration[]{nothing, notMysql, noServiceName}) {
            // All three must fail as PARAM_ILLEGAL, not as a system error.
            CustomException e = assertThrows(CustomException.class, () -> BeanGeneratorUtil.generator(configuration));
            assertEquals(CustomExceptionMessage.PARAM_ILLEGAL, e.getExceptionMessage());
        }
    }
}
