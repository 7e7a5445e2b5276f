/*
 * Generates source files for one database table from a GeneratorDynamicConfiguration. The
 * generator method first checks which outputs are enabled and whether their settings are present.
 * It then calls generatorBean, which reads those settings without checking them again.
 * generatorBean builds an in-memory MyBatis Generator context for the entity, the mapper interface
 * and the XML. It writes the Service interface, the Service implementation and the Controller with
 * JavaPoet. One TableConfiguration is filled in across several branches and handed to MyBatis
 * Generator only when the entity or the mapper is enabled. generator turns any exception from
 * generatorBean into a SYSTEM_ERROR.
 */
package boot.support.commons.generator.utils;

import boot.support.commons.exception.CustomException;
import boot.support.commons.exception.CustomExceptionMessage;
import boot.support.commons.generator.supports.GeneratorDynamicConfiguration;

import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.FieldSpec;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeSpec;
import com.squareup.javapoet.TypeVariableName;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.lang.model.element.Modifier;

import org.mybatis.generator.api.MyBatisGenerator;
import org.mybatis.generator.config.Configuration;
import org.mybatis.generator.config.Context;
import org.mybatis.generator.config.IgnoredColumn;
import org.mybatis.generator.config.JDBCConnectionConfiguration;
import org.mybatis.generator.config.JavaClientGeneratorConfiguration;
import org.mybatis.generator.config.JavaModelGeneratorConfiguration;
import org.mybatis.generator.config.JavaTypeResolverConfiguration;
import org.mybatis.generator.config.ModelType;
import org.mybatis.generator.config.PluginConfiguration;
import org.mybatis.generator.config.SqlMapGeneratorConfiguration;
import org.mybatis.generator.config.TableConfiguration;
import org.mybatis.generator.internal.DefaultShellCallback;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RestController;

/**
 * Holds no state; callers go through the static generator entry point, and generatorBean is
 * private.
 */
public class BeanGeneratorUtil {

    /**
     * Checks run in this order: at least one output is enabled, then database settings when
     * MyBatis Generator will run, then each enabled output's names, packages and projects. After
     * that, Class.forName probes confirm that the base types named in the generated code are on
     * the classpath. Only then does generation start.
     */
    public static void generator(GeneratorDynamicConfiguration configuration)throws CustomException{

        // 业务区分，判断需要生成什么类
        boolean enableJavaModel = configuration.isEnableJavaModel();
        boolean enableJavaClientAndXml = configuration.isEnableJavaClientAndXml();
        boolean enableJavaService = configuration.isEnableJavaService();
        boolean enableJavaController = configuration.isEnableJavaController();

        // 必须生成实体类、Mapper、Xml、Service、Controller中的任意之一
        if(!enableJavaModel && !enableJavaClientAndXml
                && !enableJavaService && !enableJavaController){
            CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL,
                    "Java实体类、Mapper、Xml、Controller必须至少生成一个!");
        }

