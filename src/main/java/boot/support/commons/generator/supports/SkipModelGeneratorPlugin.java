package boot.support.commons.generator.supports;

import java.util.List;

import org.mybatis.generator.api.IntrospectedTable;
import org.mybatis.generator.api.PluginAdapter;
import org.mybatis.generator.api.dom.java.TopLevelClass;

/**
 * MyBatis Generator plugin for a mapper and XML run without the entity: the entity's package and
 * name still go into the mapper and XML, but the entity file is not written. BeanGeneratorUtil
 * loads it by name.
 */
public class SkipModelGeneratorPlugin extends PluginAdapter {

    @Override
    public boolean validate(List<String> warnings) {
        return true;
    }

    // 不生成实体类
    @Override
    public boolean modelBaseRecordClassGenerated(TopLevelClass topLevelClass, IntrospectedTable introspectedTable) {
        return false;
    }
}
