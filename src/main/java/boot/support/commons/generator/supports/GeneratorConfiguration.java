/*
 * Holds static path and package settings for the code generator. BASE_DIR starts as the JVM
 * working directory, and the static block strips one trailing slash or backslash. For example,
 * "/work/app/" becomes "/work/app", so callers can append SEPARATOR and a relative folder such as
 * BASE_PACKAGE_PATH. BASE_DIR is public and not final, so any code can reassign it after class
 * loading.
 */
package boot.support.commons.generator.supports;

public class GeneratorConfiguration {

    // 生成文件基础目录
    public static String BASE_DIR = System.getProperty("user.dir");

    static {
        // 去掉末尾的斜杠或者反斜杠
        BASE_DIR = BASE_DIR.endsWith("/") || BASE_DIR.endsWith("\\") ?
                                BASE_DIR.substring(0, BASE_DIR.length() - 1) :
                                BASE_DIR ;
    }

    // java代码的源文件夹
    public static final String BASE_PACKAGE_PATH = "src/main/java" ;
    // 其他资源文件（比如配置文件等）的源文件夹
    public static final String BASE_SOURCE_PATH = "src/main/resources";
    // pojo的包
    public static final String BASE_POJO_PACKAGE = "persistence" ;
    // mapper的包
    public static final String BASE_MAPPER_PACKAGE = "mapper" ;
    // mapper.xml包
    public static final String BASE_MAPPER_XML_PACKAGE = "mapper" ;
    // service的包
    public static final String BASE_SERVICE_PACKAGE = "handlers.services" ;
    // service  impl的包
    public static final String BASE_SERVICE_IMPL_PACKAGE = "handlers.services.impl" ;
    // controller的包
    public static final String BASE_CONTROLLER_PACKAGE = "handlers.controller" ;



    public static final String SEPARATOR = "/";

    public static final String POINT = ".";



}
