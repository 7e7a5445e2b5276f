/*
 * Command-line driver that first prints the modules, the packages of each module and the resource
 * folders found under a project directory. It then fills one GeneratorDynamicConfiguration from
 * the arguments and hands it to BeanGeneratorUtil.generator. All four output switches are on, so
 * the entity, mapper interface, mapper XML, service, service implementation and controller are
 * requested for a single table. The Java outputs share one target directory and the XML goes to a
 * second one; both are created before generation, and each class name is the entity name plus a
 * fixed suffix.
 */
package boot.support.commons.generator;

import static boot.support.commons.generator.supports.GeneratorConfiguration.*;

import boot.support.commons.generator.supports.GeneratorDynamicConfiguration;
import boot.support.commons.generator.utils.BeanGeneratorUtil;
import boot.support.commons.generator.utils.PackageWalkUtil;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;

/**
 * Example of a caller: lists a project's modules, packages and resource folders, then generates
 * the entity, mapper, XML, service, its implementation and the controller for one table.
 */
public class GeneratorExample {

    public static void main(String[] args) throws Exception {
        // Seven positional arguments are required, and anything after the seventh is taken as a
        // column to leave out of the entity. Exit status 2 marks a usage error.
        if (args.length < 7) {
            System.err.println("usage: <project dir> <base package> <jdbc url> <username> <password> <table> <entity name> [ignored column...]");
            System.exit(2);
        }
        String projectDir = args[0];
        String basePackage = args[1];
        String entity = args[6];

        // For a directory that does not exist, readModules returns null, and that null is printed
        // as it is.
        List<String> modules = PackageWalkUtil.readModules(projectDir);
        System.out.println("modules: " + modules);
        System.out.println("packages: " + PackageWalkUtil.readPackages(projectDir, modules));
        System.out.println("resources: " + PackageWalkUtil.readResources(projectDir, modules));

        // createDirectories makes any missing folders and returns the path, so a project without
        // these folders still gets its target folders.
        String javaProject = Files.createDirectories(Paths.get(projectDir, BASE_PACKAGE_PATH)).toString();
        String resourceProject = Files.createDirectories(Paths.get(projectDir, BASE_SOURCE_PATH)).toString();

        GeneratorDynamicConfiguration configuration = new GeneratorDynamicConfiguration();
        configuration.setEnableJavaModel(true);
        configuration.setEnableJavaClientAndXml(true);
        configuration.setEnableJavaService(true);
        configuration.setEnableJavaController(true);
        configuration.setJdbcUrl(args[2]);
        // The driver class is fixed to MySQL Connector/J, so the JDBC URL must point at a
        // MySQL-compatible server.
        configuration.setDriverClass("com.mysql.cj.jdbc.Driver");
        configuration.setUsername(args[3]);
        configuration.setPassword(args[4]);
        configuration.setTableName(args[5]);
        // With exactly seven arguments this sublist is empty, so no column is ignored. It is a
        // view over args, not a copy.
        configuration.setIgnoreColumns(Arrays.asList(args).subList(7, args.length));

        configuration.setJavaModelTargetProject(javaProject);
        configuration.setJavaModelTargetPackage(basePackage + POINT + BASE_POJO_PACKAGE);
        configuration.setDomainObjectName(entity);
        configuration.setJavaClientTargetProject(javaProject);
        configuration.setJavaClientTargetPackage(basePackage + POINT + BASE_MAPPER_PACKAGE);
        // Names come from the entity argument: an entity User gives UserMapper here, and
        // UserService, UserServiceImpl and UserController below.
        configuration.setMapperName(entity + "Mapper");
        configuration.setSqlMapXmlTargetProject(resourceProject);
        configuration.setSqlMapXmlTargetPackage(basePackage + POINT + BASE_MAPPER_XML_PACKAGE);

        // One project setting covers the service, its implementation and the controller.
        configuration.setJavaServiceAndControllerTargetProject(javaProject);
        configuration.setJavaServiceTargetPackage(basePackage + POINT + BASE_SERVICE_PACKAGE);
        configuration.setJavaServiceName(entity + "Service");
        configuration.setJavaServiceImplTargetPackage(basePackage + POINT + BASE_SERVICE_IMPL_PACKAGE);
        configuration.setJavaServiceImplName(entity + "ServiceImpl");
        configuration.setJavaControllerTargetPackage(basePackage + POINT + BASE_CONTROLLER_PACKAGE);
        configuration.setJavaControllerName(entity + "Controller");

        BeanGeneratorUtil.generator(configuration);
        System.out.println("generated " + entity + " into " + javaProject + " and " + resourceProject);
    }
}