        // 公共参数
        // 如果是生成JavaModel、JavaClient、这里必须要输入下面的配置
        if(enableJavaClientAndXml || enableJavaModel){
            // Database settings are needed only for the entity and mapper outputs, so a
            // Service-only or Controller-only run needs no connection data.
            String jdbcUrl = configuration.getJdbcUrl();
            String driverClass = configuration.getDriverClass();
            String username = configuration.getUsername();
            String password = configuration.getPassword();
            String tableName = configuration.getTableName();
            // An empty password is rejected like the other fields, so a database account without a
            // password cannot be used here.
            if(StringUtils.isEmpty(jdbcUrl) || StringUtils.isEmpty(driverClass) || StringUtils.isEmpty(username) ||StringUtils.isEmpty(password)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "数据库配置不完整，请检查!");
            }
            // 当前数据库只支持mysql的数据库
            if(!jdbcUrl.startsWith("jdbc:mysql:")){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "代码生成当前只支持Mysql!");
            }

            if(StringUtils.isEmpty(tableName)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "数据库名称不能为空!");
            }
        }

        // Java实体类
        String javaModelTargetPackage = configuration.getJavaModelTargetPackage();
        String domainObjectName = configuration.getDomainObjectName();
        String javaModelTargetProject = configuration.getJavaModelTargetProject();
        if(enableJavaModel){
            if(StringUtils.isEmpty(javaModelTargetPackage) || StringUtils.isEmpty(domainObjectName)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "Java实体类包路径或名称不能为空!");
            }

            if(StringUtils.isEmpty(javaModelTargetProject)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "Java实体类归属Project不能为空!");
            }

            // 检验PO父类是否存在
            try {
                 // The generated entity extends this class (see the rootClass property in
                 // generatorBean). Checking for it here gives a parameter error up front instead
                 // of output that cannot compile.
                 Class.forName("leinao.ai.boot.db.mysql.MysqlBasicLongPO");
            } catch (ClassNotFoundException e) {
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "leinao.ai.boot.db.mysql.MysqlBasicLongPO不存在，请添加leinao-boot-db或leinao-boot-db-mysql依赖!");
            }

            // 检验Mapper父类是否存在
            try {
                Class.forName("leinao.ai.boot.db.IBasicMapper");
            } catch (ClassNotFoundException e) {
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "leinao.ai.boot.db.IBasicMapper不存在，请添加leinao-boot-db或leinao-boot-db-mysql依赖!");
            }
        }

        // Java客户端【Mapper、Xml】
        String javaClientTargetPackage = configuration.getJavaClientTargetPackage();
        String mapperName = configuration.getMapperName();
        String javaClientTargetProject = configuration.getJavaClientTargetProject();
        if(enableJavaClientAndXml){
            if(StringUtils.isEmpty(javaClientTargetPackage) || StringUtils.isEmpty(mapperName)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "Mapper包路径或Mapper名称不能为空!");
            }

            if(StringUtils.isEmpty(javaClientTargetProject)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "Mapper类归属Project不能为空!");
            }

            String sqlMapXmlTargetPackage = configuration.getSqlMapXmlTargetPackage();
            String sqlMapXmlTargetProject = configuration.getSqlMapXmlTargetProject();

            if(StringUtils.isEmpty(sqlMapXmlTargetPackage)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "Xml存储路径不能为空!");
            }

            if(StringUtils.isEmpty(sqlMapXmlTargetProject)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "Xml类归属Project不能为空!");
            }

            // 检验Mapper父类是否存在
            try {
                // The same probe appears in the entity branch; it is repeated here so a
                // mapper-only run is checked too.
                Class.forName("leinao.ai.boot.db.IBasicMapper");
            } catch (ClassNotFoundException e) {
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "leinao.ai.boot.db.IBasicMapper不存在，请添加leinao-boot-db或leinao-boot-db-mysql依赖!");
            }
        }

        // Java服务层【Service类】
        String javaServiceAndControllerTargetProject = configuration.getJavaServiceAndControllerTargetProject();
        String javaServiceName = configuration.getJavaServiceName();
        String javaServiceTargetPackage = configuration.getJavaServiceTargetPackage();
        if(enableJavaService){
            // The implementation's package and name are read and required only when a Service is
            // being generated.
            String javaServiceImplName = configuration.getJavaServiceImplName();
            String javaServiceImplTargetPackage = configuration.getJavaServiceImplTargetPackage();
            if(StringUtils.isEmpty(javaServiceTargetPackage) ||StringUtils.isEmpty(javaServiceName)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "Service类包路径或名称不能为空");
            }

            if(StringUtils.isEmpty(javaServiceImplTargetPackage) || StringUtils.isEmpty(javaServiceImplName)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "Service实现类包路径或名称不能为空");
            }

            // 生成Service依赖于Java实体类
            if(StringUtils.isEmpty(javaModelTargetPackage) ||StringUtils.isEmpty(domainObjectName)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "Service生成依赖于Java实体类，Java实体类包路径或名称不能为空!");
            }

            // 生成Service依赖于Mapper客户端（Xml可以不用管）
            if(StringUtils.isEmpty(javaClientTargetPackage) || StringUtils.isEmpty(mapperName)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "Service生成依赖于Mapper类，Mapper包路径或Mapper名称不能为空!");
            }

            if(StringUtils.isEmpty(javaServiceAndControllerTargetProject)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "Service归属Project不能为空!");
            }

            // 检验Service父类是否存在
            try {
                // The generated implementation extends AbsBasicService, so its absence is reported
                // as a parameter error.
                Class.forName("leinao.ai.boot.db.AbsBasicService");
            } catch (ClassNotFoundException e) {
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "leinao.ai.boot.db.AbsBasicService不存在，请添加leinao-boot-db或leinao-boot-db-mysql依赖!");
            }

        }

        // Controller
        if(enableJavaController){
            String javaControllerName = configuration.getJavaControllerName();
            String javaControllerTargetPackage = configuration.getJavaControllerTargetPackage();
            // A Controller does not need a Service; generatorBean adds the Service field only when
            // the Service package and name are also set.
            if(StringUtils.isEmpty(javaControllerName) ||StringUtils.isEmpty(javaControllerTargetPackage)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "Controller类包路径或名称不能为空");
            }
            if(StringUtils.isEmpty(javaServiceAndControllerTargetProject)){
                CustomException.throwx(CustomExceptionMessage.PARAM_ILLEGAL, "Controller归属Project不能为空!");
            }
        }
        // 执行生成，上面已做参数校验，如果执行报错说明基本上是文件或者参数有问题
        try {
            // Any exception, including the IllegalStateException for an unresolved table and
            // IOExceptions from file writes, is printed and replaced by a generic SYSTEM_ERROR.
            generatorBean(configuration);
        }catch (Exception e){
            e.printStackTrace();
            CustomException.throwx(CustomExceptionMessage.SYSTEM_ERROR, "代码生成失败!");
        }
    }

    /**
     * 生成指定的bean内容
     * @param configuration
     * @throws Exception
     */
    private static void generatorBean(GeneratorDynamicConfiguration configuration)throws Exception {
        // FLAT makes MyBatis Generator emit one model class per table, with no separate key or
        // BLOB classes.
        Context context = new Context(ModelType.FLAT);
        // 使用MyBatis3Simple运行时
        context.setTargetRuntime("MyBatis3Simple");
        context.setId("table");
        // 生成的Java文件编码
        context.addProperty("javaFileEncoding", "UTF-8");
        // With auto-delimiting, column names that are SQL keywords are wrapped in the backtick
        // delimiters set below.
        context.addProperty("autoDelimitKeywords", "true");
        // Mysql关键字分隔符
        context.addProperty("beginningDelimiter", "`");
        context.addProperty("endingDelimiter", "`");


        // 数据库驱动、连接
        JDBCConnectionConfiguration jdbcConnectionConfiguration = new JDBCConnectionConfiguration();
        jdbcConnectionConfiguration.setConnectionURL(configuration.getJdbcUrl());
        jdbcConnectionConfiguration.setDriverClass(configuration.getDriverClass());
        jdbcConnectionConfiguration.setUserId(configuration.getUsername());
        jdbcConnectionConfiguration.setPassword(configuration.getPassword());
        context.setJdbcConnectionConfiguration(jdbcConnectionConfiguration);

        // 数据库表配置
        TableConfiguration tableConfig = new TableConfiguration(context);
        if(configuration.isEnableJavaModel()){
            JavaModelGeneratorConfiguration pojoModelConfig = new JavaModelGeneratorConfiguration();
            pojoModelConfig.setTargetPackage(configuration.getJavaModelTargetPackage());
            pojoModelConfig.setTargetProject(configuration.getJavaModelTargetProject());
            context.setJavaModelGeneratorConfiguration(pojoModelConfig);
            // Setting the domain object name overrides the class name that MyBatis Generator would
            // otherwise derive from the table name.
            tableConfig.setDomainObjectName(configuration.getDomainObjectName());
            // 统一添加lombok插件

            PluginConfiguration lombokPlugin = new PluginConfiguration();
            // MyBatis Generator loads plugin and resolver classes by these name strings, so
            // renaming or moving those classes requires updating the strings.
            lombokPlugin.setConfigurationType("boot.support.commons.generator.supports.DefaulLomboktGeneratorPlugin");
            context.addPluginConfiguration(lombokPlugin);

            // 统一代码数据类型转换
            JavaTypeResolverConfiguration javaTypeResolverConfiguration = new JavaTypeResolverConfiguration();
            javaTypeResolverConfiguration.setConfigurationType("boot.support.commons.generator.supports.DefaultJavaTypeResolver");
            context.setJavaTypeResolverConfiguration(javaTypeResolverConfiguration);
        }


        if(configuration.isEnableJavaClientAndXml()){
            SqlMapGeneratorConfiguration sqlMapGeneratorConfiguration = new SqlMapGeneratorConfiguration();
            sqlMapGeneratorConfiguration.setTargetPackage(configuration.getSqlMapXmlTargetPackage());
            sqlMapGeneratorConfiguration.setTargetProject(configuration.getSqlMapXmlTargetProject());
            context.setSqlMapGeneratorConfiguration(sqlMapGeneratorConfiguration);

            JavaClientGeneratorConfiguration javaClientGeneratorConfiguration = new JavaClientGeneratorConfiguration();
            javaClientGeneratorConfiguration.setTargetPackage(configuration.getJavaClientTargetPackage());
            javaClientGeneratorConfiguration.setTargetProject(configuration.getJavaClientTargetProject());
            // XMLMAPPER produces a mapper interface whose SQL statements live in the separate XML
            // file configured above.
            javaClientGeneratorConfiguration.setConfigurationType("XMLMAPPER");
            context.setJavaClientGeneratorConfiguration(javaClientGeneratorConfiguration);

            // The mapper name set here replaces MyBatis Generator's default name derived from the
            // table.
            tableConfig.setMapperName(configuration.getMapperName());

            // MyBatis Generator needs the entity's package and name for the mapper and XML even when
            // the entity is not generated in this call. The plugin keeps the entity file unwritten.
            if(!configuration.isEnableJavaModel()){
                JavaModelGeneratorConfiguration pojoModelConfig = new JavaModelGeneratorConfiguration();
                pojoModelConfig.setTargetPackage(configuration.getJavaModelTargetPackage());
                pojoModelConfig.setTargetProject(configuration.getJavaClientTargetProject());
                context.setJavaModelGeneratorConfiguration(pojoModelConfig);
                tableConfig.setDomainObjectName(configuration.getDomainObjectName());

                PluginConfiguration skipModelPlugin = new PluginConfiguration();
                skipModelPlugin.setConfigurationType("boot.support.commons.generator.supports.SkipModelGeneratorPlugin");
                context.addPluginConfiguration(skipModelPlugin);
            }
        }

        // MyBatis Generator runs only in this block, so the table settings and the generate call
        // below are skipped when only Service or Controller output is wanted.
        if(configuration.isEnableJavaModel() || configuration.isEnableJavaClientAndXml()){
            // 添加插件
            PluginConfiguration pluginConfiguration = new PluginConfiguration();
            pluginConfiguration.setConfigurationType("tk.mybatis.mapper.generator.MapperPlugin");
            //设置是否大小写敏感，默认值false。如果数据库的表和字段是大小写敏感的，请设置为true。
            pluginConfiguration.addProperty("caseSensitive", "false");
            //是否强制生成注解
            pluginConfiguration.addProperty("forceAnnotation", "true");
            //使用Mapper插件的注释生成器
            pluginConfiguration.addProperty("useMapperCommentGenerator", "true");
            //生成列名常量
            pluginConfiguration.addProperty("generateColumnConsts", "true");
            //生成的Mapper继承的父接口
            pluginConfiguration.addProperty("mappers", "leinao.ai.boot.db.IBasicMapper");
            context.addPluginConfiguration(pluginConfiguration);


            // 关闭Example相关语句，否则生成的dao中会多出countByExample、deleteByExample、selectByExample、updateByExample等方法
            tableConfig.setTableName(configuration.getTableName());
            // All-column delimiting wraps every column name in backticks, not just the keyword
            // columns.
            tableConfig.setAllColumnDelimitingEnabled(true);
            tableConfig.setCountByExampleStatementEnabled(false);
            tableConfig.setDeleteByExampleStatementEnabled(false);
            tableConfig.setSelectByExampleStatementEnabled(false);
            tableConfig.setUpdateByExampleStatementEnabled(false);
            // 设置MysqlPO为其父类
            tableConfig.addProperty("rootClass", "leinao.ai.boot.db.mysql.MysqlBasicLongPO");
            // 去除前后空格
            tableConfig.addProperty("trimStrings", "true");
            // 处理过滤字段
            List<String> ignoreColumns = configuration.getIgnoreColumns();
            // A null or empty ignore list adds no ignored columns, and every table column is
            // mapped.
            if(!CollectionUtils.isEmpty(ignoreColumns)){
                for(String ignoreColumn : ignoreColumns){
                    tableConfig.addIgnoredColumn(new IgnoredColumn(ignoreColumn));
                }
            }
            context.addTableConfiguration(tableConfig);

            List<String> warnings = new ArrayList<>();
            // true means existing files with the same names are overwritten rather than written
            // alongside under new names.
            DefaultShellCallback callback = new DefaultShellCallback(true);
            Configuration mybatisConfiguration = new Configuration();
            mybatisConfiguration.addContext(context);
            MyBatisGenerator myBatisGenerator = new MyBatisGenerator(mybatisConfiguration, callback, warnings);
            // The null argument means no progress callback. Problems that do not stop the run,
            // such as a missing table, are added to the warnings list instead of being thrown.
            myBatisGenerator.generate(null);
            // A table that does not resolve only adds a warning and generates nothing.
            if(myBatisGenerator.getGeneratedJavaFiles().isEmpty() && myBatisGenerator.getGeneratedXmlFiles().isEmpty()){
                // The warnings become the exception message, but generator replaces it with a
                // generic one, so the warnings show only in the printed stack trace.
                throw new IllegalStateException(String.join("; ", warnings));
            }
        }


        // 生成controller和service
        String csTargetPath = configuration.getJavaServiceAndControllerTargetProject();
        if(configuration.isEnableJavaService()){
            // 生成service
            String servicePackage = configuration.getJavaServiceTargetPackage();
            String javaServiceName = configuration.getJavaServiceName();
            // The same ClassName is used again below as the implementation's superinterface, so
            // both files agree on the interface name.
            ClassName serviceClassName = ClassName.get(servicePackage, javaServiceName);
            TypeSpec service = TypeSpec.interfaceBuilder(serviceClassName)
                    .addModifiers(Modifier.PUBLIC)//访问修饰符：public
                    .build();
            // Given project "/work/app/src/main/java", package "a.b.services" and name
            // "UserService", writeTo creates
            // /work/app/src/main/java/a/b/services/UserService.java.
            JavaFile serviceFile = JavaFile.builder(servicePackage, service).build();
            try{
                // A write failure is printed and passed on, so generator reports SYSTEM_ERROR.
                serviceFile.writeTo(Paths.get(csTargetPath), StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }

            // 生成service impl

            // 获取service impl的信息
            ClassName implServiceClassName = ClassName.get(configuration.getJavaServiceImplTargetPackage(), configuration.getJavaServiceImplName());

            // 获取service需要继承的泛型信息
            ClassName extendsServiceClassName = ClassName.get("leinao.ai.boot.db","AbsBasicService");


            // 获取 实体类（PO） 和 Mapper 的变量信息（继承Service要用到泛型的）
            String javaModelTargetPackage =configuration.getJavaModelTargetPackage();
            String domainObjectName = configuration.getDomainObjectName();
            String javaClientTargetPackage=configuration.getJavaClientTargetPackage();
            String mapperName=configuration.getMapperName();
            // JavaPoet needs only names here. The entity and mapper classes do not have to exist
            // yet; they appear only as imports and type arguments in the output.
            ClassName generalityPo=ClassName.get(javaModelTargetPackage, domainObjectName);
            ClassName generalityMapper=ClassName.get(javaClientTargetPackage, mapperName);
            // 声明领域对象、持久化对象的泛型变量<domainObjectName,<Mapper>>.
            TypeVariableName.get(domainObjectName, generalityPo);
            TypeVariableName.get(mapperName, generalityMapper);

            // 继承AbsBasicService加上泛型参数
            ParameterizedTypeName superclassTypeName = ParameterizedTypeName.get(extendsServiceClassName, generalityPo, generalityMapper);

            // The @Service annotation lets Spring pick up the generated implementation as a bean
            // when its package is scanned.
            TypeSpec serviceImpl = TypeSpec.classBuilder(implServiceClassName)
                    .superclass(superclassTypeName) // 继承指定的类，同时带上泛型
                    .addSuperinterface(serviceClassName) // 实现指定的接口
                    .addModifiers(Modifier.PUBLIC)  // 添加访问修饰符：public
                    .addAnnotation(Service.class) // 添加@Service
                    .build();
            String javaServiceImplTargetPackage = configuration.getJavaServiceImplTargetPackage();
            // The implementation file is written under its own package, which can differ from the
            // interface's package, but it goes into the same project root.
            JavaFile serviceImplFile = JavaFile.builder(javaServiceImplTargetPackage, serviceImpl).build();
            try{
                // As with the interface, a write failure is printed and passed on.
                serviceImplFile.writeTo(Paths.get(csTargetPath), StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }



        // 生成Controller
        if(configuration.isEnableJavaController()){
            // 生成controller
            String javaControllerTargetPackage = configuration.getJavaControllerTargetPackage();
            String javaControllerName = configuration.getJavaControllerName();
            ClassName controllerClassName = ClassName.get(javaControllerTargetPackage, javaControllerName);
            // The builder stays open here so the optional Service field can be added before
            // build().
            TypeSpec.Builder builder = TypeSpec.classBuilder(controllerClassName)
                    .addModifiers(Modifier.PUBLIC)//访问修饰符：public
                    .addAnnotation(RestController.class);//添加RestController注解
            String servicePackage = configuration.getJavaServiceTargetPackage();
            String javaServiceName = configuration.getJavaServiceName();
            // The Service name comes from the configuration even if no Service is generated in
            // this run, so a Controller can refer to an existing Service. When either value is
            // empty, no field is added.
            if(!StringUtils.isEmpty(servicePackage) && !StringUtils.isEmpty(javaServiceName)){
                // 注入service字段，字段名首字母小写
                ClassName serviceClassName = ClassName.get(servicePackage, javaServiceName);
                // Only the first character is lowercased: "UserService" becomes "userService". The
                // isEmpty check above rules out an empty name, for which substring would fail.
                javaServiceName = javaServiceName.substring(0,1).toLowerCase()+javaServiceName.substring(1);
                FieldSpec fieldSpec = FieldSpec.builder(serviceClassName, javaServiceName, Modifier.PRIVATE)
                        .addAnnotation(Autowired.class)//添加Autowired注解
                        .build();
                builder.addField(fieldSpec);
            }
            TypeSpec controller = builder.build();
            JavaFile controllerFile = JavaFile.builder(javaControllerTargetPackage, controller).build();
            try{
                // The Controller goes to the same project root as the Service files, and a write
                // failure is printed and passed on like theirs.
                controllerFile.writeTo(Paths.get(csTargetPath), StandardCharsets.UTF_8);
            } catch (IOException e) {
                e.printStackTrace();
                throw e;
            }
        }


    }

}
