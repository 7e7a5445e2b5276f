package boot.support.commons.generator.supports;

import java.sql.Types;

import org.mybatis.generator.api.dom.java.FullyQualifiedJavaType;
import org.mybatis.generator.internal.types.JavaTypeResolverDefaultImpl;

/**
 * MyBatis Generator type resolver: TINYINT and SMALLINT columns become Integer, every other type
 * as the default resolver maps it. BeanGeneratorUtil loads it by name.
 */
public class DefaultJavaTypeResolver extends JavaTypeResolverDefaultImpl {

    public DefaultJavaTypeResolver() {
        super();
        // TINYINT、SMALLINT统一使用Integer
        FullyQualifiedJavaType integer = new FullyQualifiedJavaType(Integer.class.getName());
        typeMap.put(Types.TINYINT, new JdbcTypeInformation("TINYINT", integer));
        typeMap.put(Types.SMALLINT, new JdbcTypeInformation("SMALLINT", integer));
    }
}
