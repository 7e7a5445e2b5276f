// Stand-in for leinao-boot-db's AbsBasicService, which the calling application has and no registry serves.
package leinao.ai.boot.db;

public abstract class AbsBasicService<T, M> {
}
