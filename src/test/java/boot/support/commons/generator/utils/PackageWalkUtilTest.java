/*
 * Tests PackageWalkUtil on a small Maven tree built in a temporary folder: a root app with a
 * parent, a child web whose parent is app, and a core module with no parent. One test checks the
 * modules, the packages of each module and the resource folders of each module, plus null results
 * for a missing directory and for an empty or null module list. The other checks that a broken pom
 * is reported as FILE_READ_ERROR.
 */
package boot.support.commons.generator.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import boot.support.commons.exception.CustomException;
import boot.support.commons.exception.CustomExceptionMessage;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class PackageWalkUtilTest {

    @TempDir
    Path temp;

    /**
     * Wraps the body in a project element with the Maven default namespace, creating the folder
     * first.
     */
    private void pom(Path dir, String body) throws IOException {
        Files.createDirectories(dir);
        Files.write(dir.resolve("pom.xml"), ("<project xmlns=\"http://maven.apache.org/POM/4.0.0\">" + body + "</project>").getBytes("UTF-8"));
    }

    @Test
    void readsModulesPackagesAndResources() throws IOException {
        Path app = temp.resolve("app");
        // boot-parent sits inside parent, so it must not show up as a module.
        pom(app, "<parent><artifactId>boot-parent</artifactId></parent><artifactId>app</artifactId>");
        pom(app.resolve("web"), "<parent><artifactId>app</artifactId></parent><artifactId>app-web</artifactId>");
        pom(app.resolve("core"), "<artifactId>core</artifactId>");
        Files.createDirectories(app.resolve("src/main/java/com/demo"));
        Files.createDirectories(app.resolve("web/src/main/java/com/demo/web"));
        Files.createDirectories(app.resolve("web/src/main/resources/mapper"));
        Files.createDirectories(app.resolve("web/src/main/resources/META-INF/spring"));
        Files.createDirectories(app.resolve("core/src/main/java/org"));
        String dir = app.toString() + "/";

        // Walk order is not fixed, so the list is sorted before comparing.
        List<String> modules = PackageWalkUtil.readModules(dir);
        List<String> sorted = new ArrayList<>(modules);
        Collections.sort(sorted);
        assertEquals(Arrays.asList("app", "app-web", "core"), sorted);

        Map<String, List<String>> packages = PackageWalkUtil.readPackages(dir, modules);
        // Each package folder yields itself and its ancestors, so com/demo gives com and com.demo;
        // app does not pick up web's packages.
        assertEquals(Arrays.asList("com", "com.demo"), packages.get("app"));
        assertEquals(Arrays.asList("com", "com.demo", "com.demo.web"), packages.get("app-web"));
        assertEquals(Collections.singletonList("org"), packages.get("core"));

        Map<String, List<String>> resources = PackageWalkUtil.readResources(dir, modules);
        // Only app-web has a resources folder, and META-INF and its child are expected to be left
        // out of its list.
        assertEquals(Collections.singleton("app-web"), resources.keySet());
        assertEquals(Arrays.asList("src/main/resources", "src/main/resources/mapper"), resources.get("app-web"));

        // A missing directory, an empty module list and a null module list all give null.
        assertNull(PackageWalkUtil.readModules(temp.resolve("missing").toString()));
        assertNull(PackageWalkUtil.readPackages(dir, Collections.emptyList()));
        assertNull(PackageWalkUtil.readResources(dir, null));
    }

    @Test
    void unparseablePomIsFileReadError() throws IOException {
        // Truncated XML that the parser rejects.
        Files.write(temp.resolve("pom.xml"), "<project><artifactId>".getBytes("UTF-8"));
        CustomException e = assertThrows(CustomException.class, () -> PackageWalkUtil.readModules(temp.toString()));
        assertEquals(CustomExceptionMessage.FILE_READ_ERROR, e.getExceptionMessage());
    }
}
