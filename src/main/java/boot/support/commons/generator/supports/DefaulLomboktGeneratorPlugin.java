/*
 * MyBatis Generator plugin that turns the generated entity into a Lombok @Data class. It adds the
 * annotation and its import to the entity and vetoes each generated getter and setter, so only the
 * fields remain. The tests expect @Data in the output and no getTitle method.
 */
package boot.support.commons.generator.supports;

import java.util.List;

import org.mybatis.generator.api.IntrospectedColumn;
import org.mybatis.generator.api.IntrospectedTable;
import org.mybatis.generator.api.PluginAdapter;
import org.mybatis.generator.api.dom.java.FullyQualifiedJavaType;
import org.mybatis.generator.api.dom.java.Method;
import org.mybatis.generator.api.dom.java.TopLevelClass;

/**
 * MyBatis Generator plugin: puts Lombok's @Data on the generated entity and drops its getters and
 * setters. BeanGeneratorUtil loads it by name.
 */
public class DefaulLomboktGeneratorPlugin extends PluginAdapter {

    /**
     * Returning true keeps the plugin active; it reads no properties.
     */
    @Override
    public boolean validate(List<String> warnings) {
        return true;
    }

    // 实体类添加@Data注解
    @Override
    public boolean modelBaseRecordClassGenerated(TopLevelClass topLevelClass, IntrospectedTable introspectedTable) {
        // The import goes in together with the annotation so the generated file compiles on its
        // own; returning true still writes the class.
        topLevelClass.addImportedType(new FullyQualifiedJavaType("lombok.Data"));
        topLevelClass.addAnnotation("@Data");
        return true;
    }

    // 不生成getter
    @Override
    public boolean modelGetterMethodGenerated(Method method, TopLevelClass topLevelClass, IntrospectedColumn introspectedColumn,
            IntrospectedTable introspectedTable, ModelClassType modelClassType) {
        // Returning false tells the generator to leave this method out of the entity.
        return false;
    }

    // 不生成setter
    @Override
    public boolean modelSetterMethodGenerated(Method method, TopLevelClass topLevelClass, IntrospectedColumn introspectedColumn,
            IntrospectedTable introspectedTable, ModelClassType modelClassType) {
        return false;
    }
}
