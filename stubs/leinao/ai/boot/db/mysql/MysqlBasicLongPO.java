// Stand-in for leinao-boot-db-mysql's MysqlBasicLongPO, which the calling application has and no registry serves.
package leinao.ai.boot.db.mysql;

public class MysqlBasicLongPO {

    private Long id;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
