// Stand-in for leinao-boot-db's IBasicMapper, which the calling application has and no registry serves.
package leinao.ai.boot.db;

public interface IBasicMapper<T> {
}
