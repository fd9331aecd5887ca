/*
 * Entity that greenDAO maps to one row of search history: a string primary key, the keyword text
 * and an add time in milliseconds.
 */
package open.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * Description:搜索历史，存于greenDAO的SEARCH表
 */
@Entity
public class Search {
    @Id
    private String id;  //UUID
    private String keywords;  //关键词
    private long addtime;  //添加时间，毫秒

    public Search() {
    }

    /**
     * SearchDao.readEntity calls this constructor with the columns in the order id, keywords,
     * addtime.
     */
    public Search(String id, String keywords, long addtime) {
        this.id = id;
        this.keywords = keywords;
        this.addtime = addtime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public long getAddtime() {
        return addtime;
    }

    public void setAddtime(long addtime) {
        this.addtime = addtime;
    }
}
