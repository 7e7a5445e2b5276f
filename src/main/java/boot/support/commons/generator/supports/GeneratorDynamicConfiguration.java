/*
 * Mutable settings bean for one generator run, with Lombok's @Data supplying the accessors. A new
 * instance has every flag false and every string null, and the tests expect the generator to
 * reject such an instance as a parameter error.
 */
package boot.support.commons.generator.supports;

import java.util.List;

import lombok.Data;

/**
 * Settings of one generator run, as BeanGeneratorUtil reads them.
 */
@Data
public class GeneratorDynamicConfiguration {

    // 需要生成的内容
    private boolean enableJavaModel;
    /**
     * One flag covers both the mapper interface and its XML file.
     */
    private boolean enableJavaClientAndXml;
    private boolean enableJavaService;
    private boolean enableJavaController;

    // 数据库配置
    private String jdbcUrl;
    private String driverClass;
    private String username;
    private String password;
    private String tableName;

    // Java实体类
    private String javaModelTargetPackage;
    private String domainObjectName;
    private String javaModelTargetProject;

    // Mapper、Xml
    private String javaClientTargetPackage;
    private String mapperName;
    private String javaClientTargetProject;
    private String sqlMapXmlTargetPackage;
    private String sqlMapXmlTargetProject;

    // Service、Controller
    private String javaServiceAndControllerTargetProject;
    /**
     * The service, its implementation and the controller are all written under the single project
     * folder above, with each package part becoming a subfolder.
     */
    private String javaServiceName;
    private String javaServiceTargetPackage;
    private String javaServiceImplName;
    private String javaServiceImplTargetPackage;
    private String javaControllerName;
    private String javaControllerTargetPackage;

    // 生成实体类时忽略的列
    private List<String> ignoreColumns;
}
