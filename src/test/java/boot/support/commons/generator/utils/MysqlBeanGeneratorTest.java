/*
 * Integration tests that generate code from a real table. A static setup recreates gen_order; each
 * test then builds a configuration with entityAndMapper, runs BeanGeneratorUtil.generator and
 * reads the written files back from its own temporary folder. One test checks the entity, mapper
 * and XML together, one turns the entity off and checks only the mapper side, and one passes a
 * wrong password to check how a connection failure is reported.
 */
package boot.support.commons.generator.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import boot.support.commons.exception.CustomException;
import boot.support.commons.exception.CustomExceptionMessage;
import boot.support.commons.generator.supports.GeneratorDynamicConfiguration;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collections;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Needs a MySQL server: -Dgenerator.test.url, -Dgenerator.test.username and
 * -Dgenerator.test.password, by default the MariaDB that .ci/run starts.
 */
class MysqlBeanGeneratorTest {

    /**
     * Each connection setting comes from a system property with a fallback, so the same tests can
     * run against another server without code changes.
     */
    static final String URL = System.getProperty("generator.test.url", "jdbc:mysql://127.0.0.1:13306/generator_test");
    static final String USERNAME = System.getProperty("generator.test.username", "generator");
    static final String PASSWORD = System.getProperty("generator.test.password", "generator");

    @TempDir
    Path temp;

    /**
     * The password is a parameter so that the failure test can reuse the full configuration with a
     * bad one.
     */
    private GeneratorDynamicConfiguration entityAndMapper(String password) throws IOException {
        GeneratorDynamicConfiguration configuration = new GeneratorDynamicConfiguration();
        configuration.setEnableJavaModel(true);
        configuration.setEnableJavaClientAndXml(true);
        configuration.setJdbcUrl(URL);
        configuration.setDriverClass("com.mysql.cj.jdbc.Driver");
        configuration.setUsername(USERNAME);
        configuration.setPassword(password);
        configuration.setTableName("gen_order");
        // The entity and the mapper share the java folder, while the XML goes under resources.
        String java = Files.createDirectories(temp.resolve("java")).toString();
        configuration.setJavaModelTargetPackage("com.demo.persistence");
        configuration.setDomainObjectName("GenOrder");
        configuration.setJavaModelTargetProject(java);
        configuration.setJavaClientTargetPackage("com.demo.mapper");
        configuration.setMapperName("GenOrderMapper");
        configuration.setJavaClientTargetProject(java);
        // Package mapper puts the XML at resources/mapper/GenOrderMapper.xml.
        configuration.setSqlMapXmlTargetPackage("mapper");
        configuration.setSqlMapXmlTargetProject(Files.createDirectories(temp.resolve("resources")).toString());
        // Column secret must not appear in the entity.
        configuration.setIgnoreColumns(Collections.singletonList("secret"));
        return configuration;
    }

    /**
     * Unlike the other generator test, this keeps whitespace as it is, so the checks use fragments
     * that fit on one line.
     */
    private String read(String path) throws IOException {
        return new String(Files.readAllBytes(temp.resolve(path)), "UTF-8");
    }

    @BeforeAll
    static void createTable() throws SQLException {
        try (Connection connection = DriverManager.getConnection(URL, USERNAME, PASSWORD);
                Statement statement = connection.createStatement()) {
            // Dropping the table first makes each run start from exactly these columns. order is
            // quoted because ORDER is a reserved word in MySQL, yet its field is still expected as
            // plain order.
            statement.execute("DROP TABLE IF EXISTS gen_order");
            statement.execute("CREATE TABLE gen_order (id BIGINT PRIMARY KEY AUTO_INCREMENT, title VARCHAR(64),"
                    + " status TINYINT, `order` INT, secret VARCHAR(64))");
        }
    }

    @Test
    void writesEntityMapperAndXmlFromTable() throws IOException {
        BeanGeneratorUtil.generator(entityAndMapper(PASSWORD));

        String entity = read("java/com/demo/persistence/GenOrder.java");
        assertTrue(entity.contains("import lombok.Data;"));
        assertTrue(entity.contains("@Data"));
        assertTrue(entity.contains("public class GenOrder extends MysqlBasicLongPO"));
        // status is TINYINT yet is expected as Integer, the mapping that DefaultJavaTypeResolver
        // adds.
        assertTrue(entity.contains("private Integer status;"));
        assertTrue(entity.contains("private Integer order;"));
        // No getters are expected, because the Lombok plugin vetoes them.
        assertFalse(entity.contains("getTitle"));
        assertFalse(entity.contains("secret"));
        assertTrue(read("java/com/demo/mapper/GenOrderMapper.java").contains("public interface GenOrderMapper extends IBasicMapper<GenOrder>"));
        // The XML namespace is the mapper's full name, its package plus the mapper name.
        assertTrue(read("resources/mapper/GenOrderMapper.xml").contains("<mapper namespace=\"com.demo.mapper.GenOrderMapper\">"));
    }

    @Test
    void writesMapperAndXmlWithoutEntity() throws IOException {
        GeneratorDynamicConfiguration configuration = entityAndMapper(PASSWORD);
        configuration.setEnableJavaModel(false);

        BeanGeneratorUtil.generator(configuration);

        String mapper = read("java/com/demo/mapper/GenOrderMapper.java");
        // Turning the entity off still names it: the mapper imports GenOrder from the configured
        // package, but no GenOrder.java is written.
        assertTrue(mapper.contains("import com.demo.persistence.GenOrder;"));
        assertTrue(mapper.contains("public interface GenOrderMapper extends IBasicMapper<GenOrder>"));
        assertTrue(Files.exists(temp.resolve("resources/mapper/GenOrderMapper.xml")));
        assertFalse(Files.exists(temp.resolve("java/com/demo/persistence/GenOrder.java")));
    }

    @Test
    void wrongPasswordIsSystemError() {
        // A refused login must come out as SYSTEM_ERROR, distinct from the PARAM_ILLEGAL of bad
        // settings.
        CustomException e = assertThrows(CustomException.class, () -> BeanGeneratorUtil.generator(entityAndMapper(PASSWORD + "-wrong")));
        assertEquals(CustomExceptionMessage.SYSTEM_ERROR, e.getExceptionMessage());
    }
}
